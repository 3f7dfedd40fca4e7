/*
 * Fills the goods rows on a shop detail screen from ShopDetialMessgesJB.DataBean. Each row gets a
 * title, a flash-sale badge, a price, and a thumbnail loaded through the shared ImageLoader.
 * Unlike the recommendation adapters, the title always comes from the item itself, and only the
 * price switches to the flash-sale value. The cart icon is registered so its taps reach the
 * adapter's child-click listener.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.ShopDetialMessgesJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class ShopDtialGoodsAdaper extends BaseRecyclerViewAdapter<ShopDetialMessgesJB.DataBean> {
    public ShopDtialGoodsAdaper(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_shop_detial_goods_recycle);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, ShopDetialMessgesJB.DataBean dataBean) {

        // The badge view is looked up once and then shown or hidden in both branches. This keeps
        // recycled rows from carrying over the previous item's state.
        ImageView miao = viewHolderHelper.getImageView(R.id.skill_remmend_goods_adapter_shop_goods);
        // A normal item shows its title and the regular price. A flash-sale item shows the badge,
        // its title and the flash-sale price from getSkillInfo, which must be non-null when isSkill
        // is not 0.
        if (dataBean.getIsSkill() == 0) {
            Log.w("秒杀", "" + dataBean.getIsSkill());
            miao.setVisibility(View.GONE);
            viewHolderHelper.setText(R.id.tv_goods_name_recommend_shop_goods, dataBean.getTitle());
            viewHolderHelper.setText(R.id.tv_price_recommend_goods_shop_goods3, "￥" + dataBean.getGoodsPrice());
        } else {
            miao.setVisibility(View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_goods_name_recommend_shop_goods, dataBean.getTitle());
            // A flash-sale price of 9.9 from the skill info would show as ￥9.9 in place of the
            // regular price.
            viewHolderHelper.setText(R.id.tv_price_recommend_goods_shop_goods3, "￥" + dataBean.getSkillInfo().getSkill_price());
        }
        // The thumbnail address is logged before loading and is not shown in the row.
        Log.w("getThumb", dataBean.getThumb());
        ImageView imageView = viewHolderHelper.getImageView(R.id.recommend_goods_img_shop_goods);
        // Uses the shared ImageLoader, which must have been initialised before any row binds.
        ImageLoader.getInstance().displayImage(dataBean.getThumb(), imageView);
        //图片缓存配置
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();

    }
    /**
     * The super call keeps the base wiring. The cart id is then added so its taps are reported
     * apart from the row click.
     */
    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        //添加点击购物车部分
        viewHolderHelper.setItemChildClickListener(R.id.car_add_shouye_remmend_shop_goods);
    }
}
