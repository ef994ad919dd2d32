/*
 * Result response adding app id, name, a display flag and an address, all as strings.
 */
package com.zg.newpoem.time.model;

public class MyInfo extends Result {

    public String appid;
    public String appname;
    public String isshowwap;
    public String wapurl;
}
