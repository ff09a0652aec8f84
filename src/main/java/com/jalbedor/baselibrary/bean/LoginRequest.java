/*
 * Holds five login request strings with getters and setters: channel, version, code, device id and
 * package name. Every field is null until its setter is called.
 */
package com.jalbedor.baselibrary.bean;

public class LoginRequest {
    private String appChannel;
    private String appVersion;
    private String code;
    private String deviceId;
    private String pkgName;

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declarations, starting with pkgName. Anyone
        // parsing this output must use this order.
        return "LoginRequest{" +
                "pkgName='" + pkgName + '\'' +
                ", code='" + code + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", appChannel='" + appChannel + '\'' +
                '}';
    }
}
