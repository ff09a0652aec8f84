/*
 * Carries two switch values: a boolean ad flag and an int show-order value. Getters, setters and a
 * toString expose them.
 */
package com.jalbedor.baselibrary.bean;

public class AppSwitchConfigInfo {
    private boolean isOpenAD;
    /**
     * Stored as an int, not a boolean, so values other than 0 and 1 are kept as given.
     */
    private int isShowOrder;

    public boolean getIsOpenAD() {
        return isOpenAD;
    }

    public int getIsShowOrder() {
        return isShowOrder;
    }

    /**
     * Both getIsOpenAD/setIsOpenAD and isOpenAD/setOpenAD read and write the same isOpenAD field,
     * so a change made through either pair shows through the other.
     */
    public boolean isOpenAD() {
        return isOpenAD;
    }

    public void setIsOpenAD(boolean isOpenAD) {
        this.isOpenAD = isOpenAD;
    }

    public void setIsShowOrder(int isShowOrder) {
        this.isShowOrder = isShowOrder;
    }

    public void setOpenAD(boolean openAD) {
        isOpenAD = openAD;
    }

    @Override
    public String toString() {
        return "AppSwitchConfigInfo{" +
                "isOpenAD=" + isOpenAD +
                ", isShowOrder=" + isShowOrder +
                '}';
    }
}
