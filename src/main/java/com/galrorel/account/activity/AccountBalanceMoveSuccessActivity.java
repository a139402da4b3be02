/*
 * Shows the outcome of a balance move, chosen by the isSuccess extra, which defaults to failure
 * when absent. On opening it sets GlobalState.current.accountChanged to true for either outcome,
 * then fills the message, title, icon and button text for success or failure. The close action and
 * the failure button set backToMain and route to the main screen; the success button routes to the
 * account balance screen. Lifecycle overrides report to the tracing agent before the base calls.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.router.routerlib.Router;

@NBSInstrumented
public class AccountBalanceMoveSuccessActivity extends BaseActivity implements TraceFieldInterface{
    @BindView(R2.id.ivMoveFlagImage)
    ImageView ivMoveFlagImage;
    @BindView(R2.id.tvMoveFlagText)
    TextView tvMoveFlagText;
    @BindView(R2.id.tvMessage)
    TextView tvMessage;
    @BindView(R2.id.btnCheckAccountInfo)
    Button btnCheckAccountInfo;

    private boolean isSuccess;

    @Override
    public void initView() {
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);

        GlobalState.current.accountChanged = true;

        if (isSuccess) {
            tvMessage.setText(R.string.account_txt_already_accept_explain);
            tvMoveFlagText.setText(R.string.account_txt_already_accept);
            ivMoveFlagImage.setImageDrawable(getResources().getDrawable(R.mipmap.account_iv_bg_icon_small_success));
            btnCheckAccountInfo.setText(R.string.account_txt_check_account_info);
        } else {
            tvMessage.setText(R.string.account_txt_already_fail_explain);
            tvMoveFlagText.setText(R.string.account_txt_already_fail);
            ivMoveFlagImage.setImageDrawable(getResources().getDrawable(R.mipmap.img_close_right));
            btnCheckAccountInfo.setText(R.string.account_txt_return_my_account);
        }
        getActionbar()
                .setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_close) {
                    @Override
                    public void onAction(View v) {
                        // backToMain is raised before navigating, so it is already set when the
                        // main screen is reached.
                        GlobalState.current.backToMain=true;
                        Router.build("skip://MainActivity").create().navigate(AccountBalanceMoveSuccessActivity.this, true);
                    }
                });

        btnCheckAccountInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tracing call receives the anonymous listener as this, not the activity.
                NBSEventTraceEngine.onClickEventEnter(view,this);
                // Success routes to the balance screen; failure returns to the main screen and
                // marks backToMain in the same way as the close action.
                if (isSuccess) {
                    Router.build("skip://AccountBalanceActivity").create().navigate(AccountBalanceMoveSuccessActivity.this, true);
                } else {
                    GlobalState.current.backToMain=true;
                    Router.build("skip://MainActivity").create().navigate(AccountBalanceMoveSuccessActivity.this, true);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_move_success;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Reports the lifecycle event with the class name, then defers to the base class; the
        // other three overrides follow the same order.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    /**
     * 当 Activity 可见时调用
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    /**
     * 当 Activity 不可见时调用
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
