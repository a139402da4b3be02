/*
 * Gives the paged list base the help-question endpoint, the request fields for each page, how one
 * answer's questions are added to the shared items list, and how a row shows a question above its
 * answer.
 */
package com.renvetor.atourong.ui.fragment.more;

import android.widget.TextView;

import com.renvetor.atourong.model.more.QuestionTabDataItem;
import com.renvetor.atourong.model.more.QuestionTabListJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.fragment.PagedListFragment;

import java.util.Map;

/**
 * One tab of the help questions: the questions of one type with their answers.
 */
public class QuestionFragment extends PagedListFragment<QuestionTabDataItem, QuestionTabListJson> {

    /** Question type the tab lists (the server's type value). */
    public String type;

    public QuestionFragment() {
        // The second argument is the text shown when the list has no questions.
        super(QuestionTabListJson.class, "暂无相关问题");
    }

    @Override
    protected String path() {
        return "Mobile2/Public/helpQuestion";
    }

    @Override
    protected Map<String, String> params(int page) {
        // Page size is fixed at 10 under the key "pagesize", while the record tab uses
        // "page_size".
        return OldRequest.params("type", type, "p", String.valueOf(page), "pagesize", "10");
    }

    @Override
    protected int addPage(QuestionTabListJson json, int page) {
        // When boolen is not "1" or data is missing, nothing is added and -1 is returned.
        if (!"1".equals(json.getBoolen()) || json.getData() == null) {
            return -1;
        }
        if (json.getData().getList() != null) {
            items.addAll(json.getData().getList());
        }
        // With page info, returns the base class's number() applied to total_page and the current
        // page. Without page info, returns the current page unchanged.
        return json.getData().getPage() == null ? page : number(json.getData().getPage().getTotal_page(), page);
    }

    @Override
    protected String message(QuestionTabListJson json) {
        return json.getMessage();
    }

    @Override
    protected void bind(QuestionTabDataItem item, TextView first, TextView second) {
        first.setText(item.getQ());
        second.setText(item.getA());
    }
}
