/*
 * Maps each draw game to a display name and a web address, with lookups by either that fall back
 * to SSQ. Its constants have the same names and order as those in LotteryCodeEnum.
 */
package com.zg.newpoem.time.model;

public enum OpenLotteryEnum {

    SSQ("双色球", "http://m.kaijiang.caishencai.com/ssq/2018047"),
    FUS("福彩3d", "http://m.kaijiang.caishencai.com/3d/2018111"),
    DLT("超级大乐透", "http://m.kaijiang.caishencai.com/dlt/2018048"),
    PLS("排列3", "http://m.kaijiang.caishencai.com/pl3/2018111"),
    QLC("七乐彩", "http://m.kaijiang.caishencai.com/qlc/2018048"),
    QXC("七星彩", "http://m.kaijiang.caishencai.com/qxc/2018047"),
    PLF("排列5", "http://m.kaijiang.caishencai.com/pl5/2018111");

    private String mType;
    private String mName;

    /**
     * Here mType holds the address, so getType returns a full address rather than a short code.
     */
    OpenLotteryEnum(String name, String type) {
        this.mType = type;
        this.mName = name;
    }

    public String getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }


    /**
     * Matches only the exact full address string. Any other input, null included, returns SSQ.
     */
    public static OpenLotteryEnum toEnumByType(String type) {
        OpenLotteryEnum[] lces = OpenLotteryEnum.values();
        for (OpenLotteryEnum lce : lces) {
            if (lce.getType().equals(type)) {
                return lce;
            }
        }
        return SSQ;
    }

    public static OpenLotteryEnum toEnumByName(String name) {
        OpenLotteryEnum[] lces = OpenLotteryEnum.values();
        for (OpenLotteryEnum lce : lces) {
            if (lce.getName().equals(name)) {
                return lce;
            }
        }
        return SSQ;
    }

}
