/*
 * Serializable request holding a user id, a start and an end time, and a last and current version
 * number, each filled through its own setter. Only the two version numbers have getters; userId,
 * startTime and endTime can be read back only through toString. Its field names are lowercase,
 * unlike the capitalized names in AttendanceSetting.
 */
package com.example.a14409.overtimerecord.model;

import java.io.Serializable;

public class AttendanceSettingRequest implements Serializable {
    private static final long serialVersionUID = -7003115405648038002L;
    private String userId;
    /**
     * Kept alongside version so that both the previous and the new version travel in the same
     * request.
     */
    private int lastVersion;
    private int version;
    private String startTime;
    private String endTime;

    public int getLastVersion() {
        return lastVersion;
    }

    public int getVersion() {
        return version;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "AttendanceSettingRequest{" +
                "userId='" + userId + '\'' +
                ", lastVersion=" + lastVersion +
                ", version=" + version +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
