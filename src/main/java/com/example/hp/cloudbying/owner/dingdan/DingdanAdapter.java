/*
 * Binds each order row of the order list: the supplier name, the amount with a "￥" prefix, and a
 * nested vertical list of that order's goods. Each bind builds a new DingdanGoodsAdapter tied to
 * the bound order. Because of this, taps on goods open refund screens for the right order even
 * after row views are recycled.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.DingdanJB;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * 我的订单：每个订单显示供货商、金额、整单退款和它的商品
 */
public class DingdanAdapter extends BaseRecyclerViewAdapter<DingdanJB.DataBean> {
    public DingdanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dingdan);
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        // Registers the whole-order refund text as an item-child click, so its taps are reported
        // through the base adapter's child-click listener.
        viewHolderHelper.setItemChildClickListener(R.id.refund_all_tv_dingdan);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, DingdanJB.DataBean dataBean) {
        viewHolderHelper.setText(R.id.company_tv_dingdan, dataBean.getDistributorName());
        viewHolderHelper.setText(R.id.money_tv_dingdan, "￥" + dataBean.getMoney());
        RecyclerView goodsRv = viewHolderHelper.getView(R.id.goods_rv_dingdan);
        // A fresh layout manager and goods adapter on every bind replace whatever the recycled row
        // held for its previous order.
        goodsRv.setLayoutManager(new LinearLayoutManager(goodsRv.getContext()));
        DingdanGoodsAdapter goodsAdapter = new DingdanGoodsAdapter(goodsRv, dataBean);
        goodsRv.setAdapter(goodsAdapter);
        goodsAdapter.setDatas(dataBean.getGoods());
    }
}
