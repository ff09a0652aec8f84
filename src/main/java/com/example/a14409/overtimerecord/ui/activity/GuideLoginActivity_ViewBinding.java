/*
 * Wires two clickable views in the login guide screen to the activity's onClick handler, and
 * undoes that wiring on unbind. The constructor looks up each view in the given source view and
 * keeps it. It then attaches a debouncing click listener that forwards to the target. unbind must
 * run at most once.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.example.a14409.overtimerecord.utils.Utils;

import com.jalbedor.world.overtimerecord.R;

public class GuideLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private GuideLoginActivity target;
    /**
     * Kept only so unbind can detach its listener; loginNoView plays the same role for the second
     * view.
     */
    private View loginView;
    private View loginNoView;

    @UiThread
    public GuideLoginActivity_ViewBinding(final GuideLoginActivity target, View source) {
        this.target = target;

        View view;
        // Both listeners call the same target.onClick with the clicked view, so the activity tells
        // them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_login_no, "method 'onClick'");
        loginNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        loginView.setOnClickListener(null);
        loginView = null;
        loginNoView.setOnClickListener(null);
        loginNoView = null;
    }
}
