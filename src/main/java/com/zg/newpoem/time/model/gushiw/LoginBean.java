/*
 * Holds a result with a nullable Boolean status, a message and account fields.
 */
package com.zg.newpoem.time.model.gushiw;

public class LoginBean {
    public Boolean status;
    public String msg;
    public String email;
    public String nicheng;
    public int id;
}
