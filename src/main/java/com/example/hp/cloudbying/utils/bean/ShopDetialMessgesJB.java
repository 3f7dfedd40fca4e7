/*
 * Holds a shop's goods list, each entry with its id, title, price, image and a flash-sale part.
 * isSkill marks a flash sale and skillInfo carries only its sale price.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * 商铺中的商品列表（DistributorGoods.getList）
 */
public class ShopDetialMessgesJB {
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

    public static class DataBean {
        private String id;//商品id
        /**
         * Compared as an int, unlike the "1"/"0" strings of the cart's selected flag.
         */
        private int isSkill;//0不是秒杀
        /**
         * distributorId in camelCase here, while the shop category bean uses distributor_id.
         */
        private String distributorId;
        private String title;
        private String goodsPrice;
        /**
         * Null until set; its price is a string separate from goodsPrice, so showing both needs no
         * parsing but comparing them does.
         */
        private SkillInfoBean skillInfo;//秒杀信息
        private String thumb;//商品图片

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsSkill() {
            return isSkill;
        }

        public void setIsSkill(int isSkill) {
            this.isSkill = isSkill;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(String distributorId) {
            this.distributorId = distributorId;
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

        public SkillInfoBean getSkillInfo() {
            return skillInfo;
        }

        public void setSkillInfo(SkillInfoBean skillInfo) {
            this.skillInfo = skillInfo;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        /**
         * Only the sale price, unlike RecommendGoodsJB's SkillInfoBean which also has a title, so
         * the two can't be swapped.
         */
        public static class SkillInfoBean {
            private String skill_price;

            public String getSkill_price() {
                return skill_price;
            }

            public void setSkill_price(String skill_price) {
                this.skill_price = skill_price;
            }
        }
    }
}
