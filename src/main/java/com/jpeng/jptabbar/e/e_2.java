package com.jpeng.jptabbar.e;

import a.b.a.j;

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
        j animator = j.U(view, "rotation", selected ? 360 : 0);
        animator.W(400);
        animator.L(new AnticipateInterpolator());
        animator.g();
    }

    @Override
    public void e(View view, float offset) {
        a.b.c.a_2.a(view, 360 * offset);
    }

    @Override
    public boolean a() {
        return true;
    }
}
