/*
 * Shows the account balance screen and turns its button taps into navigation to recharge,
 * withdrawal, deposit-opening and balance-transfer pages. onResume asks the presenter for the
 * balance each time the screen returns. handleAccountBalance stores cgState, normalBalance and
 * depositoryUrl from the model, then picks one of two layouts by AppUtils.isCgMode() and renders
 * it. Click handling reads those stored fields, so until a balance model has been handled, the
 * withdrawal and open-deposit taps do nothing. Recharge taps record depositType and call
 * loadBindCardState, and handleBindCardState later reads depositType to choose the web page it
 * opens in MainWebActivity.
 */
package com.galrorel.account.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.a.a_2;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.model.AccountBalanceModel;
import com.galrorel.account.presenter.AccountBalancePresenter;
import com.galrorel.account.widget.OneButtonDialog;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.ConfirmTipDialog;
import com.galrorel.router.routerlib.Router;

/**
 * NBSInstrumented and TraceFieldInterface go with the NBSEventTraceEngine and
 * NBSApplicationStateMonitor calls in the click and lifecycle methods below.
 */
@NBSInstrumented
public class AccountBalanceActivity extends BaseActivity<AccountBalancePresenter> implements TraceFieldInterface {

    /**
     * The views from here to llDepositContainer are filled or toggled by renderDefaultBalance and
     * by the non-Cg branches of showOpenDepositEntry and showDepositBalanceEntry. That is the path
     * taken when AppUtils.isCgMode() is false.
     */
    @BindView(R2.id.llDepositBalance)
    LinearLayout llDepositBalance;//存管余额-银行存管账户余额
    @BindView(R2.id.llDeposit)
    LinearLayout llDeposit;//存管-银行存管账户可用余额
    @BindView(R2.id.tvDepositBalance)
    TextView tvDepositBalance;//存管余额
    @BindView(R2.id.tvCommonBalance)
    TextView tvCommonBalance;//普通余额
    @BindView(R2.id.llMovingAmount)
    LinearLayout llMovingAmount;//普通可用余额
    @BindView(R2.id.tvMovingAmount)
    TextView tvMovingAmount;//普通-可用余额
    @BindView(R2.id.tvBalanceMove)
    TextView tvBalanceMove;//转出余额
    @BindView(R2.id.view_line)
    View vLine;//分割线
    @BindView(R2.id.btnOpenDeposit)
    Button btnOpenDeposit;//开通银行存管账户
    @BindView(R2.id.llDepositContainer)
    LinearLayout llDepositContainer;//开通银行存管账户

    /**
     * The Cg views from here to tvCgCommonBalance belong to the layout used when
     * AppUtils.isCgMode() is true. renderCgBalance and the isCg branches of the two entry toggles
     * drive them.
     */
    @BindView(R2.id.llCgContainer)
    LinearLayout llCgContainer; //新版-默认未开通存管账户时，展示方案数据
    @BindView(R2.id.btnCgCommonWithdraw)
    Button btnCgCommonWithdraw;//新版-普通账户——立即提现
    @BindView(R2.id.btnCgOpenDeposit)
    Button btnCgOpenDeposit;//新版-点击“开通银行存管账户”
    @BindView(R2.id.llCgDepositBalance)
    LinearLayout llCgDepositBalance; //新版-默认已开通存管账户，展示方案数据
    @BindView(R2.id.llCgDeposit)
    LinearLayout llCgDeposit; //新版-默认已开通存管账户，底部按钮区域
    @BindView(R2.id.btnCgDepositRecharge)
    Button btnCgDepositRecharge; //新版-已开通存管账户——立即充值
    @BindView(R2.id.btnCgDepositWithdraw)
    Button btnCgDepositWithdraw; //新版-已开通存管账户，点击底部按钮——提现
    @BindView(R2.id.llDefaultContainer)
    LinearLayout llDefaultContainer; //新版-展示方案未开通存管账户——普通账户区域布局
    @BindView(R2.id.llCgMovingAmount)
    LinearLayout llCgMovingAmount;
    @BindView(R2.id.tvCgMovingAmount)
    TextView tvCgMovingAmount;
    @BindView(R2.id.tvCgTag)
    TextView tvCgTag;
    @BindView(R2.id.tvCgDepositBalance)
    TextView tvCgDepositBalance;//新版-默认已开通存管账户——方案，账户可用余额
    @BindView(R2.id.vCgLine)
    View vCgLine;
    @BindView(R2.id.tvCgCommonBalance)
    TextView tvCgCommonBalance;//新版-展示方案为未开通存管账户时，普通账户可用余额

    @BindView(R2.id.llDefaultView)
    LinearLayout llDefaultView;//新版-默认布局

    /**
     * 1 marks the depository variant and 0 the ordinary one. Recharge clicks store these codes in
     * depositType, and startWithdrawal passes them on as curItem.
     */
    private final int firstValue = 1;
    private final int secondValue = 0;

    /**
     * A new instance is made on each renderCgBalance call that has a Cg moving balance. The action
     * bar question mark shows or dismisses whichever instance the field holds at tap time.
     */
    private OneButtonDialog balanceNoticeDialog;
    /**
     * Must be set by the recharge click before loadBindCardState runs, because
     * handleBindCardState reads it only when that reply arrives.
     */
    private int depositType;//判断是普通充值还是存管充值
    /**
     * Also gates startWithdrawal: while this is null or empty, the ordinary and depository
     * withdraw taps do nothing.
     */
    private String cgState;//是否开通存管   1开通  “” 未开通
    /**
     * Null until a balance model arrives, so the open-deposit taps are ignored before then.
     */
    private String depositoryUrl;//存管开户url
    private String normalBalance;//普通账户余额
    private String zsTransferAllowed;//转账标记
    /**
     * Built lazily once and then reused. renderDefaultBalance shows it again on each render while
     * transfers are allowed and the guide flag read through a_2 is true.
     */
    private Dialog moveGuideDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_balance;
    }

    @Override
    public void initView() {
        super.initView();
        setBackAction();
        setTitle(R.string.account_txt_title_account_balance);
    }

    /**
     * Reloads on every resume, so the balances are fetched again after returning from any page
     * this screen opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getP().loadAccountBalance();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // User type "2" hides the whole open-deposit container. Any other type, or no user info
        // yet, shows it.
        if (GlobalState.current.userInfo != null && "2".equals(GlobalState.current.userInfo.user_type)) {
            llDepositContainer.setVisibility(View.GONE);
        } else {
            llDepositContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AccountBalancePresenter newP() {
        return new AccountBalancePresenter();
    }

    /**
     * For the chosen layout, shows only the open-deposit button and hides that layout's deposit
     * balance row, deposit button area and divider. showDepositBalanceEntry sets the same four
     * views the opposite way.
     */
    private void showOpenDepositEntry(boolean isCg) {
        if (isCg) {
            btnCgOpenDeposit.setVisibility(View.VISIBLE);
            llCgDepositBalance.setVisibility(View.GONE);
            llCgDeposit.setVisibility(View.GONE);
            vCgLine.setVisibility(View.GONE);
        } else {
            btnOpenDeposit.setVisibility(View.VISIBLE);
            llDepositBalance.setVisibility(View.GONE);
            llDeposit.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
    }

    private void showDepositBalanceEntry(boolean isCg) {
        if (isCg) {
            btnCgOpenDeposit.setVisibility(View.GONE);
            llCgDepositBalance.setVisibility(View.VISIBLE);
            llCgDeposit.setVisibility(View.VISIBLE);
            vCgLine.setVisibility(View.VISIBLE);
        } else {
            btnOpenDeposit.setVisibility(View.GONE);
            llDepositBalance.setVisibility(View.VISIBLE);
            llDeposit.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        }
    }


    /**
     * If is_paypwd_mobile_set is not "1", the user gets the pay-password tip instead of
     * navigation. Otherwise this opens the withdrawal page with cgState as isOpenCg and type as
     * curItem; for example, the depository withdraw button passes firstValue, so curItem is 1.
     * With null userInfo the check is skipped.
     */
    private void startWithdrawal(int type) {
        if (GlobalState.current.userInfo != null && !GlobalState.current.userInfo.is_paypwd_mobile_set.equals("1")) {
            dialogPopupWindow.setMode("pwd");
            dialogPopupWindow.showTip(getResources().getString(R.string.account_txt_should_input_pay_pwd), "0");
        } else {
            // An empty cgState covers both cases: no balance handled yet, and the empty not-opened
            // value. Either way, the tap ends here without navigating.
            if (!StringUtils.isEmpty(cgState)) {
                Bundle bundle = new Bundle();
                bundle.putString("isOpenCg", cgState);
                bundle.putInt("curItem", type);
                Router.build("skip://WithdrawalsActivity").create().with(bundle).navigate(AccountBalanceActivity.this);
            }
        }
    }


    /**
     * Copies the returned isbankck into the global user info, then opens MainWebActivity with
     * isShowDialog and isRecharge set to true. If the data bean is null, nothing opens. The URL is
     * chosen in this order: Cg mode first, then recharge mode "2", then depositType.
     */
    public void handleBindCardState(BindCardStateModel model) {
        BindCardStateModel.DataBean data = model.getData();
        if (data != null) {
            String state = data.getIsbankck();
            if (GlobalState.current.userInfo != null) {
                GlobalState.current.userInfo.isbankck = state;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShowDialog", true);
            bundle.putBoolean("isRecharge", true);
            if (AppUtils.isCgMode()) {//存管
                bundle.putString("web_url", "https://m.lender.example/#/recharge?index=1");

            } else if (("2").equals(AppUtils.getRechargeMode())) {
                bundle.putString("web_url", "https://m.lender.example/#/rechargeToPc");
            } else {
                // Example: with Cg mode off, recharge mode not "2", depositType 0 and isbankck
                // "1", the recharge page with index=0 is chosen. An empty isbankck, or any value
                // other than "1", goes to the add-bank page with fromRecharge=1 instead.
                if (depositType == secondValue) {
                    if (StringUtils.isEmpty(state)) {
                        bundle.putString("web_url", "https://m.lender.example/#/addBank?fromRecharge=1");
                    } else if (state.equals("1")) {
                        bundle.putString("web_url", "https://m.lender.example/#/recharge?index=0");
                    } else {
                        bundle.putString("web_url", "https://m.lender.example/#/addBank?fromRecharge=1");
                    }
                } else if (depositType == firstValue) {
                    bundle.putString("web_url", "https://m.lender.example/#/recharge?index=1");
                }
            }
            Router.build("skip://MainWebActivity").create().with(bundle).navigate(AccountBalanceActivity.this);
        }
    }


    /**
     * A null data bean leaves both the views and the stored fields untouched. The three fields are
     * written before the layout branch, because renderCgBalance reads normalBalance and cgState
     * rather than the model.
     */
    public void handleAccountBalance(AccountBalanceModel model) {
        AccountBalanceModel.AccountBalanceData accountBalanceData = model.getData();
        if (accountBalanceData != null) {
            cgState = accountBalanceData.getCgState();
            normalBalance = accountBalanceData.getNormalBalance();
            depositoryUrl = accountBalanceData.getDepositoryUrl();
            // Exactly one of the two root layouts stays visible after this branch.
            if (AppUtils.isCgMode()) {//展示方案logic
                llCgContainer.setVisibility(View.VISIBLE);
                llDefaultView.setVisibility(View.GONE);
                renderCgBalance(accountBalanceData);
            } else {
                llDefaultView.setVisibility(View.VISIBLE);
                llCgContainer.setVisibility(View.GONE);
                renderDefaultBalance(accountBalanceData);
            }

        }
    }

    /**
     * Fills the non-Cg layout. The ordinary balance is always set. The depository balance is set
     * only when cgState is "1"; otherwise the open-deposit button replaces the depository rows.
     */
    private void renderDefaultBalance(AccountBalanceModel.AccountBalanceData data) {
        tvCommonBalance.setText(data.getNormalBalance());
        if (!"1".equals(cgState)) {
            // 用户没有开通存管账户
            showOpenDepositEntry(false);
        } else {
            // 已经开通存管账户
            tvDepositBalance.setText(data.getDepositoryBalance());
            showDepositBalanceEntry(false);
        }
        // The moving balance gets a 元 suffix, so "12.50" displays as "12.50元". A null or empty
        // value hides the whole row.
        String movingBalance = data.getMovingBalance();
        if (!StringUtils.isEmpty(movingBalance)) {
            llMovingAmount.setVisibility(View.VISIBLE);
            tvMovingAmount.setText(movingBalance + "元");
        } else {
            llMovingAmount.setVisibility(View.GONE);
        }
        zsTransferAllowed = data.getIsZsAccountTransferAllowed();//是否支持转账
        // The transfer link shows only when the flag is exactly "1". The isEmpty check comes
        // first, so a null flag never reaches equals.
        if (!StringUtils.isEmpty(zsTransferAllowed) && zsTransferAllowed.equals("1")) {
            tvBalanceMove.setVisibility(View.VISIBLE);
        } else {
            tvBalanceMove.setVisibility(View.GONE);
        }
        // Reads the guide flag through a_2 under this key, with true passed alongside it. The
        // dismiss listener in createMoveGuideDialog writes false under the same key.
        boolean hasShowMoveGuide = a_2.a(this).a("is_balance_balance_move_guide", true);
        if ((!StringUtils.isEmpty(zsTransferAllowed) && zsTransferAllowed.equals("1")) && hasShowMoveGuide) {
            // One dialog instance is reused. It is shown on each render where transfer is allowed
            // and the flag reads true.
            if (moveGuideDialog == null) {
                moveGuideDialog = createMoveGuideDialog();
            }
            moveGuideDialog.show();
        }
    }

    /**
     * When cgState is "1", fills the depository block with canUseBalance and shows its buttons and
     * divider. Any other cgState, including null, shows the open-deposit button and puts the
     * stored normalBalance in the ordinary-account area.
     */
    private void renderCgBalance(AccountBalanceModel.AccountBalanceData data) {
        if ("1".equals(cgState)) {
            //cgState是“1”则承载存管余额
            llDefaultContainer.setVisibility(View.GONE);
            tvCgTag.setText("账户可用余额(元)");
            tvCgDepositBalance.setText(data.getCanUseBalance());
            showDepositBalanceEntry(true);
            String movingBalance_cg = data.getMovingBalance_cg();
            if (StringUtils.hasValue(movingBalance_cg)) {
                llCgMovingAmount.setVisibility(View.VISIBLE);
                tvCgMovingAmount.setText(movingBalance_cg + "元");

                // Replaces the field with a new dialog on each such render. The action below reads
                // the field when tapped, so it always acts on the newest dialog.
                balanceNoticeDialog = new OneButtonDialog(AccountBalanceActivity.this,
                        getString(R.string.account_txt_balance_notice_title),
                        getString(R.string.account_txt_balance_notice_msg1),
                        null, getString(R.string.account_txt_balance_notice_msg3));

                // The question-mark action is installed only on this branch, that is, only when a
                // Cg moving balance has a value.
                getActionbar().setRightAction(new ActionBarItem(R.mipmap.account_iv_src_question_mark) {
                    @Override
                    public void onAction(View view) {
                        // Shows the dialog anchored at vTitleLine when it is hidden and dismisses
                        // it when it is showing, so the icon works as a toggle.
                        if (null != balanceNoticeDialog && !balanceNoticeDialog.isShowing()) {
                            balanceNoticeDialog.show(findViewById(R.id.vTitleLine));
                        } else if (null != balanceNoticeDialog && balanceNoticeDialog.isShowing()) {
                            balanceNoticeDialog.dismiss();
                        }
                    }
                });

            } else {
                llCgMovingAmount.setVisibility(View.GONE);
            }
        } else {
            //未开通存管展示成普通余额
            showOpenDepositEntry(true);
            llDefaultContainer.setVisibility(View.VISIBLE);
            tvCgCommonBalance.setText(normalBalance);
        }
    }


    /**
     * One handler serves every listed id and dispatches on getId. Each early return calls
     * onClickEventExit itself, so every onClickEventEnter is paired with exactly one exit.
     */
    @OnClick({R2.id.btnCommonRecharge, R2.id.btnDepositRecharge, R2.id.btnOpenDeposit, R2.id.btnDepositWithdraw, R2.id.btnCommonWithdraw, R2.id.tvBalanceMove, R2.id.btnCgCommonWithdraw, R2.id.btnCgOpenDeposit, R2.id.btnCgDepositRecharge, R2.id.btnCgDepositWithdraw})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.btnCommonRecharge) {
            depositType = secondValue;//普通充值
            // depositType is set before this pay-password gate. If the gate returns early, the
            // value stays set, but loadBindCardState is not called.
            if (GlobalState.current.userInfo != null && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {
                dialogPopupWindow.setType("pwd");
                dialogPopupWindow.showTip(getString(R.string.finance_txt_remind_to_set_pay_password_set), "0");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            //查询用户是否绑定充值银行卡
            getP().loadBindCardState();
        } else if (id == R.id.btnDepositRecharge) {
            depositType = firstValue;//存管充值
            if (GlobalState.current.userInfo != null && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {
                dialogPopupWindow.setType("pwd");
                dialogPopupWindow.showTip(getString(R.string.finance_txt_remind_to_set_pay_password_set), "0");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            //查询用户是否绑定充值银行卡
            getP().loadBindCardState();
        } else if (id == R.id.btnCommonWithdraw) {
            //普通提现
            startWithdrawal(secondValue);
        } else if (id == R.id.btnDepositWithdraw) {
            //存管提现
            startWithdrawal(firstValue);
        } else if (id == R.id.btnOpenDeposit) {
            //开户
            if (depositoryUrl != null) {
                // The non-Cg open-deposit button starts MainWebActivity with an explicit Intent.
                // The Cg open-deposit button passes the same URL to MainWebActivity.launch.
                Intent intent = new Intent(this, MainWebActivity.class);
                intent.putExtra("web_url", depositoryUrl);
                startActivity(intent);
            }
        } else if (id == R.id.tvBalanceMove) {
            // 余额转出
            if (!StringUtils.isEmpty(normalBalance)) {
                // Both branches open the transfer page with isFromBalance and pass true to
                // navigate. commonAmount is added only when normalBalance is non-empty.
                Bundle bundle = new Bundle();
                bundle.putString("commonAmount", normalBalance);
                bundle.putBoolean("isFromBalance", true);
                Router.build("skip://AccountBalanceMoveActivity").create().with(bundle).navigate(AccountBalanceActivity.this, true);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromBalance", true);
                Router.build("skip://AccountBalanceMoveActivity").create().with(bundle).navigate(AccountBalanceActivity.this, true);
            }
        } else if (id == R.id.btnCgCommonWithdraw) {  // 新版立即提现按钮
            // Creates the tip dialog if none exists yet, anchored to the first child of the
            // activity's content view, before the gate below uses it.
            if (dialogPopupWindow == null) {
                dialogPopupWindow = new ConfirmTipDialog(AccountBalanceActivity.this, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), null);
            }
            if (GlobalState.current.userInfo != null && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {
                dialogPopupWindow.setMode("pwd");
                dialogPopupWindow.showTip(getResources().getString(R.string.account_txt_should_input_pay_pwd), "0");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            Bundle bundle = new Bundle();
            // The Cg ordinary withdraw passes type 104 to this route. The Cg depository withdraw
            // further down passes 105 to the same route and has no pay-password gate.
            bundle.putInt("type", 104);
            Router.build("skip://CgStartWithdrawalsActivity").create().with(bundle).navigate(AccountBalanceActivity.this);
        } else if (id == R.id.btnCgOpenDeposit) {   //跳转存管开通页
            if (depositoryUrl != null) {
                // Called only once a balance model has supplied depositoryUrl; before that, the
                // tap is ignored.
                MainWebActivity.launch(depositoryUrl);
            }
        } else if (id == R.id.btnCgDepositRecharge) {    //存管充值
            depositType = firstValue;//存管充值
            if (GlobalState.current.userInfo != null && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {
                dialogPopupWindow.setType("pwd");
                dialogPopupWindow.showTip(getString(R.string.finance_txt_remind_to_set_pay_password_set), "0");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            //查询用户是否绑定充值银行卡
            getP().loadBindCardState();
        } else if (id == R.id.btnCgDepositWithdraw) {    //存管——提现页
            Bundle bundle = new Bundle();
            bundle.putInt("type", 105);
            Router.build("skip://CgStartWithdrawalsActivity").create().with(bundle).navigate(AccountBalanceActivity.this);
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Builds the guide dialog at full screen width. Tapping anywhere on its root closes it, and
     * every dismissal clears the guide flag through the listener below.
     */
    private Dialog createMoveGuideDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_account_balance_move_guide, null);
        final RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.rlMainView);
        ImageView restImage = (ImageView) view.findViewById(R.id.ivRest);
        ImageView knowImage = (ImageView) view.findViewById(R.id.ivRestRead);
        restImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_src_balance_move_balance_guide));
        knowImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_src_balance_move_guide_i_know));
        final Dialog dialog = new Dialog(this, R.style.style_loading_dialog);
        dialog.setContentView(view);

        // The window width is set after setContentView, to the screen width from ScreenUtils.
        // Height is left as the dialog style gives it.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth((Context) this);
        dialog.getWindow().setAttributes(params);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 引导关闭后不再展示
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Writes false under the key that renderDefaultBalance reads before showing the
                // guide.
                a_2.a(AccountBalanceActivity.this).a("is_balance_balance_move_guide", Boolean.valueOf(false));
            }
        });
        return dialog;
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle hook below reports to the tracing agent first and then calls super.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }


    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }


    @Override
    public void onStart() {
        // onStart and onStop report the activity's class name to the state monitor as started or
        // stopped, before calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
