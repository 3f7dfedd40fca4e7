package com.example.hp.cloudbying.shouye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hp.cloudbying.R;

import java.util.List;

/**
 * 热门搜索：每项一个文字，点击回调 position 为 mData 的下标（从0开始）。
 * 搜索框由调用方在回调里处理，这里不用。
 */
public class HotSearchGoodsAdapter extends RecyclerView.Adapter<HotSearchGoodsAdapter.MyViewHolder> {
    private Context context;
    private List<String> mData;
    private OnItemClickListener mOnItemClickListener;

    public HotSearchGoodsAdapter(Context context, List<String> mData, EditText editText) {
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
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_search_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv.setText(mData.get(position));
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
        return mData.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        MyViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.hot_search_goods_tv);
        }
    }
}
