/*
 * Has the same two fields and toString as ResultLocal, but as a separate class with no shared
 * parent.
 */
package com.zg.newpoem.time.model;

public class ResultWeather {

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
