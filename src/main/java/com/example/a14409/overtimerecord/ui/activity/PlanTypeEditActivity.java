/*
 * Creates or edits one plan type. The screen is in edit mode when the launching intent carries a
 * "bean" parcelable and in create mode otherwise, and the visibility of edit_del records which
 * mode applies. Typing writes the name onto the shared planType field and the adapter supplies the
 * color. Save writes the row locally, then sends a PlanTypeRequest; both server callbacks end in
 * updatePlanType, which copies the request back onto the row, sets RESULT_OK, closes the screen
 * and posts an empty string through SharedHolder. Delete removes the row locally in either
 * callback, and on error also queues its server id under "planType" in UploadManager.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.PlanType;
import com.example.a14409.overtimerecord.common.SharedHolder;
import com.example.a14409.overtimerecord.model.ApiResponse;
import com.example.a14409.overtimerecord.model.PlanTypeRequest;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.adapter.PlanColorAdapter;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.widget.b.b_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlanTypeEditActivity extends BaseActivity {


    @BindView(R.id.edit_del)
    View edit_del;
    @BindView(R.id.edit_list)
    RecyclerView edit_list;
    @BindView(R.id.input)
    EditText input;


    /**
     * Holds the color choice. In edit mode it is preset from the bean's bgColor, and save reads it
     * twice: once for the entity and once for the request.
     */
    PlanColorAdapter adapter=new PlanColorAdapter();
    /**
     * Null only if setupFromBundle returned early on a null intent, which is why both click
     * branches check it first.
     */
    private PlanType planType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_type_edit;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void loadData() {
        edit_list.setAdapter(adapter);
    }

    @Override
    protected void setupFromBundle(Bundle bundle) {
        Intent intent = getIntent();
        if(intent==null) return;
        // An existing entity arrives under the "bean" extra.
        if(intent.hasExtra("bean"))
            planType=intent.getParcelableExtra("bean");


        if(planType!=null) {
            // The visible delete button also acts as the mode flag that save tests to choose
            // update over insert.
            edit_del.setVisibility(View.VISIBLE);
            adapter.setSelectedColor(planType.getBgColor());
            // The old name appears only as a hint, so the field starts empty. If the user saves
            // without typing, planType keeps its parcelled name, because only the watcher calls
            // setName.
            input.setHint(planType.getName());
            String message = "plan_type="+planType.toString();
        }else {
            edit_del.setVisibility(View.GONE);
            // A fresh entity lets the watcher and the save path work the same way in create mode.
            planType=new PlanType();

        }
    }

    @Override
    protected void bindEvents() {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit overwrites the name. Clearing the field leaves an empty string, which
                // save rejects.
                planType.setName(s.toString());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults the result to cancelled, so leaving by back or finish reports no change; only
        // the delete and save paths replace it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED);
    }

    @OnClick({R.id.finish, R.id.edit_del, R.id.edit_save})
    public void onClick(View view) {
        if(view.getId()==R.id.finish){
            onBackPressed();
        }else if(view.getId()==R.id.edit_del){
            if(planType==null) return;

            // The server call uses the remote planTypeId, which can be empty for a row never
            // uploaded. The local row is deleted in both callbacks.
            ServerApi.deletePlanType(planType.getPlanTypeId(), new ServerApi.ApiCallback() {
                @Override
                public void onSucces(Object data) {
                    ApiResponse response = (ApiResponse) data;
                    if(response!=null) response.getCode();

                    // After the local removal come the OK result, the close and the SharedHolder
                    // broadcast, in that order.
                    DB.planDao().deleteType(planType);
                    setResult(Activity.RESULT_OK);
                    onBackPressed();
                    SharedHolder.instance.post("");
                }

                @Override
                public void onError(String msg) {
                    //离线或者未登陆的情况，本地删除，上传任务添加
                    DB.planDao().deleteType(planType);
                    setResult(Activity.RESULT_OK);
                    onBackPressed();
                    SharedHolder.instance.post("");

                    // A row without a server id was never on the server, so nothing is queued for
                    // it.
                    if(TextUtils.isEmpty(planType.getPlanTypeId())) return;
                    // The new id is appended to the stored list rather than replacing it, so
                    // offline deletions accumulate: stored [a] plus b becomes [a, b]. Duplicates
                    // are not filtered.
                    List<String> sros=new ArrayList<>();
                    List<String> type = UploadManager.getStringList(MyApplication.getContext(), "planType");
                    if(type!=null&&type.size()>0)
                        sros.addAll(type);
                    sros.add(planType.getPlanTypeId());
                    UploadManager.getInstance().saveStringList(MyApplication.getContext(),"planType",sros);
                }
            });
        }else if(view.getId()==R.id.edit_save){
            if(planType==null) return;
            if(TextUtils.isEmpty(planType.getName())){
                b_2.d(this, "请输入名称").show();
                return;
            }
            // Text color is fixed to white and the creation date is stamped in yyyy-MM-dd form.
            planType.setColor(Color.WHITE);
            planType.setBgColor(adapter.getSelectedColor());
            planType.setCreateTime(DateUtils.dateToString(new Date(), "yyyy-MM-dd"));
            planType.setCanDel(true);



            long id;
            // GONE means create mode, where insert returns the new local row id. In edit mode the
            // entity's existing id is reused.
            if(edit_del.getVisibility()==View.GONE){
                 id = DB.planDao().insertType(planType);
            }else{
                 id=planType.getId();
                 DB.planDao().updateType(planType);
            }


            PlanTypeRequest request = new PlanTypeRequest();
            request.setUserId(UserUtils.getUserId());
            // A type never uploaded starts at lastVersion 0 and version 1. An uploaded type sends
            // its current lastVersion and version+1, so a version of 3 is sent as 4.
            if(TextUtils.isEmpty(planType.getPlanTypeId())){
                request.setLastVersion(0);
                request.setVersion(1);
            }else{
                request.setPlanTypeId(planType.getPlanTypeId());
                request.setLastVersion(planType.getLastVersion());
                request.setVersion(planType.getVersion()+1);
            }
            // The local row id is narrowed to int so that updatePlanType can find the row again
            // with getTypeById.
            request.setId((int) ( id));
            request.setCanDel(true);
            request.setBgColor(adapter.getSelectedColor());
            request.setColor(Color.WHITE);
            // The request carries minute precision while the entity just saved carries day
            // precision; updatePlanType copies this value back onto the row.
            request.setCreateTime(DateUtils.currentTime("yyyy-MM-dd HH:mm"));
            request.setName(planType.getName());
            request.setRemark("");

            // The screen closes through updatePlanType whatever the server answers; only the
            // version bookkeeping differs.
            ServerApi.savePlanType(request, new ServerApi.ApiCallback() {
                @Override
                public void onSucces(Object data) {
                    ApiResponse response = (ApiResponse) data;
                    if(response!=null) response.getCode();
                    updatePlanType(true,request);
                }

                @Override
                public void onError(String msg) {
                    updatePlanType(false,request);
                }
            });
        }
    }

    /**
     * Reloads the row by the request's local id and overwrites its fields with what was sent. That
     * includes planTypeId, which the request carries only for a type that already had one.
     */
    private void updatePlanType(boolean needRefreshVersion, PlanTypeRequest request) {
        PlanType planType_new = DB.planDao().getTypeById(request.getId());
        if(planType_new!=null){
            planType_new.setName(request.getName());
            planType_new.setBgColor(request.getBgColor());
            planType_new.setColor(request.getColor());
            planType_new.setCanDel(request.isCanDel());
            planType_new.setPlanTypeId(request.getPlanTypeId());
            planType_new.setRemark(request.getRemark());
            planType_new.setCreateTime(request.getCreateTime());
            // On success lastVersion catches up to the sent version, so both become 4. On error
            // lastVersion keeps its old value while version moves to the sent one, leaving them at
            // 3 and 4.
            if(needRefreshVersion){
                planType_new.setLastVersion(request.getVersion());
                planType_new.setVersion(request.getVersion());
            }else{
                planType_new.setLastVersion(request.getLastVersion());
                planType_new.setVersion(request.getVersion());
            }
            DB.planDao().updateType(planType_new);

        }
        // Runs even when the row is not found, so the screen still closes and listeners are
        // notified.
        setResult(Activity.RESULT_OK);
        onBackPressed();
        SharedHolder.instance.post("");
    }
}
