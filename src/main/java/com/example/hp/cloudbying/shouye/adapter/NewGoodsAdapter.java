/*
 * Fills new-goods rows from RecommendGoodsJB.DataBean with a title, an optional flash-sale badge,
 * price, distributor name and thumbnail. Taps on each row's cart icon go to the adapter's
 * child-click listener rather than the row click.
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
 * <p>描述：这个自定义adapter需要继承之前导入的框架。重新 bindData 方法和 导入点击事件bindItemChildEvent<p>
 */
public class NewGoodsAdapter extends BaseRecyclerViewAdapter<RecommendGoodsJB.DataBean> {
    public NewGoodsAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_layout_new_goods);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, RecommendGoodsJB.DataBean recommendGoodsJB) {

        // An isSkill of 0 hides the badge and uses the item's title. Any other value shows the
        // badge and reads the title from getSkillInfo, which must be non-null. Setting visibility
        // in both branches stops a recycled row from keeping a stale badge.
        if (recommendGoodsJB.getIsSkill()==0) {
            viewHolderHelper.getImageView(R.id.skill_tv_new_goods).setVisibility(View.GONE);
            viewHolderHelper.setText(R.id.tv_new_goods, recommendGoodsJB.getTitle());
        } else {
            viewHolderHelper.getImageView(R.id.skill_tv_new_goods).setVisibility(View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_new_goods, recommendGoodsJB.getSkillInfo().getTitle());
        }
        // For example, a price of 8 is shown as ￥8.
        viewHolderHelper.setText(R.id.tv_price_new_goods_goods, "￥" + recommendGoodsJB.getGoodsPrice());
        viewHolderHelper.setText(R.id.iv_company_name_tv_new_goods, recommendGoodsJB.getDistributorName());
        ImageView imageView_new_goods = viewHolderHelper.getImageView(R.id.new_goods_img);
        // The shared ImageLoader loads the thumbnail into the row's view. It must have been
        // initialised before the list binds, or the call fails.
        ImageLoader.getInstance().displayImage(recommendGoodsJB.getThumb(), imageView_new_goods);
        //图片缓存配置
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();

    }
    /**
     * The super call keeps the base event setup. The cart id is added on top, once per view
     * holder.
     */
    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        //添加点击购物车部分
        viewHolderHelper.setItemChildClickListener(R.id.click_iv_bying_car_new_goods);

    }
}
