/*
 * Shows the goods of one order and sends a tap on a goods row to a refund screen chosen by that
 * goods' refund status. The constructor captures the order, so the extras can carry its supplier
 * name and id next to the tapped goods' fields. Status "0" opens the refund-kind choice, "1" opens
 * the details of a refund already applied for, and any other value, null included, opens the
 * refused page.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.refund.ReFundSuccessActivity;
import com.example.hp.cloudbying.refund.RefuseReFubdActivity;
import com.example.hp.cloudbying.refund.SelectRefundKindsActivity;
import com.example.hp.cloudbying.utils.bean.DingdanJB;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.event.OnItemClickListener;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * 一个订单的商品；点商品：没有退款去选退款类型，已申请看退款详情，被拒绝看拒绝页
 */
public class DingdanGoodsAdapter extends BaseRecyclerViewAdapter<DingdanJB.DataBean.GoodsBean> {
    public DingdanGoodsAdapter(RecyclerView recyclerView, final DingdanJB.DataBean order) {
        super(recyclerView, R.layout.item_refund_goods);
        // The click listener is installed once, in the constructor; each tap looks up its goods by
        // position at tap time.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, int position) {
                DingdanJB.DataBean.GoodsBean goods = getItem(position);
                Context context = parent.getContext();
                Intent intent;
                // With the literal on the left, a null status does not throw; null falls to the
                // else branch.
                if ("0".equals(goods.getRefundStatus())) {
                    intent = new Intent(context, SelectRefundKindsActivity.class);
                    // The keys "Name", "Goods_name", "Number", "Url", "id" and "orderId" must
                    // match what SelectRefundKindsActivity reads. They differ from the "order_id"
                    // and "goods_id" keys used in the other branch.
                    intent.putExtra("Name", order.getDistributorName());
                    intent.putExtra("Goods_name", goods.getTitle());
                    intent.putExtra("Number", goods.getNumber());
                    intent.putExtra("Url", goods.getThumb());
                    intent.putExtra("id", goods.getGoodsId());
                    intent.putExtra("orderId", order.getOrderId());
                } else {
                    // "1".equals(null) is false, so a null or unknown status such as "2" reaches
                    // RefuseReFubdActivity.
                    intent = new Intent(context, "1".equals(goods.getRefundStatus()) ? ReFundSuccessActivity.class : RefuseReFubdActivity.class);
                    intent.putExtra("order_id", order.getOrderId());
                    intent.putExtra("goods_id", goods.getGoodsId());
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, DingdanJB.DataBean.GoodsBean goodsBean) {
        viewHolderHelper.setText(R.id.item_refund_goods_title, goodsBean.getTitle());
        viewHolderHelper.setText(R.id.item_refund_goods_price, "￥" + goodsBean.getPrice());
        viewHolderHelper.setText(R.id.item_refund_goods_number, "x" + goodsBean.getNumber());
        // The thumbnail loads asynchronously through the Universal Image Loader singleton, which
        // has to be configured before the first bind.
        ImageLoader.getInstance().displayImage(goodsBean.getThumb(), viewHolderHelper.getImageView(R.id.item_refund_goods_thumb));
    }
}
