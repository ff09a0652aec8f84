/*
 * Base for splash screens: it shows the splash layout and opts out of AutoSize through
 * CancelAdapt. On creation it opens the privacy dialog, where declining finishes the screen and
 * accepting calls initSDK and then goMain.
 */
package com.jalbedor.baselibrary.activity;

import android.app.Activity;
import android.os.Bundle;

import com.jalbedor.baselibrary.R;
import com.jalbedor.baselibrary.utils.CommonUtils;

import me.jessyan.autosize.internal.CancelAdapt;

public abstract class SplashActivity extends BaseActivity implements CancelAdapt  {
    protected abstract void goMain() ;

    protected abstract void initSDK();

    public static void getAppSwitchConfig(Activity activity) {
    }

    @Override
    protected int getLayout() {
        return R.layout.sm_lib_activity_splash;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the splash layout and the init hooks are already in place.
        CommonUtils.startPrivacyDialog(this, new CommonUtils.OnClick() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRight() {
                // SDKs are initialised before the main screen is started.
                initSDK();
                goMain();
            }
        });
    }
}
