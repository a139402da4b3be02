/*
 * Maps an answer whose data array holds preference questions. Each DataBean carries text, a list
 * of FinancePrjListItem options and an int choice; setters exist only for the data list, title and
 * items, so a screen can replace a question's title or options but not its choice, field or
 * description.
 */
package com.galrorel.common.model;

import com.galrorel.common.bean.FinancePrjListItem;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of Mobile2/Invest/getPrjListFavoriteItems: the preference questions, each with its options and the user's choice (user_setting, 0 none).
 */
public class InvestPreferenceModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String field;
        private String title;
        private String description;
        /**
         * An int, so a missing user_setting leaves Java's default 0, the same value as no choice.
         */
        private int user_setting;
        private List<FinancePrjListItem> items;

        public String getField() {
            return field;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public int getUser_setting() {
            return user_setting;
        }

        public List<FinancePrjListItem> getItems() {
            return items;
        }

        public void setItems(List<FinancePrjListItem> items) {
            this.items = items;
        }

    }
}
