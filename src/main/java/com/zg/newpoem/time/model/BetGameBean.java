/*
 * Response on ResultLocal whose items hold dated result groups. LottoryBean nests its own data
 * list, so entries can form a tree.
 */
package com.zg.newpoem.time.model;

import java.util.List;

public class BetGameBean extends ResultLocal {

    public List<BallLottory> items;

    public static class BallLottory {
        public List<LottoryBean> data;
        public String result;
        public String date;
        public String time;
        public String period;
        public String star;
    }

    public static class LottoryBean {
        public String name;
        public String state;
        public List<LottoryBean> data;
        public String result;
    }
}
