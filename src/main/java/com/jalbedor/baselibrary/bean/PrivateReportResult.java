/*
 * Holds the Code and Msg of the ad/idmap reply, and toString prints both for logs.
 */
package com.jalbedor.baselibrary.bean;

/**
 * Reply of the ad/idmap report; only Code and Msg are read.
 */
public class PrivateReportResult<T> {

    private int Code;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    @Override
    public String toString() {
        // Msg is printed in quotes, so a null Msg shows as 'null'.
        return "PrivateReportResult{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                '}';
    }
}
