/*
 * Lets the user bind to a company by entering a company code, through QiFuXinApplyPresenter.
 * initData asks the presenter for totals, and showTotals fills two counters with the company and
 * staff numbers highlighted. Tapping btnAdd with non-empty text makes it unclickable and submits
 * the code. onBindSuccess, showBindPrompt and enableAddButton are the public entry points for the
 * outcome. Editing the code hides the llMegBind prompt again.
 */
package com.galrorel.account.activity;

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
import com.galrorel.account.model.QiFuXinGetTotalModel;
import com.galrorel.account.presenter.QiFuXinApplyPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CombinedEditText;
import com.galrorel.router.routerlib.Router;

/**
 * 绑定企业码界面
 */
@NBSInstrumented
public class QiFuXinApplyActivity extends BaseActivity<QiFuXinApplyPresenter> implements TraceFieldInterface {
    @BindView(R2.id.etCorpCode)
    CombinedEditText etCorpCode;
    @BindView(R2.id.llMegBind)
    LinearLayout llMegBind;
    @BindView(R2.id.btnAdd)
    Button btnAdd;
    @BindView(R2.id.tvCorpNum)
    TextView tvCorpNum;
    @BindView(R2.id.tvStaffNum)
    TextView tvStaffNum;
    /**
     * Set only in onBindSuccess, right before it is shown as a toast.
     */
    private String successMessage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qifuxin_apply;
    }

    @Override
    public void initView() {
        super.initView();
        setBackAction();
        setTitle(R.string.account_title_qi_fu_xin);
        etCorpCode.setHint(getResources().getString(R.string.account_txt_please_input_company_code));
        // Any edit hides the bind prompt, so it never stays next to a code it does not refer to.
        etCorpCode.setOnEditTextChangedListener(new CombinedEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged2() {
                llMegBind.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getP().loadTotal();
    }

    @Override
    public QiFuXinApplyPresenter newP() {
        return new QiFuXinApplyPresenter();
    }

    @OnClick(R2.id.btnAdd)
    public void onClick() {
        String edtText = etCorpCode.getEdtText();
        // Only an exactly empty string is rejected; a code of spaces is still submitted.
        if (edtText.equals("")) {
            ToastUtils.showToast(this, getResources().getString(R.string.account_txt_please_input_legal_company_code));

        } else {
            submitCorpCode(edtText);
        }

    }

    private void submitCorpCode(String edtText) {
        // Stays unclickable until enableAddButton runs, which blocks a second submit while one is
        // pending; no other method here restores it.
        btnAdd.setClickable(false);
        getP().submitApply(edtText);

    }


    public void onBindSuccess(BaseModel model) {
        successMessage = getResources().getString(R.string.account_txt_qi_fu_xin_bind_success);
        // The user is marked as bound in the global user info, so later reads of that flag see the
        // new state.
        GlobalState.current.userInfo.user_is_qfx = true;

        // The toast uses this activity's context and is shown right after the router call.
        Router.build("skip://QiFuXinListActivity").create().navigate(this, true);
        ToastUtils.showToast(this, successMessage);
    }

    public void showTotals(QiFuXinGetTotalModel model) {
        QiFuXinGetTotalModel.QiFuXinGetTotalData data = model.getData();
        if (data != null) {
            String company_count = data.getCompany_count();
            String qfx_user_count = data.getQfx_user_count();
            // Each label is rebuilt as prefix + the view's current text + suffix, so the text from
            // the layout ends up between the two strings.
            tvCorpNum.setText(getResources().getString(R.string.account_txt_had_enter_company) + tvCorpNum.getText().toString() + getResources().getString(R.string.account_txt_home));
            tvStaffNum.setText(getResources().getString(R.string.account_txt_had_enter_staff) + tvStaffNum.getText().toString() + getResources().getString(R.string.account_txt_person));
            // colorizeInsert gets the label built above, the count and the colour, and its result
            // replaces the label.
            tvCorpNum.setText(StringUtils.colorizeInsert(tvCorpNum.getText().toString(), company_count, "#10A0EB"));
            tvStaffNum.setText(StringUtils.colorizeInsert(tvStaffNum.getText().toString(), qfx_user_count, "#10A0EB"));
        }
    }

    public void showBindPrompt(BaseModel model) {
        // The model is not read; any call just makes the prompt visible until the next edit hides
        // it.
        llMegBind.setVisibility(View.VISIBLE);
    }

    public void enableAddButton() {
        btnAdd.setClickable(true);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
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
