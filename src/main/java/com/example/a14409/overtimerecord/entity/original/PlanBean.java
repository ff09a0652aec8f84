/*
 * Holds one plan entry as a Room row. It has a name, time and remark, a long typeId for its plan
 * type, spare text and number slots, and the user and version fields the other entities also
 * carry. It is Serializable with no declared serialVersionUID, so Java derives one from the class
 * shape. Any field change then makes earlier serialized PlanBean objects unreadable.
 */
package com.example.a14409.overtimerecord.entity.original;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 计划
 */

/**
 * 扩展参数包括预留字段
 */
@Entity
public class PlanBean implements Serializable {

    private long typeId;//计划类型ID

    /**
     * Room treats id 0 as unset and generates a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String time;//时间
    private String remark;//描述
    private String name;
    /**
     * Spare slots with no meaning in this class. The text fields start null and the number fields
     * start at 0 until set.
     */
    private String text1;
    private String text2;
    private String text3;
    private int number1;
    private int number2;
    private int number3;

    /**
     * userId, createDt, lastVersion and version are only stored and printed; no method here
     * changes them on its own.
     */
    private String userId;
    private String createDt;
    private int lastVersion;
    private int version;

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCreateDt() {
        return createDt;
    }

    public int getNumber1() {
        return number1;
    }

    public int getNumber2() {
        return number2;
    }

    public int getNumber3() {
        return number3;
    }

    public long getId() {
        return id;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getTime() {
        return time;
    }

    public long getTypeId() {
        return typeId;
    }

    public String getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setNumber1(int number1) {
        this.number1 = number1;
    }

    public void setNumber2(int number2) {
        this.number2 = number2;
    }

    public void setNumber3(int number3) {
        this.number3 = number3;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    /**
     * The spare slots are printed as s1 to s3 and i1 to i3 rather than under their field names
     * text1 to text3 and number1 to number3.
     */
    @Override
    public String toString() {
        return "PlanBean{" +
                "typeId=" + typeId +
                ", id=" + id +
                ", time='" + time + '\'' +
                ", remark='" + remark + '\'' +
                ", name='" + name + '\'' +
                ", s1='" + text1 + '\'' +
                ", s2='" + text2 + '\'' +
                ", s3='" + text3 + '\'' +
                ", i1=" + number1 +
                ", i2=" + number2 +
                ", i3=" + number3 +
                ", UserId='" + userId + '\'' +
                ", CreateDT='" + createDt + '\'' +
                ", LastVersion=" + lastVersion +
                ", Version=" + version +
                '}';
    }
}
