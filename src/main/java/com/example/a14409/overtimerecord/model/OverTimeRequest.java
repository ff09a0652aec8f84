/*
 * Serializable request carrying one overtime entry and a matching leave entry for a user. The
 * overtime part holds a date, hours plus minutes, a multiplier text, hourly or daily income, a
 * subsidy, a note, a type, a vacation text and a location. The leave part repeats hour, minute,
 * multiplier, income, note and location with a leave prefix. Only overtimeId and the version pair
 * have getters; every other field is set one at a time and read back only through toString. Leave
 * fields other than leaveLocation are public, so they can be written directly as well as through
 * their setters.
 */
package com.example.a14409.overtimerecord.model;

import java.io.Serializable;

public class OverTimeRequest implements Serializable {
    private static final long serialVersionUID = 3824141620067917623L;

    private String userId;
    private int lastVersion;
    private int version;
    /**
     * Boxed, so getOvertimeId returns null until it is set, and unboxing that result into a long
     * throws NullPointerException.
     */
    private Long overtimeId;
    private String date;
    /**
     * Hours and minutes are stored independently and nothing here normalizes them, so a minute
     * value of 90 stays 90 instead of becoming hour plus 1.
     */
    private int hour;  //加班时长（小时）
    private int minute;  //加班时长（分钟）
    /**
     * Kept as text, for example "1.5", and passed on exactly as written; no parsing happens in
     * this class.
     */
    private String multiple; //倍数
    private String time;
    private String classes;
    private String priceSubsidy;
    private String remake;
    private String type;
    private String vacation;
    /**
     * An int, so only whole amounts fit; a fractional rate must be rounded before it is passed to
     * setHourMoney.
     */
    private int hourMoney;  //每小时或每天收入
    /**
     * toString prints this field under the label overtime_ID rather than overtimeKey.
     */
    private String overtimeKey;
    private String location;
    /**
     * Public fields, readable and writable without the setters further down.
     */
    public int leaveHour;
    public int leaveMinute;
    public String leaveMultiple; //倍数
    public int  leaveHourMoney;  //每小时或每天收入
    public String leaveRemake;
    private String leaveLocation;

    /**
     * The only constructor; every field starts at its default, null for objects and 0 for numbers.
     */
    public OverTimeRequest(){

    }

    public int getLastVersion() {
        return lastVersion;
    }

    public Long getOvertimeId() {
        return overtimeId;
    }

    public int getVersion() {
        return version;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setHourMoney(int hourMoney) {
        this.hourMoney = hourMoney;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setLeaveHour(int leaveHour) {
        this.leaveHour = leaveHour;
    }

    public void setLeaveHourMoney(int leaveHourMoney) {
        this.leaveHourMoney = leaveHourMoney;
    }

    public void setLeaveLocation(String leaveLocation) {
        this.leaveLocation = leaveLocation;
    }

    public void setLeaveMinute(int leaveMinute) {
        this.leaveMinute = leaveMinute;
    }

    public void setLeaveMultiple(String leaveMultiple) {
        this.leaveMultiple = leaveMultiple;
    }

    public void setLeaveRemake(String leaveRemake) {
        this.leaveRemake = leaveRemake;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setOvertimeId(Long overtimeId) {
        this.overtimeId = overtimeId;
    }

    public void setOvertimeKey(String overtimeKey) {
        this.overtimeKey = overtimeKey;
    }

    public void setPriceSubsidy(String priceSubsidy) {
        this.priceSubsidy = priceSubsidy;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVacation(String vacation) {
        this.vacation = vacation;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "OverTimeRequest{" +
                "userId='" + userId + '\'' +
                ", lastVersion=" + lastVersion +
                ", version=" + version +
                ", overtimeId=" + overtimeId +
                ", date='" + date + '\'' +
                ", hour=" + hour +
                ", minute=" + minute +
                ", multiple='" + multiple + '\'' +
                ", time='" + time + '\'' +
                ", classes='" + classes + '\'' +
                ", priceSubsidy='" + priceSubsidy + '\'' +
                ", remake='" + remake + '\'' +
                ", type='" + type + '\'' +
                ", vacation='" + vacation + '\'' +
                ", hourMoney=" + hourMoney +
                ", overtime_ID='" + overtimeKey + '\'' +
                ", location='" + location + '\'' +
                ", leaveHour=" + leaveHour +
                ", leaveMinute=" + leaveMinute +
                ", leaveMultiple='" + leaveMultiple + '\'' +
                ", leaveHourMoney=" + leaveHourMoney +
                ", leaveRemake='" + leaveRemake + '\'' +
                ", leaveLocation='" + leaveLocation + '\'' +
                '}';
    }
}
