/*
 * Response on ResultLocal whose body carries a code, a message and news items with time, title,
 * summary, picture and link.
 */
package com.zg.newpoem.time.model;

import java.util.List;

public class LotteryNews extends ResultLocal {


    public Lottory showapi_res_body;

    public static class Lottory {
        public String code;
        public String msg;
        public List<LottoryHead> newslist;
    }

    public static class LottoryHead {
        public String ctime;
        public String title;
        public String description;
        public String picUrl;
        public String url;
    }
}
