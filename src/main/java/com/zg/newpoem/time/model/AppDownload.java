/*
 * Result response that adds a single download address, url.
 */
package com.zg.newpoem.time.model;

public class AppDownload extends Result {
    public String url;
}
