/*
 * Lists the goods rows of a refund reply in a vertical RecyclerView. RefundUtil.refundInfo calls
 * show to attach the adapter, then calls setGoods with the reply's goods array, and bindData fills
 * each item from the row's title, price, number and thumb keys.
 */
package com.example.hp.cloudbying.refund;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.hp.cloudbying.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * 退款页面的商品列表：图片、名称、单价、数量（订单 goods 数组的一行）
 */
public class RefundGoodsAdapter extends BaseRecyclerViewAdapter<JSONObject> {
    public RefundGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_refund_goods);
    }

    /** 给 rv 设置竖直列表和本 adapter */
    static RefundGoodsAdapter show(RecyclerView rv) {
        RefundGoodsAdapter adapter = new RefundGoodsAdapter(rv);
        // The layout manager gives a one-column vertical list.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * Copies the JSON array into a list in array order, so item position equals the index in the
     * goods array.
     */
    void setGoods(JSONArray goods) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < goods.length(); i++) {
            list.add(goods.optJSONObject(i));
        }
        setDatas(list);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, JSONObject goods) {
        viewHolderHelper.setText(R.id.item_refund_goods_title, goods.optString("title"));
        // optString yields an empty string for a missing key, so a row with no price shows only
        // the currency sign.
        viewHolderHelper.setText(R.id.item_refund_goods_price, "￥" + goods.optString("price"));
        viewHolderHelper.setText(R.id.item_refund_goods_number, "x" + goods.optString("number"));
        ImageLoader.getInstance().displayImage(goods.optString("thumb"), viewHolderHelper.getImageView(R.id.item_refund_goods_thumb));
    }
}
