/*
 * Binds the views of an OvertimeFragment layout to the fragment's fields, wires their clicks, and
 * later undoes both. The constructor looks up each id under the given root view, checks the view's
 * type where the field declares one, and stores it on the target. Each clickable view gets a
 * debounced listener that forwards to the target's single onViewClicked method. Every view that
 * receives a listener is also kept in a private field here, so unbind can detach it even when the
 * fragment has no field for that view. unbind may run only once, and only after a constructor that
 * finished without throwing.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.ui.view.CountNumberView;
import com.jalbedor.world.overtimerecord.R;

/**
 * A non-null target means the binding is live; unbind sets it to null and then clears everything
 * the constructor set up.
 */
public class OvertimeFragment_ViewBinding implements Unbinder {
    /**
     * The only link back to the fragment that this object keeps. unbind reads it, and a null value
     * here makes a second unbind fail.
     */
    private OvertimeFragment target;

    /**
     * Each of these 28 fields holds one view that got a click listener in the constructor, in the
     * same order. They exist so that unbind can call setOnClickListener(null) on each view,
     * including views that are never stored on the target.
     */
    private View viewTriangleRight;
    private View viewTriangleLeft;
    private View viewIvInvestigation;
    private View viewRlGuideSalary;
    private View viewLlSetting;
    private View viewBtnOvertimeRecord;
    private View viewCalendar;
    private View viewYesterdayLeave;
    private View viewBtnLeaveRecord;
    private View viewOvertimeTextRel;
    private View viewLeaveOvertime;
    private View viewRlGuideMoneyRecord;
    private View viewIvHomeFuli;
    private View viewIvHomeGuafen;
    private View viewRlDiary;
    private View viewRlWeek;
    private View viewIvHomeGuideVip;
    private View viewRlTreasureChest;
    private View viewRlUpload;
    private View viewIvLibaoLeft;
    private View viewIvLibaoRight;
    private View viewIvLibaoClose;
    private View viewIvRemoveAd;
    private View viewRlMoneyRecord;
    private View viewPlan;
    private View viewRlStatistics;
    private View viewIvInvestigationClose;
    private View viewRlGuideMoneyRecordOk;

    /**
     * Must run on the main thread because it touches views and sets listeners. Every lookup is
     * required: a missing id makes ButterKnife throw IllegalStateException, with the quoted
     * description in the message. Bindings are made one after another, so if a later lookup
     * throws, the fields and listeners set before it stay in place on the target.
     */
    @UiThread
    public OvertimeFragment_ViewBinding(final OvertimeFragment target, View source) {
        // Only unbind reads this field. The click listeners below capture the final constructor
        // parameter, so clearing this field alone does not detach them.
        this.target = target;

        // These lookups return a plain View with no type check, so the fragment fields only need
        // to accept View. Only the id's presence under source is enforced.
        target.app_title = Utils.findRequiredView(source, R.id.app_title, "field 'app_title'");
        target.ll_center1 = Utils.findRequiredView(source, R.id.ll_center1, "field 'll_center1'");
        target.ll_center1_red = Utils.findRequiredView(source, R.id.ll_center1_red, "field 'll_center1_red'");
        target.ll_center2 = Utils.findRequiredView(source, R.id.ll_center2, "field 'll_center2'");
        target.ll_center2_red = Utils.findRequiredView(source, R.id.ll_center2_red, "field 'll_center2_red'");
        target.ll_center3 = Utils.findRequiredView(source, R.id.ll_center3, "field 'll_center3'");
        target.ll_center3_red = Utils.findRequiredView(source, R.id.ll_center3_red, "field 'll_center3_red'");
        target.ll_center4 = Utils.findRequiredView(source, R.id.ll_center4, "field 'll_center4'");
        target.ll_center4_red = Utils.findRequiredView(source, R.id.ll_center4_red, "field 'll_center4_red'");
        target.ll_center5 = Utils.findRequiredView(source, R.id.ll_center5, "field 'll_center5'");
        target.ll_center5_red = Utils.findRequiredView(source, R.id.ll_center5_red, "field 'll_center5_red'");
        target.ll_center6 = Utils.findRequiredView(source, R.id.ll_center6, "field 'll_center6'");
        target.ll_center6_red = Utils.findRequiredView(source, R.id.ll_center6_red, "field 'll_center6_red'");
        target.v_tag = Utils.findRequiredView(source, R.id.v_tag, "field 'v_tag'");
        // The description names both the field and the method because this single lookup serves
        // both. When the id is missing, the exception message therefore points at both bindings.
        View view = Utils.findRequiredView(source, R.id.triangle_right, "field 'triangle_right' and method 'onViewClicked'");
        // castView checks that the view is an ImageView and throws IllegalStateException naming
        // the field if it is not. The uncast reference in view is what gets remembered and gets
        // the listener.
        target.triangle_right = Utils.castView(view, R.id.triangle_right, "field 'triangle_right'", ImageView.class);
        viewTriangleRight = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending. The block is shared by all such listeners until the main thread posts a
        // re-enable, so a quick double tap across two of these views triggers only one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same method with the clicked view.
                // onViewClicked must therefore tell the 28 views apart by the view it receives,
                // for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.triangle_left, "field 'triangle_left' and method 'onViewClicked'");
        target.triangle_left = Utils.castView(view, R.id.triangle_left, "field 'triangle_left'", ImageView.class);
        viewTriangleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. It is used for
        // views that need a typed field but no listener, so no reference is remembered here.
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_investigation, "field 'iv_investigation' and method 'onViewClicked'");
        target.iv_investigation = Utils.castView(view, R.id.iv_investigation, "field 'iv_investigation'", ImageView.class);
        viewIvInvestigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_guide_salary, "field 'rl_guide_salary' and method 'onViewClicked'");
        target.rl_guide_salary = Utils.castView(view, R.id.rl_guide_salary, "field 'rl_guide_salary'", RelativeLayout.class);
        viewRlGuideSalary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onViewClicked'");
        target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
        viewLlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three fields must hold the app's CountNumberView type. A layout that declares a
        // plain TextView for any of these ids fails the type check at bind time.
        target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", CountNumberView.class);
        target.incomeMonth = Utils.findRequiredViewAsType(source, R.id.income_month, "field 'incomeMonth'", CountNumberView.class);
        target.workHour = Utils.findRequiredViewAsType(source, R.id.work_hour, "field 'workHour'", CountNumberView.class);
        // This follows the same pattern as the views above: a lookup whose message names field and
        // method, a cast to Button for the field, the raw view saved for unbind, then the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_overtime_record, "field 'btn_overtime_record' and method 'onViewClicked'");
        target.btn_overtime_record = Utils.castView(view, R.id.btn_overtime_record, "field 'btn_overtime_record'", Button.class);
        viewBtnOvertimeRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // redouble and money have no listener. Only the typed reference reaches the fragment.
        target.redouble = Utils.findRequiredViewAsType(source, R.id.redouble, "field 'redouble'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        // This id comes from the com.jalbedor.baselibrary R class, not the app's own R, so the layout
        // must use that library's "hour" id or the lookup throws at bind time.
        target.hour = Utils.findRequiredViewAsType(source, com.jalbedor.baselibrary.R.id.hour, "field 'hour'", TextView.class);
        // The field is typed RelativeLayout, so the calendar id must belong to a RelativeLayout in
        // the layout or binding stops here.
        view = Utils.findRequiredView(source, R.id.calendar, "field 'calendar' and method 'onViewClicked'");
        target.calendar = Utils.castView(view, R.id.calendar, "field 'calendar'", RelativeLayout.class);
        viewCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the views above, this one is stored without castView. The target field receives
        // the plain View and has no type check, and the same reference also gets the listener.
        view = Utils.findRequiredView(source, R.id.yesterday_leave, "field 'yesterday_leave' and method 'onViewClicked'");
        target.yesterday_leave = view;
        viewYesterdayLeave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This follows the same sequence as btn_overtime_record, with both fields typed as Button.
        view = Utils.findRequiredView(source, R.id.btn_leave_record, "field 'btn_leave_record' and method 'onViewClicked'");
        target.btn_leave_record = Utils.castView(view, R.id.btn_leave_record, "field 'btn_leave_record'", Button.class);
        viewBtnLeaveRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These seven text fields are bound only for display, and none has a click listener.
        target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
        target.tv_date2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tv_date2'", TextView.class);
        target.leave_overtime_text = Utils.findRequiredViewAsType(source, R.id.leave_overtime_text, "field 'leave_overtime_text'", TextView.class);
        target.leave_redouble = Utils.findRequiredViewAsType(source, R.id.leave_redouble, "field 'leave_redouble'", TextView.class);
        target.leave_money = Utils.findRequiredViewAsType(source, R.id.leave_money, "field 'leave_money'", TextView.class);
        target.leave_hour = Utils.findRequiredViewAsType(source, R.id.leave_hour, "field 'leave_hour'", TextView.class);
        target.checkingTime = Utils.findRequiredViewAsType(source, R.id.checking_time, "field 'checkingTime'", TextView.class);
        // The description uses the Java field name, which is spelled differently from the id
        // overtime_text_rel. The string only feeds the exception message, so the spelling has no
        // effect on the lookup.
        view = Utils.findRequiredView(source, R.id.overtime_text_rel, "field 'overtimeTextRel' and method 'onViewClicked'");
        target.overtimeTextRel = view;
        viewOvertimeTextRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like yesterday_leave, this view is stored as a plain View and gets a listener without
        // any cast.
        view = Utils.findRequiredView(source, R.id.leave_overtime, "field 'leave_overtime' and method 'onViewClicked'");
        target.leave_overtime = view;
        viewLeaveOvertime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_space and v_space are looked up without a type, so any view class satisfies them.
        target.btn_space = Utils.findRequiredView(source, R.id.btn_space, "field 'btn_space'");
        target.v_space = Utils.findRequiredView(source, R.id.v_space, "field 'v_space'");
        // The ViewPager type comes from androidx. A layout that uses a different pager class for
        // this id fails the check.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.rl_investigation = Utils.findRequiredViewAsType(source, R.id.rl_investigation, "field 'rl_investigation'", RelativeLayout.class);
        target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
        // This field only needs the view to exist as a RelativeLayout. Nothing here makes it
        // clickable.
        target.rl_new_money_record_dot = Utils.findRequiredViewAsType(source, R.id.rl_new_money_record_dot, "field 'rl_new_money_record_dot'", RelativeLayout.class);
        // This view has a clickable field of its own, and rl_guide_money_record_ok near the end of
        // the constructor is a separate clickable id.
        view = Utils.findRequiredView(source, R.id.rl_guide_money_record, "field 'rl_guide_money_record' and method 'onViewClicked'");
        target.rl_guide_money_record = Utils.castView(view, R.id.rl_guide_money_record, "field 'rl_guide_money_record'", RelativeLayout.class);
        viewRlGuideMoneyRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_bg_top = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'iv_bg_top'", ImageView.class);
        // iv_home_fuli and iv_home_guafen bind the same way: the field is an ImageView and the
        // view forwards clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_home_fuli, "field 'iv_home_fuli' and method 'onViewClicked'");
        target.iv_home_fuli = Utils.castView(view, R.id.iv_home_fuli, "field 'iv_home_fuli'", ImageView.class);
        viewIvHomeFuli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_guafen, "field 'iv_home_guafen' and method 'onViewClicked'");
        target.iv_home_guafen = Utils.castView(view, R.id.iv_home_guafen, "field 'iv_home_guafen'", ImageView.class);
        viewIvHomeGuafen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_diary and rl_week are both typed RelativeLayout and both clickable.
        view = Utils.findRequiredView(source, R.id.rl_diary, "field 'rl_diary' and method 'onViewClicked'");
        target.rl_diary = Utils.castView(view, R.id.rl_diary, "field 'rl_diary'", RelativeLayout.class);
        viewRlDiary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_week, "field 'rl_week' and method 'onViewClicked'");
        target.rl_week = Utils.castView(view, R.id.rl_week, "field 'rl_week'", RelativeLayout.class);
        viewRlWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_guide_vip, "field 'iv_home_guide_vip' and method 'onViewClicked'");
        target.iv_home_guide_vip = Utils.castView(view, R.id.iv_home_guide_vip, "field 'iv_home_guide_vip'", ImageView.class);
        viewIvHomeGuideVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The image and countdown text are bound for display only. Clicks come through
        // rl_treasure_chest, the layout bound right after them.
        target.iv_treasure_chest = Utils.findRequiredViewAsType(source, R.id.iv_treasure_chest, "field 'iv_treasure_chest'", ImageView.class);
        target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_treasure_chest, "field 'rl_treasure_chest' and method 'onViewClicked'");
        target.rl_treasure_chest = Utils.castView(view, R.id.rl_treasure_chest, "field 'rl_treasure_chest'", RelativeLayout.class);
        viewRlTreasureChest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_new_set is stored as a plain View without a cast or a listener.
        target.iv_new_set = Utils.findRequiredView(source, R.id.iv_new_set, "field 'iv_new_set'");
        // rl_upload is clickable and typed RelativeLayout. Its raw reference goes to viewRlUpload
        // for unbind.
        view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rl_upload' and method 'onViewClicked'");
        target.rl_upload = Utils.castView(view, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
        viewRlUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_guide_login = Utils.findRequiredViewAsType(source, R.id.tv_guide_login, "field 'tv_guide_login'", TextView.class);
        // rl_libao itself has no listener. Of its related views, only the three bound next
        // (iv_libao_left, iv_libao_right, iv_libao_close) are clickable.
        target.rl_libao = Utils.findRequiredViewAsType(source, R.id.rl_libao, "field 'rl_libao'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_libao_left, "field 'iv_libao_left' and method 'onViewClicked'");
        target.iv_libao_left = Utils.castView(view, R.id.iv_libao_left, "field 'iv_libao_left'", ImageView.class);
        viewIvLibaoLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_libao_right, "field 'iv_libao_right' and method 'onViewClicked'");
        target.iv_libao_right = Utils.castView(view, R.id.iv_libao_right, "field 'iv_libao_right'", ImageView.class);
        viewIvLibaoRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_libao_close, "field 'iv_libao_close' and method 'onViewClicked'");
        target.iv_libao_close = Utils.castView(view, R.id.iv_libao_close, "field 'iv_libao_close'", ImageView.class);
        viewIvLibaoClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last field binding. Every lookup after this only attaches a listener.
        target.tv_libao = Utils.findRequiredViewAsType(source, R.id.tv_libao, "field 'tv_libao'", TextView.class);
        // The description names only the method, because the fragment has no field for this view.
        // viewIvRemoveAd is the only reference kept to it, which is why unbind needs that field to
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_remove_ad, "method 'onViewClicked'");
        viewIvRemoveAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view also has no fragment field. Only the click reaches the fragment, through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_money_record, "method 'onViewClicked'");
        viewRlMoneyRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is a listener-only binding like the one above, and the reference is kept in
        // viewPlan for unbind.
        view = Utils.findRequiredView(source, R.id.plan, "method 'onViewClicked'");
        viewPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is a listener-only binding. If the rl_statistics id is missing, the error names
        // only the method.
        view = Utils.findRequiredView(source, R.id.rl_statistics, "method 'onViewClicked'");
        viewRlStatistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is a listener-only binding. Taps here reach the same onViewClicked that handles
        // iv_investigation, so that method has to tell the two views apart.
        view = Utils.findRequiredView(source, R.id.iv_investigation_close, "method 'onViewClicked'");
        viewIvInvestigationClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last listener-only binding, kept in viewRlGuideMoneyRecordOk. unbind clears
        // it last as well.
        view = Utils.findRequiredView(source, R.id.rl_guide_money_record_ok, "method 'onViewClicked'");
        viewRlGuideMoneyRecordOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled next while the fragment's fields are still
        // reachable through this reference.
        OvertimeFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any field is reset, so the binding counts as cleared from this point even
        // if a later statement throws.
        this.target = null;

        // Nulling these fields drops the fragment's references into the old view tree. Any
        // fragment code that reads one of them after unbind gets null.
        target.app_title = null;
        target.ll_center1 = null;
        target.ll_center1_red = null;
        target.ll_center2 = null;
        target.ll_center2_red = null;
        target.ll_center3 = null;
        target.ll_center3_red = null;
        target.ll_center4 = null;
        target.ll_center4_red = null;
        target.ll_center5 = null;
        target.ll_center5_red = null;
        target.ll_center6 = null;
        target.ll_center6_red = null;
        target.v_tag = null;
        target.triangle_right = null;
        target.triangle_left = null;
        target.iv_top = null;
        target.iv_investigation = null;
        target.rl_guide_salary = null;
        target.ll_setting = null;
        target.income = null;
        target.incomeMonth = null;
        target.workHour = null;
        target.btn_overtime_record = null;
        target.redouble = null;
        target.money = null;
        target.hour = null;
        target.calendar = null;
        target.yesterday_leave = null;
        target.btn_leave_record = null;
        target.tv_date1 = null;
        target.tv_date2 = null;
        target.leave_overtime_text = null;
        target.leave_redouble = null;
        target.leave_money = null;
        target.leave_hour = null;
        target.checkingTime = null;
        target.overtimeTextRel = null;
        target.leave_overtime = null;
        target.btn_space = null;
        target.v_space = null;
        target.viewpager = null;
        target.rl_investigation = null;
        target.tv_word = null;
        target.rl_new_money_record_dot = null;
        target.rl_guide_money_record = null;
        target.iv_bg_top = null;
        target.iv_home_fuli = null;
        target.iv_home_guafen = null;
        target.rl_diary = null;
        target.rl_week = null;
        target.iv_home_guide_vip = null;
        target.iv_treasure_chest = null;
        target.tv_countdown = null;
        target.rl_treasure_chest = null;
        target.iv_new_set = null;
        target.rl_upload = null;
        target.tv_guide_login = null;
        target.rl_libao = null;
        target.iv_libao_left = null;
        target.iv_libao_right = null;
        target.iv_libao_close = null;
        // The target field list ends here. The listener-only views from the constructor never had
        // fragment fields, so there is nothing to null for them.
        target.tv_libao = null;

        // Each listener holds the fragment through its captured constructor parameter. Removing
        // the listener lets that reference go and stops a view that outlives the binding from
        // still calling onViewClicked.
        viewTriangleRight.setOnClickListener(null);
        viewTriangleRight = null;
        viewTriangleLeft.setOnClickListener(null);
        viewTriangleLeft = null;
        viewIvInvestigation.setOnClickListener(null);
        viewIvInvestigation = null;
        viewRlGuideSalary.setOnClickListener(null);
        viewRlGuideSalary = null;
        viewLlSetting.setOnClickListener(null);
        viewLlSetting = null;
        viewBtnOvertimeRecord.setOnClickListener(null);
        viewBtnOvertimeRecord = null;
        viewCalendar.setOnClickListener(null);
        viewCalendar = null;
        // yesterday_leave, overtimeTextRel and leave_overtime were stored uncast, but they are
        // detached the same way as the cast views.
        viewYesterdayLeave.setOnClickListener(null);
        viewYesterdayLeave = null;
        viewBtnLeaveRecord.setOnClickListener(null);
        viewBtnLeaveRecord = null;
        viewOvertimeTextRel.setOnClickListener(null);
        viewOvertimeTextRel = null;
        viewLeaveOvertime.setOnClickListener(null);
        viewLeaveOvertime = null;
        viewRlGuideMoneyRecord.setOnClickListener(null);
        viewRlGuideMoneyRecord = null;
        viewIvHomeFuli.setOnClickListener(null);
        viewIvHomeFuli = null;
        viewIvHomeGuafen.setOnClickListener(null);
        viewIvHomeGuafen = null;
        viewRlDiary.setOnClickListener(null);
        viewRlDiary = null;
        viewRlWeek.setOnClickListener(null);
        viewRlWeek = null;
        viewIvHomeGuideVip.setOnClickListener(null);
        viewIvHomeGuideVip = null;
        viewRlTreasureChest.setOnClickListener(null);
        viewRlTreasureChest = null;
        viewRlUpload.setOnClickListener(null);
        viewRlUpload = null;
        viewIvLibaoLeft.setOnClickListener(null);
        viewIvLibaoLeft = null;
        viewIvLibaoRight.setOnClickListener(null);
        viewIvLibaoRight = null;
        viewIvLibaoClose.setOnClickListener(null);
        viewIvLibaoClose = null;
        // From here on, the views have no field on the target. These private references are the
        // only way the listeners can be removed.
        viewIvRemoveAd.setOnClickListener(null);
        viewIvRemoveAd = null;
        viewRlMoneyRecord.setOnClickListener(null);
        viewRlMoneyRecord = null;
        viewPlan.setOnClickListener(null);
        viewPlan = null;
        viewRlStatistics.setOnClickListener(null);
        viewRlStatistics = null;
        viewIvInvestigationClose.setOnClickListener(null);
        viewIvInvestigationClose = null;
        // This is the last remembered view. After this line, every one of the 28 listener fields
        // is null.
        viewRlGuideMoneyRecordOk.setOnClickListener(null);
        viewRlGuideMoneyRecordOk = null;
    }
}
