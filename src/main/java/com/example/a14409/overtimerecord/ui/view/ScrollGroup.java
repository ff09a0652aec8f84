/*
 * Measures children without a limit along the scroll axis so they can outgrow the frame, then
 * moves through the overflow with a ValueAnimator that drives scrollTo. Each step is posted as
 * nextStep, and the end of one animation posts the next, so the loop runs until autoScroll goes
 * off, stopScroll is called or the view detaches. Set autoScroll and a positive distance before
 * calling startScroll.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose content may be longer than the frame along one axis and scrolls through it by
 * itself: each step moves scrollDistance pixels in duration ms, pauses as long, and after the end
 * of the content starts again from the beginning.
 */
public class ScrollGroup extends FrameLayout {
    /**
     * Picks the axis for measuring, maxScroll and scrolling; true means up and down.
     */
    private boolean vertical = true;
    private boolean autoScroll = false;
    private int scrollDistance = 0;
    /**
     * Milliseconds, used both as the length of each step's animation and as the pause before it.
     */
    private int duration = 1000;
    /**
     * The running step's animation, kept so stopScroll can cancel it; null before the first step
     * and after a stop.
     */
    private ValueAnimator animator;
    private final Runnable nextStep = new Runnable() {
        @Override
        public void run() {
            scrollOneStep();
        }
    };

    public ScrollGroup(Context context) {
        super(context);
    }

    public ScrollGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        // The axis changes how children are measured, so a new layout pass is needed.
        requestLayout();
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        if (!autoScroll) {
            // Turning auto scroll on starts nothing by itself; startScroll has to follow.
            stopScroll();
        }
    }

    public void setScrollDistance(int scrollDistance) {
        this.scrollDistance = scrollDistance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Starts stepping when auto scroll is on and a distance is set.
     */
    public void startScroll() {
        // Clears any pending step and running animation first, so repeated calls never run two
        // loops at once.
        stopScroll();
        if (autoScroll && scrollDistance > 0) {
            postDelayed(nextStep, duration);
        }
    }

    public void stopScroll() {
        removeCallbacks(nextStep);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** How far the content reaches past the frame along the scroll axis. */
    private int maxScroll() {
        int content = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The longest child along the axis counts as the content length; its measured size
            // comes from measureChildWithMargins below.
            content = Math.max(content, vertical ? child.getMeasuredHeight() : child.getMeasuredWidth());
        }
        int frame = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: content of 600 px in a 400 px frame gives 200. Content shorter than the frame
        // gives 0.
        return Math.max(0, content - frame);
    }

    private void scrollOneStep() {
        final int from = vertical ? getScrollY() : getScrollX();
        int max = maxScroll();
        // Example with distance 150 and max 200: from 0 the step goes to 150, then from 150 to 200
        // (clamped to max), then because 200 >= max it animates back to 0. When max is 0 every
        // step targets 0.
        final int to = from >= max ? 0 : Math.min(from + scrollDistance, max);
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (vertical) {
                    scrollTo(0, value);
                } else {
                    scrollTo(value, 0);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also fires after cancel(), so without this flag a cancelled step
            // would still post the next one.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // autoScroll is checked again here because it may have been turned off while the
                // step was running.
                if (!cancelled && autoScroll) {
                    postDelayed(nextStep, duration);
                }
            }
        });
        animator.start();
    }

    /**
     * Children are measured without a limit along the scroll axis, so they may be longer than the
     * frame.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int widthSpec;
        int heightSpec;
        if (vertical) {
            widthSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
            // UNSPECIFIED lets the child take its full height, while its width stays bounded by
            // the frame minus padding, margins and used width.
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            heightSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
        }
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the posted step and cancels the animation, so nothing keeps scrolling or
        // rescheduling after the view leaves the window.
        stopScroll();
        super.onDetachedFromWindow();
    }
}
