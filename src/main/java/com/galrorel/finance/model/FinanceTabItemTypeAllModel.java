/*
 * Wraps one page of product rows in a BaseModel response. DataBean holds the page number, the page
 * count, an all_loaded value and the rows.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;
import java.io.Serializable;
import java.util.List;

public class FinanceTabItemTypeAllModel extends BaseModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int page;
        private int total_page;
        /**
         * all_loaded is an int rather than a boolean, so callers compare numbers. Like page and
         * total_page, a missing key leaves it at 0.
         */
        private int all_loaded;
        private List<FinanceTabItemProductItem> list;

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

        public int getAll_loaded() {
            return all_loaded;
        }

        public List<FinanceTabItemProductItem> getList() {
            return list;
        }

        public void setList(List<FinanceTabItemProductItem> list) {
            this.list = list;
        }
    }
}
