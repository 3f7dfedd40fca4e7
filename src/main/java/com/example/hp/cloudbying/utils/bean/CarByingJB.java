/*
 * Models a cart as groups, one per distributor, each holding its item rows, plus totals for the
 * selected items. Every value is a string, including prices, counts and the selected flags, so
 * arithmetic needs parsing first. The group's select-all flag and a row's selected flag use
 * different encodings, so one must be converted when set from the other.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * 购物车有效商品列表（CartShop.getShopCartList）
 */
public class CarByingJB {
    private List<DataBean> data;
    /**
     * Totals as given, not worked out from the rows here.
     */
    private TotalBean total;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    /**
     * Both totals are strings and are not recomputed when a row's selected flag changes.
     */
    public static class TotalBean {
        private String totalSelectedMoney;//已选商品总价
        private String totalSelectedGoodsNumber;//已选商品件数

        public String getTotalSelectedMoney() {
            return totalSelectedMoney;
        }

        public void setTotalSelectedMoney(String totalSelectedMoney) {
            this.totalSelectedMoney = totalSelectedMoney;
        }

        public String getTotalSelectedGoodsNumber() {
            return totalSelectedGoodsNumber;
        }

        public void setTotalSelectedGoodsNumber(String totalSelectedGoodsNumber) {
            this.totalSelectedGoodsNumber = totalSelectedGoodsNumber;
        }
    }

    /**
     * One distributor's group: info heads the group and list holds its rows.
     */
    public static class DataBean {
        private InfoBean info;//供货商
        private List<ListBean> list;//该供货商的商品

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class InfoBean {
            private String distributorId;
            private String name;
            /**
             * Starts as "false" in any instance built by its constructor, so a new group is
             * unselected.
             */
            private String aBoolean_Info = "false";//本地用：整组是否选中，"true"/"false"

            public String getDistributorId() {
                return distributorId;
            }

            public void setDistributorId(String distributorId) {
                this.distributorId = distributorId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the string form, so callers compare with "true", not a boolean.
             */
            public String getaBoolean_Info() {
                return aBoolean_Info;
            }

            /**
             * Takes a boolean but stores String.valueOf of it, "true" or "false", so getter and
             * setter types differ.
             */
            public void setaBoolean_Info(boolean aBoolean_Info) {
                this.aBoolean_Info = String.valueOf(aBoolean_Info);
            }
        }

        public static class ListBean {
            private String id;//购物车条目id
            private String goodsId;
            private String title;
            private String thumb;
            private String price;//单价
            private String number;
            /**
             * Uses "1" and "0", unlike the group flag's "true" and "false".
             */
            private String selected;//"1"选中 "0"未选中
            /**
             * stock and number are both strings; comparing them needs parsing, since string order
             * puts "10" before "9".
             */
            private String stock;//库存

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getSelected() {
                return selected;
            }

            /**
             * Takes the string as is; nothing here checks that it is "1" or "0".
             */
            public void setSelected(String selected) {
                this.selected = selected;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }
        }
    }
}
