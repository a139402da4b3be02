/*
 * Shows a list of security questions fetched by the presenter and returns the user's pick to the
 * caller with result code 20 and the extras "select_quetion_code_no" and "question_name". The
 * incoming extras preselect a question in the adapter; tapping a row records it, updates the
 * highlight and returns at once, while the toolbar OK action returns the current selection only if
 * one exists. When showQuestions is called with the fetched model, it fills the list that the
 * adapter displays.
 */
package com.galrorel.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.SafeQuestionSelectAdapter;
import com.galrorel.account.bean.SafeQuestionData;
import com.galrorel.account.presenter.SafeQuestionSelectPresenter;
import com.galrorel.account.model.SafeQuestionSelectData;
import com.galrorel.account.model.SafeQuestionSelectModel;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SafeQuestionSelectActivity extends BaseActivity<SafeQuestionSelectPresenter> implements AdapterView.OnItemClickListener, TraceFieldInterface {

    @BindView(R2.id.lvQuestion)
    ListView lvQuestion;

    private Context context;
    /**
     * Start empty but are overwritten from the intent in initView, where a missing extra makes
     * them null; the OK action checks for both null and empty.
     */
    private String selectedCode = "";
    private String selectedName = "";
    private List<SafeQuestionData> questionList;
    private SafeQuestionSelectAdapter adapter;


    @Override
    public void initView() {
        // loadQuestions is called before questionList and adapter are created below, so
        // showQuestions depends on the result arriving after initView has returned.
        selectedCode = getIntent().getStringExtra("select_quetion_code_no");
        selectedName = getIntent().getStringExtra("question_name");
        loadQuestions();
        context = this;
        setBackAction();
        setTitle(R.string.account_txt_question_choose);

        getActionbar().setRightAction(new ActionBarItem(getResources().getString(R.string.common_txt_ok)) {

            @Override
            public void onAction(View view) {
                // With no selection the screen stays open and a toast asks for a choice; result 20
                // is set only when a code exists.
                if (selectedCode != null && !"".equals(selectedCode)) {
                    Intent intent = new Intent();
                    intent.putExtra("select_quetion_code_no", selectedCode);
                    intent.putExtra("question_name", selectedName);
                    setResult(20, intent);
                    finish();
                } else {
                    showToast(getResources().getString(R.string.account_txt_please_choose_safe_question));
                }
            }
        });
        questionList = new ArrayList<SafeQuestionData>();
        adapter = new SafeQuestionSelectAdapter(context, questionList);
        // Gives the adapter the code passed in, so the caller's current question is highlighted
        // once the list arrives.
        adapter.setSelectedCode(selectedCode);
        lvQuestion.setAdapter(adapter);
        lvQuestion.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // position indexes questionList directly, which holds because the adapter was built on
        // this same list.
        selectedCode = questionList.get(position).code_no;
        selectedName = questionList.get(position).code_name;
        adapter.setSelectedCode(selectedCode);
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("select_quetion_code_no", selectedCode);
        intent.putExtra("question_name", selectedName);
        // Selecting a row both marks it and ends the screen, so the OK action is needed only to
        // return the preselected question unchanged.
        setResult(20, intent);
        finish();
        NBSEventTraceEngine.onItemClickExit();
    }


    private void loadQuestions() {
        getP().loadSafeQuestions();
    }

    public void showQuestions(SafeQuestionSelectModel safeQuestionSelectModel) {
        List<SafeQuestionSelectData> safeQuestionSelectData = safeQuestionSelectModel.getData();

        // Each model entry is copied field by field into a SafeQuestionData and appended; a
        // repeated call appends duplicates rather than replacing the list.
        for (int i = 0; i < safeQuestionSelectData.size(); i++) {
            SafeQuestionData safeQuestionData = new SafeQuestionData();
            SafeQuestionSelectData question = safeQuestionSelectData.get(i);
            safeQuestionData.id = question.getId();
            safeQuestionData.code_key = question.getCode_key();
            safeQuestionData.code_no = question.getCode_no();
            safeQuestionData.code_name = question.getCode_name();
            safeQuestionData.lang_type = question.getLang_type();
            safeQuestionData.order = question.getOrder();
            safeQuestionData.is_public = question.getIs_public();
            questionList.add(safeQuestionData);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_select;
    }

    @Override
    public SafeQuestionSelectPresenter newP() {
        return new SafeQuestionSelectPresenter();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Trace hooks run before super in each lifecycle override, as in the other activities.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
