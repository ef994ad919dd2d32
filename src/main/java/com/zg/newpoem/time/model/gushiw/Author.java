/*
 * Public-field data holder with no behaviour of its own.
 */
package com.zg.newpoem.time.model.gushiw;

import java.util.List;

public class Author {

    public List<AuthorBean> authors;


    public int shiCount;
    public int id;
    public String nameStr;
    public String cont;
    public String chaodai;
    public String creTime;
    public String idnew;
    public Object ipStr;
    public String pic;
    public int likes;


    /**
     * Sets only id and nameStr; every other field keeps its Java default.
     */
    public Author(String nameStr, int id) {
        this.id = id;
        this.nameStr = nameStr;
    }

    /**
     * Declares no fields, so entries in authors carry no data.
     */
    public static class AuthorBean {

    }
}
