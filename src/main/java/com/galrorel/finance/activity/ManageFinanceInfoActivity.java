/*
 * Coordinates a product detail page. initView places two fragments. Product events arriving on the
 * main thread fill the second fragment through its handler and set the invest button, and clicks
 * lead to the calculator or to the invest flow. The product is held in financeInfo or
 * projectDetail: both null means nothing has loaded, which keeps the button disabled and makes
 * invest do nothing. invest checks login, the pay password, the first fragment's risk state and
 * then the product's state, in that order, before asking the presenter or opening another page.
 * showMaxInvestMoney, handleBuyCheck and handleBindCardState take the results of those requests.
 */
package com.galrorel.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorel.baseutilslibary.model.IndexedItem;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.TextCallback;
import com.galrorel.finance.fragment.ManageFinanceInfoFirstFragment;
import com.galrorel.finance.fragment.ManageFinanceInfoSecondFragment;
import com.galrorel.finance.model.FinanaceMaxInvestMoneyJsonModel;
import com.galrorel.finance.model.FinanceInfoData;
import com.galrorel.finance.model.FinanceInfoDetailData;
import com.galrorel.finance.model.FinanceInvestPBuyCheckData;
import com.galrorel.finance.model.FinanceInvestPBuyCheckJsonModel;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.galrorel.finance.model.RecomRewardModel;
import com.galrorel.finance.presenter.ManageFinanceInfoPresenter;
import com.galrorel.finance.widget.ppwindow.InvestAmountPopup;
import com.galrorel.router.routerlib.Router;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * 项目详情: the product (ManageFinanceInfoFirstFragment) above the entries to its details
 * (ManageFinanceInfoSecondFragment), with the calculator and the invest button at the bottom.
 * Reached by the route skip://ManageFinanceInfoActivity with "prj_id" and "isSMXX".
 * <p>
 * The first fragment loads the product and posts it on the EventBus (11000 with a
 * FinanceInfoData, 11001 with an entrusted plan's FinanceInfoDetailData); this page then fills
 * the second fragment through the Handler it registered, and sets the invest button.
 * Investing: an entrusted plan opens the amount popup, which goes on to
 * SMXXEntrustConfirmActivity; a product with a fixed amount (limitMoney) opens
 * ManageFinanceInfoInvestActivity; any other product loads its maximum amount, takes the amount
 * in InvestAmountPopup, checks the purchase and opens ManageFinanceConfirmActivity.
 */
public class ManageFinanceInfoActivity extends BaseActivity<ManageFinanceInfoPresenter> implements View.OnClickListener, TextCallback {

    /** EventBus keys of the first fragment's product events. */
    private static final int EVENT_INFO = 11000;
    private static final int EVENT_DETAIL = 11001;

    private LinearLayout llMain;
    private RelativeLayout rlCalculator;
    private RelativeLayout rlOK;
    private TextView tvOK;

    private String prjId;
    /**
     * isSmxx selects the entrusted-plan branches in refreshButton and invest, but only once a
     * FinanceInfoDetailData has arrived.
     */
    private boolean isSmxx;
    private boolean isSuDuiTong;
    /**
     * A non-empty limitMoney sends an open product to ManageFinanceInfoInvestActivity. When no
     * other bid status applies, it labels the product as sold out for today.
     */
    private String limitMoney;
    private String canInvest;
    private String zeroUrl;

    private ManageFinanceInfoFirstFragment firstFragment;
    private ManageFinanceInfoSecondFragment secondFragment;
    /** Registered by the second fragment when it attaches; it takes a HashMap of the product. */
    private Handler dataHandler;

    /** The product as the first fragment last posted it; one of the two is set. */
    private FinanceInfoData financeInfo;
    private FinanceInfoDetailData projectDetail;

    private InvestAmountPopup investPopup;
    private String investMoney;
    private String integral;
    /**
     * Hold the latest reward from showMaxInvestMoney or handleBuyCheck. Both are passed on to the
     * confirm page.
     */
    private RecomRewardModel rewardModel;
    private FinaceSmxxRecommendRewardCountData rewardCountData;
    private String payPwdActivityName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_info;
    }

    @Override
    public ManageFinanceInfoPresenter newP() {
        return new ManageFinanceInfoPresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        setTitle(R.string.finance_title_prj_detail);
        setBackAction();
        llMain = (LinearLayout) findViewById(R.id.llFinanceInfo);
        rlCalculator = (RelativeLayout) findViewById(R.id.rlCalculator);
        rlOK = (RelativeLayout) findViewById(R.id.rlInvest);
        tvOK = (TextView) findViewById(R.id.tvInvest);

        // Without extras every field stays null or false, and the fragments receive those same
        // values.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            prjId = extras.getString("prj_id");
            isSmxx = extras.getBoolean("isSMXX", false);
            isSuDuiTong = extras.getBoolean("isSuDuiTong", false);
            limitMoney = extras.getString("limitMoney");
            canInvest = extras.getString("canInvest");
            zeroUrl = extras.getString("zeroUrl");
        }
        investPopup = new InvestAmountPopup(this);
        investPopup.setInvestListener(this);
        rlCalculator.setOnClickListener(this);
        rlOK.setOnClickListener(this);
        // The button waits for the product.
        rlOK.setEnabled(false);
        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);

        // The same arguments go to both fragments. The second gets its own copy of the Bundle, so
        // a change to one Bundle does not reach the other.
        Bundle args = new Bundle();
        args.putString("prj_id", prjId);
        args.putBoolean("isSMXX", isSmxx);
        args.putBoolean("isSuDuiTong", isSuDuiTong);
        args.putString("limitMoney", limitMoney);
        args.putString("canInvest", canInvest);
        firstFragment = new ManageFinanceInfoFirstFragment();
        firstFragment.setArguments(args);
        secondFragment = new ManageFinanceInfoSecondFragment();
        secondFragment.setArguments(new Bundle(args));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace drops the fragments restored on recreation, so the fields name the ones shown.
        ft.replace(R.id.flFirst, firstFragment);
        ft.replace(R.id.flSecond, secondFragment);
        // commitNow runs the transaction before initView returns, so both fragments are attached
        // before any click can reach invest and ask firstFragment for its risk state.
        ft.commitNow();
    }

    /**
     * Called by the second fragment when it attaches; product data is posted to this handler.
     */
    public void setDataHandler(Handler handler) {
        // Events that arrive before this is set are not passed on. The page still keeps the
        // product in its fields for the button.
        this.dataHandler = handler;
    }

    /**
     * Forgets the product shown so far; the first fragment reloads it right after, and the
     * second fragment and the button follow the new data.
     */
    public void refreshPage() {
        // Clearing both fields makes refreshButton disable the button until the next product
        // event.
        financeInfo = null;
        projectDetail = null;
        refreshButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(IndexedItem item) {
        // Events with other keys or item types still reach refreshButton, which redraws from the
        // product already held.
        if (item == null) {
            return;
        }
        if (item.getPosition() == EVENT_INFO && item.getItem() instanceof FinanceInfoData) {
            financeInfo = (FinanceInfoData) item.getItem();
            HashMap<String, String> map = new HashMap<>();
            map.put("is_xlb", financeInfo.getIs_xlb());
            // Falls back to the page's own prj_id when the product carries none.
            map.put("prj_id", StringUtils.isEmpty(financeInfo.getPrj_id()) ? prjId : financeInfo.getPrj_id());
            map.put("today_invest_count", financeInfo.getToday_invest_count());
            map.put("is_early_quit", financeInfo.getIs_early_quit());
            map.put("guarantee_tips", financeInfo.getGuarantee_tips());
            map.put("xprj_show_name", financeInfo.getPrj_name());
            map.put("demand_amount", financeInfo.getDemand_amount());
            sendToSecondFragment(map);
        } else if (item.getPosition() == EVENT_DETAIL && item.getItem() instanceof FinanceInfoDetailData) {
            projectDetail = (FinanceInfoDetailData) item.getItem();
            HashMap<String, String> map = new HashMap<>();
            // An entrusted plan always sends is_xlb as "0" and puts its total amount view under
            // the same demand_amount key, so the second fragment reads both kinds with the same
            // keys.
            map.put("is_xlb", "0");
            map.put("prj_id", StringUtils.isEmpty(projectDetail.getId()) ? prjId : projectDetail.getId());
            map.put("today_invest_count", projectDetail.getToday_invest_count());
            map.put("is_early_quit", projectDetail.getIs_early_quit());
            map.put("guarantee_tips", projectDetail.getGuarantee_tips());
            map.put("xprj_show_name", projectDetail.getXprj_show_name());
            map.put("demand_amount", projectDetail.getTotal_amount_view());
            sendToSecondFragment(map);
        }
        refreshButton();
    }

    private void sendToSecondFragment(HashMap<String, String> map) {
        if (dataHandler != null) {
            // The map travels as the message's obj. The handler processes it on its own looper
            // after this event method returns, not inside this call.
            Message msg = dataHandler.obtainMessage();
            msg.obj = map;
            dataHandler.sendMessage(msg);
        }
    }

    /**
     * Sets the invest button from the product's state, with the same texts as the calculator.
     */
    private void refreshButton() {
        // With no user info, the newbie flag is empty, and isNewbieOnly treats an empty flag as
        // not blocking.
        String newbieFlag = GlobalState.current.userInfo == null ? "" : GlobalState.current.userInfo.is_newbie;
        boolean enabled = false;
        int text = R.string.finance_txt_invest_now;
        // Logged out with a product loaded: the button is enabled and offers login whatever the
        // product state, and invest then routes to login.
        if (!AppUtils.isLoggedIn() && (financeInfo != null || projectDetail != null)) {
            enabled = true;
            text = R.string.common_txt_login_now;
        } else if (isSmxx && projectDetail != null) {
            String status = projectDetail.getStatus();
            boolean newbieOnly = isNewbieOnly(projectDetail.getIs_new(), newbieFlag);
            text = R.string.finance_txt_invest_now_smxx;
            if ("1".equals(status)) {
                text = newbieOnly ? R.string.finance_txt_belog_new : R.string.common_txt_alarm_remain;
            } else if ("2".equals(status)) {
                if (newbieOnly) {
                    text = R.string.finance_txt_belog_new;
                } else if (!"1".equals(projectDetail.getUser_level_access()) && !StringUtils.isEmpty(projectDetail.getUser_level_access())) {
                    text = R.string.finance_txt_invest_now_smxx;
                } else {
                    enabled = true;
                    // The button stays enabled but is labelled for the depository step, matching
                    // the branch invest takes for the same flags.
                    if ("1".equals(projectDetail.getIsCg()) && !"1".equals(projectDetail.getCgState())) {
                        text = R.string.finance_txt_invest_zs;
                    }
                }
            }
        } else if (financeInfo != null) {
            // As for entrusted plans, bid status "2" is the only one that can enable the button.
            String bidStatus = financeInfo.getBid_status();
            boolean newbieOnly = isNewbieOnly(financeInfo.getIs_new(), newbieFlag);
            if ("1".equals(bidStatus)) {
                text = newbieOnly ? R.string.finance_txt_belog_new : R.string.common_txt_alarm_remain;
            } else if ("2".equals(bidStatus)) {
                if (newbieOnly) {
                    text = R.string.finance_txt_belog_new;
                } else {
                    enabled = true;
                    // The depository check comes before the balance check, in the same order as
                    // invest, so the label names the step the click will actually take.
                    if ("0".equals(financeInfo.getUser_is_zs()) && "1".equals(financeInfo.getIs_deposit())) {
                        text = R.string.finance_txt_invest_zs;
                    } else if ("1".equals(financeInfo.getIs_balance_less())) {
                        text = R.string.finance_txt_money_now;
                    }
                }
            } else if (!StringUtils.isEmpty(limitMoney)) {
                text = R.string.finance_txt_today_sold_out;
            }
        }
        tvOK.setText(text);
        rlOK.setEnabled(enabled);
        rlOK.setBackgroundResource(enabled ? R.drawable.finance_common_bg_corner_hl : R.drawable.finance_common_bg_corner_normal);
    }

    /** A newbie product is closed to a user who is not a newbie. */
    private boolean isNewbieOnly(String isNew, String newbieFlag) {
        // True only when the product's value is non-empty and not "0" and the user's flag is
        // non-empty and not "1". E.g. is_new "1" with is_newbie "0" blocks, while is_newbie "1" or
        // empty does not.
        return !StringUtils.isEmpty(isNew) && !"0".equals(isNew) && !StringUtils.isEmpty(newbieFlag) && !"1".equals(newbieFlag);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlCalculator) {
            openCalculator();
        } else if (id == R.id.rlInvest) {
            // The click is logged before invest runs, so it is recorded even when invest returns
            // early.
            mDatabaseDao.saveEvent(this, "click", "pageProjectDetails_btnImmediateinvestment");
            invest();
        }
    }

    private void openCalculator() {
        Intent intent = new Intent(this, ManageFinanceCalculatorActivity.class);
        intent.putExtra("prj_id", prjId);
        intent.putExtra("isSMXX", isSmxx);
        // Either product may be null here, and both are passed as they are.
        intent.putExtra("finaceInfodetail", projectDetail);
        intent.putExtra("mpi", financeInfo);
        startActivity(intent);
    }

    private void invest() {
        // A click before any product has arrived does nothing.
        if (financeInfo == null && projectDetail == null) {
            return;
        }
        if (!AppUtils.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putString("prj_id", prjId);
            bundle.putBoolean("isSMXX", isSmxx);
            // The login route receives the product id, its kind and this page's class name.
            bundle.putString("goClass", ManageFinanceInfoActivity.class.getName());
            Router.path("skip://LoginActivity").build().with(bundle).navigate(context, true);
            return;
        }
        // A null user skips this check. Any value other than "1" counts as not set and stops the
        // flow at the dialog.
        if (GlobalState.current.userInfo != null && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {
            payPwdActivityName = ManageFinanceInfoActivity.class.getName();
            dialogPopupWindow.setJumpTarget(payPwdActivityName, "pwd");
            dialogPopupWindow.showMessage(getString(R.string.finance_txt_remind_to_set_pay_password_set), "0");
            return;
        }
        // The first fragment shows its dialog and the flow stops here, so investing needs another
        // click afterwards.
        if (needsRiskDialog()) {
            firstFragment.showRiskDialog(false);
            return;
        }
        hideKeyBord();
        if (isSmxx && projectDetail != null) {
            if ("1".equals(projectDetail.getIsCg()) && !"1".equals(projectDetail.getCgState())) {
                // Without a depository URL the click does nothing.
                if (projectDetail.getDepositoryUrl() != null) {
                    MainWebActivity.launch(projectDetail.getDepositoryUrl(), getResources().getString(R.string.account_txt_zhe_shang_cun_guan_amount));
                }
            } else {
                investPopup.show(projectDetail.getId(), llMain, projectDetail);
            }
        } else if (financeInfo != null) {
            String isDeposit = financeInfo.getIs_deposit();
            // Checked before the balance, so this step wins when both apply, as in refreshButton.
            if ("0".equals(financeInfo.getUser_is_zs()) && "1".equals(isDeposit)) {
                // The product is in the depository and the user has no depository account yet.
                if ("1".equals(financeInfo.getUser_in_zs_white_list())) {
                    MainWebActivity.launch("https://m.lending.example/#/depository/register", getResources().getString(R.string.account_txt_zhe_shang_cun_guan_amount));
                } else {
                    MainWebActivity.launch("https://m.lending.example/#/depository", getResources().getString(R.string.account_txt_zhe_shang_cun_guan_amount));
                }
            } else if ("1".equals(financeInfo.getIs_balance_less())) {
                // Depository products go straight to recharge. Others first load the bind-card
                // state, which handleBindCardState answers.
                if ("1".equals(isDeposit)) {
                    MainWebActivity.launch("https://m.lending.example/#/recharge?index=1");
                } else {
                    getP().loadBindCardState();
                }
            } else if (!StringUtils.isEmpty(limitMoney)) {
                Intent intent = new Intent(this, ManageFinanceInfoInvestActivity.class);
                intent.putExtra("prj_id", financeInfo.getPrj_id());
                intent.putExtra("limitMoney", limitMoney);
                intent.putExtra("canInvest", canInvest);
                intent.putExtra("zeroUrl", zeroUrl);
                intent.putExtra("year_rate", financeInfo.getYear_rate());
                intent.putExtra("is_jjs", financeInfo.getIs_jjs());
                startActivity(intent);
            } else {
                // Continues in showMaxInvestMoney, which opens the amount popup.
                getP().loadMaxInvestMoney(financeInfo.getPrj_id());
            }
        }
    }

    /**
     * The risk notice or assessment the first fragment read from the product must be dealt with
     * first.
     */
    private boolean needsRiskDialog() {
        // Empty or "0" means no alert. Otherwise a forced protocol, a forced assessment or alert
        // type "3" blocks investing.
        String alertType = firstFragment.getAlertType();
        if (StringUtils.isEmpty(alertType) || "0".equals(alertType)) {
            return false;
        }
        return "1".equals(firstFragment.getRiskProtocolCompel()) || "1".equals(firstFragment.getAssessSwitchCompel())
                || "3".equals(alertType);
    }

    /**
     * The maximum amount and the recommended reward go onto the product, then the amount popup
     * opens; the amount typed comes back in onInput.
     */
    public void showMaxInvestMoney(FinanaceMaxInvestMoneyJsonModel model) {
        // Without a product from an info event there is nothing to carry the amounts, so the popup
        // stays closed.
        if (financeInfo == null) {
            return;
        }
        // A null answer or missing data still opens the popup, using the product as last loaded.
        if (model != null && model.getData() != null) {
            financeInfo.setDeposit_amount(model.getData().getDeposit_amount());
            financeInfo.setTop_amount_view(model.getData().getTop_amount_view());
            financeInfo.setMjdays(model.getData().getMjdays());
            financeInfo.setYkdays(model.getData().getYkdays());
            financeInfo.setTotal_year_rate(model.getData().getTotal_year_rate());
            financeInfo.setMaxBestMoney(model.getData().getMoney());
            financeInfo.setIsPermonth(model.getData().getIsPermonth());
            financeInfo.setPrj_business_type(model.getData().getPrj_business_type());
            if (model.getData().getRewardInfo() != null) {
                rewardModel = model.getData().getRewardInfo().getRecommand_reward();
                rewardCountData = model.getData().getRewardInfo().getReward_count();
            } else {
                rewardModel = null;
                rewardCountData = null;
            }
            financeInfo.setRewardInfo(rewardModel);
            // reward_type becomes "0" when there is no recommended reward.
            financeInfo.setReward_type(rewardModel == null ? "0" : rewardModel.getReward_type());
        }
        investPopup.show(financeInfo.getPrj_id(), llMain, financeInfo);
    }

    @Override
    public void onInput(String money, String integral) {
        // Kept for handleBuyCheck, which copies them onto the product before opening the confirm
        // page.
        this.investMoney = money;
        this.integral = integral;
        // The rate is sent with a percent sign appended, e.g. a year rate of 8.5 goes as "8.5%".
        getP().checkInvestPBuy(money, financeInfo.getPrj_id(), financeInfo.getYear_rate() + "%");
    }

    /**
     * The purchase check answered: on success the confirm page opens with the product, the
     * amount and the reward; a missing pay password opens its setting; too little balance shows
     * the server's message.
     */
    public void handleBuyCheck(FinanceInvestPBuyCheckJsonModel model, String money, String prjId, String yearRate) {
        // A null answer does nothing, and the popup stays open.
        if (model == null) {
            return;
        }
        // Success needs getBoolen "1" and data. The data then receives the amount, product id and
        // rate the check was made with.
        if ("1".equals(model.getBoolen()) && model.getData() != null) {
            FinanceInvestPBuyCheckData data = model.getData();
            data.setMoney(money);
            data.setRepay(false);
            data.setPrjid(prjId);
            data.setYearrate(yearRate);
            // When the answer asks for tips, only the message is shown, and the confirm page does
            // not open.
            if ("1".equals(data.getIs_tips())) {
                dialogPopupWindow.showMessage(data.getTips_error(), "7");
                return;
            }
            // A reward from the check replaces the one from showMaxInvestMoney. Without one, the
            // earlier reward stays.
            if (data.getRewardInfo() != null) {
                rewardModel = data.getRewardInfo();
                rewardCountData = rewardModel.getReward_count();
            }
            financeInfo.setIntegral(integral);
            financeInfo.setInvestMoney(investMoney);
            financeInfo.setYield(data.getIncome());
            financeInfo.setProtocol_id(data.getProtocol_id());
            financeInfo.setProtocol_name(data.getProtocol_name());
            financeInfo.setServer_protocol(data.getServer_protocol());
            Intent intent = new Intent(this, ManageFinanceConfirmActivity.class);
            if (rewardModel != null) {
                intent.putExtra("rewardInfo", rewardModel);
            }
            intent.putExtra("rewardCount", rewardCountData);
            intent.putExtra("finaceInfodetail", financeInfo);
            intent.putExtra("FinanceInvestPBuyCheckData", data);
            intent.putExtra("prj_id", financeInfo.getPrj_id());
            intent.putExtra("limitMoney", limitMoney);
            intent.putExtra("zeroUrl", zeroUrl);
            // Started for a result with request code 222. The popup is dismissed only after the
            // confirm page has been launched.
            startActivityForResult(intent, 222);
            investPopup.dismiss();
        } else if (model.getMessage() != null && model.getMessage().contains("支付密码")) {
            Router.path("skip://UserPayPwdSetNewActivity").build().navigate(context);
        } else if (!StringUtils.isEmpty(model.getMessage())) {
            ToastUtils.showToast(this, model.getMessage());
        }
    }

    /**
     * The balance is too low: the user goes to recharge, or first binds a card.
     */
    public void handleBindCardState(BindCardStateModel model) {
        if (model == null || model.getData() == null) {
            return;
        }
        // The fetched state is also written into the shared user info, so later reads of
        // GlobalState see it.
        String isbankck = model.getData().getIsbankck();
        if (GlobalState.current.userInfo != null) {
            GlobalState.current.userInfo.isbankck = isbankck;
        }
        // User type "2" goes to its own recharge page whatever the card state. Otherwise isbankck
        // "1" opens recharge, and any other value opens the add-card page.
        if ("2".equals(AppUtils.getUserType())) {
            MainWebActivity.launch("https://m.lending.example/#/rechargeToPc");
        } else if ("1".equals(isbankck)) {
            MainWebActivity.launch("https://m.lending.example/#/recharge?index=0");
        } else {
            MainWebActivity.launch("https://m.lending.example/#/addBank?fromRecharge=1");
        }
        // Logged after the page is launched, for every answer that has data.
        mDatabaseDao.saveEvent(this, "click", "pageProjectDetails_btnRechargeWindowToRecharge");
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed first, so it is not left showing over a finished activity.
        if (investPopup != null && investPopup.isShowing()) {
            investPopup.dismiss();
        }
        super.onDestroy();
    }
}
