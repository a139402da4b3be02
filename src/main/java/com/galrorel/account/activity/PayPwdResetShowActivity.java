/*
 * Shows the screen that follows a payment-password reset and offers two ways out. The action-bar
 * back item opens UserMobilePayPwdActivity, and tapping rlNext opens PasswordManageActivity. Both
 * use FLAG_ACTIVITY_CLEAR_TOP, so if that activity is already in the task, the activities above it
 * are finished instead of a new copy being stacked. The lifecycle overrides report post-create,
 * post-resume, start and stop to the NetworkBench agent before calling super.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;

@NBSInstrumented
public class PayPwdResetShowActivity extends BaseActivity implements TraceFieldInterface {
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pwd_reset_show;
    }

    @Override
    public void initView() {

        setTitle(R.string.account_txt_reset_pay_pwd);
        // Only the action-bar home item is redirected; the system back key keeps its inherited
        // behaviour.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent(PayPwdResetShowActivity.this, UserMobilePayPwdActivity.class);
                intent .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Takes no View because the generated binding calls it with no arguments through a debouncing
     * listener on rlNext.
     */
    @OnClick(R2.id.rlNext)
    public void onClick() {
        Intent intent = new Intent(this, PasswordManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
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
