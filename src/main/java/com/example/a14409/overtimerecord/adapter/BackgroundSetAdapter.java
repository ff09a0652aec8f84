/*
 * Binds a grid of background choices. Each item string is either an http URL or a drawable
 * resource id written in decimal. convert loads the image with Glide, then compares the item with
 * the saved choice under the preference key "bgTopSmalUrl" to show either the selected label or
 * the normal label. The adapter starts with an empty list, so the caller supplies the items.
 */
package com.example.a14409.overtimerecord.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalbedor.world.overtimerecord.R;

import java.util.ArrayList;

public class BackgroundSetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BackgroundSetAdapter() {
        super(R.layout.item_bg_set, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_icon = (ImageView) helper.getView(com.jalbedor.baselibrary.R.id.iv_icon);
        // URL items and resource-id items differ in how they load and in the default used when no
        // choice is saved.
        if (item.startsWith("http")) {
            Glide.with(iv_icon)
                    .load(item)
                    .into(iv_icon);
            if(item.equals(SPStaticUtils.getString("bgTopSmalUrl",
                    "http://images.example/default-bg.png"))){
                helper.getView(R.id.tv_bg_normal).setVisibility(View.GONE);
                helper.getView(R.id.tv_bg_select).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_bg_normal).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_bg_select).setVisibility(View.GONE);
            }
        } else {
            // Any item that does not start with "http" must parse as an int, or Integer.parseInt
            // throws NumberFormatException.
            Glide.with(iv_icon)
                    .load(Integer.parseInt(item))
                    .into(iv_icon);
            // When no choice is saved, the bg1 drawable counts as the selected item.
            if(item.equals(SPStaticUtils.getString("bgTopSmalUrl", String.valueOf(R.drawable.bg1)))){
                helper.getView(R.id.tv_bg_normal).setVisibility(View.GONE);
                helper.getView(R.id.tv_bg_select).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_bg_normal).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_bg_select).setVisibility(View.GONE);
            }
        }
    }
}
