/*
 * Turns a tab view around its Y axis. c sets 180 or 0 degrees directly, d animates to the same
 * angle over 400 ms with deceleration, and e sets 180 times the offset, so 0.5 gives 90 degrees.
 */
package com.jpeng.jptabbar.e;

import android.animation.ObjectAnimator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Flips the tab icon around its Y axis.
 */
public class c_2 implements a_2 {

    @Override
    public void b(View view, boolean selected) {
        // A selected view gets 54 degrees and an unselected one 126.
        view.setRotationY(selected ? 54 : 126);
    }

    @Override
    public void c(View view, boolean selected) {
        view.setRotationY(selected ? 180 : 0);
    }

    @Override
    public void d(View view, boolean selected) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", selected ? 180 : 0);
        animator.setDuration(400);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    public void e(View view, float offset) {
        view.setRotationY(180 * offset);
    }

    @Override
    public boolean a() {
        return true;
    }
}
