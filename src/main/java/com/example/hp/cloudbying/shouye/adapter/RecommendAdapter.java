/*
 * Fills rows of the home-page recommendation list from RecommendGoodsJB.DataBean: a title, an
 * optional flash-sale badge, price, distributor name and thumbnail. The isSkill flag picks where
 * the title comes from and whether the badge shows. The cart icon is registered so taps on it
 * reach the adapter's child-click listener apart from the row click.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.RecommendGoodsJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * 适配器统一需要重写bindData 这个自定义方法  想按钮之类的事件  需要重写 bindItemChildEvent();
 */
public class RecommendAdapter extends BaseRecyclerViewAdapter<RecommendGoodsJB.DataBean> {
    public RecommendAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.recycle_layout_recommend_shouye);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, RecommendGoodsJB.DataBean recommendGoodsJB) {

        // When isSkill is 0 the row shows the item's own title and hides the badge. Otherwise the
        // badge is shown and the title comes from getSkillInfo, which must be non-null in that
        // case.
        if (recommendGoodsJB.getIsSkill()==0) {
            Log.w("秒杀",""+recommendGoodsJB.getIsSkill());
            viewHolderHelper.getImageView(R.id.skill_remmend_goods_adapter).setVisibility(View.GONE);
            viewHolderHelper.setText(R.id.tv_goods_name_recommend, recommendGoodsJB.getTitle());
        } else {
            viewHolderHelper.getImageView(R.id.skill_remmend_goods_adapter).setVisibility(View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_goods_name_recommend, recommendGoodsJB.getSkillInfo().getTitle());
        }
        // The regular goods price is shown in both branches. Only the title changes for flash-sale
        // items.
        viewHolderHelper.setText(R.id.tv_price_recommend_goods, "￥" + recommendGoodsJB.getGoodsPrice());
        // Logs the cost price and, below, the thumbnail address while the row is bound. Neither
        // value is displayed.
        Log.w("getCostPrice", recommendGoodsJB.getCostPrice());
        viewHolderHelper.setText(R.id.iv_company_name_tv, recommendGoodsJB.getDistributorName());
        Log.w("getThumb", recommendGoodsJB.getThumb());
        ImageView imageView = viewHolderHelper.getImageView(R.id.recommend_goods_img);
        // The image is loaded through the ImageLoader singleton, which must have been initialised
        // before any binding.
        ImageLoader.getInstance().displayImage(recommendGoodsJB.getThumb(), imageView);
        //图片缓存配置
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();
    }
    /**
     * Each view holder registers the cart icon once, after the base adapter's own event setup.
     */
    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        //添加点击购物车部分
        viewHolderHelper.setItemChildClickListener(R.id.car_add_shouye_remmend);
    }

}
