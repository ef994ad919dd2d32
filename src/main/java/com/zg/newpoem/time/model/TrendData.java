/*
 * Pairs a display name with an address, both set once in the constructor.
 */
package com.zg.newpoem.time.model;

public class TrendData {

    public String name;
    public String url;

    public TrendData(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
