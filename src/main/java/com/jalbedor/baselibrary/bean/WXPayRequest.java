/*
 * Holds the five string fields of a payment request: goods id, package name, goods name, token and
 * money. Each has a getter and setter, and the class implements Serializable.
 */
package com.jalbedor.baselibrary.bean;

import java.io.Serializable;

public class WXPayRequest implements Serializable {
    private String goodsId;
    private String pkgname;
    private String goodsName;
    private String token;
    /**
     * The amount is kept as a String, so its format is up to whoever sets it. No numeric check
     * happens here.
     */
    private String money;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMoney() {
        return money;
    }

    public String getPkgname() {
        return pkgname;
    }

    public String getToken() {
        return token;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints the five fields in declaration order, each in single quotes.
        return "WXPayRequest{" +
                "goodsId='" + goodsId + '\'' +
                ", pkgname='" + pkgname + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", token='" + token + '\'' +
                ", money='" + money + '\'' +
                '}';
    }
}
