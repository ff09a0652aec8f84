/*
 * Response holder with an int code, a message and a list of PriceDetail entries.
 */
package com.jalbedor.baselibrary.bean;

import java.util.List;

public class PriceResult {

    private int Code;
    private String Msg;
    /**
     * getDetail returns this list reference directly. It is null until setDetail is called.
     */
    private List<PriceDetail> Detail;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public List<PriceDetail> getDetail() {
        return Detail;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setDetail(List<PriceDetail> detail) {
        Detail = detail;
    }
}
