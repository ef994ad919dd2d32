/*
 * Base response fields shared by most models: result, desc, status and message.
 */
package com.zg.newpoem.time.model;

public class Result {
    public String result;
    public String desc;

    public int status;
    public String message;


    /**
     * Prints only status and message; result and desc are left out.
     */
    @Override
    public String toString() {
        return "Result{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
