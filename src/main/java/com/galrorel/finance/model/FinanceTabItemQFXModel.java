/*
 * Wraps one page of products in a BaseModel response. DataBean pairs the page number, the page
 * count and an item count with the project_list rows.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;
import java.io.Serializable;
import java.util.List;

public class FinanceTabItemQFXModel extends BaseModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * page, total_page and count are primitive ints, so a missing value reads 0 rather than
         * null and cannot be told apart from a real zero.
         */
        private int page;
        private int total_page;
        private int count;
        private List<FinanceTabItemProductItem> project_list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getCount() {
            return count;
        }

        public List<FinanceTabItemProductItem> getProject_list() {
            return project_list;
        }
    }
}
