/*
 * Moves a tab view along Y. c places it at -10 when selected and at 0 otherwise, d animates to
 * that position over 300 ms with an anticipate curve, and e sets -10 times the offset, so 0.3
 * gives -3.
 */
package com.jpeng.jptabbar.e;

import android.animation.ObjectAnimator;

import android.view.View;
import android.view.animation.AnticipateInterpolator;

/**
 * Lifts the tab icon upward.
 */
public class d_2 implements a_2 {

    @Override
    public void b(View view, boolean selected) {
        // Sets -3 whatever the value of selected.
        view.setTranslationY(-3);
    }

    @Override
    public void c(View view, boolean selected) {
        view.setTranslationY(selected ? -10 : 0);
    }

    @Override
    public void d(View view, boolean selected) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", selected ? -10 : 0);
        animator.setDuration(300);
        animator.setInterpolator(new AnticipateInterpolator());
        animator.start();
    }

    @Override
    public void e(View view, float offset) {
        view.setTranslationY(-10 * offset);
    }

    @Override
    public boolean a() {
        return true;
    }
}
