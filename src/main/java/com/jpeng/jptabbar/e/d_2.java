package com.jpeng.jptabbar.e;

import a.b.a.j;

import android.view.View;
import android.view.animation.AnticipateInterpolator;

/**
 * Lifts the tab icon upward.
 */
public class d_2 implements a_2 {

    @Override
    public void b(View view, boolean selected) {
        a.b.c.a_2.e(view, -3);
    }

    @Override
    public void c(View view, boolean selected) {
        a.b.c.a_2.e(view, selected ? -10 : 0);
    }

    @Override
    public void d(View view, boolean selected) {
        j animator = j.U(view, "translationY", selected ? -10 : 0);
        animator.W(300);
        animator.L(new AnticipateInterpolator());
        animator.g();
    }

    @Override
    public void e(View view, float offset) {
        a.b.c.a_2.e(view, -10 * offset);
    }

    @Override
    public boolean a() {
        return true;
    }
}
