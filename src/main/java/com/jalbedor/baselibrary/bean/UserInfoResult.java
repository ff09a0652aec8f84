/*
 * Response holder with an int code, a message and a User detail, each with a getter and setter.
 */
package com.jalbedor.baselibrary.bean;

public class UserInfoResult {

    private int Code;
    private String Msg;
    private User Detail;

    public int getCode() {
        return Code;
    }

    public User getDetail() {
        return Detail;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setDetail(User detail) {
        Detail = detail;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

}
