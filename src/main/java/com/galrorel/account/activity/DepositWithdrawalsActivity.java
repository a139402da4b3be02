/*
 * Shows the withdrawal layout with a back action and a withdrawal title. It has no data or
 * presenter of its own. The remaining overrides only report lifecycle events to the monitoring
 * agent, each before delegating to the base activity.
 */
package com.galrorel.account.activity;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.common.base.BaseActivity;

@NBSInstrumented
public class DepositWithdrawalsActivity extends BaseActivity implements TraceFieldInterface {


    @Override
    public void initView() {
        // The back action is set before the title.
        setBackAction();
        setTitle(R.string.common_txt_withdraw);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_withdrawals;
    }

    /**
     * This and the next three overrides report the class name to the monitoring agent first, then
     * call super.
     */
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
