/*
 * Binds each price type into a row that shows its name and its price followed by the 元 (yuan)
 * unit. The list starts empty and the caller fills it.
 */
package com.example.a14409.overtimerecord.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.jalbedor.world.overtimerecord.R;

import java.util.ArrayList;

public class MonthlyMoneyAdapter extends BaseQuickAdapter<PriceTypeBean, BaseViewHolder> {

    public MonthlyMoneyAdapter() {
        super(R.layout.item_monthly_money, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceTypeBean item) {
        helper.setText(R.id.tv_monthly_money_name, item.getName());
        helper.setText(R.id.tv_monthly_money_price, item.getPrice() + "元");
    }
}
