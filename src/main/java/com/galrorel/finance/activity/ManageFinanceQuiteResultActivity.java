/*
 * Shows a result screen whose texts come from a FinancePayResultData passed in the launching
 * intent. Each non-empty text of that object is copied into its label, and labels with empty
 * values keep their layout text. The isQuitFlow flag from the intent selects what back and the
 * list button do. Back either passes prj_id to BindCardPresenter.checkBindCard before closing or
 * just closes, and the list button opens InvestRecordActivity with different extras and flags. The
 * option button sets GlobalState flags and routes to MainActivity. Lifecycle overrides and clicks
 * report to the NBS tracing classes around the normal calls.
 */
package com.galrorel.finance.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.common.model.FinancePayResultData;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.router.routerlib.Router;

@NBSInstrumented
public class ManageFinanceQuiteResultActivity extends BaseActivity<BindCardPresenter> implements TraceFieldInterface {
    /**
     * Read from the "is_x" extra. It stays false when that extra or the whole extras bundle is
     * missing.
     */
    private boolean isQuitFlow;
    @BindView(R.id.tvFreeWithdrawal)
    TextView tvFreeWithdrawal;
    @BindView(R.id.tvSuccessInfo)
    TextView tvSuccessInfo;
    @BindView(R.id.tvContent1)
    TextView tvContent1;
    @BindView(R.id.tvDateIncoming0)
    TextView tvDateIncoming0;
    @BindView(R.id.tvDateIncoming)
    TextView tvDateIncoming;
    @BindView(R.id.tvContent3)
    TextView tvContent3;
    @BindView(R.id.tvDateFirstRepayment)
    TextView tvDateFirstRepayment;
    @BindView(R.id.btnOption)
    Button btnOption;
    @BindView(R.id.btnListInfo)
    Button btnListInfo;
    /**
     * Taken from the "prj_id" extra and used only by goBack when isQuitFlow is false.
     */
    private String prjId;
    @BindView(R.id.tvDianZi)
    TextView tvDianZi;
    @BindView(R.id.tvContent2)
    TextView tvContent2;
    /**
     * When absent from the intent this stays null, and initView then leaves every label, the title
     * and both button texts as the layout set them.
     */
    private FinancePayResultData payResultData;
    /**
     * Sent as "is_pre_sale" on both list-button routes. On the non-quit route it also chooses the
     * page number.
     */
    private boolean isPreSale;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_finance_quite_result;
    }

    @Override
    public BindCardPresenter newP() {
        return new BindCardPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }
    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        super.initView();
        // Below KITKAT the vTop view is removed from layout with GONE. On newer versions it keeps
        // its layout visibility.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            findViewById(R.id.vTop).setVisibility(View.GONE);
        }
        // Set in the shared GlobalState.current whether or not the intent carries any extras.
        GlobalState.current.quitResultShown = true;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isQuitFlow = extras.getBoolean("is_x");
            prjId = extras.getString("prj_id");
            // A missing key gives null here. A value of another type stored under this key fails
            // the cast with ClassCastException.
            payResultData = (FinancePayResultData) extras.getSerializable("FinancePayResultData");
        }
        // The action-bar back item and the system back key, through onBackPressed, both go through
        // goBack, so the logging and the card check run the same way for each.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                goBack();
            }
        });
        if(payResultData != null) {
            // Each label is overwritten only when StringUtils.isEmpty reports content, so an empty
            // value keeps the layout text instead of blanking the label.
            if (!StringUtils.isEmpty(payResultData.getJoin_time()))
                tvContent1.setText(payResultData.getJoin_time());
            // tvContent2 is hidden whenever result data is present, whatever its fields hold.
            tvContent2.setVisibility(View.GONE);
            if(!StringUtils.isEmpty(payResultData.getJoin_message()))
                tvFreeWithdrawal.setText(payResultData.getJoin_message());
            if(!StringUtils.isEmpty(payResultData.getAppoint_time()))
                tvDateIncoming0.setText(payResultData.getAppoint_time());
            if(!StringUtils.isEmpty(payResultData.getAppoint_message()))
                tvDateIncoming.setText(payResultData.getAppoint_message());
            if(!StringUtils.isEmpty(payResultData.getAppoint_quit_money())){
                // The amount gets a fixed prefix. For example, an amount of "1000.00" is shown as
                // 退出金额:1000.00.
                tvDianZi.setText("退出金额:"+payResultData.getAppoint_quit_money());
            }
            if(!StringUtils.isEmpty(payResultData.getRepay_date()))
                tvContent3.setText(payResultData.getRepay_date());
            if(!StringUtils.isEmpty(payResultData.getRepay_message()))
                tvDateFirstRepayment.setText(payResultData.getRepay_message());
            setTitle(getString(R.string.finance_txt_quit_result));
            btnOption.setText(getString(R.string.finance_txt_return_smxx));
            btnListInfo.setText(R.string.finance_txt_see_finance_plan);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        // Logged on every back path before the isQuitFlow check.
        mDatabaseDao.saveEvent(this, "click", "pageInvestmentSuccess_btnComeBack");

        // Only outside the quit flow does back go through the card check. In the quit flow it only
        // closes this screen.
        if (!isQuitFlow) {
            Bundle extras = new Bundle();
            // prjId is the "prj_id" extra as it came, and is null when the opener gave none.
            extras.putString("prj_id", prjId);
            // These three extras go onto this activity's own intent, not onto the bundle handed to
            // the presenter, which carries only prj_id.
            getIntent().putExtra("goClass", ManageFinanceInfoActivity.class.getName());
            getIntent().putExtra("isClearTop", true);
            getIntent().putExtra("isSingleTop", true);
            getP().checkBindCard(extras);
        }
        // Called on both paths, directly after checkBindCard returns, so this screen closes
        // whatever the presenter goes on to do.
        finish();
    }

    @OnClick({R.id.btnOption, R.id.btnListInfo})
    public void onClick(View view) {
        // Paired with onClickEventExit at the end. No branch returns early, so every click reaches
        // the exit call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.btnOption) {
            //继续投资
            mDatabaseDao.saveEvent(this, "click", "pageInvestment_btnContinuedInvestment");
            // The three GlobalState flags are set before navigating, so they are already in place
            // when the main screen starts. inInvestFlow is cleared by both buttons.
            GlobalState.current.goToMain = true;
            GlobalState.current.goToFinanceTab = true;
            GlobalState.current.inInvestFlow = false;
            Router.build("skip://MainActivity").create().navigate(this, true);
        } else if (id == R.id.btnListInfo) {
            GlobalState.current.inInvestFlow = false;
            if (!isQuitFlow) {
                mDatabaseDao.saveEvent(this, "click", "pageInvestment_btnSeeRecord");
                Bundle extras = new Bundle();
                // Page 1 when isPreSale is true, page 2 otherwise.
                if (isPreSale) {
                    extras.putInt("page", 1);
                } else {
                    extras.putInt("page", 2);
                }
                extras.putBoolean("is_pre_sale", isPreSale);
                // isSuccess is true on this route and false on the quit-flow route below, so the
                // record screen receives a different value from each route.
                extras.putBoolean("isSuccess", true);
                Router.build("skip://InvestRecordActivity").create().with(extras).navigate(this);
            } else {
                Bundle extras = new Bundle();
                extras.putBoolean("is_pre_sale", isPreSale);
                extras.putBoolean("isSuccess", false);
                // FLAG_ACTIVITY_CLEAR_TOP makes an existing record screen in the task come forward
                // and finishes the activities above it. The non-quit route adds no such flag.
                Router.build("skip://InvestRecordActivity").create().with(extras).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate(this, true);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each of the four lifecycle overrides reports to the NBS classes first and only then
        // calls super.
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
