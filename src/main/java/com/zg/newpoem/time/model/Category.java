/*
 * Plain holder for a named category with an icon, an order and type strings. Each constructor
 * fills a different subset and leaves the rest at 0 or null.
 */
package com.zg.newpoem.time.model;

public class Category {

    public String name;
    /*app首页toolbar图标*/
    public int bitmap;
    /*界面刷新顺序*/
    public int sequence;
    /**
     * 仅做展示用
     */
    public int showSearch;
    /*是否是app首页TabBar*/
    public int isTabMain;
    public String type;
    public String codeType;

    /**
     * The type argument is stored in codeType, not type.
     */
    public Category(String name, int bitmap, String type) {
        this.name = name;
        this.bitmap = bitmap;
        this.codeType = type;
    }

    public Category(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public Category(String name, int bitmap, int sequence) {
        this.name = name;
        this.bitmap = bitmap;
        this.sequence = sequence;

    }
}
