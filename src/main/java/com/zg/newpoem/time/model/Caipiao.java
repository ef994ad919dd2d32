/*
 * Response model for draw results. showapi_res_body carries a result list and one BallLottory,
 * while items holds a list of them at the top level. BallLottory links to next and current draws
 * and to a lineBottery list of the same type.
 */
package com.zg.newpoem.time.model;

import java.util.List;

public class Caipiao extends ResultLocal {

    public Lottory showapi_res_body;
    public List<BallLottory> items;

    public static class Lottory {
        public String error;
        public String count;
        public String endTime;
        public BallLottory items;
        public List<LottoryBean> result;
    }

    public static class LottoryBean {
        public String code;// 彩种编码
        public String name;// 彩种的中文名
        public String time;
        public String openCode;
        public String expect;
        public String timestamp;
        public int isPast;

    }

    public static class BallLottory {
        public String count;//最近走势期数
        public String data;
        public String time;
        public String result;
        public List<BallLottory> lineBottery;
        public String date;
        public String ball;
        public String name;
        public List<String> hot;
        public List<String> warm;
        public List<String> cold;
        public BallLottory next;
        public BallLottory current;
        public long interval;
        public String period;

        /**
         * The only constructor takes a period and a ball value; every other field keeps its
         * default.
         */
        public BallLottory(String period, String ball) {
            this.period = period;
            this.ball = ball;
        }
    }
}
