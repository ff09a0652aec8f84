package com.jalbedor.baselibrary.activity;

import android.view.KeyEvent;

/**
 * State shared by every BaseActivity.
 */
public class SmBaseActivityBean {

    /**
     * True while a BaseActivity is resumed (set in onResume, cleared in onPause).
     */
    public static boolean isShow;

    /**
     * Key handler of the "main" screen; null means the activity's own handling.
     */
    public static KeyDown keyDown;

    public interface KeyDown {
        /**
         * @return the result for onKeyDown, or null to fall through to the activity's own handling
         */
        Boolean smOnKeyDown(int keyCode, KeyEvent event);
    }
}
