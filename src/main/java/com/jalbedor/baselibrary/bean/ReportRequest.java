/*
 * Records one reported user event with ten string fields. These are the device id, app version,
 * package name, click name, stay time, current time, entry time, exit time, page-shown flag and
 * event-success flag. The four identifying fields are set in the constructor and the rest through
 * setters. Every value, including the times and flags, is a String, so no format or range is
 * enforced here.
 */
package com.jalbedor.baselibrary.bean;

import java.io.Serializable;

public class ReportRequest implements Serializable {

    /**
     * A fixed serialVersionUID keeps existing serialized objects readable after compatible changes
     * to this class. If it changes, deserializing older data fails with an InvalidClassException.
     */
    private static final long serialVersionUID = -4039110496995829847L;

    /**
     * 设备唯一标识
     */
    private String deviceId;
    /**
     * 应用版本
     */
    private String appVersion;
   /**
     * 应用包名
     */
    private String pkgName;
    /**
     * 用户行为(点击东西的名称)
     */
    private String clickName;

    /**
     * 停留时长
     */
    private String StayTime;
    /**
     * 当前时间
     */
    private String currentTime;

    /**
     * 进来的当前时间
     */
    private String intoTime;

    /**
     * 退出的当前时间
     */

    private String fromTime;

/**
 * 当前的页面有没有显示,可不传
 * */
    private String pageIsShow;

    /**
     * 事件是否成功
     * */
    private String eventSuccess;

    public String getPageIsShow() {
        return pageIsShow;
    }

    public void setPageIsShow(String pageIsShow) {
        this.pageIsShow = pageIsShow;
    }

    public String getEventSuccess() {
        return eventSuccess;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setEventSuccess(String eventSuccess) {
        this.eventSuccess = eventSuccess;
    }

    public String getIntoTime() {
        return intoTime;
    }

    public void setIntoTime(String intoTime) {
        this.intoTime = intoTime;
    }
    /**
     * Only these four fields are set here. StayTime, currentTime, intoTime, fromTime, pageIsShow
     * and eventSuccess stay null until their setters are called.
     */
    public ReportRequest(String deviceId, String appVersion, String pkgName, String clickName) {
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.pkgName = pkgName;
        this.clickName = clickName;
    }


    public String getAppVersion() {
        return appVersion;
    }

    public String getClickName() {
        return clickName;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getStayTime() {
        return StayTime;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setClickName(String clickName) {
        this.clickName = clickName;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * The field is named StayTime with a capital letter, while its getter and setter follow the
     * usual getStayTime/setStayTime naming.
     */
    public void setStayTime(String stayTime) {
        StayTime = stayTime;
    }

    @Override
    public String toString() {
        // All ten fields print in single quotes, so any unset field prints as 'null'.
        return "ReportRequest{" +
                "deviceId='" + deviceId + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", clickName='" + clickName + '\'' +
                ", StayTime='" + StayTime + '\'' +
                ", currentTime='" + currentTime + '\'' +
                ", intoTime='" + intoTime + '\'' +
                ", fromTime='" + fromTime + '\'' +
                ", pageIsShow='" + pageIsShow + '\'' +
                ", eventSuccess='" + eventSuccess + '\'' +
                '}';
    }
}
