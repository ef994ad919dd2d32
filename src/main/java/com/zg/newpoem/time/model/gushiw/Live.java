/*
 * Plain holder for the parsed response: a list of entries with public fields and no logic.
 */
package com.zg.newpoem.time.model.gushiw;

import java.util.List;

/**
 * 听古文的分类列表 (fhl/getAllGxjdListenItem)
 */
public class Live {

    public List<DataBean> data;

    public static class DataBean {
        public String name;
        public String img;
        /*分类编号，用来请求该分类的列表*/
        public int typeBh;
    }
}
