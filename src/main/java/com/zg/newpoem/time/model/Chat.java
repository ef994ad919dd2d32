/*
 * Chat response with a top message, Msg entries and FAQ entries. A Msg can carry text, images
 * through Pic, a Product or its own FAQ list, and reply tells which side sent it.
 */
package com.zg.newpoem.time.model;

import java.io.Serializable;
import java.util.List;

public class Chat extends Result implements Serializable {

    public String top_message;

    public List<Msg> msg;

    public List<FAQ> faq;

    public static class Msg implements Serializable {
        public int message_id;
        /**
         * These codes match the type strings in MessageEnum.
         */
        public String message_type;// 0-图片，1-文字，2-商品，3-faq
        public String text;
        public String face;
        public String content;

        public boolean isAnswer;//点了-》有用，无用
        public int reply;//1：用户，2：客服

        public Pic thumb;
        public Pic pic;
        public long add_time;
        public List<FAQ> faqs;
        public Product product;

        public boolean isSendGood;

        /**
         * Builds a message with only the sender side and text set; add_time stays 0.
         */
        public Msg(int reply, String text) {
            this.reply = reply;
            this.text = text;
        }

        /* add_time 以秒为单位，转成毫秒 */
        public long getAddTime() {
            // Example: add_time 1500 gives 1500000.
            return add_time * 1000L;
        }
    }

    public static class FAQ {
        public String faq_id;
        public String question;
    }

    public static class Pic implements Serializable {
        public String pic_url;
        public int width;
        public int height;
    }

    public static class Product implements Serializable {
        public String sku_id;
        public String name;
        public String price;
        public String pic;
    }

    public static class WechatMsg implements Serializable {
        public String qrcode_width;
        public String code;
        public String qrcode_height;
        public String qrcode;
    }

}
