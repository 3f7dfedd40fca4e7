/*
 * Binds each goods search result to one row of a fixed layout, showing the title, the price after
 * a yuan sign, the distributor name and a thumbnail loaded through the shared Universal Image
 * Loader instance.
 */
package com.example.hp.cloudbying.category.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.PriceThreeSearchGoodsJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class ThreeSearchAdapterPrice extends BaseRecyclerViewAdapter<PriceThreeSearchGoodsJB.DataBean> {
    /**
     * The itemLayoutId arguments are ignored and every row uses the same price-order layout, so
     * callers may pass none, as PriceCategroyFragment does.
     */
    public ThreeSearchAdapterPrice(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.recycle_layout_categroy_price_order);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, PriceThreeSearchGoodsJB.DataBean model) {
        //商品名称
        viewHolderHelper.setText(R.id.tv_goods_name_recommend_price1, model.getTitle());
        //商品价格
        viewHolderHelper.setText(R.id.tv_price_recommend_goods_price_price1, "￥"+model.getGoodsPrice());
        //供货商名称
        viewHolderHelper.setText(R.id.iv_company_name_tv_price1, model.getDistributorName());
        //商品图片
        ImageView image = viewHolderHelper.getImageView(R.id.recommend_goods_img_price1);
        ImageLoader.getInstance().displayImage(model.getThumb(), image);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true) //设置下载的图片是否缓存在内存中
                .build();
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        // No child listeners are added beyond the base class; row clicks are wired by the fragment
        // through setOnItemClickListener.
        super.bindItemChildEvent(viewHolderHelper);
    }

}
