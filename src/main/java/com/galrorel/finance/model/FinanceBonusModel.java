/*
 * Response wrapper whose nested DataBean payload carries an int show flag and two icon strings.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceBonusModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so when never set it reads as 0 rather than null, unlike the two string fields
         * below.
         */
        private int show_icon;

        public int getShow_icon() {
			return show_icon;
		}

		public void setShow_icon(int show_icon) {
			this.show_icon = show_icon;
		}
        
        /**
         * Declared after the show_icon accessors; placement has no effect, and both strings are
         * null until set.
         */
        private String bonus_icon;
        private String bonus_icon_href;

        public String getBonus_icon() {
            return bonus_icon;
        }

        public void setBonus_icon(String bonus_icon) {
            this.bonus_icon = bonus_icon;
        }

        public String getBonus_icon_href() {
            return bonus_icon_href;
        }

        public void setBonus_icon_href(String bonus_icon_href) {
            this.bonus_icon_href = bonus_icon_href;
        }
    }
}
