/*
 * Behaves exactly like SecondCategryAdapter under a separate type, passing both arguments through
 * and adding nothing.
 */
package com.example.hp.cloudbying.category.adapter;

import android.content.Context;

import java.util.List;

/**
 * 分类页的价格区间：和品牌一样，每项一个文字，点击回调 position 为 mData 的下标（从0开始）
 */
public class ThirstCategryAdapter extends SecondCategryAdapter {
    public ThirstCategryAdapter(Context context, List<String> mData) {
        super(context, mData);
    }
}
