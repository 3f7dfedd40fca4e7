/*
 * Holds a coupon list; each entry keeps its id, title and short text as strings.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * 购物车中的优惠券列表（ShopCoupon.getList）
 */
public class CaptureRectivedJB {
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Also the entry type of GoodsCaptreDetialJB, so a field change here changes both lists.
     */
    public static class DataBean {
        private String id;//优惠券id
        private String title;
        private String shortText;//优惠券简介

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShortText() {
            return shortText;
        }

        public void setShortText(String shortText) {
            this.shortText = shortText;
        }
    }
}
