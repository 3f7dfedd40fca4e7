package com.example.hp.cloudbying.category.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.ThreeSearchGoodsJB;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * 分类详情（默认排序）：每行商品名称、价格、供货商名称和图片
 */
public class ThreeSearchAdapter extends BaseRecyclerViewAdapter<ThreeSearchGoodsJB.DataBean> {
    public ThreeSearchAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.item_three_search);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, ThreeSearchGoodsJB.DataBean model) {
        //商品名称
        viewHolderHelper.setText(R.id.tv_goods_name_three_search, model.getTitle());
        //商品价格
        viewHolderHelper.setText(R.id.tv_price_three_search, "￥" + model.getGoodsPrice());
        //供货商名称
        viewHolderHelper.setText(R.id.tv_company_name_three_search, model.getDistributorName());
        //商品图片
        ImageView image = viewHolderHelper.getImageView(R.id.img_three_search);
        ImageLoader.getInstance().displayImage(model.getThumb(), image);
    }
}
