/*
 * Shows the user's plan types and opens PlanTypeEditActivity to add one. loadPlanTypes rebuilds
 * the list on three triggers: screen setup, a RESULT_OK return for request code 100, and any
 * String event posted through SharedHolder. This screen registers for those events in loadData and
 * unregisters in onDestroy. When the server answers, the locally stored non-deletable types come
 * first and the server list follows. On a server error the whole local table is shown instead.
 */
package com.example.a14409.overtimerecord.ui.activity;

import event.bus.core.annotation.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.PlanType;
import com.example.a14409.overtimerecord.common.SharedHolder;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.adapter.PlanTypeAdapter;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.widget.b.b_2;

import java.util.ArrayList;
import java.util.List;

public class PlanTypeListActivity extends BaseActivity {

    PlanTypeAdapter adapter=new PlanTypeAdapter();

    @BindView(com.jalbedor.baselibrary.R.id.listview)
    RecyclerView listview;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_type_list;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void loadData() {
        SharedHolder.instance.register(this);
    }

    @Override
    protected void setupFromBundle(Bundle bundle) {
        loadPlanTypes();
    }

    private void loadPlanTypes() {
        ServerApi.getPlanTypeList("", new ServerApi.ApiCallback() {
            @Override
            public void onSucces(Object data) {
                List<PlanType> planTypes = new ArrayList<>();
                List<PlanType> data1 = (List<PlanType>) data;
                // A null or empty server list still shows the non-deletable local types.
                if(data1!=null && data1.size()>0){
                    planTypes.addAll(DB.planDao().getNonDeletableTypes());
                    planTypes.addAll(data1);
                    adapter.setNewData(planTypes);
                }else{
                    List<PlanType> type = new ArrayList<>();
                    type.addAll(DB.planDao().getNonDeletableTypes());
                    adapter.setNewData(type);
                }

            }

            @Override
            public void onError(String msg) {
                // The offline fallback shows every local row, deletable or not, including rows
                // created or edited offline.
                adapter.setNewData(DB.planDao().getAllTypes());
            }
        });
    }

    @Override
    protected void bindEvents() {
        listview.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used to open the editor. A cancelled editor returns
        // RESULT_CANCELED and skips the reload.
        if(requestCode==100 && resultCode==Activity.RESULT_OK){
            loadPlanTypes();
        }
    }

    @OnClick
    public void onClick(View view) {
        if (view.getId()==R.id.finish){
            onBackPressed();
        }else if(view.getId()==R.id.title_right){
            // size > 9 means 10 or more items are already listed, so the add is refused. The count
            // includes non-deletable types: 3 built-in plus 7 custom already blocks it.
            if(adapter.getData().size()>9) {
                b_2.d(this, "最多存在10个标签").show();
                return;
            }
            startActivityForResult(new Intent(this,PlanTypeEditActivity.class),100);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedHolder.instance.unregister(this);
    }

    /**
     * Any String post triggers a reload, whatever its text; the editor posts an empty string.
     */
    @Subscribe
    public void onEvent(String event){
        loadPlanTypes();
    }
}
