package com.jpeng.jptabbar.e;

import a.b.a.j;

import android.view.View;

/**
 * Enlarges the tab icon when it is selected.
 */
public class g implements a_2 {

    @Override
    public void b(View view, boolean selected) {
        a.b.c.a_2.c(view, 1.1f);
        a.b.c.a_2.d(view, 1.1f);
    }

    @Override
    public void c(View view, boolean selected) {
        a.b.c.a_2.c(view, selected ? 1.2f : 1);
        a.b.c.a_2.d(view, selected ? 1.2f : 1);
    }

    @Override
    public void d(View view, boolean selected) {
        a.b.a.c_2 animatorSet = new a.b.a.c_2();
        animatorSet.r(
                j.U(view, "scaleX", selected ? 1.2f : 1),
                j.U(view, "scaleY", selected ? 1.2f : 1)
        );
        animatorSet.f(300);
        animatorSet.g();
    }

    @Override
    public void e(View view, float offset) {
        a.b.c.a_2.c(view, 1 + 0.2f * offset);
        a.b.c.a_2.d(view, 1 + 0.2f * offset);
    }

    @Override
    public boolean a() {
        return true;
    }
}
