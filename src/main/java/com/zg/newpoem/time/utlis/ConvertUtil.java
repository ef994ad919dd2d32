/*
 * Converts objects to JSON text and back with Gson, making a new Gson on each call.
 */
package com.zg.newpoem.time.utlis;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class ConvertUtil {
    private ConvertUtil() {

    }

    /**
     * 对象转成json字符串
     */
    public static String json2String(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * json字符串转成type类型的对象；空字符串得到null
     */
    public static Object string2Json(String json, Type type) {
        // Returns Object, so callers cast the result to the type they passed.
        return new Gson().fromJson(json, type);
    }
}
