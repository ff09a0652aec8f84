/*
 * Serializable response envelope: a numeric Code, a message, a success flag and an
 * AttendanceSetting as Data. Only Code and Data have getters; Msg and Success appear only in
 * toString.
 */
package com.example.a14409.overtimerecord.model;

import java.io.Serializable;

public class AttendanceSettingResult implements Serializable {
    private static final long serialVersionUID = -8059345604131795877L;
    private int Code;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public AttendanceSetting getData() {
        return Data;
    }

    /**
     * Null until filled, so getData can return null when a response carried no setting.
     */
    private AttendanceSetting Data;

    @Override
    public String toString() {
        return "AttendanceSettingResult{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Success=" + Success +
                ", Data=" + Data +
                '}';
    }
}
