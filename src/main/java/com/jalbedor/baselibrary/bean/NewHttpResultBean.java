/*
 * Models a newer response layout with an int code, a message and an AdResult. Unlike
 * HttpResultBean, the ad order list here is grouped: each Isoreder entry pairs an adtype string
 * with its own list of IsOrderData items. AdResult also carries an isnew flag and four string id
 * values. The outer class and every nested class implement Serializable, so the whole tree can be
 * written with Java serialization. None declares a serialVersionUID, so each uses the default one
 * computed from its structure, and changing a field changes that value.
 */
package com.jalbedor.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

public class NewHttpResultBean implements Serializable {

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

    public static class AdResult implements Serializable {
        private boolean closeAppAdResult;
        /**
         * Each Isoreder groups several IsOrderData items, so an item is reached in two steps:
         * first the Isoreder, then getData on it. getIsOreder returns this same list reference,
         * and it is null until set.
         */
        private List<Isoreder> isOreder;
        /**
         * Read through isIsnew, the accessor name built from the field name isnew.
         */
        private boolean isnew;
        private boolean isopenad;
        /**
         * Read through getTimesControl, whose name differs from this field's. No setter for it
         * exists in this class.
         */
        private AppCloseAdPrecept appCloseAdPrecept;

        /**
         * The four id strings are stored and returned exactly as given. Nothing here checks or
         * transforms them.
         */
        private String CSJ_CODEID;
        private String CSJ_REWARD_VIP_CODE_ID;
        private String CSJ_INTERACTIONEXPRESS_ID;
        private String CSJ_MESSAGE_CODE_ID;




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

        public AppCloseAdPrecept getTimesControl() {
            return appCloseAdPrecept;
        }

        public void setIsOreder(List<Isoreder> isOreder) {
            this.isOreder = isOreder;
        }

        public void setIsopenad(boolean isopenad) {
            this.isopenad = isopenad;
        }
        public boolean isIsnew() {
            return isnew;
        }

        public void setIsnew(boolean isnew) {
            this.isnew = isnew;
        }

        public String getCSJ_CODEID() {
            return CSJ_CODEID;
        }

        public String getCSJ_INTERACTIONEXPRESS_ID() {
            return CSJ_INTERACTIONEXPRESS_ID;
        }

        public String getCSJ_MESSAGE_CODE_ID() {
            return CSJ_MESSAGE_CODE_ID;
        }

        public String getCSJ_REWARD_VIP_CODE_ID() {
            return CSJ_REWARD_VIP_CODE_ID;
        }

        public void setCSJ_CODEID(String CSJ_CODEID) {
            this.CSJ_CODEID = CSJ_CODEID;
        }

        public void setCSJ_INTERACTIONEXPRESS_ID(String CSJ_INTERACTIONEXPRESS_ID) {
            this.CSJ_INTERACTIONEXPRESS_ID = CSJ_INTERACTIONEXPRESS_ID;
        }

        public void setCSJ_MESSAGE_CODE_ID(String CSJ_MESSAGE_CODE_ID) {
            this.CSJ_MESSAGE_CODE_ID = CSJ_MESSAGE_CODE_ID;
        }

        public void setCSJ_REWARD_VIP_CODE_ID(String CSJ_REWARD_VIP_CODE_ID) {
            this.CSJ_REWARD_VIP_CODE_ID = CSJ_REWARD_VIP_CODE_ID;
        }

        /**
         * Exposes getters only. Nothing in this class assigns adNumber or isUpdatePrecept, so they
         * stay 0 and false unless set by some other means.
         */
        public static class AppCloseAdPrecept implements Serializable {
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
     * The data getter returns the stored list reference itself. It is null until setData is
     * called.
     */
    public static class Isoreder implements Serializable {
        private String adtype;
        private List<IsOrderData> data;

        public String getAdtype() {
            return adtype;
        }

        public List<IsOrderData> getData() {
            return data;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setData(List<IsOrderData> data) {
            this.data = data;
        }
    }
    /**
     * Holds the same three values as HttpResultBean.Isoreder, an int index, an int sdk type and a
     * float wait, but also implements Serializable.
     */
    public static class IsOrderData implements Serializable {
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
