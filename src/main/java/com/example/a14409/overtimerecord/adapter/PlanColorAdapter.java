/*
 * Offers a fixed row of five ARGB colors for a plan type and tracks one selected color. The first
 * color is selected at construction. Tapping an item stores its value and redraws the whole list,
 * so only the matching swatch shows its selected marker.
 */
package com.example.a14409.overtimerecord.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalbedor.world.overtimerecord.R;

import java.util.ArrayList;

public class PlanColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder>
        implements OnItemClickListener {
    /**
     * Holds the color value, not the position, so convert compares by value.
     */
    private int selectedColor;
    ArrayList<Integer> colors = new ArrayList<>();

    public PlanColorAdapter() {
        super(R.layout.item_plan_type_color);

        setOnItemClickListener(this);
        colors.add(0xff4f4d57);
        colors.add(0xffe14848);
        colors.add(0xff5ae2dd);
        colors.add(0xff5a9ae2);
        colors.add(0xffd75ae2);
        setNewData(colors);

        selectedColor = colors.get(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer color) {
        // The Integer is unboxed here, so the comparison is by value. If setSelectedColor is given
        // a color outside the list, every marker stays hidden.
        boolean isSelected = color == selectedColor;
        holder.setGone(R.id.plan_type_color_state, !isSelected);
        CardView cardView = holder.getView(R.id.plan_type_color);
        cardView.setCardBackgroundColor(color);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        PlanColorAdapter colorAdapter = (PlanColorAdapter) adapter;
        selectedColor = colorAdapter.getItem(i);
        notifyDataSetChanged();
    }
}
