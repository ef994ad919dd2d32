/*
 * Pairs a title with a list of strings; the no-argument constructor leaves both null.
 */
package com.zg.newpoem.time.model.gushiw;

import java.util.List;

/**
 * 古文目录
 */
public class GuWenMenu {

    public  String title;
    public List<String> content;

    public GuWenMenu(String title, List<String> content) {
        this.title = title;
        this.content = content;
    }

    public GuWenMenu() {

    }
}
