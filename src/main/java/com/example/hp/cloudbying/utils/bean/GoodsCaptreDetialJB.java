/*
 * Holds a coupon list using CaptureRectivedJB's entry type, so both classes read coupons the same
 * way.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * 商品详情、商铺中的优惠券列表（ShopCoupon.getList）
 */
public class GoodsCaptreDetialJB {
    private List<CaptureRectivedJB.DataBean> data;

    public List<CaptureRectivedJB.DataBean> getData() {
        return data;
    }

    public void setData(List<CaptureRectivedJB.DataBean> data) {
        this.data = data;
    }
}
