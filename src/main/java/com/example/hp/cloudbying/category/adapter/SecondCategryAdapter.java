/*
 * Shows a list of strings, one per row, and reports a tap on a row's text with that TextView and
 * the row index. The list is held by reference, so a caller who changes it must notify the
 * adapter.
 */
package com.example.hp.cloudbying.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hp.cloudbying.R;

import java.util.List;

/**
 * 分类页的品牌（价格区间和搜索词列表也用它）：每项一个文字，点击回调 position 为 mData 的下标（从0开始）
 */
public class SecondCategryAdapter extends RecyclerView.Adapter<SecondCategryAdapter.MyViewHolder> {
    private Context context;
    private List<String> mData;
    /**
     * Optional; taps do nothing until setOnItemClickLitener is called.
     */
    private OnItemClickListener mOnItemClickListener;

    public SecondCategryAdapter(Context context, List<String> mData) {
        this.context = context;
        this.mData = mData;
    }

    public interface OnItemClickListener {
        void onItemClick(TextView tv, int position);
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_second_category, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv.setText(mData.get(position));
        // A new listener is set on every bind, so a recycled holder reports its current item's
        // index, not its old one.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.tv, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mData.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        MyViewHolder(View view) {
            super(view);
            // Only the text view is kept; onBindViewHolder fills its text and click listener.
            tv = (TextView) view.findViewById(R.id.second_category_tv);
        }
    }
}
