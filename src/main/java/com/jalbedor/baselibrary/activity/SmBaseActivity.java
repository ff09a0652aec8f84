package com.jalbedor.baselibrary.activity;

/**
 * What BaseActivity exposes to the base library.
 */
public interface SmBaseActivity {

    /**
     * "main" marks the screen whose key presses go to SmBaseActivityBean.keyDown first.
     */
    String getName();

    boolean isOpenAd();

    void setAutoSizeEnable(boolean enable);
}
