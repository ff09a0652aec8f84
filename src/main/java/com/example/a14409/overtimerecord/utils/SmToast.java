/*
 * Shows a centered short toast using the sm_toast layout from any thread. toast calls showToast
 * directly on the main thread and otherwise posts it to a main-looper Handler, since Toast needs a
 * Looper thread.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.a14409.overtimerecord.MyApplication;
import com.jalbedor.world.overtimerecord.R;

public class SmToast {
    /**
     * Bound to the main looper when the class loads, so posts from background threads run on the
     * UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private static void showToast(String msg) {
        // makeText with empty text only creates the Toast; setView then replaces its content with
        // the inflated layout.
        Toast toast = Toast.makeText(MyApplication.getContext(), "", Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.sm_toast, null);
        TextView textView = view.findViewById(R.id.toast_msg);
        textView.setText(msg);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void toast(String msg) {
        // Comparing loopers distinguishes the UI thread without needing a View or Activity.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(msg);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
        }
    }
}
