/*
 * Base screen that builds itself in onCreate: it styles the status bar from isFullScreen and
 * isShowBar, inflates the layout from getLayout, and then calls initView, initData and
 * initListener in that order. getResources applies or cancels AutoSize density scaling on the main
 * thread according to isAutoSizeEnable, and skips screens that implement CancelAdapt. Lifecycle
 * events go to a callback set through setBaseLife. onResume and onPause record visibility in the
 * shared static SmBaseActivityBean.isShow. Key presses reach the shared SmBaseActivityBean.keyDown
 * handler only when getName returns "main".
 */
package com.jalbedor.baselibrary.activity;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.jalbedor.baselibrary.R;
import com.xuexiang.xui.utils.b_2;
import com.xuexiang.xui.utils.h;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CancelAdapt;

public abstract class BaseActivity extends AppCompatActivity implements SmBaseActivity {

    /**
     * Optional listener, null by default. Each lifecycle override forwards to it only when it is
     * non-null, so events that happen before setBaseLife is called are not reported.
     */
    private Application.ActivityLifecycleCallbacks mLifeCallback =null;
    /**
     * Lays content under a transparent status bar on API levels above 21, and isDarkFont adds the
     * light-status-bar flag. When isCopy is false and the screen is an AppCompatActivity, its
     * support action bar is hidden as well. onCreate passes true, so there the action bar is left
     * alone.
     */
    public static void transparentStatusBar(Activity context, boolean isCopy, boolean isDarkFont) {
        if(Build.VERSION.SDK_INT > 21) {
            View decorView = context.getWindow().getDecorView();
            if (isDarkFont) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //设置状态栏全屏
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            context.getWindow().setStatusBarColor(Color.TRANSPARENT);  //设置状态栏透明
        }
        if(!isCopy&&context instanceof AppCompatActivity) {  //隐藏标题栏
            ActionBar actionBar = ((AppCompatActivity)context).getSupportActionBar();
            if(actionBar!=null) {
                actionBar.hide();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mLifeCallback!=null) {
            mLifeCallback.onActivityDestroyed(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a screen whose getName returns "main" asks the shared handler. A null result means
        // the default handling below runs, and any non-null value is returned as the answer.
        if("main".equals(getName())) {
            if(SmBaseActivityBean.keyDown != null) {
                Boolean result = SmBaseActivityBean.keyDown.smOnKeyDown(keyCode, event);
                if(result != null) {
                    return result;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shared by all BaseActivity instances, so it holds whatever the last screen to pause or
        // resume wrote.
        SmBaseActivityBean.isShow=false;
        if(mLifeCallback!=null) {
            mLifeCallback.onActivityPaused(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SmBaseActivityBean.isShow=true;
        if(mLifeCallback!=null) {
            mLifeCallback.onActivityResumed(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mLifeCallback!=null) {
            mLifeCallback.onActivityStarted(this);
        }
    }

    /**
     * Empty by default, so onKeyDown skips the shared key handler unless a subclass returns
     * "main".
     */
    @Override
    public String getName() {
        return "";
    }

    /**
     * 输出xml布局文件
     * @return
     */
    protected abstract int getLayout();

    /**
     * 初始化页面；及其布局
     */
    protected abstract void initView();

    /**
     * 初始化数据；实例化及加载值
     */
    protected abstract void initData();

    /**
     * 初始化事件；主要为View的回调监听方法
     */
    protected abstract void initListener();

    /**
     * Replaces any earlier callback, and passing null stops forwarding.
     */
    public void setBaseLife(Application.ActivityLifecycleCallbacks lifeCallback) {
        mLifeCallback = lifeCallback;
    }

    @Override
    public boolean isOpenAd() {
        return false;
    }

    /**
     * 是否自动适配宽高
     */
    protected boolean isAutoSizeEnable = true;

    /**
     * 设置是否自动适配宽高
     *
     * @param enable {@code true} 自动适配宽高
     *               {@code false} 非自动适配宽高
     */
    @Override
    public void setAutoSizeEnable(boolean enable) {
        isAutoSizeEnable = enable;
    }

    /**
     * Runs only on the main thread, so other threads get the resources unchanged. With scaling on,
     * a CancelAdapt screen returns early; otherwise AutoSize is initialised if needed and global
     * density conversion is applied. With scaling off, adaptation is cancelled on these resources.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();

        if (ThreadUtils.isMainThread()) {
            if (isAutoSizeEnable) {
                if (this instanceof CancelAdapt) {
                    return resources;
                } else {
                    AutoSize.checkAndInit(Utils.getApp());
                    AutoSizeCompat.autoConvertDensityOfGlobal(resources);
                }
            } else {
                AutoSize.checkAndInit(Utils.getApp());
                AutoSizeCompat.cancelAdapt(resources);
            }
        }

        return resources;
    }
    /**
     * Chooses between the primary-dark status bar and the transparent one in onCreate, and is
     * ignored when isFullScreen returns true.
     */
    protected boolean isShowBar() {
        return true;
    }
    protected boolean isFullScreen() {
        return false;
    }
    @Override
    protected void onCreate(Bundle bundle) {

        // Window features must be requested before super.onCreate and setContentView, so this
        // request and the status bar styling come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if(isFullScreen()) {
            // The navigation and status bars are hidden only on API levels above 21.
            if(Build.VERSION.SDK_INT > 21) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } else {
            if(isShowBar()) {
                int color = R.color.colorPrimaryDark;
                // The branch depends on b_2.b applied to the resolved colorPrimaryDark value,
                // while h.n receives the resource id itself.
                if (b_2.b(ColorUtils.getColor(color))) {
                    h.o(this);
                } else {
                    h.p(this);
                }
                h.n(this,color);
            } else {
                transparentStatusBar(this,true,false);
            }
        }
        com.xuexiang.xui.b_2.h(this);
        super.onCreate(bundle);
        int layout = getLayout();
        // A layout id of 0 skips inflation and all three init hooks, which suits subclasses that
        // set their content themselves.
        if(layout!=0) {
            setContentView(layout);
            initView();
            initData();
            initListener();
        }
        if(mLifeCallback!=null) {
            // Reported last, after the content and the init hooks are in place.
            mLifeCallback.onActivityCreated(this, bundle);
        }
    }

}
