package com.example.a14409.overtimerecord.utils;

/**
 * One key of the number keyboard: the key code it sends and the label it shows.
 */
public class KeyModel {
    private int code;
    private String lable;

    public KeyModel(int code, String lable) {
        this.code = code;
        this.lable = lable;
    }

    public int getCode() {
        return code;
    }

    public String getLable() {
        return lable;
    }
}
