/*
 * Scales a tab view. b shrinks an unselected view to 0.75, c restores an unselected view to 1, and
 * d plays a bounce only for a selected view. e does nothing, and a returns false, unlike the other
 * tab classes here.
 */
package com.jpeng.jptabbar.e;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import android.view.View;

/**
 * Scales the tab icon with a bounce when it gets selected.
 */
public class f_2 implements a_2 {

    @Override
    public void b(View view, boolean selected) {
        if (!selected) {
            view.setScaleX(0.75f);
            view.setScaleY(0.75f);
        }
    }

    @Override
    public void c(View view, boolean selected) {
        if (!selected) {
            view.setScaleX(1);
            view.setScaleY(1);
        }
    }

    @Override
    public void d(View view, boolean selected) {
        // Deselection plays no animation, and the view keeps its current scale.
        if (!selected) return;

        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes step through 0.75, 1.3, 1, 1.2 and 1 together over 800 ms, so the view
        // overshoots twice and ends at normal size.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.75f, 1.3f, 1, 1.2f, 1),
                ObjectAnimator.ofFloat(view, "scaleY", 0.75f, 1.3f, 1, 1.2f, 1)
        );
        animatorSet.setDuration(800);
        animatorSet.start();
    }

    @Override
    public void e(View view, float offset) {

    }

    @Override
    public boolean a() {
        return false;
    }
}
