/*
 * Maps each draw game to a display name and a short code, with lookups by either that fall back to
 * SSQ.
 */
package com.zg.newpoem.time.model;

public enum LotteryCodeEnum {

    SSQ("双色球", "ssq"),
    FUS("福彩3d", "fc3d"),
    DLT("超级大乐透", "dlt"),
    PLS("排列3", "pl3"),
    QLC("七乐彩", "qlc"),
    QXC("七星彩", "qxc"),
    PLF("排列5", "pl5");

    private String mType;
    private String mName;

    /**
     * The first argument is the display name and the second the code; MessageEnum takes its
     * arguments in the opposite order.
     */
    LotteryCodeEnum(String name, String type) {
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
     * A linear scan over values(). A null or unknown code also returns SSQ, so a caller cannot
     * tell a real match on "ssq" from no match.
     */
    public static LotteryCodeEnum toEnumByType(String type) {
        LotteryCodeEnum[] lces = LotteryCodeEnum.values();
        for (LotteryCodeEnum lce : lces) {
            if (lce.getType().equals(type)) {
                return lce;
            }
        }
        return SSQ;
    }

    public static LotteryCodeEnum toEnumByName(String name) {
        LotteryCodeEnum[] lces = LotteryCodeEnum.values();
        for (LotteryCodeEnum lce : lces) {
            if (lce.getName().equals(name)) {
                return lce;
            }
        }
        return SSQ;
    }

}
