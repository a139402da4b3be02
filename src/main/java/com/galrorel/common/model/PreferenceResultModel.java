/*
 * Holds the parsed answer that lists the user's saved preferences: data is a list of DataBean
 * entries, each with field, title and value strings.
 */
package com.galrorel.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Mobile2/Invest/getUserPrjListFavorite: the preferences the user saved, as title and chosen text.
 */
public class PreferenceResultModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * field and value have getters only; title is the one entry field with a setter.
         */
        private String field;
        private String title;
        private String value;

        public String getField() {
            return field;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

    }
}
