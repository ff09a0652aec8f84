/*
 * Shows a message screen with an overlay asking the user to allow a floating window. onResume
 * hides the overlay when FloatWindowManager reports the permission and shows it otherwise. Clicks
 * go through onViewClicked: back closes the screen, the close icon hides the overlay, and tapping
 * the overlay starts the permission request. Both overlay actions report an event and save the
 * current day of month under "showMessageBackDay".
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.utils.permission.FloatWindowManager;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

import java.util.Calendar;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.activity_message_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.activity_message_float_dialog_close)
    ImageView activityMessageFloatDialogClose;
    @BindView(R.id.activity_message_float_dialog)
    ConstraintLayout activityMessageFloatDialog;


    @Override
    protected void findViews() {

    }

    @Override
    protected void loadData() {

    }




    @Override
    protected void setupFromBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void bindEvents() {

    }




    @OnClick({R.id.back, R.id.activity_message_float_dialog_close, R.id.activity_message_float_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_message_float_dialog_close:
                ApiUtils.report("messageClickCloseFloat");
                // Only the day of month, 1 to 31, is saved, so tapping on the 15th stores 15
                // whatever the month or year.
                SPUtils.getInstance().put("showMessageBackDay",Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                activityMessageFloatDialog.setVisibility(View.GONE);
                break;
            case R.id.activity_message_float_dialog:
                ApiUtils.report("messageClickOpenFloat");
                SPUtils.getInstance().put("showMessageBackDay",Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                // The overlay stays visible here; it is hidden only when onResume later finds the
                // permission granted.
                FloatWindowManager.openFloatPermisson(this);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so the overlay follows a permission granted or revoked while the
        // user was on another screen, such as the one openFloatPermisson leads to.
        boolean havePermission = FloatWindowManager.getInstance().checkPermission(this);
            if(havePermission){
                activityMessageFloatDialog.setVisibility(View.GONE);
            }else{
                activityMessageFloatDialog.setVisibility(View.VISIBLE);
            }

    }


}
