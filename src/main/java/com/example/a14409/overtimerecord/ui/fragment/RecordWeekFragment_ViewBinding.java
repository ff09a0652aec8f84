/*
 * Binds a RecordWeekFragment's view fields to views found by id under a root view, and sends
 * clicks on six views to the fragment's single onClick method. The constructor does all lookups
 * and listener setup in one pass. unbind reverses it by nulling the fragment's fields and
 * detaching the listeners. unbind may run only once per instance, because a second call throws.
 * Every id is required, so the layout must contain each one with a compatible type, or
 * construction fails.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class RecordWeekFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a repeated unbind throw.
     */
    private RecordWeekFragment target;

    /**
     * Kept only so unbind can detach the listeners; save and share have no fragment field, so
     * these are the only references to those two views here.
     */
    private View weeklyListMoreView;
    private View weeklyDateLeftView;
    private View weeklyDateRightView;
    private View hideView;
    private View saveView;
    private View shareView;

    /**
     * Looks up ids in the order written, and the first missing id or wrong type stops construction
     * with an exception, leaving earlier fields already assigned.
     */
    @UiThread
    public RecordWeekFragment_ViewBinding(final RecordWeekFragment target, View source) {
        this.target = target;

        target.weekly_date_pre = Utils.findRequiredViewAsType(source, R.id.weekly_date_pre, "field 'weekly_date_pre'", TextView.class);
        target.max_day = Utils.findRequiredViewAsType(source, R.id.max_day, "field 'max_day'", TextView.class);
        target.weekly_hours = Utils.findRequiredViewAsType(source, R.id.weekly_hours, "field 'weekly_hours'", TextView.class);
        target.weekly_hours_average = Utils.findRequiredViewAsType(source, R.id.weekly_hours_average, "field 'weekly_hours_average'", TextView.class);
        target.weekly_days = Utils.findRequiredViewAsType(source, R.id.weekly_days, "field 'weekly_days'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.weekly_msg = Utils.findRequiredViewAsType(source, R.id.weekly_msg, "field 'weekly_msg'", TextView.class);

        // weekly_list_more is both stored on the fragment and made clickable; all six clickable
        // views call the same onClick, which has to tell them apart from the view it receives.
        View view = Utils.findRequiredView(source, R.id.weekly_list_more, "field 'weekly_list_more' and method 'onClick'");
        target.weekly_list_more = view;
        weeklyListMoreView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending in the same frame, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.weekly_views = Utils.findRequiredViewAsType(source, R.id.weekly_views, "field 'weekly_views'", ViewGroup.class);
        // pic is stored as a plain View with no type check, unlike the cast fields around it.
        target.pic = Utils.findRequiredView(source, R.id.pic, "field 'pic'");

        view = Utils.findRequiredView(source, R.id.weekly_date_left, "field 'weekly_date_left' and method 'onClick'");
        target.weekly_date_left = view;
        weeklyDateLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.weekly_date_right, "field 'weekly_date_right' and method 'onClick'");
        target.weekly_date_right = view;
        weeklyDateRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_hide, "field 'iv_hide' and method 'onClick'");
        // castView checks that the found view is an ImageView; the uncast view is the one that
        // gets the listener and is kept for unbind.
        target.iv_hide = Utils.castView(view, R.id.iv_hide, "field 'iv_hide'", ImageView.class);
        hideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.rl_save_share = Utils.findRequiredViewAsType(source, R.id.rl_save_share, "field 'rl_save_share'", RelativeLayout.class);
        target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
        target.weekly_date_pre_share = Utils.findRequiredViewAsType(source, R.id.weekly_date_pre_share, "field 'weekly_date_pre_share'", TextView.class);
        target.max_day_share = Utils.findRequiredViewAsType(source, R.id.max_day_share, "field 'max_day_share'", TextView.class);
        target.weekly_hours_share = Utils.findRequiredViewAsType(source, R.id.weekly_hours_share, "field 'weekly_hours_share'", TextView.class);
        target.weekly_hours_average_share = Utils.findRequiredViewAsType(source, R.id.weekly_hours_average_share, "field 'weekly_hours_average_share'", TextView.class);
        target.weekly_days_share = Utils.findRequiredViewAsType(source, R.id.weekly_days_share, "field 'weekly_days_share'", TextView.class);
        target.info_share = Utils.findRequiredViewAsType(source, R.id.info_share, "field 'info_share'", TextView.class);
        target.weekly_msg_share = Utils.findRequiredViewAsType(source, R.id.weekly_msg_share, "field 'weekly_msg_share'", TextView.class);
        target.view_pic_share = Utils.findRequiredViewAsType(source, R.id.view_pic_share, "field 'view_pic_share'", CardView.class);

        // save and share are bound for clicks only; nothing is written to the fragment for them.
        view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        shareView = view;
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
        // Copying target to a local and nulling the field before clearing means a second call
        // meets the null check and throws instead of clearing again.
        RecordWeekFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each fragment field assigned in the constructor is reset, so fragment code running after
        // unbind sees null rather than a view from a destroyed layout.
        target.weekly_date_pre = null;
        target.max_day = null;
        target.weekly_hours = null;
        target.weekly_hours_average = null;
        target.weekly_days = null;
        target.info = null;
        target.weekly_msg = null;
        target.weekly_list_more = null;
        target.weekly_views = null;
        target.pic = null;
        target.weekly_date_left = null;
        target.weekly_date_right = null;
        target.iv_hide = null;
        target.rl_save_share = null;
        target.ll_share = null;
        target.weekly_date_pre_share = null;
        target.max_day_share = null;
        target.weekly_hours_share = null;
        target.weekly_hours_average_share = null;
        target.weekly_days_share = null;
        target.info_share = null;
        target.weekly_msg_share = null;
        target.view_pic_share = null;

        // Detaching the listeners drops the anonymous classes that capture the fragment, so these
        // views no longer keep it reachable.
        weeklyListMoreView.setOnClickListener(null);
        weeklyListMoreView = null;
        weeklyDateLeftView.setOnClickListener(null);
        weeklyDateLeftView = null;
        weeklyDateRightView.setOnClickListener(null);
        weeklyDateRightView = null;
        hideView.setOnClickListener(null);
        hideView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
