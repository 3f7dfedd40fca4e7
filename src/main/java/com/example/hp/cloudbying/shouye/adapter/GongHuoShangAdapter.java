/*
 * Shows a list of GongHuoShangJB.DataBean items in a RecyclerView. Each row uses the
 * adapter_gonghuoshang_list layout and shows only the item's name.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.GongHuoShangJB;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class GongHuoShangAdapter extends BaseRecyclerViewAdapter<GongHuoShangJB.DataBean> {
    public GongHuoShangAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        // The row layout is fixed here, and the base adapter inflates it for every item.
        super(recyclerView, R.layout.adapter_gonghuoshang_list);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, GongHuoShangJB.DataBean gjsBeans) {

        viewHolderHelper.setText(R.id.tv_gognhuoshang_name,gjsBeans.getName());
    }
}
