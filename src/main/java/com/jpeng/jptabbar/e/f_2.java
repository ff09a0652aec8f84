package com.jpeng.jptabbar.e;

import a.b.a.j;

import android.view.View;

/**
 * Scales the tab icon with a bounce when it gets selected.
 */
public class f_2 implements a_2 {

    @Override
    public void b(View view, boolean selected) {
        if (!selected) {
            a.b.c.a_2.c(view, 0.75f);
            a.b.c.a_2.d(view, 0.75f);
        }
    }

    @Override
    public void c(View view, boolean selected) {
        if (!selected) {
            a.b.c.a_2.c(view, 1);
            a.b.c.a_2.d(view, 1);
        }
    }

    @Override
    public void d(View view, boolean selected) {
        if (!selected) return;

        a.b.a.c_2 animatorSet = new a.b.a.c_2();
        animatorSet.r(
                j.U(view, "scaleX", 0.75f, 1.3f, 1, 1.2f, 1),
                j.U(view, "scaleY", 0.75f, 1.3f, 1, 1.2f, 1)
        );
        animatorSet.f(800);
        animatorSet.g();
    }

    @Override
    public void e(View view, float offset) {

    }

    @Override
    public boolean a() {
        return false;
    }
}
