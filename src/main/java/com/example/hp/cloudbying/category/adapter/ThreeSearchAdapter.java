/*
 * Binds rows exactly like ThreeSearchAdapterPrice under a separate type, built from the
 * RecyclerView alone.
 */
package com.example.hp.cloudbying.category.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * 分类详情（默认排序）：和价格排序的列表一样，每行商品名称、价格、供货商名称和图片
 */
public class ThreeSearchAdapter extends ThreeSearchAdapterPrice {
    public ThreeSearchAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView);
    }
}
