/*
 * Describes one priced item: an id, a name, a description, a discount text, two int prices and an
 * int count of vip days, each with a getter and setter.
 */
package com.jalbedor.baselibrary.bean;

public class PriceDetail {

    private String goodsId;
    private String goodsName;
    /**
     * price and priceNow are independent ints. Nothing here checks that priceNow is below price,
     * or that either value or vipDays is non-negative.
     */
    private int price;
    private int priceNow;
    private String discountDescription;
    private int vipDays;
    private String goodsDescription;

    public String getDiscountDescription() {
        return discountDescription;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceNow() {
        return priceNow;
    }

    public int getVipDays() {
        return vipDays;
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceNow(int priceNow) {
        this.priceNow = priceNow;
    }

    public void setVipDays(int vipDays) {
        this.vipDays = vipDays;
    }
}
