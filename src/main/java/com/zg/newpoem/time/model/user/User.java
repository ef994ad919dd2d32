/*
 * User record shared through a lazily created singleton and converted to and from JSON with Gson.
 * stringToUser returns a fresh instance, separate from the one that getInstance hands out, so
 * changes to one do not show in the other.
 */
package com.zg.newpoem.time.model.user;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 用户
 */
public class User implements Serializable {
    /**
     * Static, so Gson leaves it out of the JSON.
     */
    private static User mInstance = null;

    /**
     * 获取单例对象
     */
    public static User getInstance() {
        if (mInstance == null) {
            mInstance = new User();
        }
        return mInstance;
    }

    public String session;
    public String new_user;
    public String pass;

    public String user_id;
    public String face;
    public String name;
    public String user_phone_pic;
    public String msg;
    public String pwd;
    public Boolean status;
    public String email;
    public String id;
    public String nicheng;
    public String order_id_pic;

    public static String userToString(User user) {
        return new Gson().toJson(user);
    }

    public static User stringToUser(String strUser) {
        return new Gson().fromJson(strUser, User.class);
    }



    @Override
    public String toString() {
        // Prints only the first seven fields; msg through order_id_pic are left out.
        return "User{" +
                "session='" + session + '\'' +
                ", new_user='" + new_user + '\'' +
                ", pass='" + pass + '\'' +
                ", user_id='" + user_id + '\'' +
                ", face='" + face + '\'' +
                ", name='" + name + '\'' +
                ", user_phone_pic='" + user_phone_pic + '\'' +
                '}';
    }
}
