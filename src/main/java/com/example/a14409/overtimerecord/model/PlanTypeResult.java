/*
 * Serializable response envelope whose Data wraps a list of PlanType rows; only Code, Data and
 * rows can be read.
 */
package com.example.a14409.overtimerecord.model;

import com.example.a14409.overtimerecord.entity.original.PlanType;

import java.io.Serializable;
import java.util.List;

public class PlanTypeResult implements Serializable {
    private static final long serialVersionUID = -7777599754088135825L;
    private int Code;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public PlanTypeData getData() {
        return Data;
    }

    private PlanTypeData Data;

    @Override
    public String toString() {
        return "PlanTypeResult{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Success=" + Success +
                ", Data=" + Data +
                '}';
    }

    /**
     * Non-static inner class holding the rows; it exists only attached to an enclosing
     * PlanTypeResult.
     */
    public class PlanTypeData {
        public List<PlanType> getRows() {
            return rows;
        }

        private List<PlanType> rows;

    }
}
