/*
 * Response holder for a payment: an int code, a message, a detail string and a trade number, each
 * with a getter and setter.
 */
package com.jalbedor.baselibrary.bean;

public class WxPayResult {
    private int Code;
    private String Msg;
    private String Detail;

    private String TradeNo;


    public int getCode() {
        return Code;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public String getDetail() {
        return Detail;
    }

    public String getMsg() {
        return Msg;
    }


    public void setCode(int code) {
        Code = code;
    }

    public void setTradeNo(String tradeNo) {
        TradeNo = tradeNo;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    @Override
    public String toString() {
        // TradeNo is not included in this output; only Code, Msg and Detail are printed.
        return "WxPayResult{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Detail='" + Detail + '\'' +
                '}';
    }
}
