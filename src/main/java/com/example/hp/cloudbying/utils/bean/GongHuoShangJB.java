/*
 * Holds distributors, each a string id and a name.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * 供货商列表（Distributor.getList）
 */
public class GongHuoShangJB {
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
        /**
         * A string, like distributorId and distributor_id in the goods beans, so ids compare with
         * equals.
         */
        private String id;
        private String name;//供货商名称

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
}
