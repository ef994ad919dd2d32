/*
 * Maps chat message type codes to display names, with lookups by either that fall back to TEXT.
 */
package com.zg.newpoem.time.model;

public enum MessageEnum {

    TEXT("1", "文字"),
    IMAGE("0", "图片"),
    GOOD("2", "商品"),
    FAQ("3", "FAQ");

    private String mType;
    private String mName;

    /**
     * Takes the code first and the name second.
     */
    MessageEnum(String type, String name) {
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
     * Codes are the strings "0" to "3", and anything unmatched, null included, gives TEXT.
     * Example: "2" gives GOOD, "5" gives TEXT.
     */
    public static MessageEnum toEnumByType(String type) {
        MessageEnum[] lces = MessageEnum.values();
        for (MessageEnum lce : lces) {
            if (lce.getType().equals(type)) {
                return lce;
            }
        }
        return TEXT;
    }

    public static MessageEnum toEnumByName(String name) {
        MessageEnum[] lces = MessageEnum.values();
        for (MessageEnum lce : lces) {
            if (lce.getName().equals(name)) {
                return lce;
            }
        }
        return TEXT;
    }

}
