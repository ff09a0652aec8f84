/*
 * Serializable holder for one user's attendance setting, carried as the Data of
 * AttendanceSettingResult. It has no setters or constructor arguments, so its fields get values
 * only from Java deserialization or from code that writes private fields reflectively. Only
 * AttendanceSplit and the two version numbers can be read back; the others show only in toString.
 */
package com.example.a14409.overtimerecord.model;

import java.io.Serializable;

public class AttendanceSetting implements Serializable {
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1413599763743880499L;
    private String UserId;
    private int LastVersion;
    private int Version;
    private String CreateDT;
    private int AttendanceSplit;
    private String StartTime;
    private String EndTime;

    public int getAttendanceSplit() {
        return AttendanceSplit;
    }

    public int getLastVersion() {
        return LastVersion;
    }

    public int getVersion() {
        return Version;
    }

    @Override
    public String toString() {
        return "AttendanceSetting{" +
                "UserId='" + UserId + '\'' +
                ", LastVersion=" + LastVersion +
                ", Version=" + Version +
                ", CreateDT='" + CreateDT + '\'' +
                ", AttendanceSplit=" + AttendanceSplit +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                '}';
    }
}
