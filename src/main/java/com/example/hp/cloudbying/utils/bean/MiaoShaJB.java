/*
 * Holds flash-sale goods, each with sale and original prices, the total and taken counts, and
 * nested distributor and goods info. Prices and counts are strings; progressValue is the only int,
 * a local value for the row's progress bar.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * 秒杀商品列表（GoodsSkill.getList）
 */
public class MiaoShaJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * goods_id and distributor_id use snake_case while the nested beans use plain id.
         */
        private String goods_id;
        private String title;//商品名
        /**
         * Sale and original prices are separate strings; showing a saving means parsing both.
         */
        private String skill_price;//秒杀价
        private String goods_price;//原价
        private String total_number;//秒杀总数
        /**
         * receive_number and total_number are strings, so a taken share needs both parsed, e.g. 30
         * of 120 is 25 percent.
         */
        private String receive_number;//已抢数量
        /**
         * distributor_id sits here and again as distributorInfo.id; nothing here keeps the two in
         * step.
         */
        private String distributor_id;
        /**
         * Null until set, as is goodsInfo.
         */
        private DistributorInfoBean distributorInfo;//供货商
        private GoodsInfoBean goodsInfo;//商品
        /**
         * Starts at 0; ProgressButton.updateProgress clamps whatever is passed to 0..100, so
         * values outside that range draw as an empty or full bar.
         */
        private int progressValue;//本地用：进度条当前值

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSkill_price() {
            return skill_price;
        }

        public void setSkill_price(String skill_price) {
            this.skill_price = skill_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getTotal_number() {
            return total_number;
        }

        public void setTotal_number(String total_number) {
            this.total_number = total_number;
        }

        public String getReceive_number() {
            return receive_number;
        }

        public void setReceive_number(String receive_number) {
            this.receive_number = receive_number;
        }

        public String getDistributor_id() {
            return distributor_id;
        }

        public void setDistributor_id(String distributor_id) {
            this.distributor_id = distributor_id;
        }

        public DistributorInfoBean getDistributorInfo() {
            return distributorInfo;
        }

        public void setDistributorInfo(DistributorInfoBean distributorInfo) {
            this.distributorInfo = distributorInfo;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public int getProgressValue() {
            return progressValue;
        }

        /**
         * Stores the value unclamped; clamping happens only in ProgressButton.
         */
        public void setProgressValue(int progressValue) {
            this.progressValue = progressValue;
        }

        /**
         * Distributor summary nested in a sale row.
         */
        public static class DistributorInfoBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Only the image is carried here; title and prices live on the row itself.
         */
        public static class GoodsInfoBean {
            private String thumb;//商品图片

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
