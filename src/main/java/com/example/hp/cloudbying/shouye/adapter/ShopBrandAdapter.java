/*
 * Binds a shop's category list, one name per row, and colors each row from the bean's checked
 * flag. This adapter only reads that flag and never changes it.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.ShopCategroyFirstJB;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * 商铺的商品分类：每行一个分类名称，选中的一行高亮
 */
public class ShopBrandAdapter extends BaseRecyclerViewAdapter<ShopCategroyFirstJB.DataBean> {
    public ShopBrandAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        // The item_shop_brand layout is always used.
        super(recyclerView, R.layout.item_shop_brand);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, ShopCategroyFirstJB.DataBean model) {
        TextView textView = viewHolderHelper.getTextView(R.id.shop_brand_name);
        //分类名称
        textView.setText(model.getName());
        //选中：红字白底；未选中：灰底
        if (model.getChecked()) {
            textView.setTextColor(Color.RED);
            textView.setBackgroundColor(Color.WHITE);
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
    }
}
