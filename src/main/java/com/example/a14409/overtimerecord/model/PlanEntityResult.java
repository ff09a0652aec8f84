/*
 * Response envelope whose Data wraps a list of PriceTypeBean rows; only Code, Data and rows can be
 * read. Its toString uses the label PlanResult, the same label the PlanResult class prints, so the
 * two look alike in logs.
 */
package com.example.a14409.overtimerecord.model;

import androidx.room.Entity;

import java.io.Serializable;
import java.util.List;

@Entity
public class PlanEntityResult implements Serializable {
    private static final long serialVersionUID = 2803265960189116271L;
    private int Code;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public PlanEntityData getData() {
        return Data;
    }

    private PlanEntityData Data;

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
     * Non-static inner class holding the rows; it exists only attached to an enclosing
     * PlanEntityResult.
     */
    public class PlanEntityData {
        public List<PriceTypeBean> getRows() {
            return rows;
        }

        private List<PriceTypeBean> rows;

    }
}
