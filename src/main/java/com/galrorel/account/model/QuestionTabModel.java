/*
 * Response wrapper for a paged list: data holds a list of QuestionTabItemModel rows and a common
 * Page, each null when its key is absent.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.Page;

import java.util.List;

public class QuestionTabModel extends BaseModel {
    private QuestionTabData data;

    public QuestionTabData getData() {
        return data;
    }

    public void setData(QuestionTabData data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no enclosing QuestionTabModel instance and can be built on its
     * own.
     */
    public static class QuestionTabData {
        private List<QuestionTabItemModel> list;
        private Page page;

        public List<QuestionTabItemModel> getList() {
            return list;
        }

        public void setList(List<QuestionTabItemModel> list) {
            this.list = list;
        }

        public Page getPage() {
            return page;
        }

        public void setPage(Page page) {
            this.page = page;
        }
    }
}
