/*
 * Shows a month calendar of work shifts and lets the user assign, delete and export them. Plans
 * and shift types are requested from ServerApi first, and each error callback falls back to the
 * DB.planDao() tables; saves and deletes write the local table in both callbacks. The calendar has
 * two modes, told apart only by the visibility of plan_type_edits: visible is single-day mode,
 * driven by the selected day and selectedPlan, and gone is multi-select mode, where clicked days
 * carry a type-1 marker scheme. Month loads paint plan schemes through showPlanSchemes, while a
 * day load fills the side panel and stores the day's plan in selectedPlan.
 */
package com.example.a14409.overtimerecord.ui.activity;

import event.bus.core.annotation.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.adapter.PlanTypeSelectAdapter;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.calendar.ArrangeMonthView;
import com.example.a14409.overtimerecord.calendar.ArrangeSelectMonthView;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.PlanBean;
import com.example.a14409.overtimerecord.entity.original.PlanType;
import com.example.a14409.overtimerecord.common.SharedHolder;
import com.example.a14409.overtimerecord.model.PlanRequest;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.ui.view.DeleteDialog;
import com.example.a14409.overtimerecord.utils.CalendarUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.safedk.android.utils.Logger;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.widget.b.b_2;

import org.apache.commons.collections4.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own listener for day selection, month paging and shift-type picks; loadData wires
 * the first two and bindEvents the third.
 */
public class PlanActivity extends BaseActivity
        implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener, PlanTypeSelectAdapter.OnPlanTypeSelectListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;          //日历控件
    @BindView(R.id.tv_month_day)
    TextView tv_month_day;              //月份标题
    @BindView(R.id.plan_time)
    TextView plan_time;                 //日期
    @BindView(R.id.plan_type)
    TextView plan_type;                 //选中的班次
    @BindView(R.id.plan_type_del)
    View plan_type_del;              //删除
    @BindView(R.id.plan_type_edits)
    View plan_type_edits;           //编辑
    @BindView(R.id.plan_type_space)
    View plan_type_space;           //班次列表容器
    @BindView(R.id.plan_type_list)
    RecyclerView plan_type_list;        //班次列表
    @BindView(R.id.tv_checkout)
    TextView tv_checkout;
    @BindView(R.id.ll_checkout_plan)
    LinearLayout ll_checkout_plan;
    @BindView(R.id.calendar_left)
    ImageView calendar_left;
    @BindView(R.id.calendar_right)
    ImageView calendar_right;
    /**
     * Set by showDayPlans to the first plan of the shown day and reset to null on every non-toggle
     * selection, so single-day delete does nothing until a day's plans have loaded.
     */
    PlanBean selectedPlan;              //当前选中的日程
    /**
     * Created once; loadPlanTypes swaps its contents with setNewData each time types are reloaded.
     */
    PlanTypeSelectAdapter planTypeAdapter = new PlanTypeSelectAdapter();

    @Override
    protected void findViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.overtime_activity_plan;
    }

    @Override
    protected void loadData() {
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);

        plan_type_list.setAdapter(planTypeAdapter);
        SharedHolder.instance.register(this);
    }

    @Override
    protected void setupFromBundle(Bundle savedInstanceState) {
        //显示月历
        Calendar today = calendarView.getSelectedCalendar();
        loadPlanTypes();
        loadMonthPlans(today.getYear(), today.getMonth());
        plan_type_space.setVisibility(View.GONE);
        //初始化选中当天
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (calendarView != null) {
                    onCalendarSelect(calendarView.getSelectedCalendar(), false);
                }
            }
        }, 500);
    }

    @Override
    protected void bindEvents() {
        planTypeAdapter.setListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedHolder.instance.unregister(this);
    }

    @Subscribe
    public void onEvent(String message) {
        loadPlanTypes();
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (plan_type_edits == null) return;
        // Programmatic calls (isClick false) skip the toggle even in multi-select mode, so the
        // refreshes after save and delete always reload a day.
        if (plan_type_edits.getVisibility() == View.GONE && isClick) {
            if (calendar.getSchemes() == null) {
                // The list is created here so the marker can be added in place on the day's own
                // scheme list.
                calendar.setSchemes(new ArrayList<>());
            }
            List<Calendar.Scheme> schemes = calendar.getSchemes();
            // Markers are recognised only by scheme type 1; null entries in the list are skipped.
            Collection<Calendar.Scheme> selectTag = CollectionUtils.select(schemes, scheme -> {
                if (scheme == null) return false;
                return scheme.getType() == 1;
            });
            // No marker adds one, and any number of markers removes them all, so a day holding two
            // markers is cleared in one click.
            if (selectTag.isEmpty()) {
                schemes.add(new Calendar.Scheme(1, -1, "select"));
            } else {
                schemes.removeAll(selectTag);
            }
            // Re-registers the day with the view so the changed marker is drawn.
            calendarView.addSchemeDate(calendar);
        } else {
            // The day's scheme is dropped before the reload; showDayPlans adds it back only when
            // the day has a plan with a known type.
            calendarView.removeSchemeDate(calendar);
            selectedPlan = null;
            Date selectDat = CalendarUtils.obDayStartTime(calendar);
            tv_month_day.setText(DateUtils.l2s(selectDat.getTime(), "yyyy年MM月"));
            plan_time.setText(DateUtils.l2s(selectDat.getTime(), "yyyy/MM/dd") + " · " + DateUtils.weekStr(selectDat.getTime()));

            //设置某一天的班次
            ServerApi.getPlanList("", CalendarUtils.obDayStartTime(calendar).getTime(), CalendarUtils.obDayEndTime(calendar).getTime(), "", new ServerApi.ApiCallback() {

                @Override
                public void onError(String message) {
                    List<PlanBean> beans = DB.planDao().getPlansBetween(CalendarUtils.obDayStartTime(calendar), CalendarUtils.obDayEndTime(calendar));
                    showDayPlans(calendar, beans);
                }

                @Override
                public void onSucces(Object data) {
                    // A null or empty server list is replaced by a new empty list, because
                    // showDayPlans calls isEmpty on it and then clears the panel.
                    List<PlanBean> beans = (List<PlanBean>) data;
                    if (beans != null && beans.size() > 0) {
                        showDayPlans(calendar, beans);
                        return;
                    }
                    List<PlanBean> plans = new ArrayList<>();
                    showDayPlans(calendar, plans);
                }
            });
        }
    }

    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.plan_type_close) {
            // Closing the panel also leaves multi-select mode: normal month view, month plans
            // redrawn and the edit button shown again.
            plan_type_space.setVisibility(View.GONE);
            calendarView.setMonthView(ArrangeMonthView.class);
            Calendar today = calendarView.getSelectedCalendar();
            loadMonthPlans(today.getYear(), today.getMonth());
            plan_type_edits.setVisibility(View.VISIBLE);

        } else if (view.getId() == R.id.finish) {
            onBackPressed();
        } else if (view.getId() == R.id.plan_edit) {
            // Opens the shift panel and reports the "schedule_add" event.
            plan_type_space.setVisibility(View.VISIBLE);
            ApiUtils.report("schedule_add");

        } else if (view.getId() == R.id.plan_type_edit) {
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(this, new Intent(this, PlanTypeListActivity.class));

        } else if (view.getId() == R.id.calendar_left) {
            calendarView.scrollToPre();

        } else if (view.getId() == R.id.calendar_right) {
            calendarView.scrollToNext();

        } else if (view.getId() == R.id.plan_type_del) {
            deletePlan();

        } else if (view.getId() == R.id.plan_type_edits) {
            // Hiding the clicked button is what enters multi-select mode, since the other methods
            // test plan_type_edits visibility.
            calendarView.setMonthView(ArrangeSelectMonthView.class);
            view.setVisibility(View.GONE);

        } else if (view.getId() == R.id.tv_checkout) {
            ApiUtils.report("schedule_download");

            DeleteDialog deleteDialog = new DeleteDialog(PlanActivity.this, "导出会将本月排班表以图片形式保存到手机相册，确认操作吗？", new DeleteDialog.DeleteListenerAdapter() {
                @Override
                public void onY() {
                    // The arrows are hidden only while the layout is drawn into a bitmap, so the
                    // exported image has no paging arrows; they are shown again right after on the
                    // same thread.
                    calendar_left.setVisibility(View.INVISIBLE);
                    calendar_right.setVisibility(View.INVISIBLE);
                    Bitmap bitmap = ImageUtils.view2Bitmap(ll_checkout_plan);
                    calendar_left.setVisibility(View.VISIBLE);
                    calendar_right.setVisibility(View.VISIBLE);
                    if (null != bitmap) {
                        // Every export uses the same file name in the app cache directory; a null
                        // bitmap skips both the save and the message.
                        com.jalbedor.baselibrary.utils.ImageUtils.saveImageToGallery(PlanActivity.this, bitmap, new File(PathUtils.getExternalAppCachePath(), "plan.png"));
                        b_2.d(PlanActivity.this, "导出成功，请进入图库查看").show();
                    }
                }
            });
            deleteDialog.show();

        }
    }

    @Override
    public void onPlanTypeSelected(PlanType planType) {
        String s1 = "planTypes1----" + planType.toString();
        plan_type_space.setVisibility(View.GONE);
        if (plan_type_edits.getVisibility() == View.VISIBLE) {
            savePlanType(planType, calendarView.getSelectedCalendar());
        } else {
            calendarView.setMonthView(ArrangeMonthView.class);
            plan_type_edits.setVisibility(View.VISIBLE);
            List<Calendar> calendars = calendarView.getCurrentMonthCalendars();
            for (Calendar calendar : calendars) {
                // Days without schemes are skipped; the break saves a day once even if it carries
                // several markers, so marking days 3 and 5 sends exactly two requests.
                if (null == calendar.getSchemes()) continue;
                for (Calendar.Scheme scheme : calendar.getSchemes()) {
                    if (scheme.getType() == 1) {
                        savePlanType(planType, calendar);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        loadMonthPlans(year, month);
    }

    private void loadPlanTypes() {
        // On success the list is the local non-deletable types followed by the server's types; an
        // empty or null server list leaves only the non-deletable types, and an error shows every
        // local type.
        ServerApi.getPlanTypeList("", new ServerApi.ApiCallback() {
            @Override
            public void onError(String message) {
                planTypeAdapter.setNewData(DB.planDao().getAllTypes());
            }

            @Override
            public void onSucces(Object data) {
                List<PlanType> customPlans = new ArrayList<>();
                List<PlanType> planTypes = (List<PlanType>) data;
                if (planTypes != null && planTypes.size() > 0) {
                    customPlans.addAll(DB.planDao().getNonDeletableTypes());
                    customPlans.addAll(planTypes);
                    planTypeAdapter.setNewData(customPlans);
                } else {
                    List<PlanType> dbPlans = new ArrayList<>();
                    dbPlans.addAll(DB.planDao().getNonDeletableTypes());
                    planTypeAdapter.setNewData(dbPlans);
                }
            }
        });
    }

    private void savePlanType(PlanType planType, Calendar calendar) {
        // The request carries the type id narrowed to int and the day as yyyy-MM-dd, with an empty
        // name and remark.
        PlanRequest planRequest = new PlanRequest();
        planRequest.setTypeId((int) planType.getId());
        planRequest.setUserId(UserUtils.getUserId());
        planRequest.setName("");
        planRequest.setRemark("");
        planRequest.setTime(DateUtils.dateToString(CalendarUtils.obDayStartTime(calendar), "yyyy-MM-dd"));
        ServerApi.setPlan(planRequest, new ServerApi.ApiCallback() {
            @Override
            public void onError(String message) {
                PlanBean planBean = new PlanBean();
                planBean.setTypeId(planType.getId());
                // Time is stored as the day start in epoch milliseconds, written as a string.
                planBean.setTime(CalendarUtils.obDayStartTime(calendar).getTime() + "");
                List<PlanBean> planBeans = DB.planDao().getPlansBetween(CalendarUtils.obDayStartTime(calendar), CalendarUtils.obDayEndTime(calendar));
                // Old plans of the day are deleted first so the day keeps a single local plan.
                for (PlanBean oldP : planBeans) {
                    DB.planDao().deletePlan(oldP);
                }
                planBean.setVersion(1);
                planBean.setLastVersion(0);
                DB.planDao().insertPlan(planBean);
                // Refreshing with isClick false takes the day-load branch, so the day's panel and
                // scheme show the new type.
                onCalendarSelect(calendar, false);
            }

            @Override
            public void onSucces(Object data) {
                PlanBean planBean = new PlanBean();
                planBean.setTypeId(planType.getId());
                planBean.setTime(CalendarUtils.obDayStartTime(calendar).getTime() + "");
                List<PlanBean> planBeans = DB.planDao().getPlansBetween(CalendarUtils.obDayStartTime(calendar), CalendarUtils.obDayEndTime(calendar));
                for (PlanBean oldP : planBeans) {
                    DB.planDao().deletePlan(oldP);
                }
                planBean.setVersion(1);
                planBean.setLastVersion(1);
                DB.planDao().insertPlan(planBean);
                onCalendarSelect(calendar, false);
            }
        });
    }

    private void deletePlan() {
        // Multi-select path: the first pass collects the marked days and the second sends one
        // delete per day, after which the mode is reset.
        if (plan_type_edits.getVisibility() == View.GONE) {
            List<Calendar> calendars = calendarView.getCurrentMonthCalendars();
            ArrayList<Calendar> selectDays = new ArrayList<>();
            for (Calendar calendar : calendars) {
                List<Calendar.Scheme> schemes = calendar.getSchemes();
                if (schemes != null) {
                    for (Calendar.Scheme scheme : schemes) {
                        if (scheme.getType() == 1) {
                            selectDays.add(calendar);
                            break;
                        }
                    }
                }
            }
            for (Calendar calendar : selectDays) {
                List<Calendar.Scheme> schemes = calendar.getSchemes();
                if (schemes != null) {
                    for (Calendar.Scheme scheme : schemes) {
                        // Only the first type-0 scheme of a day is used, which is the kind
                        // showDayPlans creates; the break also ends the search when its object is
                        // not a PlanBean.
                        if (scheme.getType() == 0) {
                            Object obj = scheme.getObj();
                            if (obj instanceof PlanBean) {
                                // Sends the day as yyyy-MM-dd, from either stored form of the
                                // time, as the single-day delete does.
                                ServerApi.deletePlan(DateUtils.getDate(((PlanBean) obj).getTime()), new ServerApi.ApiCallback() {
                                    @Override
                                    public void onError(String message) {
                                        // After a server error the plan is deleted locally and its
                                        // time is appended to the stored "planBean" list; the list
                                        // is read, extended and written back, so earlier entries
                                        // stay.
                                        DB.planDao().deletePlan((PlanBean) obj);
                                        //添加到需要上传
                                        List<String> planDelTexts = new ArrayList<>();
                                        List<String> stringList = UploadManager.getStringList(MyApplication.getContext(), "planBean");
                                        if (stringList != null && stringList.size() > 0) {
                                            planDelTexts.addAll(stringList);
                                        }
                                        planDelTexts.add(((PlanBean) obj).getTime());
                                        UploadManager.getInstance().saveStringList(MyApplication.getContext(), "planBean", planDelTexts);
                                        if (calendarView != null) onCalendarSelect(calendarView.getSelectedCalendar(), false);
                                    }

                                    @Override
                                    public void onSucces(Object data) {
                                        DB.planDao().deletePlan((PlanBean) obj);
                                        if (calendarView != null) onCalendarSelect(calendarView.getSelectedCalendar(), false);
                                    }
                                });
                            }
                            break;
                        }
                    }
                }
            }
            // The mode reset and the month reload run as soon as the requests are sent, not after
            // the replies; each reply refreshes the selected day on its own.
            plan_type_edits.setVisibility(View.VISIBLE);
            //退出多选模式
            calendarView.setMonthView(ArrangeMonthView.class);
            Calendar today = calendarView.getSelectedCalendar();
            loadMonthPlans(today.getYear(), today.getMonth());
            return;
        }
        //删除单天
        if (null != selectedPlan) {
            // Single-day path; the callbacks read selectedPlan when the reply arrives, and delete
            // locally only a plan whose id is above zero.
            ServerApi.deletePlan(DateUtils.getDate(selectedPlan.getTime()), new ServerApi.ApiCallback() {
                @Override
                public void onError(String message) {
                    if (selectedPlan != null && selectedPlan.getId() > 0) {
                        DB.planDao().deletePlan(selectedPlan);
                        //添加到需要上传
                        List<String> planDelTexts = new ArrayList<>();
                        List<String> stringList = UploadManager.getStringList(MyApplication.getContext(), "planBean");
                        if (stringList != null && stringList.size() > 0) {
                            planDelTexts.addAll(stringList);
                        }
                        planDelTexts.add(selectedPlan.getTime());
                        UploadManager.getInstance().saveStringList(MyApplication.getContext(), "planBean", planDelTexts);
                    }
                    // The selected day is reloaded whether or not a local row was removed.
                    if (calendarView != null) onCalendarSelect(calendarView.getSelectedCalendar(), false);
                }

                @Override
                public void onSucces(Object data) {
                    if (selectedPlan != null && selectedPlan.getId() > 0) {
                        DB.planDao().deletePlan(selectedPlan);
                    }
                    if (calendarView != null) onCalendarSelect(calendarView.getSelectedCalendar(), false);
                }
            });
        }
    }

    private void clearPlanType(Calendar calendar) {
        // Clears the day's scheme list in place without passing the day to calendarView, and hides
        // the delete button because there is no plan to remove.
        plan_type.setText("无班次");
        if (calendar.getSchemes() != null) {
            calendar.getSchemes().clear();
        }
        plan_type_del.setVisibility(View.GONE);
    }

    private void loadMonthPlans(int monthYear, int monthMonth) {
        //显示月历
        if (null == calendarView) return;
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // monthMonth is 1-based and java.util.Calendar months are 0-based, so for monthMonth 3 the
        // start is the 1st of March at 00:00:00.000.
        calendar.set(monthYear, monthMonth - 1, 1, 0, 0, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        Date start = calendar.getTime();
        // For monthMonth 3 this sets the 1st of April, and the minus 1 ms gives the last
        // millisecond of March; for 12 the lenient calendar rolls month index 12 into January of
        // the next year. The millisecond field is already zero from the step above.
        calendar.set(monthYear, monthMonth, 1, 0, 0, 0);
        calendar.add(java.util.Calendar.MILLISECOND, -1);
        Date end = calendar.getTime();

        ServerApi.getPlanList("", start.getTime(), end.getTime(), "", new ServerApi.ApiCallback() {
            @Override
            public void onError(String message) {
                List<PlanBean> beans = DB.planDao().getPlansBetween(start, end);
                showPlanSchemes(beans);
            }

            @Override
            public void onSucces(Object data) {
                List<PlanBean> beans = (List<PlanBean>) data;
                if (beans != null && beans.size() > 0) {
                    showPlanSchemes(beans);
                    return;
                }
                List<PlanBean> emptyList = new ArrayList<>();
                showPlanSchemes(emptyList);
            }
        });
    }

    private void showPlanSchemes(List<PlanBean> planBeans) {
        // Builds one calendar entry per plan, keyed by Calendar.toString(), so two plans on the
        // same day leave only the later one; each plan time is parsed with the "yyyy-MM-dd
        // HH:mm:ss" pattern.
        if (null == calendarView) return;
        HashMap<String, Calendar> map = new HashMap<>();
        for (PlanBean bean : planBeans) {
            Calendar schemeCalendar = CalendarUtils.create(new Date(DateUtils.getLongDate(bean.getTime(), "yyyy-MM-dd HH:mm:ss")));
            Calendar.Scheme planScheme = new Calendar.Scheme();
            planScheme.setObj(bean);
            schemeCalendar.addScheme(planScheme);
            map.put(schemeCalendar.toString(), schemeCalendar);
        }
        calendarView.setSchemeDate(map);
    }

    private void showDayPlans(Calendar calendar, List<PlanBean> beans) {
        // Opens the panel and uses only the first plan of the list; its type is looked up in the
        // local table, and a missing type shows the day as having no shift.
        if (plan_type_space == null) return;
        plan_type_space.setVisibility(View.VISIBLE);
        if (beans.isEmpty()) {
            clearPlanType(calendar);
            return;
        }
        selectedPlan = beans.get(0);
        PlanType planType = DB.planDao().getTypeById(selectedPlan.getTypeId());
        if (null == planType) {
            clearPlanType(calendar);
            return;
        }
        plan_type.setText(planType.getName());
        ArrayList<Calendar.Scheme> schemeList = new ArrayList<>();
        Calendar.Scheme planScheme1 = new Calendar.Scheme();
        planScheme1.setType(0);
        planScheme1.setObj(selectedPlan);
        schemeList.add(planScheme1);
        // Replaces the day's whole scheme list with one type-0 scheme, which also drops any
        // multi-select marker on that day.
        calendar.setSchemes(schemeList);
        calendarView.addSchemeDate(calendar);
        plan_type_del.setVisibility(View.VISIBLE);
        if (null != selectedPlan) {
            String s = "PlanBean=" + selectedPlan.toString();
        }
    }

    /**
     * Logs the call, then starts the activity; a null intent returns without starting anything.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
