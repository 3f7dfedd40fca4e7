/*
 * Binds each goods line of the order-confirmation list: the title, the price as "￥" plus the
 * value, the quantity as "x" plus the count (for example "x3"), and the thumbnail.
 */
package com.example.hp.cloudbying.owner.dingdan.queren_dingdan;

import android.support.v7.widget.RecyclerView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.CarByingJB;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * 确认订单的商品列表
 */
public class DingdanTijiaoAdapter extends BaseRecyclerViewAdapter<CarByingJB.DataBean.ListBean> {
    public DingdanTijiaoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_dingdan_tijiao);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, CarByingJB.DataBean.ListBean listBean) {
        viewHolderHelper.setText(R.id.title_dingdan_tijiao_item, listBean.getTitle());
        viewHolderHelper.setText(R.id.price_dingdan_tijiao_item, "￥" + listBean.getPrice());
        viewHolderHelper.setText(R.id.number_dingdan_tijiao_item, "x" + listBean.getNumber());
        // Loads the image through the Universal Image Loader singleton, which needs its
        // configuration set before this runs.
        ImageLoader.getInstance().displayImage(listBean.getThumb(), viewHolderHelper.getImageView(R.id.thumb_dingdan_tijiao_item));
    }
}
