/*
 * Drives a countdown shown in a TextView as zero-padded "MM:SS" on each tick. When it finishes, it
 * sets the text to "领取" and clears the "treasure_task_countdown_start" flag in SPStaticUtils.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;

public class CountDownUtils extends CountDownTimer {
    private TextView mTextView;
    private Context mContext;
    public CountDownUtils(TextView textView, long millisInFuture,
                            long countDownInterval,Context context) {
        super(millisInFuture, countDownInterval); //第一个参数表示总时间，第二个参数表示间隔时间（意思就是每隔多少时间执行一次onTick()方法）
        this.mTextView = textView;
        mContext = context;
    }

    /**
     * Runs once the full duration has passed. Clearing the flag lets the countdown be treated as
     * no longer running.
     */
    @Override
    public void onFinish() {
        mTextView.setText("领取");
        SPStaticUtils.put("treasure_task_countdown_start",false);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Truncates to whole seconds, so 125000 ms gives 125 s, which shows as "02:05". Minutes
        // above 99 print with all their digits.
        millisUntilFinished = millisUntilFinished / 1000;
        String minute = millisUntilFinished / 60 + "";
        String s = null;
        if (1 == minute.length()) {
            s = "0" + millisUntilFinished / 60;
        } else {
            s = millisUntilFinished / 60 + "";
        }
        String second = millisUntilFinished % 60 + "";
        if (1 == second.length()) {
            second = "0" + millisUntilFinished % 60;
        } else {
            second = millisUntilFinished % 60 + "";
        }
        mTextView.setText(s + ":" + second);

    }
}
