/*
 * Models a response as an int code, a message and an AdResult. AdResult holds two booleans, a list
 * of Isoreder entries and a nested AppCloseAdPrecept. Each Isoreder entry carries an ad index, an
 * sdk type and a float wait. Only the outer class implements Serializable; the nested classes do
 * not.
 */
package com.jalbedor.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

public class HttpResultBean implements Serializable {

    /**
     * 错误码
     */
    private int code;
    private AdResult data;
    private String Msg;


    public int getCode() {
        return code;
    }


    public AdResult getData() {
        return data;
    }


    public String getMsg() {
        return Msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(AdResult data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public static class AdResult {
        private boolean closeAppAdResult;
        /**
         * getIsOreder hands back this same list reference, so changes the caller makes to it show
         * up here. The list is null until set.
         */
        private List<Isoreder> isOreder;
        private boolean isopenad;
        private AppCloseAdPrecept appCloseAdPrecept;


        public boolean isCloseAppAdResult() {
            return closeAppAdResult;
        }

        public void setCloseAppAdResult(boolean closeAppAdResult) {
            this.closeAppAdResult = closeAppAdResult;
        }

        public List<Isoreder> getIsOreder() {
            return isOreder;
        }

        public boolean getIsopenad() {
            return isopenad;
        }

        /**
         * The getter's name differs from the field it returns, appCloseAdPrecept. No setter for
         * that field exists in this class.
         */
        public AppCloseAdPrecept getTimesControl() {
            return appCloseAdPrecept;
        }

        public void setIsOreder(List<Isoreder> isOreder) {
            this.isOreder = isOreder;
        }

        public void setIsopenad(boolean isopenad) {
            this.isopenad = isopenad;
        }

        /**
         * Exposes getters only. No method in this class assigns adNumber or isUpdatePrecept, so
         * they keep their defaults of 0 and false unless set by some other means.
         */
        public static class AppCloseAdPrecept {
            private int adNumber;
            private boolean isUpdatePrecept;

            public int getAdNumber() {
                return adNumber;
            }

            public boolean isUpdatePrecept() {
                return isUpdatePrecept;
            }
        }
    }


    /**
     * Its getters appear before the field declarations. Java allows this because fields are
     * visible throughout the class body.
     */
    public static class Isoreder {
        public int getAdIndex() {
            return AdIndex;
        }

        public int getSdktype() {
            return sdktype;
        }

        public float getWait() {
            return wait;
        }

        private int AdIndex;
        private int sdktype;
        private float wait;

        public void setAdIndex(int adIndex) {
            AdIndex = adIndex;
        }

        public void setSdktype(int sdktype) {
            this.sdktype = sdktype;
        }

        public void setWait(float wait) {
            this.wait = wait;
        }
    }
}
