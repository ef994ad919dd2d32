package com.zg.newpoem.time.model;

public class TrendData {

    public String name;
    public String url;

    /**
     * The videoUrl argument is stored in url.
     */
    public TrendData(String name, String videoUrl) {
        this.name = name;
        this.url = videoUrl;
    }
}
