/*
 * Lists plan types with their name, text color and background color, and shows a forward arrow
 * only on types that can be deleted. A tap goes to the listener when one is set. Otherwise a
 * deletable type opens PlanTypeEditActivity from the current top activity, with the type passed as
 * the Parcelable extra "bean".
 */
package com.example.a14409.overtimerecord.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.entity.original.PlanType;
import com.example.a14409.overtimerecord.ui.activity.PlanTypeEditActivity;
import com.jalbedor.world.overtimerecord.R;

public class PlanTypeAdapter extends BaseQuickAdapter<PlanType, BaseViewHolder>
        implements OnItemClickListener {
    /**
     * When non-null, taps go here instead of opening the edit screen.
     */
    OnPlanTypeClickListener listener;

    public PlanTypeAdapter() {
        super(R.layout.item_plan_type);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlanType item) {
        holder.setText(R.id.plantype_name, item.getName());
        CardView cardView = holder.getView(R.id.plantype_space);
        cardView.setCardBackgroundColor(item.getBgColor());
        holder.setTextColor(R.id.plantype_name, item.getColor());
        holder.setGone(R.id.plantype_next, !item.getCanDel());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlanTypeAdapter mAdapter = (PlanTypeAdapter) adapter;
        PlanType bean = mAdapter.getItem(position);
        Activity activity = ActivityUtils.getTopActivity();
        // With no foreground activity there is nothing to launch from, so the tap is dropped, even
        // when a listener is set.
        if (activity == null)
            return;

        if (bean == null)
            return;

        if (listener != null) {
            listener.onPlanTypeClicked(bean);
            return;
        }

        if (bean.getCanDel()) {
            Intent intent = new Intent(activity, PlanTypeEditActivity.class);
            // PlanType must implement Parcelable, or this cast throws ClassCastException.
            intent.putExtra("bean", (Parcelable) bean);
            activity.startActivity(intent);
        }
    }

    public interface OnPlanTypeClickListener {
        void onPlanTypeClicked(PlanType type);
    }
}
