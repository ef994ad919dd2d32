/*
 * Holds a list of results, each with appid, Url and ShowWeb strings.
 */
package com.zg.newpoem.time.model.user;

import java.util.List;

public class GetApp {

    public List<LoginBean> results;

    public static class LoginBean {
        public String appid;
        public String Url;
        public String ShowWeb;
    }
}
