/*
 * Standalone response with its own status and msg fields. result wraps a count, a keyword and a
 * list of article entries.
 */
package com.zg.newpoem.time.model;

import java.util.List;

public class NewsInfo {

    public InfoResult result;
    public String msg;
    public int status;

    public static class InfoResult {
        public String num;
        public String keyword;
        public List<Bean> list;
    }

    public static class Bean {
        public String time;
        public String content;
        public String pic;
        public String title;
        public String url;
    }
}
