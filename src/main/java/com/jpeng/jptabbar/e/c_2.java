package com.jpeng.jptabbar.e;

import a.b.a.j;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Flips the tab icon around its Y axis.
 */
public class c_2 implements a_2 {

    @Override
    public void b(View view, boolean selected) {
        a.b.c.a_2.b(view, selected ? 54 : 126);
    }

    @Override
    public void c(View view, boolean selected) {
        a.b.c.a_2.b(view, selected ? 180 : 0);
    }

    @Override
    public void d(View view, boolean selected) {
        j animator = j.U(view, "rotationY", selected ? 180 : 0);
        animator.W(400);
        animator.L(new DecelerateInterpolator());
        animator.g();
    }

    @Override
    public void e(View view, float offset) {
        a.b.c.a_2.b(view, 180 * offset);
    }

    @Override
    public boolean a() {
        return true;
    }
}
