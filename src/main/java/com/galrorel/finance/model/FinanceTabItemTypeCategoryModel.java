/*
 * Wraps a sectioned product listing in a BaseModel response. DataBean keeps paging in a separate
 * PageBean object and holds a list of sections, each with a title, a tip, an is_xjh int and its
 * own product rows. Paging sits one level deeper than in FinanceTabItemTypeAllModel, so reading
 * the page number goes through data, then page, then getPage.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;
import java.io.Serializable;
import java.util.List;

public class FinanceTabItemTypeCategoryModel extends BaseModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * page is an object here, so getPage returns null when it is absent, unlike the int page
         * fields of the other list models.
         */
        private PageBean page;
        private List<ListBeanX> list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * PageBean and ListBeanX are static, so each can be built and deserialized without an
         * enclosing DataBean instance.
         */
        public static class PageBean implements Serializable {
            private int page;
            private int total_page;
            private int all_loaded;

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
        }

        /**
         * One titled section of a category list.
         */
        public static class ListBeanX implements Serializable {
            private String title;
            private String tip;
            /**
             * is_xjh is an int in a section but a String in FinanceTabItemProductItem, so
             * comparisons need different code at each level.
             */
            private int is_xjh;
            private List<FinanceTabItemProductItem> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTip() {
                return tip;
            }

            public int getIs_xjh() {
                return is_xjh;
            }

            public List<FinanceTabItemProductItem> getList() {
                return list;
            }

            public void setList(List<FinanceTabItemProductItem> list) {
                this.list = list;
            }
        }
    }
}
