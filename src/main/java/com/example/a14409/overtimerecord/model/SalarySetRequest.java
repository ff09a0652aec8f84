/*
 * Carries a user's salary settings as one request: money amounts in BigDecimal, overtime multiples
 * and attendance days in double, work hours as a string. Callers fill it through setters; only the
 * two version numbers can be read back, and toString lists every field.
 */
package com.example.a14409.overtimerecord.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalarySetRequest implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across class changes that Java
     * serialization treats as compatible, instead of relying on a computed value.
     */
    private static final long serialVersionUID = -6923686216250351603L;
    //月基本工资
    private BigDecimal monthBaseSalary;
    //月出勤天数
    private double monthAttendanceDay;
    //工作小时
    private String workHours;
    //工作日加班
    private double workMultiple;
    //工作日加班工资
    private BigDecimal workSalary;
    //周加班
    private double weekMultiple;
    //周加班工资
    private BigDecimal weekSalary;
    //休息日加班
    private double holidayMultiple;
    //休息日加班工资
    private BigDecimal holidaySalary;
    //自定义加班
    private BigDecimal customOverSalary;
    //自定义假期
    private BigDecimal customLeaveSalary;
    //用户id
    private String userId;
    //添加或修改的历史版本
    private int lastVersion;
    //新版本
    private int version;

    /**
     * lastVersion names the settings version being added to or changed and version the one this
     * request creates; both are plain ints with no check that they differ.
     */
    public int getLastVersion() {
        return lastVersion;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Each setter only stores its argument; none checks for null or ranges, so a null BigDecimal
     * or a negative multiple passes through as given.
     */
    public void setCustomLeaveSalary(BigDecimal customLeaveSalary) {
        this.customLeaveSalary = customLeaveSalary;
    }

    public void setCustomOverSalary(BigDecimal customOverSalary) {
        this.customOverSalary = customOverSalary;
    }

    public void setHolidayMultiple(double holidayMultiple) {
        this.holidayMultiple = holidayMultiple;
    }

    public void setHolidaySalary(BigDecimal holidaySalary) {
        this.holidaySalary = holidaySalary;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setMonthAttendanceDay(double monthAttendanceDay) {
        this.monthAttendanceDay = monthAttendanceDay;
    }

    public void setMonthBaseSalary(BigDecimal monthBaseSalary) {
        this.monthBaseSalary = monthBaseSalary;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWeekMultiple(double weekMultiple) {
        this.weekMultiple = weekMultiple;
    }

    public void setWeekSalary(BigDecimal weekSalary) {
        this.weekSalary = weekSalary;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public void setWorkMultiple(double workMultiple) {
        this.workMultiple = workMultiple;
    }

    public void setWorkSalary(BigDecimal workSalary) {
        this.workSalary = workSalary;
    }

    @Override
    public String toString() {
        // Includes every field; null amounts print as null.
        return "SalarySettingRequest{" +
                "monthBaseSalary=" + monthBaseSalary +
                ", monthAttendanceDay=" + monthAttendanceDay +
                ", workHours='" + workHours + '\'' +
                ", workMultiple=" + workMultiple +
                ", workSalary=" + workSalary +
                ", weekMultiple=" + weekMultiple +
                ", weekSalary=" + weekSalary +
                ", holidayMultiple=" + holidayMultiple +
                ", holidaySalary=" + holidaySalary +
                ", customOverSalary=" + customOverSalary +
                ", customLeaveSalary=" + customLeaveSalary +
                ", userId='" + userId + '\'' +
                ", lastVersion=" + lastVersion +
                ", version=" + version +
                '}';
    }
}
