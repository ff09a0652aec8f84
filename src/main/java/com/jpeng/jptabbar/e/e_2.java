/*
 * Rotates a tab view in its plane. d animates to 360 degrees when selected, or back to 0 when not,
 * over 400 ms with an anticipate curve. e sets 360 times the offset, so 0.25 gives 90 degrees. b
 * and c leave the view untouched.
 */
package com.jpeng.jptabbar.e;

import android.animation.ObjectAnimator;

import android.view.View;
import android.view.animation.AnticipateInterpolator;

/**
 * Spins the tab icon a full turn.
 */
public class e_2 implements a_2 {

    @Override
    public void b(View view, boolean selected) {
    }

    @Override
    public void c(View view, boolean selected) {
    }

    @Override
    public void d(View view, boolean selected) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", selected ? 360 : 0);
        animator.setDuration(400);
        animator.setInterpolator(new AnticipateInterpolator());
        animator.start();
    }

    @Override
    public void e(View view, float offset) {
        view.setRotation(360 * offset);
    }

    @Override
    public boolean a() {
        return true;
    }
}
