/*
 * Runs as a started, sticky service that registers a ReminderReceiver when it is created. The
 * receiver listens for the package-name action, five reminder actions and one more action. Binding
 * is refused, and the service asks to be restarted after the system kills it.
 */
package com.example.a14409.overtimerecord.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.example.a14409.overtimerecord.utils.ReminderReceiver;

public class RemindService extends Service {
    private void registerReminderReceiver(Context application) {
        // The package name itself becomes the first action the filter matches; the addAction calls
        // add the others.
        IntentFilter filter = new IntentFilter(application.getPackageName());
        filter.addAction("com.remind1");
        filter.addAction("com.remind2");
        filter.addAction("com.remind3");
        filter.addAction("com.remind4");
        filter.addAction("com.remind5");
        filter.addAction("com.root");
        // Registered on the service context each time the service is created; from API 33 the
        // app's own actions take a receiver that is not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            application.registerReceiver(new ReminderReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(new ReminderReceiver(), filter);
        }
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReminderReceiver(this);
    }
    @SuppressLint("WrongConstant")
    private void createNotificationChannel() {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any foreground notification along with the foreground state.
        stopForeground(true);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which also runs
        // onCreate again.
        return START_STICKY;
    }
}
