/*
 * Runs the investment calculator screen for a single project, driven either by a FinanceInfoData
 * (regular projects) or by a FinanceInfoDetailData when the isSMXX extra is set. initView reads
 * the project from the intent extras, or refetches it after a login round trip. refreshViews then
 * copies status, risk-assessment and amount fields into this activity's fields, and the click,
 * text-change and result handlers all read those fields to decide the state of the rlOK button.
 * The calculate button sends the typed amount to the presenter, whose results come back through
 * showCalculateResult or showRateXResult. The invest button passes through pay-password, risk,
 * login and depository checks and may end in a web page or the invest popup. For regular projects
 * the popup's onInput starts a buy check, which opens ManageFinanceConfirmActivity when it
 * succeeds.
 */
package com.galrorel.finance.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.TextCallback;
import com.galrorel.finance.presenter.ManageFinanceCalculatorPresenter;
import com.galrorel.finance.model.CalculatorRateData;
import com.galrorel.finance.model.CalculatorRateXData;
import com.galrorel.finance.model.CalculatorRateXJsonModel;
import com.galrorel.finance.model.FinaceInfoDetail;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.galrorel.finance.model.FinanaceMaxInvestMoneyJsonModel;
import com.galrorel.finance.model.FinanceInfoData;
import com.galrorel.finance.model.FinanceInfoDetailData;
import com.galrorel.finance.model.FinanceInfoDetailJsonModel;
import com.galrorel.finance.model.FinanceInfoJsonModel;
import com.galrorel.finance.model.FinanceInvestPBuyCheckData;
import com.galrorel.finance.model.FinanceInvestPBuyCheckJsonModel;
import com.galrorel.finance.model.RateTicket;
import com.galrorel.finance.model.RecomRewardModel;
import com.galrorel.finance.model.RiskAssessData;
import com.galrorel.finance.widget.ppwindow.InvestAmountPopup;
import com.galrorel.router.routerlib.Router;

/**
 * @description 投资收益计算器页面Activity
 */
public class ManageFinanceCalculatorActivity extends BaseActivity<ManageFinanceCalculatorPresenter> implements TextWatcher, View.OnClickListener, TextCallback {
    /**
     * 输入所投金额
     */
    @BindView(R.id.etInvestMoney)
    EditText etInvestMoney;
    /**
     * 计算的结果显示
     */
    @BindView(R.id.tvResult)
    TextView tvResult;
    /**
     * 预期年化收益率
     */
    @BindView(R.id.tvTotalRate)
    TextView tvTotalRate;
    /**
     * 期限
     */
    @BindView(R.id.tvTimeLimit)
    TextView tvTimeLimit;
    /**
     * 期限单位
     */
    @BindView(R.id.tvTimeLimitUnit)
    TextView tvTimeLimitUnit;
    /**
     * 开始计算
     */
    @BindView(R.id.tvCalculator)
    TextView tvCalculator;
    /**
     * 立即投资
     */
    @BindView(R.id.rlOK)
    RelativeLayout rlOK;
    /**
     * Label shown inside rlOK; refreshViews, onResume and the result handlers rewrite it to say
     * what a tap on rlOK will do.
     */
    @BindView(R.id.tvOK)
    TextView tvOK;
    /**
     * 立即投资展示区域
     */
    @BindView(R.id.llMain)
    LinearLayout llMain;

    /**
     * Holds the total_year_rate string from the last max-invest response; onInput appends "%" to
     * it when it starts the buy check, so "8.5" is sent as "8.5%".
     */
    private String percentSuffix;
    /**
     * Taken from the isLoginRequest extra, which the login bundles built in onClick set to true;
     * when it is true, initView fetches the project from the server instead of using the
     * serialized extras.
     */
    private boolean loginRequested;

    /**
     * Chooses which model drives the screen: projectDetail with its status, isCg and cgState
     * fields when true, otherwise financeInfo with bidStatus.
     */
    private boolean isSmxx;

    /**
     * Regular-project model, taken from the "mpi" extra or replaced by onFinanceInfoLoaded;
     * showMaxInvestMoney and showBuyCheckResult write response fields into it before passing it to
     * the popup or the confirm screen.
     */
    FinanceInfoData financeInfo;
    /**
     * Starts as the prj_id extra, but refreshViews overwrites it with the id of whichever model it
     * has just rendered, so the calculator and buy-check calls use the loaded project's id.
     */
    private String prjId; //项目id
    /**
     * Amount and integral last entered in the invest popup; onInput records them and
     * showBuyCheckResult copies them into financeInfo for the confirm screen.
     */
    String investMoney, integral;

    //登录状态
    private boolean isLoggedIn;

    /**
     * Remaining amount of the rendered project, with thousands separators removed in refreshViews,
     * so "12,500.00" becomes "12500.00".
     */
    private String remainingAmount;
    /**
     * Risk-assessment alert code copied from RiskAssessData. showRiskDialog picks a dialog for
     * "1", "2" or "3", and onClick treats any non-empty value other than "0" as blocking when a
     * compel flag is "1". handleRiskResult resets it to "0" after a successful confirmation.
     */
    private String alertType;
    //投资弹出
    private InvestAmountPopup investPopup;
    //风险提示勾选状态
    boolean refreshViewState = true;
    //风评
    String riskUrl, riskProtocolCompel, assessSwitchCompel, assessUrl, riskMessage;
    /**
     * Both dialogs are built the first time they are needed and then reused, so the text they show
     * is the text that was current when they were created.
     */
    private Dialog riskRemainDialog, assessDialog;
    /**
     * Protocol-acceptance dialog used when alertType is "1"; its confirm button reads
     * refreshViewState, which the dialog's checkbox keeps up to date.
     */
    Dialog finalRiskDialog;
    //新手标志
    String newbieFlag = "";
    //弹框Name
    private String payPwdActivityName = "";
    /**
     * Copy of financeInfo.bid_status taken in refreshViews; for regular projects only "2" lets
     * onClick go on to invest, and "1" or "2" choose the button branches elsewhere.
     */
    String bidStatus;

    /**
     * SMXX custody state; with isCg equal to "1", any value other than "1" sends the invest tap to
     * the project's depositoryUrl instead of the popup.
     */
    private String cgState;
    String isCg;
    /**
     * SMXX amount compared with min_bid_amount; refreshViews fills it from zs_amount when isCg is
     * "1", otherwise from amount. If it is below the minimum, the button offers a recharge path.
     */
    private String investAmount;
    /**
     * Copy of projectDetail's status taken in refreshViews; for SMXX projects only "2" lets
     * onClick and the result handlers enable investing.
     */
    String status;
    /**
     * Money figure from the max-invest response, stored into financeInfo as the max best money
     * before the popup opens.
     */
    private String maxInvestMoney = "";
    /**
     * zeroUrl and limitMoney are forwarded to the confirm screen as extras; a non-empty limitMoney
     * also switches refreshViews' fallback label to the sold-out text.
     */
    private String zeroUrl;
    private String limitMoney;
    /**
     * SMXX project model, from the finaceInfodetail extra or rebuilt in onProjectDetailLoaded from
     * the response's x_prj plus several outer fields.
     */
    private FinanceInfoDetailData projectDetail;
    //该用户是否满足标的投资等级
    private boolean levelAccessible = true;
    /**
     * Recommended reward from the latest max-invest or buy-check response; showMaxInvestMoney
     * resets it to null when the response has no reward info.
     */
    private RecomRewardModel rewardModel;
    /**
     * Reward counts sent to the confirm screen; showBuyCheckResult refreshes them only when the
     * buy check returns a reward model, otherwise the previous value is forwarded.
     */
    private FinaceSmxxRecommendRewardCountData rewardCountData;
    /**
     * Reward type from rewardModel, or "0" when there is none; "0" means no best-tips text is
     * built.
     */
    private String rewardType;
    /**
     * Copied into the buy-check data on success so the confirm screen receives it with the rest of
     * the order.
     */
    private boolean repay;

    /**
     * Reads extras before wiring listeners, because refreshViews and the click handlers depend on
     * prjId, isSmxx and the two models. The button starts disabled with the normal background
     * until a refresh or a text change decides its state.
     */
    @Override
    public void initView() {
        setTitle(R.string.finance_title_calculator);
        setBackAction();

        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            prjId = extras.getString("prj_id");
            loginRequested = extras.getBoolean("isLoginRequest", false);
            isSmxx = extras.getBoolean("isSMXX", false);
            projectDetail = (FinanceInfoDetailData) extras.getSerializable("finaceInfodetail");
            //项目信息
            financeInfo = (FinanceInfoData) extras.getSerializable("mpi");

        }
        rlOK.setOnClickListener(this);
        etInvestMoney.addTextChangedListener(this);
        // The login state is captured once here and onClick's login branches read this snapshot,
        // while the text-change and refresh code read GlobalState.current.isLogin directly.
        isLoggedIn = GlobalState.current.isLogin;
        //初始化投资弹框类型 和属性
        investPopup = new InvestAmountPopup(this);
        tvCalculator.setOnClickListener(this);
        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
        rlOK.setEnabled(false);

        // If no user info exists, newbieFlag stays empty. Every newbie check requires a non-empty
        // flag different from "1", so an empty flag does not block a newbie-only project.
        if (GlobalState.current.userInfo != null) {
            newbieFlag = GlobalState.current.userInfo.is_newbie;
        }
        // After a login round trip the project is fetched again; the presenter's reply arrives in
        // onFinanceInfoLoaded or onProjectDetailLoaded, which call refreshViews. Otherwise the
        // extras are rendered straight away.
        if (loginRequested) {
            loadProjectInfo();
        } else {
            refreshViews();
        }
        // Records a focus or leave analytics event each time the amount field gains or loses
        // focus.
        etInvestMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if (b) {
                    mDatabaseDao.saveEvent(ManageFinanceCalculatorActivity.this, "focus", "pageProjectDetailsCalculator_textInputMoney");
                } else {
                    mDatabaseDao.saveEvent(ManageFinanceCalculatorActivity.this, "leave", "pageProjectDetailsCalculator_textInputMoney");
                }
            }
        });
    }

    /**
     * Re-checks the user's level access every time the screen becomes visible, but only when
     * logged in and an SMXX detail is present. It can only disable the button and replace its
     * label with the required levels; enabling again is left to refreshViews and the text
     * handlers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //在Resume中判断投资等级是否满足
        if (GlobalState.current.isLogin && projectDetail != null) {
            String s = projectDetail.getUser_level_access();
            levelAccessible = null != s && s.equals("1");
            if (!levelAccessible) {
                String x_prj_levels = projectDetail.getX_prj_levels();
                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                rlOK.setEnabled(false);
                tvOK.setText(x_prj_levels);
            }
        }
    }

    /**
     * Handles the invest button (rlOK) and the calculate button. Investing is checked in a fixed
     * order: pay password first, then the risk gate, then login, then the project-specific
     * routing, so an unset pay password always wins over a pending risk dialog.
     */
    @Override
    @OnClick({R.id.rlOK, R.id.tvCalculator})
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.rlOK) {
            mDatabaseDao.saveEvent(ManageFinanceCalculatorActivity.this, "click", "pageProjectDetailsCalculator_btnInvestment");
            // Blocks only when user info exists and the pay-password flag is not "1"; the dialog's
            // jump target takes the user to ManageFinanceInfoActivity with the "pwd" type. With no
            // user info this check is skipped.
            if (null != GlobalState.current.userInfo && (
                    !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set))) {
                this.payPwdActivityName = ManageFinanceInfoActivity.class.getName();
                dialogPopupWindow.setJumpTarget(this.payPwdActivityName, "pwd");
                dialogPopupWindow.showMessage(getString(R.string.finance_txt_remind_to_set_pay_password_set), "0");
            } else if ((!StringUtils.isEmpty(riskProtocolCompel) && riskProtocolCompel.equals("1") && !StringUtils.isEmpty(alertType) && !alertType.equals("0"))
                    || (!StringUtils.isEmpty(assessSwitchCompel) && assessSwitchCompel.equals("1") && !StringUtils.isEmpty(alertType) && !alertType.equals("0")) || (!StringUtils.isEmpty(alertType) && alertType.equals("3"))) {
                showRiskDialog();
            } else {
                hideKeyBord();
                // SMXX path, taken only when a detail model exists; isCg and cgState are refreshed
                // from the detail here because the routing below reads the fields.
                if (isSmxx && projectDetail != null) {
                    isCg = projectDetail.getIsCg();
                    cgState = projectDetail.getCgState();
                    // The bundle is stored in GlobalState before the remaining puts, but it is the
                    // same object, so the login screen still sees every key. isLoginRequest makes
                    // initView refetch the project on return, and goClass names this activity as
                    // the return target.
                    if (!isLoggedIn) {
                        Bundle bundle = new Bundle();
                        bundle.putString("prj_id", projectDetail.getId());
                        GlobalState.current.loginExtras = bundle;
                        bundle.putBoolean("isSMXX", true);
                        bundle.putBoolean("isLoginRequest", true);
                        bundle.putSerializable("finaceInfodetail", projectDetail);
                        bundle.putString("goClass", ManageFinanceCalculatorActivity.class.getName());
                        Router.path("skip://LoginActivity").build().with(bundle).navigate(context, true);
                    } else {
                        // Only SMXX status "2" continues; any other status makes the tap do
                        // nothing.
                        if (!StringUtils.isEmpty(status) && status.equals("2")) {
                            // Custody is required (isCg "1") but not finished (cgState not "1"),
                            // so the depository page opens when the detail carries its URL.
                            if (!StringUtils.isEmpty(isCg) && "1".equals(isCg) && !StringUtils.isEmpty(cgState) && !"1".equals(cgState)) {
                                String depositoryUrl = projectDetail.getDepositoryUrl();
                                if (null != depositoryUrl) {
                                    MainWebActivity.launch(depositoryUrl, getResources().getString(R.string.account_txt_zhe_shang_cun_guan_amount));
                                }
                            } else {
                                String min_bid_amount = projectDetail.getMin_bid_amount();
                                // The two strings are parsed as doubles; for example, an
                                // investAmount of "50" with a minimum of "100" counts as too low
                                // and leads to a recharge. With isCg "1" the recharge web page
                                // opens; otherwise the bind-card state is requested and
                                // handleBindCardState picks the page.
                                if ((!StringUtils.isEmpty(investAmount) && !StringUtils.isEmpty(min_bid_amount)) && (Double.valueOf(investAmount) < Double.valueOf(min_bid_amount))) {
                                    if (!StringUtils.isEmpty(isCg) && isCg.equals("1")) {
                                        MainWebActivity.launch("https://m.lending.example/#/recharge?index=1");
                                    } else {
                                        getP().loadBindCardState();
                                    }
                                } else {
                                    // The pay-password and risk checks are repeated just before
                                    // the popup; each returns so that the popup is not shown
                                    // behind a dialog.
                                    if (null != GlobalState.current.userInfo && (
                                            !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set))) {
                                        this.payPwdActivityName = ManageFinanceInfoActivity.class.getName();
                                        dialogPopupWindow.setJumpTarget(this.payPwdActivityName, "pwd");
                                        dialogPopupWindow.showMessage(getString(R.string.finance_txt_remind_to_set_pay_password_set), "0");
                                        return;
                                    } else if ((!StringUtils.isEmpty(riskProtocolCompel) && riskProtocolCompel.equals("1") && !StringUtils.isEmpty(alertType) && !alertType.equals("0"))
                                            || (!StringUtils.isEmpty(assessSwitchCompel) && assessSwitchCompel.equals("1") && !StringUtils.isEmpty(alertType) && !alertType.equals("0")) || (!StringUtils.isEmpty(alertType) && alertType.equals("3"))) {
                                        showRiskDialog();
                                        return;
                                    } else {
                                        //调起 投资 工具
                                        investPopup.show(projectDetail.getId(), llMain, projectDetail);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Regular-project path. The login bundle carries the project under "mpi" and
                    // the isLoginRequest flag, so initView can restore and refetch it after login.
                    if (!isLoggedIn) {
                        Bundle bundle = new Bundle();
                        bundle.putString("prj_id", financeInfo.getPrj_id());
                        bundle.putSerializable("mpi", financeInfo);
                        bundle.putBoolean("isLoginRequest", true);
                        bundle.putBoolean("isLogin", true);
                        GlobalState.current.loginExtras = bundle;
                        bundle.putString("goClass", ManageFinanceCalculatorActivity.class.getName());
                        Router.path("skip://LoginActivity").build().with(bundle).navigate(context, true);
                    } else if (!StringUtils.isEmpty(bidStatus) && bidStatus.equals("2")) {
                        String is_balance_less = financeInfo.getIs_balance_less();
                        String is_deposit = financeInfo.getIs_deposit();
                        // With a short balance: a deposit project for a user with user_is_zs "0"
                        // opens the depository register page if the user is on the whitelist,
                        // otherwise the depository page. Other deposit users get the recharge
                        // page, and non-deposit projects ask for the bind-card state.
                        if (!StringUtils.isEmpty(is_balance_less) && is_balance_less.equals("1")) {
                            if (!StringUtils.isEmpty(is_deposit) && is_deposit.equals("1")) {
                                String user_is_zs = financeInfo.getUser_is_zs();
                                if (!StringUtils.isEmpty(user_is_zs) && user_is_zs.equals("0")) {
                                    String user_in_zs_white_list = financeInfo.getUser_in_zs_white_list();
                                    if (!StringUtils.isEmpty(user_in_zs_white_list) && user_in_zs_white_list.equals("1")) {
                                        MainWebActivity.launch("https://m.lending.example/#/depository/register", getResources().getString(R.string.account_txt_zhe_shang_cun_guan_amount));
                                    } else {
                                        MainWebActivity.launch("https://m.lending.example/#/depository", getResources().getString(R.string.account_txt_zhe_shang_cun_guan_amount));
                                    }
                                } else {
                                    MainWebActivity.launch("https://m.lending.example/#/recharge?index=1");
                                }
                            } else {
                                getP().loadBindCardState();
                            }
                        } else {
                            // Balance is enough: a user with user_is_zs "0" on a deposit project
                            // is first sent to open the depository account. All others pass the
                            // pay-password and risk checks and then request the max invest amount,
                            // which ends in showMaxInvestMoney opening the popup.
                            String user_is_zs = financeInfo.getUser_is_zs();
                            if (!StringUtils.isEmpty(user_is_zs) && user_is_zs.equals("0")) {
                                if (!StringUtils.isEmpty(is_deposit) && is_deposit.equals("1")) {
                                    String user_in_zs_white_list = financeInfo.getUser_in_zs_white_list();
                                    if (!StringUtils.isEmpty(user_in_zs_white_list) && user_in_zs_white_list.equals("1")) {
                                        MainWebActivity.launch("https://m.lending.example/#/depository/register", getResources().getString(R.string.account_txt_zhe_shang_cun_guan_amount));
                                    } else {
                                        MainWebActivity.launch("https://m.lending.example/#/depository", getResources().getString(R.string.account_txt_zhe_shang_cun_guan_amount));
                                    }
                                    mDatabaseDao.saveEvent(ManageFinanceCalculatorActivity.this, "click", "pageProjectDetails_btnOpenZheShangAccount");
                                } else {
                                    if (null != GlobalState.current.userInfo && (
                                            !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set))) {
                                        this.payPwdActivityName = ManageFinanceInfoActivity.class.getName();
                                        dialogPopupWindow.setJumpTarget(this.payPwdActivityName, "pwd");
                                        dialogPopupWindow.showMessage(getString(R.string.finance_txt_remind_to_set_pay_password_set), "0");
                                        return;
                                    } else if ((!StringUtils.isEmpty(riskProtocolCompel) && riskProtocolCompel.equals("1") && !StringUtils.isEmpty(alertType) && !alertType.equals("0"))
                                            || (!StringUtils.isEmpty(assessSwitchCompel) && assessSwitchCompel.equals("1") && !StringUtils.isEmpty(alertType) && !alertType.equals("0")) || (!StringUtils.isEmpty(alertType) && alertType.equals("3"))) {
                                        showRiskDialog();
                                        return;
                                    }
                                    getP().loadMaxInvestMoney(financeInfo.getPrj_id());
                                }
                            } else {
                                if (null != GlobalState.current.userInfo && (
                                        !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set))) {
                                    this.payPwdActivityName = ManageFinanceInfoActivity.class.getName();
                                    dialogPopupWindow.setJumpTarget(this.payPwdActivityName, "pwd");
                                    dialogPopupWindow.showMessage(getString(R.string.finance_txt_remind_to_set_pay_password_set), "0");
                                    return;
                                } else if ((!StringUtils.isEmpty(riskProtocolCompel) && riskProtocolCompel.equals("1") && !StringUtils.isEmpty(alertType) && !alertType.equals("0"))
                                        || (!StringUtils.isEmpty(assessSwitchCompel) && assessSwitchCompel.equals("1") && !StringUtils.isEmpty(alertType) && !alertType.equals("0")) || (!StringUtils.isEmpty(alertType) && alertType.equals("3"))) {
                                    showRiskDialog();
                                    return;
                                }
                                mDatabaseDao.saveEvent(ManageFinanceCalculatorActivity.this, "click", "pageProjectDetails_btnImmediateinvestment");
                                getP().loadMaxInvestMoney(financeInfo.getPrj_id());
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.tvCalculator) {
            // An empty amount skips the calculation but the analytics click is still recorded.
            // SMXX projects use the X rate endpoint, answered through showRateXResult; the other
            // endpoint's result is shown through showCalculateResult.
            String string = etInvestMoney.getText().toString();
            if (!StringUtils.isEmpty(string)) {
                if (isSmxx) {
                    getP().loadCalculatorRateX(prjId, string);
                } else {
                    getP().loadCalculatorRate(prjId, string);
                }
            }
            mDatabaseDao.saveEvent(ManageFinanceCalculatorActivity.this, "click", "pageProjectDetailsCalculator_btncalculate");
        }
    }

    @Override
    protected int backActionImageResId() {
        return R.mipmap.common_iv_src_back;
    }

    /**
     * Unused TextWatcher callback; the button logic runs in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Recomputes the invest button after every edit of the amount field. Logged-out users always
     * get an enabled "login now" button. Logged-in users pass the depository and level-access
     * checks, then the status branch for the active model, and finally the cursor is moved to the
     * end. Any early return skips that cursor move.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String string = etInvestMoney.getText().toString();
        if (!GlobalState.current.isLogin) {
            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
            rlOK.setEnabled(true);
            tvOK.setText(getResources().getString(R.string.common_txt_login_now));
        } else {
            // When the app requires a depository account and the project is not a deposit project
            // (isCg or is_deposit "0") but is in status "2", the button is disabled with the plain
            // invest label and nothing else is evaluated.
            if (GlobalState.current.isLogin && AppUtils.isDepositoryRequired()) {
                if (isSmxx) {
                    if (projectDetail != null && "0".equals(projectDetail.getIsCg()) && "2".equals(projectDetail.getStatus())) {
                        tvOK.setText(R.string.finance_txt_invest_now_smxx);
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        rlOK.setEnabled(false);
                        return;
                    }
                } else if (financeInfo != null && "0".equals(financeInfo.getIs_deposit()) && "2".equals(financeInfo.getBid_status())) {
                    tvOK.setText(R.string.finance_txt_invest_now);
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                    rlOK.setEnabled(false);
                    return;
                }
            }
            // A user below the project's level keeps the disabled button and label set by onResume
            // or refreshViews.
            if (!levelAccessible) {
                return;
            }
            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
            rlOK.setEnabled(true);
            // SMXX: status "1" always leaves the button disabled, status "2" enables it unless the
            // project is newbie-only and the user is not a newbie, and any other status disables
            // it. This branch dereferences projectDetail, so it relies on the detail having been
            // loaded when isSmxx is true.
            if (isSmxx) {
                if (!StringUtils.isEmpty(status) && status.equals("1")) {
                    String is_new = projectDetail.getIs_new();
                    if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        rlOK.setEnabled(false);
                    } else {
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        rlOK.setEnabled(false);
                    }
                } else if (!StringUtils.isEmpty(status) && status.equals("2")) {
                    String is_new = projectDetail.getIs_new();
                    if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        rlOK.setEnabled(false);
                    } else if (!StringUtils.isEmpty(isCg) && "1".equals(isCg) && !StringUtils.isEmpty(cgState) && !"1".equals(cgState)) {
                        rlOK.setEnabled(true);
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                    } else {
                        String min_bid_amount = projectDetail.getMin_bid_amount();
                        if ((!StringUtils.isEmpty(investAmount) && !StringUtils.isEmpty(min_bid_amount)) && (Double.valueOf(investAmount) < Double.valueOf(min_bid_amount))) {
                            rlOK.setEnabled(true);
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        } else {
                            rlOK.setEnabled(true);
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        }
                    }
                } else {
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                    rlOK.setEnabled(false);
                }
            } else {
                // Regular projects follow the same pattern on bidStatus. For example, bidStatus
                // "2" with is_new "1" and newbieFlag "0" gives a disabled button; with newbieFlag
                // "1" the button is enabled.
                if (!StringUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
                    String is_new = financeInfo.getIs_new();
                    if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        rlOK.setEnabled(false);
                    } else {
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        rlOK.setEnabled(false);
                    }
                } else if (!StringUtils.isEmpty(bidStatus) && bidStatus.equals("2")) {
                    String is_balance_less = financeInfo.getIs_balance_less();
                    String is_deposit = financeInfo.getIs_deposit();
                    String is_new = financeInfo.getIs_new();
                    if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        rlOK.setEnabled(false);
                    } else {
                        if (!StringUtils.isEmpty(is_balance_less) && is_balance_less.equals("1")) {
                            rlOK.setEnabled(true);
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        } else {
                            String user_is_zs = financeInfo.getUser_is_zs();
                            if (!StringUtils.isEmpty(user_is_zs) && user_is_zs.equals("0")) {
                                if (!StringUtils.isEmpty(is_deposit) && is_deposit.equals("1")) {
                                    rlOK.setEnabled(true);
                                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                                } else {
                                    rlOK.setEnabled(true);
                                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                                }
                            } else {
                                rlOK.setEnabled(true);
                                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                            }
                        }
                    }
                } else {
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                    rlOK.setEnabled(false);
                }
            }
            // Keeps the caret after the last typed character.
            etInvestMoney.setSelection(string.length());
        }
    }

    /**
     * Unused TextWatcher callback.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Shows the server-formatted result text and then re-derives the button from bidStatus and
     * financeInfo. The logic matches onTextChanged, except that a newbie-eligible project with
     * bidStatus "1" is enabled here.
     */
    public void showCalculateResult(CalculatorRateData data) {

        String dataCopy = data.getDataCopy();
        tvResult.setText(dataCopy);
        // Same depository check as onTextChanged: a non-deposit project in status "2" gets a
        // disabled plain-invest button.
        if (GlobalState.current.isLogin && AppUtils.isDepositoryRequired()) {
            if (isSmxx) {
                if (projectDetail != null && "0".equals(projectDetail.getIsCg()) && "2".equals(projectDetail.getStatus())) {
                    tvOK.setText(R.string.finance_txt_invest_now);
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                    rlOK.setEnabled(false);
                    return;
                }
            } else if (financeInfo != null && "0".equals(financeInfo.getIs_deposit()) && "2".equals(financeInfo.getBid_status())) {
                tvOK.setText(R.string.finance_txt_invest_now);
                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                rlOK.setEnabled(false);
                return;
            }
        }
        // The branches below dereference financeInfo whenever bidStatus is "1" or "2"; bidStatus
        // is only set from financeInfo, so a model exists whenever it is non-empty.
        if (!StringUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
            String is_new = financeInfo.getIs_new();
            if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                rlOK.setEnabled(false);
            } else {
                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                rlOK.setEnabled(true);
            }
        } else if (!StringUtils.isEmpty(bidStatus) && bidStatus.equals("2")) {
            // With bidStatus "2", only the newbie restriction disables the button; every balance
            // and depository combination enables it, and onClick then decides where the tap leads.
            String is_balance_less = financeInfo.getIs_balance_less();
            String is_deposit = financeInfo.getIs_deposit();
            String is_new = financeInfo.getIs_new();
            if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                rlOK.setEnabled(false);
            } else {
                if (!StringUtils.isEmpty(is_balance_less) && is_balance_less.equals("1")) {
                    rlOK.setEnabled(true);
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                } else {
                    String user_is_zs = financeInfo.getUser_is_zs();
                    if (!StringUtils.isEmpty(user_is_zs) && user_is_zs.equals("0")) {
                        if (!StringUtils.isEmpty(is_deposit) && is_deposit.equals("1")) {
                            rlOK.setEnabled(true);
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        } else {
                            rlOK.setEnabled(true);
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        }
                    } else {
                        rlOK.setEnabled(true);
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                    }
                }
            }
        } else {
            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
            rlOK.setEnabled(false);
        }
    }

    /**
     * Handles the reply to the risk-protocol confirmation. Success ("1") sets alertType to "0",
     * which clears every alertType condition of onClick's risk gate that needs a non-"0" value, so
     * the next tap continues. Any other result shows the server message. Exceptions are printed
     * rather than rethrown.
     */
    public void handleRiskResult(BaseModel model) {
        try {
            if (model != null) {
                if ("1".equals(model.getBoolen())) {

                    alertType = "0";
                    ToastUtils.show(this, getResources().getString(R.string.finance_txt_risk_ok_sucess));
                } else {
                    ToastUtils.show(this, (model.getMessage()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 风评弹窗提示
     */
    public void showRiskDialog() {
        if (!StringUtils.isEmpty(alertType) && alertType.equals("2")) {
            if (null == assessDialog) {
                assessDialog = DialogUtils.createMessageDialog(this, "", riskMessage, getResources().getString(R.string.finance_txt_to_assess), getResources().getString(R.string.account_tv_my_invest_tip_close), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only acts when an assessment URL exists: it opens the web page, closes
                        // the dialog and finishes this activity, so the user comes back through
                        // the project flow after the assessment.
                        if (!StringUtils.isEmpty(assessUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("web_url", assessUrl);
                            bundle.putString("title", getResources().getString(R.string.account_txt_risk));
                            Router.path("skip://MainWebActivity").build().with(bundle).navigate(ManageFinanceCalculatorActivity.this);
                            if (assessDialog.isShowing()) {
                                assessDialog.dismiss();
                            }
                            finish();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        assessDialog.dismiss();
                    }
                });
            }

            if (null != assessDialog && !assessDialog.isShowing()) {
                assessDialog.show();
            }
        } else if (!StringUtils.isEmpty(alertType) && alertType.equals("3")) {
            // Reassessment dialog: the same navigation as the assessment dialog, with fixed
            // resource text instead of riskMessage.
            if (null == riskRemainDialog) {
                riskRemainDialog = DialogUtils.createMessageDialog(this, "", getResources().getString(R.string.finance_txt_risk_remain), getResources().getString(R.string.finance_txt_risk_again), getResources().getString(R.string.account_tv_my_invest_tip_close), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(assessUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("web_url", assessUrl);
                            bundle.putString("title", getResources().getString(R.string.account_txt_risk));
                            Router.path("skip://MainWebActivity").build().with(bundle).navigate(ManageFinanceCalculatorActivity.this);
                            if (riskRemainDialog.isShowing()) {
                                riskRemainDialog.dismiss();
                            }
                            finish();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        riskRemainDialog.dismiss();
                    }
                });
            }
            if (null != riskRemainDialog && !riskRemainDialog.isShowing()) {
                riskRemainDialog.show();
            }
        } else if (!StringUtils.isEmpty(alertType) && alertType.equals("1")) {
            // The checkbox starts in refreshViewState's current state (true by default) and each
            // toggle is written back. Confirm only sends loadBaseResult("1") and closes the dialog
            // while the box is checked; with the box unchecked the tap does nothing.
            if (null == finalRiskDialog) {
                finalRiskDialog = DialogUtils.createProtocolCheckDialog(this, getResources().getString(R.string.finance_txt_finance_risk_remain), getResources().getString(R.string.finance_txt_finance_risk_content), getResources().getString(R.string.finance_txt_risk_ok), getResources().getString(R.string.account_tv_my_invest_tip_close), riskUrl, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (refreshViewState) {
                            getP().loadBaseResult("1");
                            if (finalRiskDialog.isShowing()) {
                                finalRiskDialog.dismiss();
                            }
                        }
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        finalRiskDialog.dismiss();
                    }
                }, refreshViewState, new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        refreshViewState = isChecked;
                    }
                });
            }
            if (null != finalRiskDialog && !finalRiskDialog.isShowing()) {
                finalRiskDialog.show();
            }
        }
    }

    /**
     * Supplies the presenter that getP() returns for all server calls on this screen.
     */
    @Override
    public ManageFinanceCalculatorPresenter newP() {
        return new ManageFinanceCalculatorPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_finance_calculator;
    }

    /**
     * Shows the SMXX principal-plus-interest figure and re-derives the button. A null data object
     * leaves both the result text and the button unchanged. Logged-in users first pass the
     * depository and level checks; logged-out users skip them and go straight to the status
     * branch.
     */
    public void showRateXResult(CalculatorRateXJsonModel model) {
        CalculatorRateXData data = model.getData();
        if (data != null) {
            String benxi = data.getBenxi();
            tvResult.setText(benxi);
            if (GlobalState.current.isLogin) {
                if (AppUtils.isDepositoryRequired()) {
                    if (isSmxx) {
                        if (projectDetail != null && "0".equals(projectDetail.getIsCg()) && "2".equals(projectDetail.getStatus())) {
                            tvOK.setText(R.string.finance_txt_invest_now);
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                            rlOK.setEnabled(false);
                            return;
                        }
                    } else if (financeInfo != null && "0".equals(financeInfo.getIs_deposit()) && "2".equals(financeInfo.getBid_status())) {
                        tvOK.setText(R.string.finance_txt_invest_now);
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        rlOK.setEnabled(false);
                        return;
                    }
                }
                if (!levelAccessible) {
                    return;
                }
            }
            // Status "1" enables the button unless the newbie restriction applies; status "2" is
            // described below, and any other status disables it. projectDetail is dereferenced
            // here, which relies on the SMXX detail having been rendered.
            if (!StringUtils.isEmpty(status) && status.equals("1")) {
                String is_new = projectDetail.getIs_new();
                if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                    rlOK.setEnabled(false);
                } else {
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                    rlOK.setEnabled(true);
                }
            } else if (!StringUtils.isEmpty(status) && status.equals("2")) {
                // Uses the isCg and cgState fields, which are last set by refreshViews or onClick,
                // not values read from projectDetail at this moment.
                if (!StringUtils.isEmpty(isCg) && "1".equals(isCg) && !StringUtils.isEmpty(cgState) && !"1".equals(cgState)) {
                    rlOK.setEnabled(true);
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                } else {
                    String is_new = projectDetail.getIs_new();
                    String min_bid_amount = projectDetail.getMin_bid_amount();
                    if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        rlOK.setEnabled(false);
                    } else {
                        if ((!StringUtils.isEmpty(investAmount) && !StringUtils.isEmpty(min_bid_amount)) && (Double.valueOf(investAmount) < Double.valueOf(min_bid_amount))) {
                            rlOK.setEnabled(true);
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        } else {
                            rlOK.setEnabled(true);
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        }
                    }
                }
            } else {
                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                rlOK.setEnabled(false);
            }
        }
    }

    //调取弹框
    public void showMaxInvestMoney(FinanaceMaxInvestMoneyJsonModel model) {

        String bestTips = "";
        String mJs = "", mdaYs = "", total_year_rate = "", prj_business_type = "";
        String isPermonth = "";
        String top_amount_view = "";
        String deposit_amount = "";
        if (null != model && model.getData() != null) {
            deposit_amount = model.getData().getDeposit_amount();
            top_amount_view = model.getData().getTop_amount_view();
            mJs = model.getData().getMjdays();
            mdaYs = model.getData().getYkdays();
            total_year_rate = model.getData().getTotal_year_rate();
            percentSuffix = total_year_rate;
            maxInvestMoney = model.getData().getMoney();
            isPermonth = model.getData().getIsPermonth();

            prj_business_type = model.getData().getPrj_business_type();
            if (model.getData().getRewardInfo() != null) {
                rewardModel = model.getData().getRewardInfo().getRecommand_reward();
                rewardCountData = model.getData().getRewardInfo().getReward_count();
            } else {
                rewardModel = null;
                rewardCountData = null;
            }
            // A missing reward model is treated as type "0", which means no hint.
            rewardType = rewardModel == null ? "0" : rewardModel.getReward_type();
            if (!StringUtils.isEmpty(rewardType) && rewardType.equals("0")) {
                bestTips = "";
            } else {
                // Builds the hint by reward type: "1" gives the red packet amount followed by "元红包
                // ", for example "5元红包 "; "2" gives the amount followed by "元满减券 "; "3" gives the
                // matched rate ticket's name followed by "加息券". An exception from any nested
                // getter is printed and leaves the hint empty.
                try {
                    if (rewardModel != null) {
                        RateTicket r = null;
                        if (model.getData().getRewardInfo() != null) {
                            if (rewardModel.getJiaXiTicketModel() != null) {
                                // Picks the first rate ticket whose reward_id equals the
                                // recommended reward's id; if none matches, r stays null and a
                                // type "3" reward produces no hint.
                                for (RateTicket ticket : rewardModel.getJiaXiTicketModel().getRateTicketList()) {
                                    if (ticket.getReward_id().equals(rewardModel.getReward_id())) {
                                        r = ticket;
                                        break;
                                    }
                                }
                            }
                        }

                        if (!StringUtils.isEmpty(rewardModel.getReward_type()) && rewardModel.getReward_type().equals("1")) {
                            bestTips = rewardModel.getHongbao().getAmount() + "元红包 ";
                        } else if (!StringUtils.isEmpty(rewardModel.getReward_type()) && rewardModel.getReward_type().equals("2")) {
                            bestTips = rewardModel.getManjianTicket().getAmount() + "元满减券 ";
                        } else if (!StringUtils.isEmpty(rewardModel.getReward_type()) && rewardModel.getReward_type().equals("3") && r != null) {
                            bestTips = r.getReward_name() + "加息券";
                        }
                    }
                } catch (Exception e) {
                    System.out.println(e + "");
                }

            }
        }

        // SMXX projects open the popup with the detail model and no listener is registered here,
        // so onInput is reached only through the regular-project branch below.
        if (isSmxx) {
            investPopup.show(projectDetail.getId(), llMain, projectDetail);
        } else {
            financeInfo.setMjdays(mJs);
            financeInfo.setRewardInfo(rewardModel);
            financeInfo.setYkdays(mdaYs);
            financeInfo.setIsPermonth(isPermonth);
            financeInfo.setPrj_business_type(prj_business_type);
            financeInfo.setTotal_year_rate(total_year_rate);
            financeInfo.setMaxBestMoney(maxInvestMoney);
            financeInfo.setBestTips(bestTips);
            financeInfo.setReward_type(rewardType);
            financeInfo.setTop_amount_view(top_amount_view);
            financeInfo.setDeposit_amount(deposit_amount);
            investPopup.setInvestListener(this);
            investPopup.show(financeInfo.getPrj_id(), llMain, financeInfo);
        }
    }

    //购买
    @Override
    public void onInput(String money, String integral) {
        //输入投资金额
        this.investMoney = money;
        this.integral = integral;
        // 发起购买检查请求
        getP().checkInvestPBuy(money, prjId, percentSuffix + "%");
    }

    /**
     * Handles the buy-check reply. On success the response data is stamped with the money, the
     * repay flag, the project id and the rate, then passed on. A message about the payment
     * password opens the pay-password setup screen instead. A null model is ignored.
     */
    public void handleBuyCheck(FinanceInvestPBuyCheckJsonModel model, String money, String prjId1, String yearrate) {
        if (model == null) {
            return;
        }
        if (model.getBoolen() != null && model.getBoolen().equals("1") && model.getData() != null) {
            model.getData().setMoney(money);
            model.getData().setRepay(repay);
            model.getData().setPrjid(prjId1);
            model.getData().setYearrate(yearrate);
            showBuyCheckResult(true, model.getData());
        } else if (model.getMessage() != null && model.getMessage().contains("支付密码")) {
            Router.path("skip://UserPayPwdSetNewActivity").build().navigate(context, true);
        } else {
            String msg = model.getMessage();
            // The low-balance failure is passed on; any other failure message is shown as a toast.
            if (!StringUtils.isEmpty(msg) && msg.contains("余额不足")) {
                ToastUtils.show(this, model.getMessage());
                FinanceInvestPBuyCheckData data = model.getData();
                // The failure reply may carry no data, so a fresh object is created only to carry
                // the message into showBuyCheckResult.
                if (data == null) data = new FinanceInvestPBuyCheckData();
                data.setMessage(msg);
                showBuyCheckResult(false, data);
            } else if (!StringUtils.isEmpty(msg)) {
                ToastUtils.show(this, msg);
            }

        }
    }

    /**
     * On success, a response with is_tips "1" shows tips_error in a type "7" dialog and stays on
     * this screen. Otherwise financeInfo receives the amount, income and protocol fields, and the
     * confirm screen is started with request code 222 before the popup is dismissed. On failure,
     * only a low-balance message produces a toast.
     */
    private void showBuyCheckResult(boolean b, FinanceInvestPBuyCheckData data) {
        if (b) {
            String is_tips = data.getIs_tips();
            if (!StringUtils.isEmpty(is_tips) && is_tips.equals("1")) {
                dialogPopupWindow.showMessage(data.getTips_error(), "7");
            } else {
                String income = data.getIncome();
                Intent intent = new Intent(ManageFinanceCalculatorActivity.this, ManageFinanceConfirmActivity.class);
                // The reward from the buy check replaces the one from the max-invest step;
                // rewardCountData is refreshed only when that reward is non-null.
                rewardModel = data.getRewardInfo();
                if (rewardModel != null) {
                    rewardCountData = rewardModel.getReward_count();
                    intent.putExtra("rewardInfo", rewardModel);
                }
                financeInfo.setIntegral(integral);
                financeInfo.setInvestMoney(investMoney);
                financeInfo.setYield(income);
                String protocol_id = data.getProtocol_id();
                String protocol_name = data.getProtocol_name();
                String server_protocol = data.getServer_protocol();
                financeInfo.setProtocol_id(protocol_id);
                financeInfo.setProtocol_name(protocol_name);
                financeInfo.setServer_protocol(server_protocol);
                intent.putExtra("rewardCount", rewardCountData);
                intent.putExtra("finaceInfodetail", financeInfo);
                intent.putExtra("FinanceInvestPBuyCheckData", data);
                intent.putExtra("prj_id", prjId);
                intent.putExtra("limitMoney", limitMoney);
                intent.putExtra("zeroUrl", zeroUrl);
                startActivityForResult(intent, 222);
                if (null != investPopup) {
                    investPopup.dismiss();
                }
            }
        } else {
            if (data != null) {
                String msg = data.getMessage();
                if (!StringUtils.isEmpty(msg) && msg.contains("余额不足")) {
                    ToastUtils.show(this, "余额不足");
                }
            }
        }
    }

    /**
     * Stores the bank-check flag on the user and opens a funding page: user type "2" gets the PC
     * recharge page, and other users get the recharge page when isbankck is "1", otherwise the
     * add-bank page.
     */
    public void handleBindCardState(BindCardStateModel model) {

        String isbankck = model.getData().getIsbankck();
        if (GlobalState.current.userInfo != null) {
            GlobalState.current.userInfo.isbankck = isbankck;
        }
        if ("2".equals(AppUtils.getUserType())) {
            MainWebActivity.launch("https://m.lending.example/#/rechargeToPc");
        } else {
            if (!StringUtils.isEmpty(isbankck) && isbankck.equals("1")) {
                MainWebActivity.launch("https://m.lending.example/#/recharge?index=0");
            } else {
                MainWebActivity.launch("https://m.lending.example/#/addBank?fromRecharge=1");
            }
        }
        mDatabaseDao.saveEvent(ManageFinanceCalculatorActivity.this, "click", "pageProjectDetails_btnRechargeWindowToRecharge");

    }

    /**
     * Requests the project from the endpoint that matches the current model type; the reply comes
     * back through one of the two loaded callbacks below.
     */
    public void loadProjectInfo() {
        if (isSmxx) {
            getP().loadFinanceInfoDetail(prjId);
        } else {
            getP().loadFinanceInfo(prjId);
        }
    }

    /**
     * Replaces the regular-project model with the server copy and re-renders.
     */
    public void onFinanceInfoLoaded(FinanceInfoJsonModel model) {
        financeInfo = model.getData();
        refreshViews();
    }

    /**
     * Builds projectDetail from the response's x_prj and copies the custody state, depository URL
     * and amount fields from the outer response into it, so later code reads a single object.
     * cg_amount_view receives the zs_amount_view value. A response without data leaves the screen
     * unchanged.
     */
    public void onProjectDetailLoaded(FinanceInfoDetailJsonModel model) {
        FinaceInfoDetail data = model.getData();
        if (data != null) {
            projectDetail = data.getX_prj();
            cgState = data.getCgState();
            String depositoryUrl = data.getDepositoryUrl();
            projectDetail.getIsCg();
            projectDetail.setCgState(cgState);
            projectDetail.setDepositoryUrl(depositoryUrl);
            String amount_view = data.getAmount_view();
            projectDetail.setAmount_view(amount_view);
            String zs_amount_view = data.getZs_amount_view();
            projectDetail.setZs_amount_view(zs_amount_view);
            String zs_amount = data.getZs_amount();
            projectDetail.setZs_amount(zs_amount);
            String zs_amount_view1 = data.getZs_amount_view();
            projectDetail.setCg_amount_view(zs_amount_view1);
            String amount = data.getAmount();
            projectDetail.setAmount(amount);
            refreshViews();
        }
    }

    /**
     * Copies the active model's fields into this activity's fields, then sets rlOK's label,
     * background and enabled state. The copy must come first because onClick and the text handlers
     * read these fields. If the model has no risk data, the previous risk fields are kept.
     */
    private void refreshViews() {
        if (isSmxx && projectDetail != null) {
            tvTimeLimit.setText(projectDetail.getTime_limit());
            tvTimeLimitUnit.setText(projectDetail.getTime_limit_unit());
            status = projectDetail.getStatus();
            tvTotalRate.setText(projectDetail.getYear_rate());
            remainingAmount = projectDetail.getRemaining_amount_show();
            //风评
            RiskAssessData riskAssessData = projectDetail.getRisk_access();
            if (riskAssessData != null) {
                alertType = riskAssessData.getAlertType();
                riskUrl = riskAssessData.getRiskUrl();
                riskProtocolCompel = riskAssessData.getRisk_protocol_compel();
                assessSwitchCompel = riskAssessData.getAssess_switch_compel();
                assessUrl = riskAssessData.getAssessUrl();
                riskMessage = riskAssessData.getRiskMsg();
            }
            isCg = projectDetail.getIsCg();
            // Custody projects (isCg "1") compare the zs_amount against the minimum bid; others
            // compare the plain amount.
            if (!StringUtils.isEmpty(isCg) && "1".equals(isCg)) {
                investAmount = projectDetail.getZs_amount();
            } else {
                investAmount = projectDetail.getAmount();
            }
            prjId = projectDetail.getId();
        } else {
            if (financeInfo != null) {
                bidStatus = financeInfo.bid_status;
                tvTimeLimit.setText(financeInfo.getTime_limit());
                tvTimeLimitUnit.setText(financeInfo.getTime_limit_unit());
                tvTotalRate.setText(financeInfo.getYear_rate());
                remainingAmount = financeInfo.getRemaining_amount();
                RiskAssessData riskAssessData = financeInfo.getRiskAssessData();
                if (riskAssessData != null) {
                    alertType = riskAssessData.getAlertType();
                    riskUrl = riskAssessData.getRiskUrl();
                    riskProtocolCompel = riskAssessData.getRisk_protocol_compel();
                    assessSwitchCompel = riskAssessData.getAssess_switch_compel();
                    assessUrl = riskAssessData.getAssessUrl();
                    riskMessage = riskAssessData.getRiskMsg();
                }

                prjId = financeInfo.getPrj_id();
            }
        }
        // Removes thousands separators so the figure can be parsed; a value without commas is left
        // as it is.
        if (!StringUtils.isEmpty(remainingAmount) && remainingAmount.contains(",")) {
            remainingAmount = remainingAmount.replaceAll(",", "");
        }
        // A logged-out user always gets an enabled "login now" button, whatever the project state.
        if (!GlobalState.current.isLogin) {
            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
            rlOK.setEnabled(true);
            tvOK.setText(getResources().getString(R.string.common_txt_login_now));
        } else {
            // Depository-required check: a non-deposit project in status "2" gets a disabled
            // plain-invest button and returns before any other label is set.
            if (GlobalState.current.isLogin && AppUtils.isDepositoryRequired()) {
                if (isSmxx) {
                    if (projectDetail != null && "0".equals(projectDetail.getIsCg()) && "2".equals(projectDetail.getStatus())) {
                        tvOK.setText(R.string.finance_txt_invest_now);
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        rlOK.setEnabled(false);
                        return;
                    }
                } else if (financeInfo != null && "0".equals(financeInfo.getIs_deposit()) && "2".equals(financeInfo.getBid_status())) {
                    tvOK.setText(R.string.finance_txt_invest_now);
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                    rlOK.setEnabled(false);
                    return;
                }
            }
            // SMXX labels. Status "1" shows either the newbie-only text or the reminder text,
            // disabled in both cases. Status "2" re-checks level access and returns with the
            // required levels as the label when access is missing. It then shows newbie-only,
            // custody-setup, recharge or invest in that order of precedence, and any other status
            // shows a disabled invest label.
            if (isSmxx && projectDetail != null) {
                String min_bid_amount = projectDetail.getMin_bid_amount();
                if (!StringUtils.isEmpty(status) && status.equals("1")) {
                    String is_new = projectDetail.getIs_new();
                    if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                        tvOK.setText(getResources().getString(R.string.finance_txt_belog_new));
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        rlOK.setEnabled(false);
                    } else {
                        tvOK.setText(getResources().getString(R.string.common_txt_alarm_remain));
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        rlOK.setEnabled(false);
                    }
                } else if (!StringUtils.isEmpty(status) && status.equals("2")) {
                    cgState = projectDetail.getCgState();
                    String levelAccess = projectDetail.getUser_level_access();
                    levelAccessible = null != levelAccess && levelAccess.equals("1");
                    if (!levelAccessible) {
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        rlOK.setEnabled(false);
                        tvOK.setText(projectDetail.getX_prj_levels());
                        return;
                    }
                    String is_new = projectDetail.getIs_new();
                    if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                        tvOK.setText(getResources().getString(R.string.finance_txt_belog_new));
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        rlOK.setEnabled(false);
                    } else if (!StringUtils.isEmpty(isCg) && "1".equals(isCg) && !StringUtils.isEmpty(cgState) && !"1".equals(cgState)) {
                        rlOK.setEnabled(true);
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        tvOK.setText(getResources().getString(R.string.finance_txt_invest_zs));
                    } else {
                        if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                            tvOK.setText(getResources().getString(R.string.finance_txt_belog_new));
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                            rlOK.setEnabled(false);
                        } else {
                            // Example: with investAmount "50" and min_bid_amount "100", the label
                            // becomes the recharge text and the tap follows onClick's recharge
                            // route; "150" against "100" shows the SMXX invest label.
                            if ((!StringUtils.isEmpty(investAmount) && !StringUtils.isEmpty(min_bid_amount)) && (Double.valueOf(investAmount) < Double.valueOf(min_bid_amount))) {
                                tvOK.setText(getResources().getString(R.string.finance_txt_money_now));
                                rlOK.setEnabled(true);
                                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                            } else {
                                tvOK.setText(getResources().getString(R.string.finance_txt_invest_now_smxx));
                                rlOK.setEnabled(true);
                                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                            }
                        }
                    }
                } else {
                    tvOK.setText(R.string.finance_txt_invest_now_smxx);
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                    rlOK.setEnabled(false);
                }
            } else {
                // Regular-project labels on bidStatus. "1" is disabled with the newbie-only or
                // reminder text, and "2" is enabled unless newbie-only. The label shows the
                // depository text for user_is_zs "0" on a deposit project, otherwise recharge when
                // the balance is short and invest when it is not.
                if (financeInfo != null) {
                    if (!StringUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
                        String is_new = financeInfo.getIs_new();
                        if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                            tvOK.setText(getResources().getString(R.string.finance_txt_belog_new));
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                            rlOK.setEnabled(false);
                        } else {
                            tvOK.setText(R.string.common_txt_alarm_remain);
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                            rlOK.setEnabled(false);
                        }
                    } else if (!StringUtils.isEmpty(bidStatus) && bidStatus.equals("2")) {
                        String is_balance_less = financeInfo.getIs_balance_less();
                        String is_deposit = financeInfo.getIs_deposit();
                        String is_new = financeInfo.getIs_new();
                        if (!StringUtils.isEmpty(is_new) && !is_new.equals("0") && !StringUtils.isEmpty(newbieFlag) && !newbieFlag.equals("1")) {
                            tvOK.setText(getResources().getString(R.string.finance_txt_belog_new));
                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                            rlOK.setEnabled(false);
                        } else {
                            if (!StringUtils.isEmpty(is_balance_less) && is_balance_less.equals("1")
                                    ) {
                                String user_is_zs = financeInfo.getUser_is_zs();
                                if (!StringUtils.isEmpty(user_is_zs) && user_is_zs.equals("0") && !StringUtils.isEmpty(is_deposit) && is_deposit.equals("1")) {
                                    tvOK.setText(getResources().getString(R.string.finance_txt_invest_zs));
                                    rlOK.setEnabled(true);
                                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                                } else {
                                    tvOK.setText(getResources().getString(R.string.finance_txt_money_now));
                                    rlOK.setEnabled(true);
                                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                                }
                            } else {
                                String user_is_zs = financeInfo.getUser_is_zs();
                                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                                if (!StringUtils.isEmpty(user_is_zs) && user_is_zs.equals("0") && !StringUtils.isEmpty(is_deposit) && is_deposit.equals("1")) {
                                    tvOK.setText(getResources().getString(R.string.finance_txt_invest_zs));
                                } else {
                                    tvOK.setText(getResources().getString(R.string.finance_txt_invest_now));
                                }
                                rlOK.setEnabled(true);
                                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                            }
                        }
                    } else {
                        // Any other bidStatus disables the button; a non-empty limitMoney switches
                        // the label to the sold-out text, otherwise the plain invest label is
                        // shown.
                        tvOK.setText(R.string.common_txt_alarm_remain);
                        rlOK.setEnabled(false);
                        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        if (!StringUtils.isEmpty(limitMoney)) {
                            tvOK.setText(R.string.finance_txt_today_sold_out);
                        } else {
                            tvOK.setText(R.string.finance_txt_invest_now);
                        }
                    }
                }
            }
        }
    }
}
