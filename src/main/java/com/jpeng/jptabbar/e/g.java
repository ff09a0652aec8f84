/*
 * Scales a tab view on both axes. c sets 1.2 when selected and 1 otherwise, d animates to that
 * scale over 300 ms, and e grows the scale linearly with the offset.
 */
package com.jpeng.jptabbar.e;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import android.view.View;

/**
 * Enlarges the tab icon when it is selected.
 */
public class g implements a_2 {

    @Override
    public void b(View view, boolean selected) {
        // Sets 1.1 on both axes whatever the value of selected.
        view.setScaleX(1.1f);
        view.setScaleY(1.1f);
    }

    @Override
    public void c(View view, boolean selected) {
        view.setScaleX(selected ? 1.2f : 1);
        view.setScaleY(selected ? 1.2f : 1);
    }

    @Override
    public void d(View view, boolean selected) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", selected ? 1.2f : 1),
                ObjectAnimator.ofFloat(view, "scaleY", selected ? 1.2f : 1)
        );
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @Override
    public void e(View view, float offset) {
        // Offset 0 gives 1, 0.5 gives 1.1 and 1 gives 1.2, which is the selected scale used in c.
        view.setScaleX(1 + 0.2f * offset);
        view.setScaleY(1 + 0.2f * offset);
    }

    @Override
    public boolean a() {
        return true;
    }
}
