/*
 * Result response adding an icon id, a count string and a display count.
 */
package com.zg.newpoem.time.model;

public class HomeData extends Result {
    public int bitmap;
    public String num;
    public String looknum;//展示数量
}
