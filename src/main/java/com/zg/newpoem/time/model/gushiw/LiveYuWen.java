/*
 * Plain holder for the parsed response: each entry gives a text's name, chaodai, zuozhe and
 * playUrl.
 */
package com.zg.newpoem.time.model.gushiw;

import java.util.List;

/**
 * 一个分类下可以收听的古文 (fhl/listenListByType)
 */
public class LiveYuWen {

    public List<DataBean> data;

    public static class DataBean {
        public String name;
        public String chaodai;
        public String zuozhe;
        /*音频地址*/
        public String playUrl;
    }
}
