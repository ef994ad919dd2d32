/*
 * Holds a nullable Boolean status, a message and a code string.
 */
package com.zg.newpoem.time.model.gushiw;

public class Verify {

    public Boolean status;
    public String msg;
    public String code;

}
