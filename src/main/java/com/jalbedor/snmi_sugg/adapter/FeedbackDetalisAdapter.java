/*
 * Binds each reply to an sg_item_feedback_reply row. BaseQuickAdapter inflates the rows, recycles
 * holders and calls convert for each position.
 */
package com.jalbedor.snmi_sugg.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalbedor.snmi_sugg.R;
import com.jalbedor.snmi_sugg.bean.FeedbackReplayBean;

/**
 * Reply list of SuggestionDetailsActivity: one row per reply, with its text and time.
 */
public class FeedbackDetalisAdapter extends BaseQuickAdapter<FeedbackReplayBean.FeedbackReplay, BaseViewHolder> {

    public FeedbackDetalisAdapter(Context context) {
        super(R.layout.sg_item_feedback_reply);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FeedbackReplayBean.FeedbackReplay item) {
        // Both text views are set on every call, so a recycled row never keeps the previous
        // reply's content or time.
        helper.setText(R.id.sg_reply_content, item.getReplyContent());
        helper.setText(R.id.sg_reply_time, item.getCreateTime());
    }
}
