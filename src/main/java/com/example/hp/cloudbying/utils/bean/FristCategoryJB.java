/*
 * Holds the category list, where each category carries its brands and price ranges next to a local
 * checked flag that starts false and changes only through setChecked.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * 商品分类树（Base.getCategoryThreeTree）
 */
public class FristCategoryJB {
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
        private String id;
        private String name;//分类名
        /**
         * A plain boolean, false by default, read through getChecked rather than isChecked.
         */
        private boolean checked;//本地用：是否选中
        /**
         * Either list may be null until set.
         */
        private List<BrandListBean> brandList;//品牌
        private List<PriceListBean> priceList;//价格区间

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

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Returns the list itself, so changes by a caller show here.
         */
        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandListBean> brandList) {
            this.brandList = brandList;
        }

        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public void setPriceList(List<PriceListBean> priceList) {
            this.priceList = priceList;
        }

        /**
         * A brand under one category, identified by a string id.
         */
        public static class BrandListBean {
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
         * A price range with whole-number bounds; these are ints, unlike the string prices in the
         * goods beans, so they compare directly.
         */
        public static class PriceListBean {
            private int min;
            private int max;

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }
        }
    }
}
