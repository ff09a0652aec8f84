/*
 * Serializable response envelope whose Data wraps a list of Overtime rows; only Code, Data and
 * rows can be read.
 */
package com.example.a14409.overtimerecord.model;

import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.io.Serializable;
import java.util.List;

public class OverTimeResult implements Serializable {
    private static final long serialVersionUID = -5385120643001487690L;
    private int Code;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public OverTimeData getData() {
        return Data;
    }

    private OverTimeData Data;

    @Override
    public String toString() {
        return "OverTimeResult{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Success=" + Success +
                ", Data=" + Data +
                '}';
    }

    /**
     * Non-static inner class, so an instance exists only attached to an enclosing OverTimeResult.
     */
    public class OverTimeData {
        public List<Overtime> getRows() {
            return rows;
        }

        private List<Overtime> rows;

    }
}
