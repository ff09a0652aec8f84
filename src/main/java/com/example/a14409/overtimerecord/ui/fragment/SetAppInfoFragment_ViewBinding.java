/*
 * Stores into SetAppInfoFragment.mSub the view with id appinfo_start under a root view, and clears
 * it on unbind. A missing id fails construction, and a second unbind throws.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class SetAppInfoFragment_ViewBinding implements Unbinder {
    private SetAppInfoFragment target;

    @UiThread
    public SetAppInfoFragment_ViewBinding(SetAppInfoFragment target, View source) {
        this.target = target;

        target.mSub = Utils.findRequiredView(source, R.id.appinfo_start, "field 'mSub'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SetAppInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field before clearing mSub is what makes any later call throw at the check
        // above.
        this.target = null;

        target.mSub = null;
    }
}
