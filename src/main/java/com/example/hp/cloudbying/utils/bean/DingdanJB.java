/*
 * Holds orders, each with its distributor, amount and goods lines; the class has getters but no
 * setters, so code outside it can only read these values.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * 我的订单（Order.getList），新的在前
 */
public class DingdanJB {
    /**
     * Orders stay in the order received; no sorting happens here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String distributorName;//供货商
        private String money;//订单金额
        /**
         * Goods lines of one order; each carries its own refund state.
         */
        private List<GoodsBean> goods;

        public String getOrderId() {
            return orderId;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public String getMoney() {
            return money;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String goodsId;
            private String title;//商品名
            private String thumb;//图片
            /**
             * Price and number are strings; a line amount needs both parsed.
             */
            private String price;//单价
            private String number;//购买数量
            /**
             * A string code, so compare with equals("1"), since == tests identity.
             */
            private String refundStatus;//退款："0"没有申请，"1"已申请，"2"被拒绝

            public String getGoodsId() {
                return goodsId;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getNumber() {
                return number;
            }

            public String getRefundStatus() {
                return refundStatus;
            }
        }
    }
}
