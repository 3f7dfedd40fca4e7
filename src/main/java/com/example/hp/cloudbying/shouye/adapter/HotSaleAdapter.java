/*
 * Fills hot-sale rows from RecommendGoodsJB.DataBean: title, flash-sale badge, price, distributor
 * name and thumbnail. The cart icon in each row is registered as a child click source, so taps on
 * it reach the adapter's child-click listener.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.RecommendGoodsJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * <p>描述：这个自定义adapter需要继承之前导入的框架。重新 bindData 方法和 bindItemChildEvent 方法<p>
 */
public class HotSaleAdapter extends BaseRecyclerViewAdapter<RecommendGoodsJB.DataBean> {
    public HotSaleAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_layout_hot_sale);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, RecommendGoodsJB.DataBean recommendGoodsJB) {

        // An isSkill of 0 marks a normal item, which shows its own title with the badge hidden.
        // Any other value shows the badge and takes the title from getSkillInfo, which must then
        // be non-null. Both branches set the visibility because recycled rows keep the previous
        // item's state.
        if (recommendGoodsJB.getIsSkill()==0) {
            viewHolderHelper.setText(R.id.tv_hot_sale_recommend, recommendGoodsJB.getTitle());
            viewHolderHelper.getImageView(R.id.skill_tv_hot_sale_recommend).setVisibility(View.GONE);
        } else {
            viewHolderHelper.getImageView(R.id.skill_tv_hot_sale_recommend).setVisibility(View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_hot_sale_recommend, recommendGoodsJB.getSkillInfo().getTitle());
        }
        // The price is shown with a yuan sign in front, so a price of 12.5 reads ￥12.5.
        viewHolderHelper.setText(R.id.tv_price_hot_sale_goods, "￥" + recommendGoodsJB.getGoodsPrice());
        viewHolderHelper.setText(R.id.iv_company_name_tv_hot_sale, recommendGoodsJB.getDistributorName());
        ImageView imageView_hot_sale = viewHolderHelper.getImageView(R.id.hot_sale_img);
        // ImageLoader is a process-wide singleton. It must be initialised with a configuration
        // before any row binds, or displayImage fails.
        ImageLoader.getInstance().displayImage(recommendGoodsJB.getThumb(), imageView_hot_sale);
        //图片缓存配置
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();

    }
    /**
     * The super call keeps the base adapter's event wiring. The added id makes the cart icon
     * report taps separately from the whole-row click.
     */
    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        //添加点击购物车部分
        viewHolderHelper.setItemChildClickListener(R.id.click_iv_bying_car_hot_sale);
    }
}
