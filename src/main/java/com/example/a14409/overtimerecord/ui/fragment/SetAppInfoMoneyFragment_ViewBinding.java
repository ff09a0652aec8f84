/*
 * Connects SetAppInfoMoneyFragment to its layout. It stores the six view fields and routes clicks
 * from skip, the two day buttons and the two hour buttons to the fragment's onClick. The next
 * button is stored as a field only, because the fragment attaches its own listener to it. unbind
 * nulls the fields and detaches the five listeners, and a second call throws.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class SetAppInfoMoneyFragment_ViewBinding implements Unbinder {
    private SetAppInfoMoneyFragment target;
    /**
     * References kept only so unbind can remove listeners; the four step buttons have no fragment
     * field, so these are their sole references here.
     */
    private View skipView;
    private View dayMinusView;
    private View dayPlusView;
    private View workTimeAddView;
    private View workTimeMinView;

    @UiThread
    public SetAppInfoMoneyFragment_ViewBinding(SetAppInfoMoneyFragment target, View source) {
        this.target = target;

        // tv_skip is both a stored field and a click source, so the same view is cast for the
        // field and kept uncast for listener removal.
        View view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onClick'");
        target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
        skipView = view;
        // Debouncing drops a second click that arrives while an earlier debounced click is still
        // pending in the same frame, across all five of these buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mMoney = Utils.findRequiredViewAsType(source, R.id.appinfo_money, "field 'mMoney'", EditText.class);
        target.appinfo_days = Utils.findRequiredViewAsType(source, R.id.appinfo_days, "field 'appinfo_days'", TextView.class);
        target.appinfo_hour_money = Utils.findRequiredViewAsType(source, R.id.appinfo_hour_money, "field 'appinfo_hour_money'", TextView.class);
        // No listener is set on mNext here; onViewCreated attaches submit to it after binding.
        target.mNext = Utils.findRequiredView(source, R.id.appinfo_next, "field 'mNext'");
        target.et_daily_worktime = Utils.findRequiredViewAsType(source, R.id.et_daily_worktime, "field 'et_daily_worktime'", TextView.class);

        // The day and hour step buttons are bound for clicks only and are never written to the
        // fragment.
        view = Utils.findRequiredView(source, R.id.appinfo_days_jian, "method 'onClick'");
        dayMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.appinfo_days_jia, "method 'onClick'");
        dayPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_daily_worktime_add, "method 'onClick'");
        workTimeAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_daily_worktime_min, "method 'onClick'");
        workTimeMinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before clearing means a repeated unbind reaches the check and throws
        // instead of clearing twice.
        SetAppInfoMoneyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the fragment's views read as null, which its focus listener checks before
        // touching mMoney.
        target.tv_skip = null;
        target.mMoney = null;
        target.appinfo_days = null;
        target.appinfo_hour_money = null;
        target.mNext = null;
        target.et_daily_worktime = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // button views stop keeping it reachable.
        skipView.setOnClickListener(null);
        skipView = null;
        dayMinusView.setOnClickListener(null);
        dayMinusView = null;
        dayPlusView.setOnClickListener(null);
        dayPlusView = null;
        workTimeAddView.setOnClickListener(null);
        workTimeAddView = null;
        workTimeMinView.setOnClickListener(null);
        workTimeMinView = null;
    }
}
