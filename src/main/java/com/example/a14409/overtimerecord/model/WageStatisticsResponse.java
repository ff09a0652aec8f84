/*
 * Response envelope that carries one WageStatistics row as data with a code, message and success
 * flag; only getCode and getData expose it, and toString prints every field.
 */
package com.example.a14409.overtimerecord.model;

import com.example.a14409.overtimerecord.entity.original.WageStatistics;

import java.io.Serializable;

public class WageStatisticsResponse implements Serializable {
    private static final long serialVersionUID = 3803265960189116279L;

    private int code;
    private String msg;
    private boolean success;
    private WageStatistics data;

    public int getCode() {
        return code;
    }

    public WageStatistics getData() {
        return data;
    }

    @Override
    public String toString() {
        return "WageStatisticsResult{" +
                "Code=" + code +
                ", Msg='" + msg + '\'' +
                ", Success=" + success +
                ", Data=" + data +
                '}';
    }
}
