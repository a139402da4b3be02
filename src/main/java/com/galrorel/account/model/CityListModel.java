/*
 * Carries a two-level place list: each CityListData entry has an id, code and name_cn plus its own
 * data list of CityListChild entries with the same three fields. Only id and the nested lists have
 * setters, so code and name_cn can only be filled from outside by reflection, as when the answer
 * is read.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Provinces with their cities, or the cities of one province.
 */
public class CityListModel extends BaseModel {
    private List<CityListData> data;

    public List<CityListData> getData() {
        return data;
    }

    public void setData(List<CityListData> data) {
        this.data = data;
    }

    public static class CityListData implements Serializable {
        private String id;
        private String code;
        private String name_cn;
        /**
         * Null until set or read from the answer, since it has no initial value; check it before
         * iterating.
         */
        private List<CityListChild> data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public String getName_cn() {
            return name_cn;
        }

        public List<CityListChild> getData() {
            return data;
        }

        public void setData(List<CityListChild> data) {
            this.data = data;
        }

        /**
         * Leaf entry with no list of its own, so the tree stops at two levels.
         */
        public static class CityListChild implements Serializable {
            private String id;
            private String code;
            private String name_cn;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public String getName_cn() {
                return name_cn;
            }
        }
    }
}
