// Stand-in for the tab-animation interface of the JPTabBar library (not served by Maven), written
// from the five in-tree implementations in this package. As they use it: b = on press down,
// c = on touch out, d = play the select animation, e = page-scroll animation by offset,
// a = whether the page-scroll animation is wanted.
package com.jpeng.jptabbar.e;

import android.view.View;

public interface a_2 {

    void b(View view, boolean selected);

    void c(View view, boolean selected);

    void d(View view, boolean selected);

    void e(View view, float offset);

    boolean a();
}
