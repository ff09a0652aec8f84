/*
 * Holds a user id and a date string for a delete-by-date overtime request; both are set through
 * setters and can be read back only via toString.
 */
package com.example.a14409.overtimerecord.model;

public class OverTimeDeleteByDateRequest {
    private String userId;
    private String date;

    public void setDate(String date) {
        this.date = date;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "OverTimeDeleteByDateRequest{" +
                "userId='" + userId + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
