/*
 * Serializable response envelope whose Data holds a page of HourlyWorkBean rows together with
 * total, page, records and version values. Only Code, Data and rows can be read; the paging
 * numbers and version show only in toString.
 */
package com.example.a14409.overtimerecord.model;

import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;

import java.io.Serializable;
import java.util.List;

public class HourlyWorkResult implements Serializable {
    private static final long serialVersionUID = -5337552261585010145L;
    private int Code;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public HourlyWorkData getData() {
        return Data;
    }

    private HourlyWorkData Data;

    @Override
    public String toString() {
        return "HourlyWorkResult{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Success=" + Success +
                ", Data=" + Data +
                '}';
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing HourlyWorkResult
     * and is serialized together with it.
     */
    public class HourlyWorkData implements Serializable {
        private List<HourlyWorkBean> rows;
        private int total;
        private int page;
        private int records;

        @Override
        public String toString() {
            return "Data{" +
                    "rows=" + rows +
                    ", total=" + total +
                    ", page=" + page +
                    ", records=" + records +
                    ", version='" + version + '\'' +
                    '}';
        }

        /**
         * Returns null when the response data carried no rows list.
         */
        public List<HourlyWorkBean> getRows() {
            return rows;
        }

        /**
         * Held as a string and printed quoted in toString, unlike the integer paging fields.
         */
        private String version;

    }
}
