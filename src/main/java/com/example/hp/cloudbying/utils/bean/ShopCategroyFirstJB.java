/*
 * Holds a shop's first-level categories, each with its distributor id and a local checked flag.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * 商铺一级分类（DistributorGoods.getGoodsCategory）
 */
public class ShopCategroyFirstJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Spelled distributor_id here, unlike distributorId in the goods beans, so it is read
         * through getDistributor_id.
         */
        private String distributor_id;
        /**
         * False by default; nothing here clears the other entries when one is checked, so single
         * selection is up to the caller.
         */
        private boolean checked;//本地用：是否选中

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

        public String getDistributor_id() {
            return distributor_id;
        }

        public void setDistributor_id(String distributor_id) {
            this.distributor_id = distributor_id;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
