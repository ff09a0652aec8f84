package com.example.a14409.overtimerecord;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    private static Context context;
    public static boolean isBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
