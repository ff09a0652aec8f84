/*
 * Lists plan types for picking one, showing name, text color and background color, with no forward
 * arrow. A tap passes the chosen type to the listener registered with setListener. With no
 * listener, a deletable type opens PlanTypeEditActivity with the type in the extra "bean", and
 * other types do nothing.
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

public class PlanTypeSelectAdapter extends BaseQuickAdapter<PlanType, BaseViewHolder>
        implements OnItemClickListener {

    /**
     * Null until setListener is called; while it is null, taps fall back to the edit screen.
     */
    OnPlanTypeSelectListener listener;

    public PlanTypeSelectAdapter() {
        super(R.layout.item_plan_type_select);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlanType item) {
        holder.setText(R.id.plantype_name, item.getName());
        CardView cardView = holder.getView(R.id.plantype_space);
        cardView.setCardBackgroundColor(item.getBgColor());
        holder.setTextColor(R.id.plantype_name, item.getColor());
    }

    public void setListener(OnPlanTypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlanTypeSelectAdapter mAdapter = (PlanTypeSelectAdapter) adapter;
        PlanType bean = mAdapter.getItem(position);
        Activity activity = ActivityUtils.getTopActivity();
        // The top-activity check runs first, so with no foreground activity even a registered
        // listener is not called.
        if (activity == null)
            return;

        if (bean == null)
            return;

        if (listener != null) {
            listener.onPlanTypeSelected(bean);
            return;
        }

        // Types whose getCanDel is false are ignored when no listener is set.
        if (bean.getCanDel()) {
            Intent intent = new Intent(activity, PlanTypeEditActivity.class);
            intent.putExtra("bean", (Parcelable) bean);
            activity.startActivity(intent);
        }
    }

    public interface OnPlanTypeSelectListener {
        void onPlanTypeSelected(PlanType type);
    }
}
