/*
 * Shows six built-in background images in a three-column grid and lets the user pick one as the
 * top background. findViews fills both URL lists with the same drawable ids written as strings,
 * gives the small list to the adapter and installs the click handler. The first tap on any item
 * only opens SubscribeActivity and clears the first_set_bg flag. Later taps open a ConfirmDialog
 * whose left button saves the choice: at once for VIP users, after a rewarded ad for others. It
 * then posts finishSetting and closes the screen.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.ads.AdManager;
import com.example.a14409.overtimerecord.ads.AdRewardCallback;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.adapter.BackgroundSetAdapter;
import com.example.a14409.overtimerecord.ui.view.ConfirmDialog;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.ToastUtil;
import com.safedk.android.utils.Logger;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

import java.util.ArrayList;
import java.util.List;

public class BgSetActivity extends BaseActivity {
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Both lists hold the same six drawable resource ids, written as decimal strings and kept in
     * the same order, so one adapter position indexes both lists.
     */
    private List<String> smallBgUrls = new ArrayList<>();
    private List<String> bgUrls = new ArrayList<>();

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bg_set;
    }

    @Override
    protected void setupFromBundle(Bundle intentBundle) {
    }

    @Override
    protected void findViews() {
        headTitle.setText(ServiceUtils.getString(this, R.string.str_setbg_title));
        smallBgUrls.add(String.valueOf(R.drawable.bg1));
        smallBgUrls.add(String.valueOf(R.drawable.bg2));
        smallBgUrls.add(String.valueOf(R.drawable.bg3));
        smallBgUrls.add(String.valueOf(R.drawable.bg4));
        smallBgUrls.add(String.valueOf(R.drawable.bg5));
        smallBgUrls.add(String.valueOf(R.drawable.bg6));

        bgUrls.add(String.valueOf(R.drawable.bg1));
        bgUrls.add(String.valueOf(R.drawable.bg2));
        bgUrls.add(String.valueOf(R.drawable.bg3));
        bgUrls.add(String.valueOf(R.drawable.bg4));
        bgUrls.add(String.valueOf(R.drawable.bg5));
        bgUrls.add(String.valueOf(R.drawable.bg6));

        // The adapter only receives smallBgUrls; bgUrls is read only when a choice is saved.
        BaseQuickAdapter<String, BaseViewHolder> backgroundSetAdapter;
        backgroundSetAdapter = new BackgroundSetAdapter();
        backgroundSetAdapter.setNewData(smallBgUrls);
        rv_list.setLayoutManager(new GridLayoutManager(this, 3));
        rv_list.setAdapter(backgroundSetAdapter);

        backgroundSetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The flag defaults to true when it has never been stored, so the first tap goes
                // to the subscribe screen instead of the dialog. Writing it false afterwards sends
                // every later tap to the dialog.
                boolean isFirst = SPStaticUtils.getBoolean("first_set_bg", true);
                if (isFirst) {
                    startActivityChecked(BgSetActivity.this, new Intent(BgSetActivity.this, SubscribeActivity.class));
                    SPStaticUtils.put("first_set_bg", false);
                    ApiUtils.report("event_sub_set_bg");
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(BgSetActivity.this, new ConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onLeft() {
                            // Non-VIP users save only from onUserRewarded; onAdFailed is empty, so
                            // when the ad fails nothing is saved and the activity stays open.
                            if (!ServiceUtils.isVip()) {

                                AdManager.getInstance().loadRewardedAd(BgSetActivity.this, new AdRewardCallback() {
                                    @Override
                                    public void onUserRewarded() {
                                        // Both keys store the id string found at the clicked
                                        // position, for example position 2 stores bg3's id under
                                        // both keys.
                                        SPStaticUtils.put("bgTopUrl", bgUrls.get(position));
                                        SPStaticUtils.put("bgTopSmalUrl", smallBgUrls.get(position));
                                        ToastUtil.showToast(BgSetActivity.this, "set success");
                                        ApiUtils.report("bg_set_success");
                                        EventUtils.eventBus.d("finishSetting");
                                        finish();
                                    }

                                    @Override
                                    public void onAdFailed() {

                                    }
                                });
                            } else {
                                // VIP path: the same save, toast, report, event and finish
                                // sequence as onUserRewarded, run at once without an ad.
                                SPStaticUtils.put("bgTopUrl", bgUrls.get(position));
                                SPStaticUtils.put("bgTopSmalUrl", smallBgUrls.get(position));
                                ToastUtil.showToast(BgSetActivity.this, "set success");
                                ApiUtils.report("bg_set_success");
                                EventUtils.eventBus.d("finishSetting");
                                finish();
                            }

                        }

                        @Override
                        public void onRight() {
                            // The right button closes the whole activity, not only the dialog, and
                            // saves nothing.
                            finish();
                        }
                    });
                    dialog.show();
                }

            }
        });
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityChecked(Activity activity, Intent intent) {
        // The trace line is written before the null check, so it is logged even when no activity
        // is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvents() {
        // The header back arrow closes the screen without changing any stored setting.
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
