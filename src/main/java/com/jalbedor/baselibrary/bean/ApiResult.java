/*
 * Generic result holder with an int code, a message string and a detail of a type T chosen by the
 * caller, plus getters, setters and a toString.
 */
package com.jalbedor.baselibrary.bean;

public class ApiResult<T> {

    private int Code;
    private String Msg;
    private T Detail;

    public int getCode() {
        return Code;
    }

    public T getDetail() {
        return Detail;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setDetail(T detail) {
        Detail = detail;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    @Override
    public String toString() {
        // Detail goes through string concatenation, so it prints via its own toString, or as null
        // when unset.
        return "ApiResult{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Detail=" + Detail +
                '}';
    }
}
