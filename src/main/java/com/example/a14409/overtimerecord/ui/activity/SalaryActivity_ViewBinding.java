/*
 * ButterKnife view binding for SalaryActivity: the constructor finds each required id in the
 * source view and stores it in the activity's field, and unbind nulls the same fields. It sets no
 * listeners, so binding here is field assignment only, and unbind has nothing to detach. The
 * fields cover the salary text and input with a custom keyboard view, the multiple/money input
 * pairs for Sunday, weekend and festival work, an hourly rate field, and two wheel pickers with
 * their rows and the ok button.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.jalbedor.world.overtimerecord.R;

public class SalaryActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; the null check in unbind relies on this.
   */
  private SalaryActivity target;

  @UiThread
  public SalaryActivity_ViewBinding(SalaryActivity target, View source) {
    this.target = target;

    // back, salaryBg, btnSave and v_bg go through findRequiredView with no cast, so any View type
    // satisfies them.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.salaryText = Utils.findRequiredViewAsType(source, R.id.salary_text, "field 'salaryText'", TextView.class);
    target.salaryEdit = Utils.findRequiredViewAsType(source, R.id.salary_edit, "field 'salaryEdit'", EditText.class);
    // Custom view types are checked the same way: the keyboard_view id must be a MyKeyBoardView,
    // and the two wheel ids must be WheelView.
    target.salaryKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'salaryKeyboardView'", MyKeyBoardView.class);
    target.sundayMultiple = Utils.findRequiredViewAsType(source, R.id.salary_sunday_multiple, "field 'sundayMultiple'", EditText.class);
    target.sundayMoney = Utils.findRequiredViewAsType(source, R.id.salary_sunday_money, "field 'sundayMoney'", EditText.class);
    target.weekendMultiple = Utils.findRequiredViewAsType(source, R.id.salary_weekend_multiple, "field 'weekendMultiple'", EditText.class);
    target.weekendMoney = Utils.findRequiredViewAsType(source, R.id.salary_weekend_money, "field 'weekendMoney'", EditText.class);
    target.festivalMultiple = Utils.findRequiredViewAsType(source, R.id.salary_festival_multiple, "field 'festivalMultiple'", EditText.class);
    target.festivalMoney = Utils.findRequiredViewAsType(source, R.id.salary_festival_money, "field 'festivalMoney'", EditText.class);
    // salary_days is a TextView, while salary_hour_money takes typed input as an EditText.
    target.salary_days = Utils.findRequiredViewAsType(source, R.id.salary_days, "field 'salary_days'", TextView.class);
    target.salary_hour_money = Utils.findRequiredViewAsType(source, R.id.salary_hour_money, "field 'salary_hour_money'", EditText.class);
    target.salaryBg = Utils.findRequiredView(source, R.id.salary_bg, "field 'salaryBg'");
    target.btnSave = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.tv_hourly_salary_info = Utils.findRequiredViewAsType(source, R.id.tv_hourly_salary_info, "field 'tv_hourly_salary_info'", TextView.class);
    target.tv_daily_worktime = Utils.findRequiredViewAsType(source, R.id.tv_daily_worktime, "field 'tv_daily_worktime'", TextView.class);
    target.ll_daily_worktime = Utils.findRequiredViewAsType(source, R.id.ll_daily_worktime, "field 'll_daily_worktime'", LinearLayout.class);
    target.daily_worktime_wheel_view = Utils.findRequiredViewAsType(source, R.id.daily_worktime_wheel_view, "field 'daily_worktime_wheel_view'", WheelView.class);
    target.salary_days_wheel_view = Utils.findRequiredViewAsType(source, R.id.salary_days_wheel_view, "field 'salary_days_wheel_view'", WheelView.class);
    // tv_ok is only bound here; any click handling on it is set up in SalaryActivity itself.
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.rl_daily_worktime = Utils.findRequiredViewAsType(source, R.id.rl_daily_worktime, "field 'rl_daily_worktime'", RelativeLayout.class);
    target.rl_salary_day = Utils.findRequiredViewAsType(source, R.id.rl_salary_day, "field 'rl_salary_day'", RelativeLayout.class);
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryActivity target = this.target;
    // Releasing twice throws, so the caller must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the view hierarchy be collected even while the activity object
    // lives on; the field list must match the constructor's.
    target.back = null;
    target.salaryText = null;
    target.salaryEdit = null;
    target.salaryKeyboardView = null;
    target.sundayMultiple = null;
    target.sundayMoney = null;
    target.weekendMultiple = null;
    target.weekendMoney = null;
    target.festivalMultiple = null;
    target.festivalMoney = null;
    target.salary_days = null;
    target.salary_hour_money = null;
    target.salaryBg = null;
    target.btnSave = null;
    target.tv_hourly_salary_info = null;
    target.tv_daily_worktime = null;
    target.ll_daily_worktime = null;
    target.daily_worktime_wheel_view = null;
    target.salary_days_wheel_view = null;
    target.tv_ok = null;
    target.rl_daily_worktime = null;
    target.rl_salary_day = null;
    target.v_bg = null;
  }
}
