/*
 * Nested data model. The outer class holds single TuiJianBean items in its tb_ fields, lists of
 * TuiJianBean, and a few plain strings and a count. TuiJianBean is one wide type reused for every
 * kind of item, and its own lists of TuiJianBean let an item hold further items of the same shape.
 * All fields are public and are read and written directly.
 */
package com.zg.newpoem.time.model.gushiw;

import java.util.List;

/**
 * 古诗文推荐实体类
 */
public class TuiJ_ShiW_M {

    public TuiJianBean tb_gushiwens;
    public TuiJianBean tb_mingju;
    //译文
    public TuiJianBean tb_fanyis;
    public TuiJianBean tb_ziliaos;
    //赏析表
    public TuiJianBean tb_shangxis;
    public TuiJianBean tb_gushiwen;
    public TuiJianBean tb_author;
    public int sumCount;

    public String cont;
    public List<TuiJianBean> books;
    public String cankao;

    public List<TuiJianBean> gushiwens;
    public List<TuiJianBean> mingjus;
    public String id;
    public List<TuiJianBean> bookviews;
    //作者
    public List<TuiJianBean> authors;

    /**
     * Every field here has the same name and type as a field of TuiJianBean, but none of its
     * lists.
     */
    public static class MingjuBean {


        public int exing;
        public String gujiyiwen;
        public String idnew;
        public int id;
        public int shiID;
        public String shiIDnew;
        public Object type;
        public String shiName;
        public Object ipStr;
        public Object classStr;
        public String zhangjieID;
        public String zhangjieNameStr;
        public String author;
        public boolean isShiwen;
        public String nameStr;

    }

    /**
     * One type covers many item kinds, so any given item fills only some fields. Unset ints stay
     * 0, booleans false and objects null, and these cannot be told apart from an explicit 0 or
     * false.
     */
    public static class TuiJianBean {
        public int ok;
        public int noOk;
        public String fenlei;
        public String tag;
        public int pinglunCount;
        public int authorID;
        public String nameStr;
        public String cankao;
        public String yizhu;

        /**
         * fanyis, shangxis, ziliaos and gushiwens hold TuiJianBean again, so data can nest to any
         * depth.
         */
        public List<TuiJianBean> fanyis;
        public String cont;
        public List<TuiJianBean> shangxis;
        public List<TuiJianBean> ziliaos;
        public String chaodai;
        public String idnew;
        public String shiIDnew;
        /**
         * Declared as Object, like classStr and ipStr, so it can hold a value of any type.
         */
        public Object type;
        public String shiName;
        public Object classStr;
        public String zhangjieID;
        public String zhangjieNameStr;
        public String author;
        public int shiID;
        public int exing;
        public int axing;
        public int bxing;
        public int cxing;
        public int dxing;
        public String gujiyiwen;
        public String pic;


        public String langsongAuthor;
        public String yizhuAuthor;
        public String yizhuCankao;
        public boolean yizhuIspass;

        public boolean beijingIspass;
        public int shiCount;



        public List<TuiJianBean> gushiwens;
        public boolean yizhuYuanchuang;

        public boolean shangIspass;
        public boolean isPass;


        public Object ipStr;



        public boolean isdianzan;
        public boolean isShiwen;
        public boolean isYuanchuang;
        public int likes;
        public String creTime;
        public int id;


        public boolean isLikes;



        public String bookName;

        public String langsongAuthorPY;


        /**
         * Sets only nameStr and id; all other fields keep their defaults.
         */
        public TuiJianBean(String nameStr, int id) {
            this.id = id;
            this.nameStr = nameStr;
        }


    }
}
