/*
 * Binds the two header views of an AsRegardsActivity to its fields, and unbinds them again. The
 * constructor looks up each required view by id in the source view as the given type; unbind nulls
 * the stored target and both fields, so a repeated unbind throws IllegalStateException.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import com.example.a14409.overtimerecord.utils.Utils;

import com.jalbedor.world.overtimerecord.R;

public class AsRegardsActivity_ViewBinding implements Unbinder {
    private AsRegardsActivity target;

    @UiThread
    public AsRegardsActivity_ViewBinding(AsRegardsActivity target, View source) {
        this.target = target;

        target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AsRegardsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before clearing the fields makes any later unbind hit the guard
        // above.
        this.target = null;

        target.finishHead = null;
        target.headTitle = null;
    }
}
