/*
 * Blocks swipes by refusing touch events while scrolling is off, but setCurrentItem and other page
 * changes made from code still work.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages change only from code unless swiping is turned on with
 * setScrollEnabled(true).
 */
public class NoScrollViewPager extends ViewPager {
    private boolean scrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here while scrolling is off leaves the gesture to the children instead
        // of the pager taking it.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While scrolling is off the pager does not consume drags, so they never move the pages.
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
