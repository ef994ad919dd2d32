/*
 * Paged response: pageNo, pageSize and totalPage describe the page, and dataList holds its article
 * entries.
 */
package com.zg.newpoem.time.model;

import java.util.List;

public class NewRule {

    public int pageSize;
    public int totalPage;
    public int pageNo;

    public List<NewRuleBean> dataList;

    public static class NewRuleBean {
        public String summary;
        public String url;
        public String lottery;
        public String publishDate;
        public String title;
    }

}
