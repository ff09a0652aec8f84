/*
 * Screen for adding, editing or deleting one hourly-work record: a date, an hourly price, a number
 * of hours picked from a list, an optional location and a remark. A bean passed in the intent puts
 * the screen in edit mode; without it a new record is created. Saving writes the record to the
 * local database first, then sends it to the server. The server's answer only decides which
 * version numbers are stored back locally before the screen closes. Deleting always removes the
 * local row, and queues the server id when the server call fails.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.adapter.TimeSelectAdapter;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.model.HourlyWorkRequest;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.view.DeleteDialog;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.KeyboardUtil;
import com.example.a14409.overtimerecord.utils.PriceUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.SmToast;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Desc 小时工界面
 **/
public class HourWorkActivity extends BaseActivity {

    TextView timeUnitView;
    TextView timeView;
    EditText priceEdit;
    TextView workTimeView;
    RecyclerView timeList;
    TextView allPriceView;
    EditText remarkEdit;
    TextView saveView;
    View delView;
    /**
     * Non-null only when an existing record was passed in; every save, delete and toast branch
     * checks it to tell edit mode from add mode.
     */
    HourlyWorkBean workBean;
    /**
     * Guards against saving twice. Either save trigger clears it, and only the empty-price check
     * sets it back, because a started save ends by closing the screen.
     */
    boolean canSubmit = true;
    RelativeLayout locationLayout;
    TextView locationView;


    /**
     * Month passed by the caller. It is split on "-" with the year first and the month second, so
     * it must have at least two numeric parts.
     */
    String selectDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hour_work;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void findViews() {
        timeUnitView = findViewById(R.id.hour_work_time_unit);
        timeView = findViewById(R.id.hour_work_time);
        timeList = findViewById(R.id.hour_work_time_list);
        priceEdit = findViewById(R.id.hour_work_price);
        workTimeView = findViewById(R.id.hour_work_work_time);
        allPriceView = findViewById(R.id.hour_work_all_price);
        remarkEdit = findViewById(R.id.hour_work_remake);
        saveView = findViewById(R.id.hour_work_save);
        locationLayout = findViewById(R.id.rl_location);
        locationView = findViewById(R.id.tv_location);
        delView = findViewById(R.id.hour_work_del);

        // This watcher is registered before the stored price is appended below, so the append
        // already triggers a total recalculation.
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalPrice();
            }
        });


        // Picking an hour value in the list rewrites the hours text with one decimal, then
        // recomputes the total.
        TimeSelectAdapter adapter = new TimeSelectAdapter();
        timeList.setAdapter(adapter);
        adapter.setListener(new TimeSelectAdapter.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(Float value) {
                workTimeView.setText(String.format("%.1f", value));
                updateTotalPrice();
            }
        });
        // Restores the last saved price, which saveRecord stores under the same key, or "0" when
        // none was saved.
        priceEdit.getEditableText().append(SPStaticUtils.getString("hour_input_value", "0"));
        priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    KeyboardUtil.showSoftKeyBorad(HourWorkActivity.this, priceEdit, true);
                } else {
                    KeyboardUtil.showSoftKeyBorad(HourWorkActivity.this, priceEdit, false);
                }
            }
        });
        remarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    KeyboardUtil.showSoftKeyBorad(HourWorkActivity.this, remarkEdit, true);
                } else {
                    KeyboardUtil.showSoftKeyBorad(HourWorkActivity.this, remarkEdit, false);
                }
            }
        });
        // Runs after every view above is found, since it recolours the save button and both hour
        // labels.
        updateTimeColors();
    }

    @Override
    protected void setupFromBundle(Bundle bundle) {
        // Set first so that leaving without saving reports a cancelled result; both save and
        // delete replace it with RESULT_OK.
        setResult(RESULT_CANCELED);
        Intent intent = getIntent();
        if (intent.hasExtra("bean")) {
            workBean = intent.getParcelableExtra("bean");
        }

        // Edit mode: fields come from the bean, the delete button is shown, and the hour list
        // selection follows the stored hours.
        if (workBean != null) {
            String str = "upViewBean=" + workBean.toString();
            fillFromBean();
            delView.setVisibility(View.VISIBLE);
            setWorkTime(workBean.getWorkTime());
            if (!TextUtils.isEmpty(workBean.getLocation())) {
                locationView.setText(workBean.getLocation());
            } else {
                // This text doubles as the "no location" marker. saveRecord skips any location
                // equal to it.
                locationView.setText("关闭");
            }
        } else {
            if (intent.hasExtra("selectDate")) {
                selectDate = intent.getStringExtra("selectDate");
            }
            // New records default to 1.5 hours.
            setWorkTime(1.5f);
        }
        if (workBean == null) {
            if (!TextUtils.isEmpty(selectDate)) {
                // Appending "-01" turns the passed month into the first day of that month, in the
                // yyyy-MM-dd form that saveRecord parses.
                timeView.setText(selectDate + "-01");
            } else {
                timeView.setText(Utils.getNowDateStr());
            }
        }
    }

    @Override
    protected void bindEvents() {
        // The report call runs after onBackPressed, which may already have finished the activity
        // and started MainActivity.
        findViewById(R.id.finish_head).setOnClickListener(v -> {
            HourWorkActivity.this.onBackPressed();
            ApiUtils.report("ptjob_add_cancel");

        });
        ((ViewGroup) timeView.getParent()).setOnClickListener(v -> {
            //时间选择
            showDatePicker();
        });
        // Clearing canSubmit before saveRecord stops a quick second tap from starting a second
        // save while the first is running.
        saveView.setOnClickListener(v -> {
            if (canSubmit) {
                canSubmit = false;
                //保存数据
                saveRecord();
            }
        });
        delView.setOnClickListener(v -> {
            // Deletion only starts from the dialog's confirm callback.
            DeleteDialog deleteDialog = new DeleteDialog(HourWorkActivity.this, new DeleteDialog.DeleteListenerAdapter() {
                @Override
                public void onY() {
                    deleteRecord();
                }
            });
            deleteDialog.setMessage("Are you sure you want to delete this record\uff1f");
            deleteDialog.show();

        });

        remarkEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action saves as well, guarded by canSubmit.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (canSubmit) {
                        canSubmit = false;
                        //保存数据
                        saveRecord();
                    }
                    return true;
                }
                return false;
            }
        });

        locationLayout.setOnClickListener(v -> {//添加定位
            ApiUtils.report("parttime_locate");
            // Without a network a toast is shown; with one, permissions are requested only if
            // either location permission is missing.
            if (ServerApi.isNetworkConnected(this)) {
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    EasyPermissions.requestPermissions(this, "Need permission to locate", 1000, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            } else
                ToastUtils.showShort("no internet connection");

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10010 returns an address; an empty one leaves the current location text
        // untouched.
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            String address = data.getStringExtra("address");
            if (!TextUtils.isEmpty(address) && locationView != null)
                locationView.setText(address);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first. A shortcut launch then also opens MainActivity,
        // tagged as coming from this screen.
        super.onBackPressed();
        Intent intent = getIntent();
        if (intent.hasExtra("from") && "shortcut".equals(intent.getStringExtra("from"))) {
            Intent main_intent = new Intent(getBaseContext(), MainActivity.class);
            main_intent.putExtra("from", "hourWork");
            startActivity(main_intent);
            ApiUtils.report("table_ptjob_click");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The toast appears unless request 1000 returned a grant for its first permission.
        if (requestCode != 1000 || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "需要定位权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteRecord() {
        // Success and failure both end in the same local delete; the flag only tells
        // saveBeanAndFinish whether the server already has it.
        ServerApi.deleteHourlyWork(workBean.getHourlyWorkId(), new ServerApi.ApiCallback() {
            @Override
            public void onSucces(Object obj) {
                saveBeanAndFinish(true);
            }

            @Override
            public void onError(String errorMsg) {
                saveBeanAndFinish(false);
            }
        });
    }

    private void saveBeanAndFinish(boolean sync) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Runs on an IO thread; onSuccess below runs afterwards and returns the deleted
                // bean to the caller.
                DB.workDao().delete(workBean);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // After a failed server delete, a record that has a server id is added to the
                // stored "hourlyWork" id list. The existing entries are kept in front of it, and
                // the list is written back.
                if (!sync && !TextUtils.isEmpty(workBean.getHourlyWorkId())) {
                    List<String> ids = new ArrayList<>();
                    List<String> nac = UploadManager.getStringList(MyApplication.getContext(), "hourlyWork");
                    if (nac != null && nac.size() > 0) {
                        ids.addAll(nac);
                    }
                    ids.add(workBean.getHourlyWorkId());
                    EventUtils.eventBus.post("updateOverTimesDelete");
                    UploadManager.getInstance().saveStringList(MyApplication.getContext(), "hourlyWork", ids);
                }
                Intent intent = new Intent();
                intent.putExtra("bean", workBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void saveRecord() {
        final HourlyWorkBean bean = new HourlyWorkBean();
        bean.setTime(timeView.getText().toString());
        // An empty price field aborts the save and re-enables the save button.
        if (TextUtils.isEmpty(priceEdit.getText().toString())) {
            ToastUtils.showShort("Please enter hourly wage");
            canSubmit = true;
            return;
        }

        // Both numbers are read through PriceUtils.standardNumber before being parsed into
        // BigDecimal and Float.
        String price = PriceUtils.standardNumber(priceEdit);
        String workTime = PriceUtils.standardNumber(workTimeView);
        String remark = remarkEdit.getText().toString();
        bean.setPrice(new BigDecimal(price));
        bean.setWorkTime(Float.valueOf(workTime));
        bean.setRemake(remark);
        // Remembering the price here is what findViews restores on the next visit.
        SPStaticUtils.put("hour_input_value", price);

        if (!TextUtils.isEmpty(locationView.getText().toString()) && !locationView.getText().toString().equals("关闭"))
            bean.setLocation(locationView.getText().toString());
        // The bean keeps the date as epoch milliseconds in a string. The request below keeps the
        // shown yyyy-MM-dd text instead.
        bean.setTime(DateUtils.stringToDate(bean.getTime(), "yyyy-MM-dd").getTime() + "");
        long id;
        // Edits keep the local id and server id of the original record and update that row.
        if (workBean != null) {
            id = workBean.getId();
            bean.setId(workBean.getId());
            bean.setHourlyWorkId(workBean.getHourlyWorkId());
            String str = "mWorkBean=" + bean.toString();
            DB.workDao().update(bean);
        } else {
            String str = "mWorkBean11=" + bean.toString();
            // New records use the current time in milliseconds as their local id, which is also
            // the id sent to the server.
            id = System.currentTimeMillis();
            bean.setId(id);
            DB.workDao().insert(bean);
        }

        //数据上传
        HourlyWorkRequest request = new HourlyWorkRequest();
        request.setId(id);
        request.setUserId(UserUtils.getUserId());
        // Versioning: an edit of a record at version 3 with lastVersion 3 sends version 4 and
        // lastVersion 3, and a new record sends version 1 and lastVersion 0.
        if (workBean != null) {
            request.setVersion(workBean.getVersion() + 1);
            request.setLastVersion(workBean.getLastVersion());
            request.setHourlyWorkId(workBean.getHourlyWorkId());
        } else {
            request.setVersion(1);
            request.setLastVersion(0);
        }


        if (!TextUtils.isEmpty(locationView.getText().toString()) && !locationView.getText().toString().equals("关闭"))
            request.setLocation(locationView.getText().toString());

        request.setTime(timeView.getText().toString());
        request.setPrice(bean.getPrice());
        request.setWorkTime(bean.getWorkTime());
        request.setRemake(bean.getRemake());
        // Both outcomes go to onSyncResult, so a server failure still finishes the save, with
        // different version numbers stored locally.
        ServerApi.saveHourlyWork(request, new ServerApi.ApiCallback() {
            @Override
            public void onSucces(Object obj) {
                onSyncResult(bean, true, request);
            }

            @Override
            public void onError(String errorMsg) {
                //保存失败
                onSyncResult(bean, false, request);
            }
        });
    }

    /**
     * The hours text is always shown with one decimal, for example 1.5f becomes "1.5". The adapter
     * is updated only when it is already set.
     */
    private void setWorkTime(float workTime) {
        workTimeView.setText(String.format("%.1f", workTime));
        RecyclerView.Adapter adapter = timeList.getAdapter();
        if (adapter != null) {
            TimeSelectAdapter selectAdapter = (TimeSelectAdapter) adapter;
            selectAdapter.setSelectedValue(workTime);
        }
    }

    private void updateTimeColors() {
        // The red theme is the default when nothing is stored; any other stored value gives the
        // blue styling.
        String color = SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE);
        if (color.equals(Constents.THEME_RED_VALUE)) {
            saveView.setBackgroundResource(R.drawable.rect_bg_select_red);
            timeUnitView.setTextColor(getResources().getColor(R.color.color_theme_red));
            workTimeView.setTextColor(getResources().getColor(R.color.color_theme_red));
        } else {
            saveView.setBackgroundResource(R.drawable.rect_bg_select);
            timeUnitView.setTextColor(getResources().getColor(R.color.color_theme_blue));
            workTimeView.setTextColor(getResources().getColor(R.color.color_theme_blue));
        }
    }

    private void showDatePicker() {
        // The start calendar is one year before now.
        Calendar starDate = Calendar.getInstance();
        starDate.add(Calendar.YEAR, -1);

        Calendar initDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(selectDate)) {
            String[] split = selectDate.split("-");
            // The day is set to 1 before the month changes, so a lenient Calendar cannot roll past
            // a shorter month. For example, day 31 moved into a 30-day month would spill into the
            // next month.
            initDate.set(Calendar.DAY_OF_MONTH, 1);
            initDate.set(Calendar.YEAR, Integer.parseInt(split[0]));
            // Calendar months are zero-based, so the parsed month number is set and then stepped
            // back by one. A month part of 5 becomes index 4, which is May.
            initDate.set(Calendar.MONTH, Integer.parseInt(split[1]));
            initDate.add(Calendar.MONTH, -1);
            initDate.set(Calendar.DAY_OF_MONTH, 1);
        }

        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {//选中事件回调
                // The chosen day replaces the date text in the form saveRecord parses.
                timeView.setText(Utils.getDateStr(date.getTime()));

            }
        });
        //年月日时分秒 的显示与否
        pvTime.e(true, true, true, false, false, false);
        pvTime.c(starDate, Calendar.getInstance());
        pvTime.b(initDate);
        pvTime.a().v();
    }

    private void updateTotalPrice() {
        // The total is price times hours, rounded half up to two places for display. For example,
        // 12.35 × 1.5 = 18.525 shows as "¥18.53", while the unrounded value is kept as the view's
        // tag.
        BigDecimal price = new BigDecimal(PriceUtils.standardNumber(priceEdit));
        BigDecimal allPrice = price.multiply(new BigDecimal(PriceUtils.standardNumber(workTimeView)));
        allPriceView.setText("¥" + allPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        allPriceView.setTag(allPrice);
    }

    private void fillFromBean() {
        // The stored time string is converted back for display; a missing price is shown as
        // "0.00".
        timeView.setText(DateUtils.getDate(workBean.getTime()));
        if (workBean != null && workBean.getPrice() != null) {
            priceEdit.setText(workBean.getPrice().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            priceEdit.setText("0.00");
        }

        // Setting the hours text here does not move the list selection; setupFromBundle calls
        // setWorkTime right after for that.
        workTimeView.setText(workBean.getWorkTime() + "");
        remarkEdit.setText(workBean.getRemake());
        updateTotalPrice();
    }

    private void onSyncResult(final HourlyWorkBean mWorkBean, final boolean sync, final HourlyWorkRequest request) {
        // Reloads the just-written row by the request id, which equals the bean id, and rewrites
        // only its version fields on an IO thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() throws Throwable {
                HourlyWorkBean nowWorkBean = DB.workDao().getById(request.getId());
                // On success lastVersion catches up with version, for example 4 and 4. On failure
                // it keeps the value sent, for example version 4 and lastVersion 3, so the two
                // differ.
                if (sync) {
                    nowWorkBean.setLastVersion(request.getVersion());
                    nowWorkBean.setVersion(request.getVersion());
                } else {
                    nowWorkBean.setLastVersion(request.getLastVersion());
                    nowWorkBean.setVersion(request.getVersion());
                }
                DB.workDao().update(nowWorkBean);
                return null;
            }

            @Override
            public void onSuccess(Long result) {
                if (workBean != null) {
                    SmToast.toast("update completed");
                } else {
                    SmToast.toast("added successfully");
                }
                EventUtils.eventBus.post("updateOverTimes");
                Intent intent = getIntent();
                // This branch opens MainActivity only if the activity is already destroyed when
                // the task ends; otherwise the onBackPressed at the end does it for shortcut
                // launches.
                if (HourWorkActivity.this.isDestroyed() && intent.hasExtra("from") && "shortcut".equals(intent.getStringExtra("from"))) {
                    Intent main_intent = new Intent(getBaseContext(), MainActivity.class);
                    main_intent.putExtra("from", "hourWork");
                    startActivity(main_intent);
                    ApiUtils.report("table_ptjob_click");
                }
                // The result is set before onBackPressed so the caller receives the saved bean
                // with RESULT_OK.
                Intent nowIntent = new Intent();
                nowIntent.putExtra("bean", mWorkBean);
                setResult(RESULT_OK, nowIntent);
                EventUtils.eventBus.post(ServiceUtils.FROMPAGE_MAIN);
                // A non-empty remark is included in the report event name.
                if (!TextUtils.isEmpty(mWorkBean.getRemake())) {
                    ApiUtils.report("ptjob_users_remarks:" + mWorkBean.getRemake());
                }
                ApiUtils.report("ptjob_add_complete");
                // Skips closing when the screen is already gone, so onBackPressed never runs on a
                // destroyed activity.
                if (!HourWorkActivity.this.isDestroyed())
                    onBackPressed();
            }
        });
    }
}
