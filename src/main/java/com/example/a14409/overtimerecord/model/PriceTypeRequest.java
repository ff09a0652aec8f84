/*
 * Serializable request that mirrors PriceTypeBean field for field, without Room annotations. Every
 * field has a setter, but only id and the version pair have getters. The other fields appear only
 * in toString, which uses the same layout as PriceTypeBean except for the class label.
 */
package com.example.a14409.overtimerecord.model;

import java.io.Serializable;

public class PriceTypeRequest implements Serializable {
    /**
     * Changing this value breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = 3824241620067917623L;

    public Long getId() {
        return id;
    }

    public int getLastVersion() {
        return lastVersion;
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

    public void setName(String name) {
        this.name = name;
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
     * The only constructor; all fields begin at their defaults, with select set to false.
     */
    public PriceTypeRequest() {

    }

    /**
     * Boxed, so getId returns null until setId is called.
     */
    public Long id;

    public String date;   //设置日期

    private String category;  //分类类型

    private String icon;        //icon类型

    private String name;        //分类名称

    private String price;   //费用

    private String remark;  //记录提醒

    private int iconIdNormal;        //正常时Icon

    private int iconIdSelect;        //选中时Icon
    /**
     * Starts unselected unless setSelect(true) is called.
     */
    private boolean select = false;             //是否选中false:未选中 true:选中

    /**
     * A string identifier independent of the numeric id above.
     */
    private String priceTypeId;
    private String userId;
    private int lastVersion;
    private int version;
    private String createDt;

    @Override
    public String toString() {
        return "PriceTypeRequest{" +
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
}
