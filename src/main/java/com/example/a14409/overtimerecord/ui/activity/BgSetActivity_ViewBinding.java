/*
 * Connects the header arrow, title and grid of a BgSetActivity to its fields by looking up each
 * required id as a typed view. unbind reverses this by nulling them. The stored target is cleared
 * first, so calling unbind twice throws IllegalStateException.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.example.a14409.overtimerecord.utils.Utils;

import com.jalbedor.world.overtimerecord.R;

public class BgSetActivity_ViewBinding implements Unbinder {
    private BgSetActivity target;

    @UiThread
    public BgSetActivity_ViewBinding(BgSetActivity target, View source) {
        this.target = target;

        target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BgSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once the target is cleared, any later unbind call fails at the null check above.
        this.target = null;

        target.finishHead = null;
        target.headTitle = null;
        target.rv_list = null;
    }
}
