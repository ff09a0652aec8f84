/*
 * Shows a grid of hour values in half-hour steps and tracks one selected value, where -1 means
 * none. A tap or setSelectedValue stores the value, then a runnable posted to the RecyclerView
 * redraws the list and notifies the listener. Both steps happen later on the UI thread, and not at
 * all when the adapter has no RecyclerView. The selected cell's background follows the saved
 * theme.
 */
package com.example.a14409.overtimerecord.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.jalbedor.world.overtimerecord.R;

import java.util.ArrayList;

public class TimeSelectAdapter extends BaseQuickAdapter<Float, BaseViewHolder>
        implements OnItemClickListener {
    private float selectedValue = -1;
    OnTimeSelectedListener listener;

    public TimeSelectAdapter() {
        super(R.layout.item_time_select, new ArrayList<>());

        // 48 steps of 0.5 give 0.0 through 23.5; for example, index 5 holds 2.5.
        for (int i = 0; i < 48; i++) {
            addData((float) i * 0.5f);
        }
        setOnItemClickListener(this);
    }

    private void notifySelected() {
        notifyDataSetChanged();
        if (listener != null) {
            listener.onTimeSelected(selectedValue);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Float item) {
        // Exact float comparison works because multiples of 0.5 such as 2.5 are represented
        // exactly, so a selection of 2.5 matches the item 2.5.
        if (item == selectedValue && selectedValue != -1) {
            String theme = SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE);
            if (theme.equals(Constents.THEME_RED_VALUE)) {
                holder.setBackgroundResource(R.id.item_select_content, R.drawable.rect_bg_select_red);
            } else {
                holder.setBackgroundResource(R.id.item_select_content, R.drawable.rect_bg_select);
            }
            holder.setTextColor(R.id.item_select_content, 0xffffffff);
        } else {
            holder.setBackgroundResource(R.id.item_select_content, R.drawable.rect_bg_normal);
            holder.setTextColor(R.id.item_select_content, 0xffd7d9e0);
        }
        // Float.toString shows whole hours with a trailing .0, such as 8.0.
        holder.setText(R.id.item_select_content, item.toString());
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedValue(float value) {
        this.selectedValue = value;
        ViewGroup parent = (ViewGroup) getRecyclerView();

        if (parent == null)
            return;
        parent.post(this::notifySelected);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Float item = getItem(position);
        setSelectedValue(item);
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(Float value);
    }

}
