/*
 * Describes one hourly-work record that is stored as a Room table row and can be passed between
 * Android components as a Parcelable. Callers build it with the no-arg constructor and the
 * setters. writeToParcel and the protected Parcel constructor handle marshalling and must stay in
 * the same field order, because a Parcel carries no field names. Every field goes through the
 * parcel, with price sent as a Serializable. A bean made with the no-arg constructor starts with
 * workTime at -1 and every other field at its Java default.
 */
package com.example.a14409.overtimerecord.entity.original;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.math.BigDecimal;

//临时工
@Entity
public class HourlyWorkBean implements Parcelable {

    /**
     * With autoGenerate on a primitive long, Room treats 0 as unset and assigns a new key on
     * insert. A fresh bean inserted twice without copying the returned key back therefore gives
     * two rows.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String time;
    /**
     * The -1 start value applies only through the no-arg constructor. The Parcel constructor
     * overwrites it with whatever was written, so a parcelled bean keeps -1 only if setWorkTime
     * was never called.
     */
    private float workTime = -1;
    private BigDecimal price;
    private String remake;
    private String location;
    private String hourlyWorkId;
    private String userId;
    /**
     * lastVersion and version are only stored, parcelled and printed here; no method in this class
     * changes them by itself.
     */
    private int lastVersion;
    private int version;
    private String createDt;

    public HourlyWorkBean() {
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
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWorkTime(float workTime) {
        this.workTime = workTime;
    }

    public String getCreateDt() {
        return createDt;
    }

    public String getHourlyWorkId() {
        return hourlyWorkId;
    }

    public long getId() {
        return id;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public String getLocation() {
        return location;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getRemake() {
        return remake;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public float getWorkTime() {
        return workTime;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setHourlyWorkId(String hourlyWorkId) {
        this.hourlyWorkId = hourlyWorkId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // This text is for debugging only. Its labels (HourlyWork_ID, UserId, CreateDT) differ
        // from the field names, so search logs by these labels.
        return "HourlyWorkBean{" +
                "id=" + id +
                ", time='" + time + '\'' +
                ", price=" + price +
                ", workTime=" + workTime +
                ", remake='" + remake + '\'' +
                ", location='" + location + '\'' +
                ", HourlyWork_ID='" + hourlyWorkId + '\'' +
                ", UserId='" + userId + '\'' +
                ", LastVersion=" + lastVersion +
                ", Version=" + version +
                ", CreateDT='" + createDt + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, time, workTime, remake, hourlyWorkId, userId, lastVersion,
        // version, createDt, price, location, which is not the declaration order. A new field must
        // be appended here and read at the same spot in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.time);
        dest.writeFloat(this.workTime);
        dest.writeString(this.remake);
        dest.writeString(this.hourlyWorkId);
        dest.writeString(this.userId);
        dest.writeInt(this.lastVersion);
        dest.writeInt(this.version);
        dest.writeString(this.createDt);
        // A price never set is written as null. The value keeps its scale, e.g. 12.50 comes back
        // as 12.50, not 12.5.
        dest.writeSerializable(this.price);
        dest.writeString(this.location);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A mismatch would shift
     * every later read, for example reading a string slot as a float.
     */
    protected HourlyWorkBean(Parcel in) {
        this.id = in.readLong();
        this.time = in.readString();
        this.workTime = in.readFloat();
        this.remake = in.readString();
        this.hourlyWorkId = in.readString();
        this.userId = in.readString();
        this.lastVersion = in.readInt();
        this.version = in.readInt();
        this.createDt = in.readString();
        // readSerializable returns the BigDecimal that was written, or null when price was never
        // set, so the cast only ever meets those two cases.
        this.price = (BigDecimal) in.readSerializable();
        this.location = in.readString();
    }

    /**
     * Android's unmarshalling looks up this static CREATOR field by name. newArray builds typed
     * arrays; for example, size 3 gives three null slots.
     */
    public static final Creator<HourlyWorkBean> CREATOR = new Creator<HourlyWorkBean>() {
        @Override
        public HourlyWorkBean createFromParcel(Parcel source) {
            return new HourlyWorkBean(source);
        }

        @Override
        public HourlyWorkBean[] newArray(int size) {
            return new HourlyWorkBean[size];
        }
    };
}
