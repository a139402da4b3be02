/*
 * Shows the result of a completed withdrawal. initView reads a FinancePayResultData and a deposit
 * flag from the extras, copies the result's values into the labels, and chooses the balance
 * caption from the flag. Both the back key and the home action set the global refresh-home flag
 * and route to the main screen with FLAG_ACTIVITY_CLEAR_TOP, which clears activities stacked above
 * it when an instance of it already exists.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.model.FinancePayResultData;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.router.routerlib.Router;

@NBSInstrumented
public class WithdrawalsCashOutResultActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.tvCashOutMoney)
    TextView tvCashOutMoney;
    @BindView(R.id.tvCashOutCard)
    TextView tvCashOutCard;
    @BindView(R.id.tvCashOutTime)
    TextView tvCashOutTime;
    @BindView(R.id.tvCashOutYuE)
    TextView tvCashOutYuE;
    @BindView(R.id.tvCashOutYuELeft)
    TextView tvCashOutYuELeft;
    @BindView(R.id.tvCashOutTimeBak)
    TextView tvCashOutTimeBak;

    private FinancePayResultData payResult;
    private EventPresenter eventTracker;

    String money;
    String isDeposit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_depository_result;
    }

    @Override
    public void initView() {


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            money = bundle.getString("money");
            isDeposit = bundle.getString("isDep");
            // The extra must be a FinancePayResultData, or the cast throws ClassCastException;
            // when the extra is missing, payResult stays null and the labels keep their layout
            // text.
            payResult = (FinancePayResultData) bundle.get("financePayResultData");
        }
        eventTracker = new EventPresenter(this);
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {

            @Override
            public void onAction(View view) {
                eventTracker.onEvent(WithdrawalsCashOutResultActivity.this, "click", "pageWithDrawalSuccess_btnComeBack");
                // This is the same exit path as the back key in onKeyDown.
                GlobalState.current.refreshHome = true;
                Router.route("skip://MainActivity").build().withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate(WithdrawalsCashOutResultActivity.this, true);
            }
        });
        setTitle(R.string.account_txt_despository_result);

        getActionbar().setRightAction(new ActionBarItem(getResources().getString(R.string.account_txt_cash_out_detail)) {

            @Override
            public void onAction(View view) {
                eventTracker.onEvent(WithdrawalsCashOutResultActivity.this, "click", "pageWithDrawal_btnTariffDeScription");
                // The details action opens the fund record screen directly, not through the
                // router.
                startActivity(new Intent(WithdrawalsCashOutResultActivity.this, FundRecordActivity.class));
            }
        });

        if (payResult != null) {
            tvCashOutMoney.setText(payResult.getMoney());
            tvCashOutCard.setText(payResult.getBank_card());
            tvCashOutTime.setText(payResult.getTime());
            tvCashOutYuE.setText(payResult.getRemain_money());
            tvCashOutTimeBak.setText(payResult.getBak());

            // "0" selects the common-account caption; null, empty or any other value selects the
            // depository caption.
            if (!StringUtils.isEmpty(isDeposit) && isDeposit.equals("0")) {
                tvCashOutYuELeft.setText(getResources().getString(R.string.account_txt_common_account_amount_no_yuan));
            } else {
                tvCashOutYuELeft.setText(getResources().getString(R.string.account_txt_depository_account_amount_no_yuan));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true and leads to the main screen; every other key
        // goes to super.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GlobalState.current.refreshHome = true;
            Router.route("skip://MainActivity").build().withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate(this, true);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * The lifecycle overrides report to the tracing agent before calling super.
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
