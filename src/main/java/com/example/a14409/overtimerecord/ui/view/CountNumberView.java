/*
 * A text view that counts up to a target value: animateNumber picks the format and starts an
 * ObjectAnimator on the "number" property, which calls setNumber on each frame to store the value
 * and show it as text.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

public class CountNumberView extends AppCompatTextView {
    private float number;
    private int duration= 800;
    private String format;

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateNumber(float f,String s){
          if (TextUtils.isEmpty(s)){
              format="%1$01.0f";
          }else {
              format=s;
          }
          ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(this,"number",0,f);
          objectAnimator.setDuration(duration);
          objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
          objectAnimator.start();
    }

    public float getNumber() {
        return number;
    }

    /**
     * Relies on format having been set by animateNumber first. With the default format, the value
     * 12.6 is shown as "13".
     */
    public void setNumber(float number) {
        this.number = number;
        setText(String.format(format,number));
    }
}
