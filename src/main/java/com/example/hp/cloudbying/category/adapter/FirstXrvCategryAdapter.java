/*
 * Draws one row per first-level category with its name, colored by the model's checked flag. The
 * adapter keeps no selection state of its own, so whoever changes the flags must also refresh the
 * list.
 */
package com.example.hp.cloudbying.category.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.FristCategoryJB;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * 一级分类：每行一个分类名称，选中的一行高亮
 */
public class FirstXrvCategryAdapter extends BaseRecyclerViewAdapter<FristCategoryJB.DataBean> {
    public FirstXrvCategryAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.item_first_category);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, FristCategoryJB.DataBean model) {
        TextView textView = viewHolderHelper.getTextView(R.id.first_category_name);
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
