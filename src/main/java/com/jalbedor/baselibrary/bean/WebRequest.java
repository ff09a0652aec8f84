/*
 * Holds six string request fields: app name, version, channel, device id, package name and switch
 * type. They can be filled through plain setters or through the nested fluent Builder. The class
 * implements Serializable without a declared serialVersionUID. Any field left unset stays null.
 */
package com.jalbedor.baselibrary.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class WebRequest implements Serializable {
    /**
     * AppName
     */
    private String AppName;
    /**
     * AppVersion
     */
    private String AppVersion;
    /**
     * Channel
     */
    private String Channel;
    /**
     * 设备唯一标识
     */
    private String DeviceId;

    /**
     * 应用包名
     */
    private String PackageName;

    /**
     * SwitchType
     */
    private String SwitchType;

    public String getAppName() {
        return AppName;
    }

    public String getAppVersion() {
        return AppVersion;
    }


    public String getChannel() {
        return Channel;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getSwitchType() {
        return SwitchType;
    }


    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public void setSwitchType(String switchType) {
        SwitchType = switchType;
    }

    @Override
    public String toString() {
        return "WebRequest{" +
                "SwitchType='" + SwitchType + '\'' +
                ", DeviceId='" + DeviceId + '\'' +
                ", Channel='" + Channel + '\'' +
                ", AppVersion='" + AppVersion + '\'' +
                ", AppName='" + AppName + '\'' +
                ", PackageName='" + PackageName + '\'' +
                '}';
    }

    /**
     * Wraps one WebRequest created in the constructor and assigns its private fields directly,
     * which a nested class is allowed to do. build returns that same instance, not a copy. Calling
     * a setter after build therefore changes the object already returned, and calling build twice
     * yields the same object.
     */
    public static class Builder {
        private WebRequest webRequest;

        public Builder() {
            webRequest = new WebRequest();
        }

        public Builder setSwitchType(@NonNull String type) {
            webRequest.SwitchType = type;
            return this;
        }

        public Builder setDeviceId(@NonNull String deviceId) {
            webRequest.DeviceId = deviceId;
            return this;
        }

        public Builder setChannel(@NonNull String channel) {
            webRequest.Channel = channel;
            return this;
        }

        public Builder setAppVersion(@NonNull String appVersion) {
            webRequest.AppVersion = appVersion;
            return this;
        }

        public Builder setAppName(@NonNull String appName) {
            webRequest.AppName = appName;
            return this;
        }

        public Builder setPackageName(@NonNull String packageName) {
            webRequest.PackageName = packageName;
            return this;
        }


        /**
         * Performs no validation, so a request built without calling some setters keeps null in
         * those fields.
         */
        public WebRequest build() {
            return webRequest;
        }
    }

}
