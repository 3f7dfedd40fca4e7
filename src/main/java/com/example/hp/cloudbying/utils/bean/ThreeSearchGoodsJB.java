package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * 按默认排序的商品列表（DistributorGoods.getList）
 */
public class ThreeSearchGoodsJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;//商品id
        private String title;
        private String goodsPrice;
        private String distributorName;
        private String distributorId;
        private int isSkill;//0不是秒杀
        private String thumb;//商品图片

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

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(String distributorId) {
            this.distributorId = distributorId;
        }

        public int getIsSkill() {
            return isSkill;
        }

        public void setIsSkill(int isSkill) {
            this.isSkill = isSkill;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
