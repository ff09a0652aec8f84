/*
 * Serializable request for one plan entry: time text, user id, type id, numeric id, remark and
 * name. Every field has a setter and all fields except id have a getter, so id can be set but read
 * back only through toString.
 */
package com.example.a14409.overtimerecord.model;

import java.io.Serializable;

public class PlanRequest implements Serializable {
    private static final long serialVersionUID = -3948856314640131847L;

    private String time;
    private String userId;
    private int typeId;
    /**
     * Primitive int, so it reads 0 whenever setId is never called.
     */
    private int  id;
    private String remark;
    private String name;

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PlanRequest{" +
                "time='" + time + '\'' +
                ", userId='" + userId + '\'' +
                ", typeId=" + typeId +
                ", id=" + id +
                ", remark='" + remark + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
