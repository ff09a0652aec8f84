/*
 * Keeps, in one Room row, a pair of version counters for each of seven data kinds: overtime,
 * hourly work, salary, wage setting, plan, plan type and attendance. Each pair has a local and a
 * service value. They are read and written only through plain getters and setters, with no
 * comparison or update logic in this class. The class is Serializable with a fixed
 * serialVersionUID.
 */
package com.example.a14409.overtimerecord.entity.original;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 根结点版本号
 */
@Entity
public class RootVersionInfo implements Serializable {
    /**
     * The fixed value lets earlier serialized objects still load after compatible field changes.
     * Changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = -4945475645674260176L;
    /**
     * Room treats 0 as unset and generates a key on insert. Nothing in this class limits the table
     * to a single row.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;//主键id
    /**
     * The overtime pair. Both comments read the same, so only the Local and Service prefixes tell
     * the two apart. Every counter starts at 0.
     */
    private int overTimeLocalVersion;//加班数据版本号
    private int overTimeServiceVersion;//加班数据版本号

    /**
     * The hourly-work pair. The per-record version fields in HourlyWorkBean are separate fields,
     * and no code in this class copies values between them.
     */
    private int hourlyWorkLocalVersion;//临时工数据版本号
    private int hourlyWorkServiceVersion;//临时工数据版本号

    /**
     * The salary pair. As with every pair, the two values are independent ints, so setting one
     * leaves the other unchanged.
     */
    private int salaryLocalVersion;//工资数据版本号
    private int salaryServiceVersion;//工资数据版本号

    /**
     * The wage-setting pair. No field here links it to a SalarySetting row by id.
     */
    private int wageSettingLocalVersion;//工资设置数据版本号
    private int wageSettingServiceVersion;//工资设置数据版本号

    /**
     * Plan and plan-type counters are separate pairs, so setting the plan pair leaves the
     * plan-type pair unchanged.
     */
    private int planLocalVersion;//计划数据版本号
    private int planServiceVersion;//计划数据版本号

    private int planTypeLocalVersion;//计划类型数据版本号
    private int planTypeServiceVersion;//计划类型数据版本号

    /**
     * The attendance pair, the last of the seven. All fourteen counters are plain ints with no
     * range check, so negative values are kept as given.
     */
    private int attendanceLocalVersion;//考勤数据版本号
    private int attendanceServiceVersion;//考勤数据版本号

    public int getAttendanceLocalVersion() {
        return attendanceLocalVersion;
    }

    public int getAttendanceServiceVersion() {
        return attendanceServiceVersion;
    }

    public int getHourlyWorkLocalVersion() {
        return hourlyWorkLocalVersion;
    }

    public int getHourlyWorkServiceVersion() {
        return hourlyWorkServiceVersion;
    }

    public long getId() {
        return id;
    }

    public int getOverTimeLocalVersion() {
        return overTimeLocalVersion;
    }

    public int getOverTimeServiceVersion() {
        return overTimeServiceVersion;
    }

    public int getPlanLocalVersion() {
        return planLocalVersion;
    }

    public int getPlanServiceVersion() {
        return planServiceVersion;
    }

    public int getPlanTypeLocalVersion() {
        return planTypeLocalVersion;
    }

    public int getPlanTypeServiceVersion() {
        return planTypeServiceVersion;
    }

    public int getSalaryLocalVersion() {
        return salaryLocalVersion;
    }

    public int getSalaryServiceVersion() {
        return salaryServiceVersion;
    }

    public int getWageSettingLocalVersion() {
        return wageSettingLocalVersion;
    }

    public int getWageSettingServiceVersion() {
        return wageSettingServiceVersion;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOverTimeLocalVersion(int overTimeLocalVersion) {
        this.overTimeLocalVersion = overTimeLocalVersion;
    }

    public void setOverTimeServiceVersion(int overTimeServiceVersion) {
        this.overTimeServiceVersion = overTimeServiceVersion;
    }

    public void setHourlyWorkLocalVersion(int hourlyWorkLocalVersion) {
        this.hourlyWorkLocalVersion = hourlyWorkLocalVersion;
    }

    public void setHourlyWorkServiceVersion(int hourlyWorkServiceVersion) {
        this.hourlyWorkServiceVersion = hourlyWorkServiceVersion;
    }

    public void setSalaryLocalVersion(int salaryLocalVersion) {
        this.salaryLocalVersion = salaryLocalVersion;
    }

    public void setSalaryServiceVersion(int salaryServiceVersion) {
        this.salaryServiceVersion = salaryServiceVersion;
    }

    public void setWageSettingLocalVersion(int wageSettingLocalVersion) {
        this.wageSettingLocalVersion = wageSettingLocalVersion;
    }

    public void setWageSettingServiceVersion(int wageSettingServiceVersion) {
        this.wageSettingServiceVersion = wageSettingServiceVersion;
    }

    public void setPlanLocalVersion(int planLocalVersion) {
        this.planLocalVersion = planLocalVersion;
    }

    public void setPlanServiceVersion(int planServiceVersion) {
        this.planServiceVersion = planServiceVersion;
    }

    public void setPlanTypeLocalVersion(int planTypeLocalVersion) {
        this.planTypeLocalVersion = planTypeLocalVersion;
    }

    public void setPlanTypeServiceVersion(int planTypeServiceVersion) {
        this.planTypeServiceVersion = planTypeServiceVersion;
    }

    public void setAttendanceLocalVersion(int attendanceLocalVersion) {
        this.attendanceLocalVersion = attendanceLocalVersion;
    }

    public void setAttendanceServiceVersion(int attendanceServiceVersion) {
        this.attendanceServiceVersion = attendanceServiceVersion;
    }

    @Override
    public String toString() {
        // Prints all fourteen counters but not id.
        return "RootVersionInfo{" +
                ", overTimeLocalVersion=" + overTimeLocalVersion +
                ", overTimeServiceVersion=" + overTimeServiceVersion +
                ", hourlyWorkLocalVersion=" + hourlyWorkLocalVersion +
                ", hourlyWorkServiceVersion=" + hourlyWorkServiceVersion +
                ", salaryLocalVersion=" + salaryLocalVersion +
                ", salaryServiceVersion=" + salaryServiceVersion +
                ", wageSettingLocalVersion=" + wageSettingLocalVersion +
                ", wageSettingServiceVersion=" + wageSettingServiceVersion +
                ", planLocalVersion=" + planLocalVersion +
                ", planServiceVersion=" + planServiceVersion +
                ", planTypeLocalVersion=" + planTypeLocalVersion +
                ", planTypeServiceVersion=" + planTypeServiceVersion +
                ", attendanceLocalVersion=" + attendanceLocalVersion +
                ", attendanceServiceVersion=" + attendanceServiceVersion +
                '}';
    }
}
