/*
 * Spaces toast messages so each gets about 1.5 seconds before the next, posting them to a
 * main-thread Handler so callers can be on any thread.
 */
package com.jalbedor.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.Utils;
import com.xuexiang.xui.widget.b.b_2;

public class ToastUtils {
    private static long lastPrint = System.currentTimeMillis();
    private static final long msgShow = 1500;

    static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            b_2.d(Utils.getApp(), (String) msg.obj).show();
        }
    };

    public static void allShow(String s) {
        long time = System.currentTimeMillis();
        // lastPrint is when the queue frees up: if that is less than 100 ms after now, the toast
        // shows at once and reserves 1500 ms; otherwise it waits until lastPrint and extends it.
        // Three calls at t=0 show at 0, 1500 and 3000.
        if (lastPrint < (time + 100)) {
            handler.sendMessage(handler.obtainMessage(0, s));
            lastPrint = time + msgShow;
        } else {
            long waitTime = lastPrint - time;
            handler.sendMessageDelayed(handler.obtainMessage(0, s), waitTime);
            lastPrint += msgShow;
        }
    }
}
