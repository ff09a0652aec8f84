package com.example.a14409.overtimerecord;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class MyApplication extends Application {
    private static Context context;
    public static boolean isBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // utilcode's own init provider is in its manifest, which this build does not merge.
        Utils.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
