/*
 * Lists overtime records between two timestamps read from the launching intent, and hands them to
 * ExportImage on request. setupFromBundle reads startTime, endTime and an optional record type,
 * shows the MM/dd range and then fills the adapter created in findViews. refreshList needs that
 * adapter in place and returns silently without it. Records come from DBUtils.selectType, filtered
 * by the type's name, and each one's type is set to WORK before display.
 */
package com.example.a14409.overtimerecord.ui.activity;

import event.bus.core.annotation.Subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ExportImage;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.adapter.TimeInfoAdapter;
import com.jalbedor.world.overtimerecord.R;

import java.util.List;

public class RecordListActivity extends BaseActivity {

    /**
     * Holds the last query result; the same list is passed to the adapter.
     */
    List<Overtime> records;
    @BindView(com.jalbedor.baselibrary.R.id.listview)
    RecyclerView listview;

    @BindView(R.id.data)
    TextView data;

    /**
     * Epoch milliseconds. Both default to now when the extra is missing, and then both ends show
     * the same MM/dd.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Used when the intent has no "type" extra.
     */
    private Constents.RecordType recordType = Constents.RecordType.WORK;


    @Override
    protected void findViews() {
        EventUtils.eventBus.e(this);
        TimeInfoAdapter adapter = new TimeInfoAdapter(new TimeInfoAdapter.OnRecordSelectedListener() {
            @Override
            public void onRecordSelected(long curPositionStartTime, int overtimeType) {
                // The selection re-runs the same query over the same range and type; neither
                // callback argument is used.
                refreshList();

            }
        });
        listview.setAdapter(adapter);
        adapter.setOnItemClickListener(null);
        // The empty layout is shown when the query returns no rows.
        adapter.setEmptyView(R.layout.empty_view);

    }

    @Subscribe
    public void handleEventMessage(String message){
        // Only FROMPAGE_TIME is matched, and it takes no action; any other message falls through.
        switch (message) {
            case ServiceUtils.FROMPAGE_TIME:

                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupFromBundle(Bundle bundle) {
        Intent intent = getIntent();
        startTime = intent.getLongExtra("startTime", System.currentTimeMillis());
        endTime = intent.getLongExtra("endTime", System.currentTimeMillis());
        if (intent.hasExtra("type")) {
            // The extra must be a serialized Constents.RecordType for this cast to hold.
            recordType = (Constents.RecordType) intent.getSerializableExtra("type");
        }
        showDateRange();
        refreshList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_list;
    }

    private void refreshList() {
        // These guards allow refreshList to be called before the view and its adapter exist.
        if(listview==null) return;;
        if(listview.getAdapter()==null) return;
        records = DBUtils.selectType(recordType.name(), startTime, endTime);
        // Every returned row is relabelled WORK in memory, whatever recordType was queried, before
        // the adapter renders it.
        for(Overtime ovettime:records){

            ovettime.setType(Constents.RecordType.WORK.name());
        }
        ((TimeInfoAdapter)listview.getAdapter()).setNewData(records);
    }

    @Override
    protected void bindEvents() {

    }

    protected void showDateRange(){
        // Both ends use MM/dd with no year.
        data.setText(DateUtils.l2s(startTime,"MM/dd")+"-"+DateUtils.l2s(endTime,"MM/dd"));

    }

    @OnClick
    public void onClick(View view) {
        if(view.getId()==R.id.title_back){
            finish();
        }else if(view.getId() == R.id.list_export){
            if(listview==null) return;;
            if(listview.getAdapter()==null) return;
            // Exports exactly what the adapter currently shows, with the same range used for the
            // query.
            ExportImage.outOvertime(((TimeInfoAdapter)listview.getAdapter()).getData(),startTime,endTime);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.eventBus.f(this);
    }
}
