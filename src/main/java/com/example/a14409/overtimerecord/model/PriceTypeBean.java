/*
 * Room entity and Serializable bean for one price category. It holds a category, an icon name, a
 * display name, price text, a remark, normal and selected icon ids, and a selected flag. It also
 * carries sync fields: a string id, a user id, a version pair and a creation time. Room builds
 * rows through the one-argument name constructor, because the other two constructors are marked
 * @Ignore. Every field except name has a setter, so name is given only through constructors.
 * Because Room stores every field not marked @Ignore, the selected flag and the icon ids are
 * persisted as columns.
 */
package com.example.a14409.overtimerecord.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class PriceTypeBean implements Serializable {
    private static final long serialVersionUID = 3803265960189116271L;
    @PrimaryKey(autoGenerate = true)
    public Long id;

    public Long getId() {
        return id;
    }

    /**
     * Public, so it can be read and written directly as well as through getDate and setDate.
     */
    public String date;   //设置日期

    private String category;  //分类类型

    private String icon;        //icon类型

    private String name;        //分类名称

    /**
     * Kept as text; no arithmetic on the price happens in this class.
     */
    private String price;   //费用

    private String remark;  //记录提醒

    private int iconIdNormal;        //正常时Icon

    private int iconIdSelect;        //选中时Icon

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Persisted as a column like the other fields, so the selection is saved with the row; it
     * defaults to false.
     */
    private boolean select = false;             //是否选中false:未选中 true:选中

    private String priceTypeId;
    private String userId;
    private int lastVersion;
    private int version;
    private String createDt;

    /**
     * Leaves id null and every sync field unset, so inserting such an object lets Room assign the
     * key.
     */
    @Ignore
    public PriceTypeBean(String category, int iconIdNormal, int iconIdSelect,
                         String name, boolean isSelect) {
        this.category = category;
        this.iconIdNormal = iconIdNormal;
        this.iconIdSelect = iconIdSelect;
        this.name = name;
        this.select = isSelect;
    }

    public String getCategory() {
        return category;
    }

    public String getCreateDt() {
        return createDt;
    }

    public String getDate() {
        return date;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconIdNormal() {
        return iconIdNormal;
    }

    public int getIconIdSelect() {
        return iconIdSelect;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceTypeId() {
        return priceTypeId;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconIdNormal(int iconIdNormal) {
        this.iconIdNormal = iconIdNormal;
    }

    public void setIconIdSelect(int iconIdSelect) {
        this.iconIdSelect = iconIdSelect;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceTypeId(String priceTypeId) {
        this.priceTypeId = priceTypeId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "PriceTypeBean{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", category='" + category + '\'' +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", remark='" + remark + '\'' +
                ", iconIdNormal=" + iconIdNormal +
                ", iconIdSelect=" + iconIdSelect +
                ", isSelect=" + select +
                ", PriceType_ID='" + priceTypeId + '\'' +
                ", UserId='" + userId + '\'' +
                ", LastVersion=" + lastVersion +
                ", Version=" + version +
                ", CreateDT='" + createDt + '\'' +
                '}';
    }

    /**
     * Ignored by Room; it leaves every field at its default, including a null name.
     */
    @Ignore
    public PriceTypeBean() {

    }

    /**
     * The constructor Room uses, because name has no setter; Room fills every other column through
     * its setter or public field.
     */
    public PriceTypeBean(String name) {
        this.name = name;
    }
}
