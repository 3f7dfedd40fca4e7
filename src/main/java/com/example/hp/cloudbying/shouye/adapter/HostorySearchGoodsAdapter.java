/*
 * History search adapter that reuses SecondCategryAdapter's one-text-per-item list, passing only
 * the context and data to its constructor.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.content.Context;
import android.widget.EditText;

import com.example.hp.cloudbying.category.adapter.SecondCategryAdapter;

import java.util.List;

/**
 * 历史搜索：每项一个文字，点击回调 position 为 mData 的下标（从0开始）；搜索框由调用方自己处理
 */
public class HostorySearchGoodsAdapter extends SecondCategryAdapter {
    public HostorySearchGoodsAdapter(Context context, List<String> mData, EditText editText) {
        super(context, mData);
    }
}
