/*
 * Response on ResultLocal listing named items with count strings. Each item can nest further items
 * of the same type in data.
 */
package com.zg.newpoem.time.model;

import java.util.List;

public class LongData extends ResultLocal {


    public List<Lottory> items;

    public static class Lottory {
        public String name;
        public String sCount;
        //"fCount":开奖总期数""sCount":单期多码「单个龙头、凤尾多少期没开出」二维数组
        public String fCount;
        public List<Lottory> data;
        public String result;
    }
}
