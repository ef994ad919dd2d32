/*
 * Standalone response, not a Result, with a result string, a total page count and news items.
 */
package com.zg.newpoem.time.model;

import java.util.List;

public class NetEase {

    public String result;
    public int totalPageCount;
    public List<NetEaseBean> news;

    public static class NetEaseBean {
        public String wapLink;
        public String imgLink;
        public String pubTime;
        public String title;
    }

}
