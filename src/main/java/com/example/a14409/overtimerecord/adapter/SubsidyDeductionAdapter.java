/*
 * Binds subsidy or deduction types as icon tiles with a name. An item's isSelect flag picks the
 * circle background, blue when selected and gray otherwise. It also picks which of the item's two
 * icon resources Glide loads, so toggling the flag and refreshing the row switches both together.
 */
package com.example.a14409.overtimerecord.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.jalbedor.world.overtimerecord.R;

import java.util.ArrayList;

public class SubsidyDeductionAdapter extends BaseQuickAdapter<PriceTypeBean, BaseViewHolder> {

    public SubsidyDeductionAdapter() {
        super(R.layout.item_subsidy_deduction, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceTypeBean item) {
        // The icon and name views use ids from the base library's resources.
        ImageView iv_icon = (ImageView) helper.getView(com.jalbedor.baselibrary.R.id.iv_icon);
        RelativeLayout rl_icon = (RelativeLayout) helper.getView(R.id.rl_icon);
        if (item.isSelect()) {
            rl_icon.setBackgroundResource(R.drawable.circle_bg_blue);
            Glide.with(iv_icon)
                    .load(item.getIconIdSelect())
                    .into(iv_icon);
        } else {
            rl_icon.setBackgroundResource(R.drawable.circle_bg_gray);
            Glide.with(iv_icon)
                    .load(item.getIconIdNormal())
                    .into(iv_icon);
        }
        helper.setText(com.jalbedor.baselibrary.R.id.tv_name, item.getName());
    }
}
