/*
 * Holds a user id and an hourly-work id for a delete request, both write-only through setters;
 * setHourlyWorkId stores into hourlyWork_ID, the name toString prints.
 */
package com.example.a14409.overtimerecord.model;

public class HourlyWorkDeleteRequest {
    private String userId;
    private String hourlyWork_ID;

    public void setHourlyWorkId(String hourlyWorkId) {
        this.hourlyWork_ID = hourlyWorkId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "HourlWorkDeleteRequest{" +
                "userId='" + userId + '\'' +
                ", hourlyWork_ID='" + hourlyWork_ID + '\'' +
                '}';
    }
}
