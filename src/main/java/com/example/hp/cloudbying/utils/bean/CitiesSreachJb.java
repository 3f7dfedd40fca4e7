/*
 * Holds city search results, each a string id and a display name.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * 城市搜索结果（Base.cityList）
 */
public class CitiesSreachJb {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a string, the same type as KeyConstants.str_city_id, so it can be stored there
         * unchanged.
         */
        private String id;//城市id
        private String name;//城市名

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
