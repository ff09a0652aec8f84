/*
 * Serializable request describing one plan type: a name, a numeric id, a string planTypeId,
 * background and foreground colors, a deletable flag, a remark and a creation time. It also
 * carries a user id and a version pair. Every field has a setter and every field except userId has
 * a getter. toString prints planTypeId under the label planType_ID.
 */
package com.example.a14409.overtimerecord.model;

import java.io.Serializable;

public class PlanTypeRequest implements Serializable {
    private static final long serialVersionUID = -4762846618967229966L;
    private String userId;
    /**
     * A string identifier kept separately from the numeric id below; setting one never changes the
     * other.
     */
    private String planTypeId;
    private int lastVersion;
    private int version;
    private String name;
    private int id;
    private int bgColor;
    private int color;
    /**
     * Defaults to false, so a request built without setCanDel carries false.
     */
    private boolean canDel;
    private String remark;
    private String createTime;

    public int getBgColor() {
        return bgColor;
    }

    public int getColor() {
        return color;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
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

    public int getVersion() {
        return version;
    }

    public boolean isCanDel() {
        return canDel;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PlanTypeRequest{" +
                "userId='" + userId + '\'' +
                ", planType_ID='" + planTypeId + '\'' +
                ", lastVersion=" + lastVersion +
                ", version=" + version +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", bgColor=" + bgColor +
                ", color=" + color +
                ", canDel=" + canDel +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    /**
     * Placed after toString, but it is the setter paired with getVersion.
     */
    public void setVersion(int version) {
        this.version = version;
    }
}
