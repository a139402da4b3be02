/*
 * Shows which pay-password change and recovery routes are open to the user and launches the one
 * picked. initData asks the presenter to load the status model, and showPayPwdStatus turns its
 * three flags into the visibility of the three rows. A click on a visible row records a tracking
 * event through tracker and opens PayPwdChannelVerifyActivity with an intent_type of 4, 3 or 2
 * that tells the rows apart. The lifecycle overrides report each stage to the tracing agent before
 * handing on to the base activity.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.model.UserMobilePayPwdModel;
import com.galrorel.account.presenter.UserMobilePayPwdPresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;

@NBSInstrumented
public class UserMobilePayPwdActivity extends BaseActivity<UserMobilePayPwdPresenter> implements TraceFieldInterface {

    @BindView(R2.id.llPayPwd)
    LinearLayout llPayPwd;

    @BindView(R2.id.llSetSqa)
    LinearLayout llSetSqa;

    @BindView(R2.id.llBank)
    LinearLayout llBank;

    /**
     * Created in initView; the home action, onClick and onBackPressed all dereference it, so it
     * must be set before any of them runs.
     */
    private EventPresenter tracker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_mobile_pay_pwd;
    }

    @Override
    public void initView() {
        tracker = new EventPresenter(this);
        setTitle(R.string.account_txt_pay_pwd);
        // The home (back arrow) action records its own event name, different from the one for the
        // hardware back in onBackPressed, before closing the screen.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                tracker.saveEventAsync(UserMobilePayPwdActivity.this, "click", "pagePaymentPwd_btnComeBack");
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestPayPwdStatus();
    }

    @Override
    public UserMobilePayPwdPresenter newP() {
        return new UserMobilePayPwdPresenter();
    }


    @OnClick({R2.id.llPayPwd, R2.id.llBank, R2.id.llSetSqa})
    public void onClick(View view) {
        // Enter and exit calls bracket the click handling for the tracing agent; every branch,
        // including an unknown id, reaches the exit call.
        NBSEventTraceEngine.onClickEventEnter(view, this);

        int id = view.getId();
        // Each row maps to one intent_type value. For example, tapping llBank records
        // pagePaymentPwd_btnRetrievePwdByCode and starts PayPwdChannelVerifyActivity with
        // intent_type 3; this screen is not finished, so it stays beneath.
        if (id == R.id.llPayPwd) {
            tracker.saveEventAsync(this, "click", "pagePaymentPwd_btnModifyPwd");
            Intent intent = new Intent();
            intent.setClass(this, PayPwdChannelVerifyActivity.class);
            intent.putExtra("intent_type", 4);
            startActivity(intent);
        } else if (id == R.id.llBank) {
            tracker.saveEventAsync(this, "click", "pagePaymentPwd_btnRetrievePwdByCode");
            Intent intent1 = new Intent();
            intent1.setClass(this, PayPwdChannelVerifyActivity.class);
            intent1.putExtra("intent_type", 3);
            startActivity(intent1);
        } else if (id == R.id.llSetSqa) {
            tracker.saveEventAsync(this, "click", "pagePaymentPwd_btnRetrievePwdBySafetyProblem");
            Intent intent2 = new Intent();
            intent2.setClass(this, PayPwdChannelVerifyActivity.class);
            intent2.putExtra("intent_type", 2);
            startActivity(intent2);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 检查安全信息状态
     */
    private void requestPayPwdStatus() {
        getP().loadMobilePayPwd();
    }

    /**
     * Each flag shows its row only when it equals exactly "1"; any other string, such as "0",
     * hides the row with GONE so the remaining rows close up. The model's data and all three flags
     * must be non-null, since their methods are called without checks.
     */
    public void showPayPwdStatus(UserMobilePayPwdModel userMobilePayPwdModel) {
        String pwdStatus = userMobilePayPwdModel.getData().getIs_paypwd_mobile_set();
        String bankStatus = userMobilePayPwdModel.getData().getIs_binding_bank();
        String sqaStatus = userMobilePayPwdModel.getData().getIs_set_sqa();
        if (pwdStatus.equals("1")) {
            llPayPwd.setVisibility(View.VISIBLE);
        } else {
            llPayPwd.setVisibility(View.GONE);
        }
        if (bankStatus.equals("1")) {
            llBank.setVisibility(View.VISIBLE);
        } else {
            llBank.setVisibility(View.GONE);
        }
        if (sqaStatus.equals("1")) {
            llSetSqa.setVisibility(View.VISIBLE);
        } else {
            llSetSqa.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onBackPressed() {
        tracker.saveEventAsync(this, "click", "pagePaymentPwd_btnComeBack1");
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
