/*
 * Serializable response envelope whose Data wraps a list of PlanBean rows. Only Code and Data can
 * be read; Msg and Success show only in toString.
 */
package com.example.a14409.overtimerecord.model;

import com.example.a14409.overtimerecord.entity.original.PlanBean;

import java.io.Serializable;
import java.util.List;

public class PlanResult implements Serializable {
    private static final long serialVersionUID = -7450376591879116235L;
    private int Code;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public PlanData getData() {
        return Data;
    }

    private PlanData Data;

    @Override
    public String toString() {
        return "PlanResult{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Success=" + Success +
                ", Data=" + Data +
                '}';
    }

    /**
     * Non-static inner class holding the rows; it can exist only attached to an enclosing
     * PlanResult.
     */
    public class PlanData {
        public List<PlanBean> getRows() {
            return rows;
        }

        private List<PlanBean> rows;

    }
}
