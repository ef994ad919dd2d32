/*
 * Base for responses with a numeric code and an error text, which toString prints under the labels
 * status and message.
 */
package com.zg.newpoem.time.model;

public class ResultLocal {

    public int showapi_res_code;
    public String showapi_res_error;

    @Override
    public String toString() {
        return "Result{" +
                "status=" + showapi_res_code +
                ", message='" + showapi_res_error + '\'' +
                '}';
    }
}
