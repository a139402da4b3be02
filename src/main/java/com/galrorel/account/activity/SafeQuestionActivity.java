/*
 * Lets the user set or change a security question and answer, validating input locally and handing
 * the submission to the presenter. The "mBoolean" extra picks one of three modes through
 * applyMode, which sets questionType, the title, the button text and whether the pay password row
 * is shown. Tapping the question row launches SafeQuestionSelectActivity with request code 10, and
 * onActivityResult takes back the chosen code and name when it answers with result 20. When
 * onSubmitResult is called with the outcome it finishes on success, shows a timeout dialog on "-1"
 * and toasts the message otherwise; that dialog's button resets the selection and switches to mode
 * "1".
 */
package com.galrorel.account.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.presenter.SafeQuestionPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.CryptoUtils;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.widget.CombinedEditText;

@NBSInstrumented
public class SafeQuestionActivity extends BaseActivity<SafeQuestionPresenter> implements View.OnClickListener, TraceFieldInterface {

    @BindView(R2.id.llSafeQuestionSelect)
    LinearLayout llQuestionSelect;
    @BindView(R2.id.llSafeQuestionMain)
    LinearLayout llMain;
    @BindView(R2.id.llSafeQuestionCode)
    LinearLayout llCode;
    @BindView(R2.id.etSafeQuestionAnswer)
    CombinedEditText etAnswer;
    @BindView(R2.id.etSafeQuestionCode)
    CombinedEditText etCode;
    @BindView(R2.id.btnSafeQuestionSubmit)
    Button btnSubmit;
    @BindView(R2.id.tvSafeQuestion)
    TextView tvQuestion;
    @BindView(R2.id.vFege)
    View vFege;

    private Context context;
    /**
     * Raw mode extra; applyMode reduces it to questionType, which is what the submit validation
     * reads.
     */
    private String mode;
    private String initialAnswer = "";
    /**
     * Empty means no question chosen; both submit branches refuse to send until it holds a code.
     */
    private String questionCode = "";
    private String questionName = "";
    private Dialog promptDialog;
    /**
     * 0 when the pay password is required (mode "0" and any other value), 1 when it is not (mode
     * "1").
     */
    private int questionType;

    @Override
    public void initView() {
        mode = getIntent().getStringExtra("mBoolean");
        if (getIntent().getStringExtra("answer") != null) {
            initialAnswer = getIntent().getStringExtra("answer");
        }
        context = this;
        setBackAction();
        setTitle(R.string.account_title_safe_question);
        etAnswer.setHint(getResources().getString(R.string.account_txt_question_answer));
        etCode.setHint(getResources().getString(R.string.account_txt_pay_pwd));
        llQuestionSelect.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Built once here and reused, so onSubmitResult can check isShowing and avoid stacking a
        // second dialog on repeated timeout replies.
        promptDialog = DialogUtils.createOneButtonDialog(SafeQuestionActivity.this, getResources().getString(R.string.account_txt_prompt), getResources().getString(R.string.account_txt_operation_timeout_revalidate), getResources().getString(R.string.account_txt_long_ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Clearing the code forces the user to pick a question again after the timeout,
                // since submit refuses an empty code.
                questionCode = "";
                questionName = "";
                applyMode("1");
                promptDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // A missing "mBoolean" extra is null, which matches neither "0" nor "1" and so takes the
        // default choose-question mode with the pay password row visible.
        applyMode(mode);
    }

    @Override
    @OnClick({R2.id.llSafeQuestionSelect, R2.id.btnSafeQuestionSubmit})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (view.getId() == R.id.llSafeQuestionSelect) {
            Intent i = new Intent(context, SafeQuestionSelectActivity.class);
            i.putExtra("select_quetion_code_no", questionCode);
            i.putExtra("question_name", questionName);
            // Passes the current selection so the picker can highlight it; request code 10 is what
            // onActivityResult matches.
            startActivityForResult(i, 10);
        } else if (view.getId() == R.id.btnSafeQuestionSubmit) {
            // Checks run in a fixed order and stop at the first failure, so only one toast shows:
            // for questionType 0, pay password, then question, then answer.
            if (questionType == 0) {
                if ("".equals(etCode.getText())) {
                    showToast(getResources().getString(R.string.account_txt_please_input_pay_pwd));
                } else if ("".equals(questionCode)) {
                    showToast(getResources().getString(R.string.account_txt_please_choose_question));
                } else if ("".equals(etAnswer.getText())) {
                    showToast(getResources().getString(R.string.account_txt_please_input_question_answer));
                } else {
                    submitNewQuestion();
                }
            } else {
                // Mode "1" hides the pay password row, so it is not checked here.
                if ("".equals(questionCode)) {
                    showToast(getResources().getString(R.string.account_txt_please_choose_question));
                } else if ("".equals(etAnswer.getText())) {
                    showToast(getResources().getString(R.string.account_txt_please_input_question_answer));
                } else {
                    submitUpdateQuestion();
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 20 is the code SafeQuestionSelectActivity sets on both of its confirm paths; any
        // other result, such as backing out, leaves the current selection unchanged.
        if (requestCode == 10 && resultCode == 20) {
            questionCode = data.getStringExtra("select_quetion_code_no");
            // An empty code still overwrites questionCode above but leaves the label and
            // questionName as they were.
            if (!"".equals(questionCode)) {
                questionName = data.getStringExtra("question_name");
                tvQuestion.setText(questionName);
                tvQuestion.setTextColor(getResources().getColor(R.color.common_txt_black_one));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void submitNewQuestion() {
        // If encryption throws, the stack trace is printed and null is sent as the password.
        String password = null;
        try {
            password = CryptoUtils.getInstance().encrypt(etCode.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both submit paths call the same presenter method; what differs between them is only the
        // validation done earlier in onClick.
        getP().submitSafeQuestion(questionCode, etAnswer.getText(), password);
    }

    private void submitUpdateQuestion() {
        String password = null;
        try {
            password = CryptoUtils.getInstance().encrypt(etCode.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        getP().submitSafeQuestion(questionCode, etAnswer.getText(), password);
    }

    // "0" sets a question with the pay password, "1" updates it, anything else chooses one, also
    // with the pay password
    private void applyMode(String mode) {

        if ("0".equals(mode)) {
            questionType = 0;
            setTitle(R.string.account_title_set_question);
            tvQuestion.setText(R.string.account_txt_choose_safe_question);
            btnSubmit.setText(R.string.common_txt_submit);
            llCode.setVisibility(View.VISIBLE);
            vFege.setVisibility(View.GONE);
        } else if ("1".equals(mode)) {
            questionType = 1;
            setTitle(R.string.account_txt_safe_question_update);
            tvQuestion.setText(R.string.account_txt_choose_question);
            tvQuestion.setTextColor(getResources().getColor(R.color.account_txt_gray_eight));
            llCode.setVisibility(View.GONE);
            btnSubmit.setText(R.string.common_txt_submit);
            vFege.setVisibility(View.VISIBLE);
        } else {
            questionType = 0;
            setTitle(R.string.account_title_choose_question);
            tvQuestion.setText(R.string.account_txt_choose_question);
            tvQuestion.setTextColor(getResources().getColor(R.color.account_txt_gray_eight));
            btnSubmit.setText(R.string.common_txt_save);
            llCode.setVisibility(View.VISIBLE);
            vFege.setVisibility(View.GONE);
        }
        // The main panel is made visible in every mode, after the mode-specific setup.
        llMain.setVisibility(View.VISIBLE);
    }


    public void onSubmitResult(BaseModel bm) {
        // The result string is compared as "1" for success and "-1" for an expired operation; any
        // other value is treated as an error described by getMessage.
        String result = bm.getBoolen();
        if ("1".equals(result)) {
            // An empty pay password field (hidden in mode "1") returns result 22 to the
            // caller. Otherwise the activity finishes with the default canceled result.
            if (etCode.getText().equals("")) {
                questionCode = "";
                questionName = "";
                setResult(22);
                finish();
            } else {
                finish();
            }
        } else if ("-1".equals(result)) {
            // The guard keeps repeated "-1" replies from calling show on an already visible
            // dialog.
            if (!promptDialog.isShowing()) {
                promptDialog.show();
            }
        } else {
            showToast(bm.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_question;
    }

    @Override
    public SafeQuestionPresenter newP() {
        return new SafeQuestionPresenter();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle override notifies the NBS trace hook before calling super, so the hook
        // runs ahead of BaseActivity's own work.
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
