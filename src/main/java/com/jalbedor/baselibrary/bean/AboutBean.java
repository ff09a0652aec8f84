/*
 * Holds three string values with plain getters and setters. The fields have package-private
 * access, so other classes in this package can also read and write them directly.
 */
package com.jalbedor.baselibrary.bean;

public class AboutBean {
    String transdt;
    String viptype;
    String wxnickname;

    public String getTransdt() {
        return transdt;
    }

    public String getViptype() {
        return viptype;
    }

    public String getWxnickname() {
        return wxnickname;
    }

    public void setTransdt(String transdt) {
        this.transdt = transdt;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }

    public void setWxnickname(String wxnickname) {
        this.wxnickname = wxnickname;
    }
}
