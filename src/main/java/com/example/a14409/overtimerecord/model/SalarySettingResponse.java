/*
 * Response envelope that carries one SalarySetting as data along with a code, message and success
 * flag; only getCode and getData read it back, and nothing in the class sets these fields.
 */
package com.example.a14409.overtimerecord.model;

import com.example.a14409.overtimerecord.entity.original.SalarySetting;

import java.io.Serializable;

public class SalarySettingResponse implements Serializable {
    private static final long serialVersionUID = 965692510584211997L;

    private int code;
    private String msg;
    private boolean success;
    private SalarySetting data;

    public int getCode() {
        return code;
    }

    public SalarySetting getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SalarySettingResult{" +
                "Code=" + code +
                ", Msg='" + msg + '\'' +
                ", Success=" + success +
                ", Data=" + data +
                '}';
    }
}
