/*
 * Callback interface with a single method, a, that receives a View.
 */
package com.lzf.easyfloat.e;

import android.view.View;

public interface g {
    void a(View view);

}
