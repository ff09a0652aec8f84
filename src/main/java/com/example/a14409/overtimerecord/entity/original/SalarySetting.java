/*
 * Holds a user's salary configuration as one Room row. It covers monthly base pay, attendance
 * days, overtime rate and pay for work days, rest days and public holidays, custom overtime and
 * leave pay, and working hours. Every one of these values is a String, so any arithmetic is left
 * to the code that reads them. The class has only getters, setters and toString, and is neither
 * Serializable nor Parcelable.
 */
package com.example.a14409.overtimerecord.entity.original;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 工资设置
 */
@Entity
public class SalarySetting {

    /**
     * Room treats id 0 as unset and generates a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String userId;
    /**
     * lastVersion and version are only stored and printed; no method here changes them.
     */
    private int lastVersion;
    private int version;
    private String createDt;
    /**
     * Amounts are kept as text, so the setter accepts anything, including null, "" or "abc". Any
     * code that parses them meets those cases.
     */
    private String monthBaseSalary;//月基准工资
    private String monthAttendanceDay;//月出勤天数
    /**
     * Rate and pay are separate fields. Setting workMultiple to "1.5" does not change workSalary,
     * and the same holds for the week and holiday pairs.
     */
    private String workMultiple;//工作日加班倍率
    private String workSalary;//工作日加班工资
    private String weekMultiple;//休息日加班倍率
    private String weekSalary;//休息日加班工资
    private String holidayMultiple;//法定节假日加班倍率
    private String holidaySalary;//法定节假日加班工资
    /**
     * Custom overtime and leave pay are plain strings with no link to the rate fields above.
     */
    private String customOverSalary;//自定义加班工资
    private String customLeaveSalary;//自定义请假工资
    /**
     * Working hours are also text, so a value such as "8" stays a string until a reader converts
     * it.
     */
    private String workHours;//工作小时



    public void setVersion(int version) {
        this.version = version;
    }

    public void setWeekMultiple(String weekMultiple) {
        this.weekMultiple = weekMultiple;
    }

    public void setWeekSalary(String weekSalary) {
        this.weekSalary = weekSalary;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public void setWorkMultiple(String workMultiple) {
        this.workMultiple = workMultiple;
    }

    public void setWorkSalary(String workSalary) {
        this.workSalary = workSalary;
    }

    public String getCreateDt() {
        return createDt;
    }

    public String getCustomLeaveSalary() {
        return customLeaveSalary;
    }

    public String getCustomOverSalary() {
        return customOverSalary;
    }

    public String getHolidayMultiple() {
        return holidayMultiple;
    }

    public String getHolidaySalary() {
        return holidaySalary;
    }

    public long getId() {
        return id;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public String getMonthAttendanceDay() {
        return monthAttendanceDay;
    }

    public String getMonthBaseSalary() {
        return monthBaseSalary;
    }

    public String getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public String getWeekMultiple() {
        return weekMultiple;
    }

    public String getWeekSalary() {
        return weekSalary;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getWorkMultiple() {
        return workMultiple;
    }

    public String getWorkSalary() {
        return workSalary;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setCustomLeaveSalary(String customLeaveSalary) {
        this.customLeaveSalary = customLeaveSalary;
    }

    public void setCustomOverSalary(String customOverSalary) {
        this.customOverSalary = customOverSalary;
    }

    public void setHolidayMultiple(String holidayMultiple) {
        this.holidayMultiple = holidayMultiple;
    }

    public void setHolidaySalary(String holidaySalary) {
        this.holidaySalary = holidaySalary;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setMonthAttendanceDay(String monthAttendanceDay) {
        this.monthAttendanceDay = monthAttendanceDay;
    }

    public void setMonthBaseSalary(String monthBaseSalary) {
        this.monthBaseSalary = monthBaseSalary;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Labels are capitalised (MonthBaseSalary, WorkHours) rather than matching the field names
        // exactly. Every field is printed raw, with null shown as "null".
        return "SalarySetting{" +
                "Id=" + id +
                ", UserId='" + userId + '\'' +
                ", LastVersion=" + lastVersion +
                ", Version=" + version +
                ", CreateDT='" + createDt + '\'' +
                ", MonthBaseSalary='" + monthBaseSalary + '\'' +
                ", MonthAttendanceDay='" + monthAttendanceDay + '\'' +
                ", WorkMultiple='" + workMultiple + '\'' +
                ", WorkSalary='" + workSalary + '\'' +
                ", WeekMultiple='" + weekMultiple + '\'' +
                ", WeekSalary='" + weekSalary + '\'' +
                ", HolidayMultiple='" + holidayMultiple + '\'' +
                ", HolidaySalary='" + holidaySalary + '\'' +
                ", CustomOverSalary='" + customOverSalary + '\'' +
                ", CustomLeaveSalary='" + customLeaveSalary + '\'' +
                ", WorkHours='" + workHours + '\'' +
                '}';
    }
}
