package com.jalbedor.snmi_sugg.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalbedor.snmi_sugg.R;
import com.jalbedor.snmi_sugg.bean.FeedbackTopicDetailsBean;

/**
 * "My feedback" list of SuggestionActivity: one row per subject filed, with its text and time.
 * Rows are set with setNewData; a tap is handled by the activity's OnItemClickListener.
 */
public class FeedbackAdapter extends BaseQuickAdapter<FeedbackTopicDetailsBean.FeedbackTopic, BaseViewHolder> {

    public FeedbackAdapter(Context context) {
        super(R.layout.sg_item_feedback_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FeedbackTopicDetailsBean.FeedbackTopic item) {
        helper.setText(R.id.sg_topic_content, item.getSubjectContent());
        helper.setText(R.id.sg_topic_time, item.getCreateTime());
    }
}
