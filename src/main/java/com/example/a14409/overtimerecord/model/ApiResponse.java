/*
 * Response envelope whose payload arrives as a raw String; only the code and that string have
 * getters, and nothing in the class writes its fields, so they are filled from outside it.
 */
package com.example.a14409.overtimerecord.model;

import java.io.Serializable;

public class ApiResponse implements Serializable {
    private static final long serialVersionUID = -9090767633830353622L;
    private int code;
    private String msg;
    private boolean success;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SuccessResult{" +
                "Code=" + code +
                ", Msg='" + msg + '\'' +
                ", Success=" + success +
                ", Data='" + data + '\'' +
                '}';
    }
}
