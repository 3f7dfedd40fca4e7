/*
 * Binds each coupon's title and short text into a row and registers the claim button as an
 * item-child click target. The host's child-click listener then receives those taps with the row
 * position.
 */
package com.example.hp.cloudbying.byingCar.adapter;

import android.support.v7.widget.RecyclerView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.CaptureRectivedJB;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * 优惠券弹框列表：每行一张优惠券和“领取”按钮（capture_recived，由调用方处理领取）
 */
public class PopWAdapterCaputre extends BaseRecyclerViewAdapter<CaptureRectivedJB.DataBean> {
    public PopWAdapterCaputre(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.item_popw_capture);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, CaptureRectivedJB.DataBean model) {
        //优惠券名称
        viewHolderHelper.setText(R.id.capture_title, model.getTitle());
        //优惠券说明
        viewHolderHelper.setText(R.id.capture_short_text, model.getShortText());
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        // The base registration runs first, and the claim button is then added as one more
        // child-click target.
        super.bindItemChildEvent(viewHolderHelper);
        //领取优惠券
        viewHolderHelper.setItemChildClickListener(R.id.capture_recived);
    }
}
