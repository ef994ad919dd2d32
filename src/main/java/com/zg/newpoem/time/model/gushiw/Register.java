/*
 * Holds a nullable Boolean status and message; id here is a String.
 */
package com.zg.newpoem.time.model.gushiw;

public class Register {
    public Boolean status;
    public String msg;
    public String id;
    public String email;
}
