/*
 * Carries one hourly-work entry: time text, unit price, hours worked, a note, a location, a user
 * id, a record id and a version pair. Only id and the two versions can be read back; every other
 * field is written through its setter and seen only in toString. Unlike most requests here, it is
 * not Serializable.
 */
package com.example.a14409.overtimerecord.model;

import java.math.BigDecimal;

public class HourlyWorkRequest {
    /**
     * Primitive, so it reads 0 until setId is called.
     */
    private long id;
    private String time;   //时间
    /**
     * BigDecimal keeps decimal prices exact; it stays null until setPrice is called.
     */
    private BigDecimal price;           //单价
    /**
     * Starts at -1, so a request built without setWorkTime carries -1.0 rather than 0.
     */
    private float workTime = -1;     //工時(小时)
    private String remake;  //备注
    /**
     * Capitalized fields are written by setUserId, setHourlyWorkId, setLastVersion and setVersion,
     * and are printed under these capitalized names.
     */
    private String  UserId;
    private String HourlyWork_ID;
    private int LastVersion;
    private int Version;
    private String location;

    public long getId() {
        return id;
    }

    public int getLastVersion() {
        return LastVersion;
    }

    public int getVersion() {
        return Version;
    }

    public void setHourlyWorkId(String hourlyWorkId) {
        this.HourlyWork_ID = hourlyWorkId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastVersion(int lastVersion) {
        LastVersion = lastVersion;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public void setWorkTime(float workTime) {
        this.workTime = workTime;
    }

    @Override
    public String toString() {
        return "HourlyWorkRequest{" +
                "id=" + id +
                ", time='" + time + '\'' +
                ", price=" + price +
                ", workTime=" + workTime +
                ", remake='" + remake + '\'' +
                ", UserId='" + UserId + '\'' +
                ", HourlyWork_ID='" + HourlyWork_ID + '\'' +
                ", LastVersion=" + LastVersion +
                ", Version=" + Version +
                ", location='" + location + '\'' +
                '}';
    }
}
