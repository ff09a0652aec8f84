/*
 * Holds one day's work or leave entry as a Room row and as a Java Serializable. The work part
 * (classes, hour, minute, multiple, hourMoney, priceSubsidy, remake, location) and the leave part
 * (vacation, leave hours and minutes, leaveMultiple, leaveHourMoney, leaveRemake, leaveLocation)
 * sit side by side in the same row. Most fields are public and set directly. overtimeId, userId,
 * lastVersion, version, createDt and the two location fields are private behind accessors. type
 * and multiple start as enum constant names, and getPriceSubsidy turns an empty subsidy into "0".
 */
package com.example.a14409.overtimerecord.entity.original;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.example.a14409.overtimerecord.presenter.Constents;

import java.io.Serializable;

/**
 * 加班数据
 */
@Entity
public class Overtime implements Serializable {
    /**
     * A fixed serialVersionUID keeps older serialized Overtime objects readable after compatible
     * field changes. Changing this number makes them fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1153406230840896280L;
    /**
     * This is a boxed Long, so a new record has id null. With autoGenerate, Room assigns the key
     * on insert when it is null.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;
    public String date;//日期
    /**
     * Stored as the enum constant's name string; for example, WORK becomes "WORK". Turning it back
     * with valueOf needs the exact name, so renaming a constant breaks rows already saved.
     */
    public String type = Constents.RecordType.WORK.name();//类型
    private String overtimeId;
    private String userId;
    private int lastVersion;
    private int version;
    private String createDt;


    public String classes;//班次
    public int hour;//小时
    public int minute;//分钟
    /**
     * Defaults to the WEEKEND constant's name, so a record whose multiple is never set carries
     * "WEEKEND".
     */
    public String multiple = Constents.DayType.WEEKEND.name();//倍率
    public int hourMoney;//小时工资
    /**
     * Kept as a String rather than a number; getPriceSubsidy decides how null or empty values read
     * back.
     */
    public String priceSubsidy;//其他补贴
    public String remake;//备注
    private String location;//位置

    public String vacation;//假期
    /**
     * Leave duration is split into whole hours and minutes, both 0 until set. For example, 90
     * minutes is held as leaveHour 1 and leaveMinute 30 only if the caller splits it that way.
     */
    public int leaveHour;//请假时长：小时
    public int leaveMinute;//请假时长：分钟
    public String leaveMultiple;//请假倍率
    public int leaveHourMoney;//请假工资
    public String leaveRemake;//请假备注
    private String leaveLocation;//请假地点


    public String time;//记录创建时间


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

    public void setLeaveRemake(String leaveRemake) {
        this.leaveRemake = leaveRemake;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOvertimeId(String overtimeId) {
        this.overtimeId = overtimeId;
    }

    public void setPriceSubsidy(String priceSubsidy) {
        this.priceSubsidy = priceSubsidy;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getClasses() {
        return classes;
    }

    public String getCreateDt() {
        return createDt;
    }

    public String getDate() {
        return date;
    }

    public int getHour() {
        return hour;
    }

    public int getHourMoney() {
        return hourMoney;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public int getLeaveHour() {
        return leaveHour;
    }

    public int getLeaveHourMoney() {
        return leaveHourMoney;
    }

    public String getLeaveLocation() {
        return leaveLocation;
    }

    public int getLeaveMinute() {
        return leaveMinute;
    }

    public String getLeaveMultiple() {
        return leaveMultiple;
    }

    public String getLeaveRemake() {
        return leaveRemake;
    }

    public String getLocation() {
        return location;
    }

    public int getMinute() {
        return minute;
    }

    public String getMultiple() {
        return multiple;
    }

    public Long getId() {
        return id;
    }

    public String getOvertimeId() {
        return overtimeId;
    }

    /**
     * Returns "0" for both null and "", so callers never get null or an empty string from this
     * getter. The field itself keeps the raw value, and toString prints that raw value.
     */
    public String getPriceSubsidy() {
        if (TextUtils.isEmpty(priceSubsidy))
            return "0";
        return priceSubsidy;
    }

    public String getRemake() {
        return remake;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVacation() {
        return vacation;
    }

    public int getVersion() {
        return version;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // id is printed under the label OvertimeId, while overtimeId appears as Overtime_ID; these
        // are two different fields.
        return "Overtime{" +
                "OvertimeId=" + id +
                ", date='" + date + '\'' +
                ", type='" + type + '\'' +
                ", Overtime_ID='" + overtimeId + '\'' +
                ", UserId='" + userId + '\'' +
                ", LastVersion=" + lastVersion +
                ", Version=" + version +
                ", CreateDT='" + createDt + '\'' +
                ", classes='" + classes + '\'' +
                ", hour=" + hour +
                ", minute=" + minute +
                ", multiple='" + multiple + '\'' +
                ", hourMoney=" + hourMoney +
                ", priceSubsidy='" + priceSubsidy + '\'' +
                ", remake='" + remake + '\'' +
                ", location='" + location + '\'' +
                ", vacation='" + vacation + '\'' +
                ", leaveHour=" + leaveHour +
                ", leaveMinute=" + leaveMinute +
                ", leaveMultiple='" + leaveMultiple + '\'' +
                ", leaveHourMoney=" + leaveHourMoney +
                ", leaveRemake='" + leaveRemake + '\'' +
                ", leaveLocation='" + leaveLocation + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
