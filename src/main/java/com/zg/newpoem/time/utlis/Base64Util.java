/*
 * Wraps Apache Commons Codec Base64 so that a null input or a caught exception returns null
 * instead of throwing. It also turns Serializable objects into Base64 text and back, through Java
 * object streams.
 */
package com.zg.newpoem.time.utlis;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

public class Base64Util {

    //编码方法的封装
    public static String encodeBASE64(String text) {
        String encodeSting = null;
        if (text==null){
            return encodeSting;
        }
        try {
            // getBytes uses the platform default charset, so decoding must use the same charset to
            // get the original text back.
            encodeSting = new String(Base64.encodeBase64(text.getBytes()));
        } catch (Exception e) {
        }
        return encodeSting;
    }

    //编码方法的封装
    public static String encodeBASE64(byte[] text) {
        String encodeSting = null;
        if (text==null){
            return encodeSting;
        }
        try {
            android.util.Base64.encode(text, android.util.Base64.DEFAULT);
            encodeSting = new String(Base64.encodeBase64(text));
        } catch (Exception e) {
        }
        return encodeSting;
    }

    /**
     * BASE64解密
     */
    public static byte[] decodeBASE64(String text) {
        // Returns null for null input; otherwise it returns the bytes decoded from the string's
        // default-charset bytes.
        byte[] decodedBytes = null;
        if (text==null){
            return decodedBytes;
        }
        try {
            decodedBytes = Base64.decodeBase64(text.getBytes());
        } catch (Exception e) {
        }
        return decodedBytes;
    }

    public static byte[] decodeBASE64(byte[] encode) {
        byte[] decodedBytes = null;
        if (encode==null){
            return decodedBytes;
        }
        try {
            decodedBytes = Base64.decodeBase64(encode);
        } catch (Exception e) {
        }
        return decodedBytes;
    }

    // 把对象转成字符串
    public static String objectToString(Object obj) {
        String objStr = "";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            objStr = Base64Util.encodeBASE64(baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            CheckUtil.printLog("error", e.getMessage());
        }

        return objStr;
    }

    // 把字符串转成对象
    public static Object stringToObject(String objectStr) {
        Object obj = null;
        try {
            if (CheckUtil.isNotEmpty(objectStr)) {
                byte[] byteArray = Base64Util.decodeBASE64(objectStr);
                ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
                ObjectInputStream ois = new ObjectInputStream(bais);
                obj = ois.readObject();
            }
        } catch (ClassNotFoundException | IOException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
