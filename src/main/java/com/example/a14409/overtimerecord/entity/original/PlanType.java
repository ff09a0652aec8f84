/*
 * Describes one plan category as a Room row. It holds a name, two colour ints, a deletable flag, a
 * remark, a creation time, spare slots, and the user and version fields. It can travel between
 * Android components as a Parcelable, and also through Java serialization without a declared
 * serialVersionUID. writeToParcel and the protected Parcel constructor pass all sixteen fields in
 * one fixed order, with canDel packed as a byte.
 */
package com.example.a14409.overtimerecord.entity.original;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 计划类型
 */
@Entity
public class PlanType implements Parcelable, Serializable {
    private String name;//名称
    /**
     * Room treats id 0 as unset and assigns a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private @ColorInt
    int bgColor;
    private @ColorInt
    int color;
    /**
     * Read through getCanDel rather than an is-prefixed getter. It stays false until
     * setCanDel(true) is called.
     */
    private boolean canDel;//记录item是否可删除
    private String remark;//描述
    /**
     * createTime is a String kept separately from createDt, and this class never fills either one
     * by itself.
     */
    private String createTime;//创建时间
    private String text1;
    private String text2;
    private int number1;
    private int number2;

    private String planTypeId;
    private String userId;
    private int lastVersion;
    private int version;
    private String createDt;

    /**
     * Public no-arg constructor for creating instances and filling them through the setters. The
     * Parcel constructor is protected and is reached through CREATOR.
     */
    public PlanType() {
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNumber1(int number1) {
        this.number1 = number1;
    }

    public void setNumber2(int number2) {
        this.number2 = number2;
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

    public void setPlanTypeId(String planTypeId) {
        this.planTypeId = planTypeId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public int getColor() {
        return color;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getNumber1() {
        return number1;
    }

    public int getNumber2() {
        return number2;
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

    public String getPlanTypeId() {
        return planTypeId;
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

    public String getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "PlanType{" +
                "name='" + name + '\'' +
                ", id=" + id +
                ", bgColor=" + bgColor +
                ", color=" + color +
                ", canDel=" + canDel +
                ", remark='" + remark + '\'' +
                ", createTime=" + createTime +
                ", s1='" + text1 + '\'' +
                ", s2='" + text2 + '\'' +
                ", i1=" + number1 +
                ", i2=" + number2 +
                ", PlanType_ID='" + planTypeId + '\'' +
                ", UserId='" + userId + '\'' +
                ", LastVersion=" + lastVersion +
                ", Version=" + version +
                ", CreateDT='" + createDt + '\'' +
                '}';
    }


    public boolean getCanDel() {
        return this.canDel;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field travels. The order here must match the Parcel constructor
     * exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.id);
        dest.writeInt(this.bgColor);
        dest.writeInt(this.color);
        // Written as a byte, 1 or 0, because Parcel offers writeBoolean only from API 29. The
        // constructor reads any non-zero byte back as true.
        dest.writeByte(this.canDel ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
        dest.writeString(this.createTime);
        dest.writeString(this.text1);
        dest.writeString(this.text2);
        dest.writeInt(this.number1);
        dest.writeInt(this.number2);
        dest.writeString(this.planTypeId);
        dest.writeString(this.userId);
        dest.writeInt(this.lastVersion);
        dest.writeInt(this.version);
        dest.writeString(this.createDt);
    }

    /**
     * Mirrors writeToParcel read for read. Reading color before bgColor, for example, would swap
     * the two colours, and a missing read shifts every later field.
     */
    protected PlanType(Parcel in) {
        this.name = in.readString();
        this.id = in.readLong();
        this.bgColor = in.readInt();
        this.color = in.readInt();
        this.canDel = in.readByte() != 0;
        this.remark = in.readString();
        this.createTime = in.readString();
        this.text1 = in.readString();
        this.text2 = in.readString();
        this.number1 = in.readInt();
        this.number2 = in.readInt();
        this.planTypeId = in.readString();
        this.userId = in.readString();
        this.lastVersion = in.readInt();
        this.version = in.readInt();
        this.createDt = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild PlanType objects and typed arrays from
     * a Parcel.
     */
    public static final Creator<PlanType> CREATOR = new Creator<PlanType>() {
        @Override
        public PlanType createFromParcel(Parcel source) {
            return new PlanType(source);
        }

        @Override
        public PlanType[] newArray(int size) {
            return new PlanType[size];
        }
    };
}
