/*
 * Drives the account screen: a pull-to-refresh list whose header shows net assets, today's
 * earnings and balance, above sections of shortcut items. Loading starts through the presenter,
 * and onAccountLoaded, onAccountFailed, setRefreshFinished and handleBindCardState take the
 * outcomes: they fill the header, rebuild the categories list that the adapter shares, and pick a
 * destination page. Login state and user flags come from GlobalState.current and AppUtils, so the
 * same tap takes different routes for logged-out users, user type "2", and cg users with or
 * without an opened account. Header taps go through onClick and grid taps through onResult; both
 * log an analytics event and then navigate through Router or a web page. initView must run before
 * initData, because the adapter's header view is inflated there.
 */
package com.renvetor.atourong.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.c;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.model.IndexedItem;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.bean.AssetDetailsBean;
import com.galrorel.common.bean.DialogManagerBean;
import com.galrorel.common.bean.GuidePosition;
import com.galrorel.common.bean.IncomeDetailsBean;
import com.galrorel.common.callback.ObjectCallback;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.DialogQueueManager;
import com.galrorel.common.utils.DialogUtils;
import com.common.utils.display.metrics.density.DensityUtil;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CircleImage;
import com.galrorel.common.widget.ConfirmTipDialog;
import com.galrorel.common.widget.recycleview.SuperSwipeRefreshLayout;
import com.galrorel.router.routerlib.Router;
import com.renvetor.atourong.R;
import com.renvetor.atourong.activity.MainActivity;
import com.renvetor.atourong.adapter.AccountAdapter;
import com.renvetor.atourong.presenter.AccountPresenter;
import com.renvetor.atourong.bean.AccountListBean;
import com.renvetor.atourong.model.AccountModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
@NBSInstrumented
public class AccountFragment extends BaseFragment<AccountPresenter> implements View.OnClickListener, ObjectCallback {


    @BindView(R.id.btnOption)
    ImageView btnOption;


    @BindView(R.id.layout_swipe_refresh)
    SuperSwipeRefreshLayout layoutSwipeRefresh;


    //头部视图Start
    private CheckBox eyeCheckBox;
    private LinearLayout netAssetLayout;
    private TextView netAssetInteger;//净资产整数
    private TextView netAssetDecimal;
    private TextView earningsText;
    private TextView restMoneyText;
    private TextView rechargeText;
    private View lineView;
    private TextView withdrawText;
    private RelativeLayout regainLayout;
    private TextView regainText;
    private ImageView closeImage;
    private TextView openDepositText;//现在开通存管的按钮
    @BindView(R.id.ivHead)
    CircleImage ivHead;
    @BindView(R.id.ivLevel)
    ImageView ivLevel;
    @BindView(R.id.tvStatusBar)
    TextView tvStatusBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.llBirthDay)
    LinearLayout llBirthDay;
    @BindView(R.id.tvBirthWords)
    TextView tvBirthWords;
    @BindView(R.id.rlMoreTip)
    RelativeLayout rlMoreTip;
    @BindView(R.id.tvUname)
    TextView tvUname;//昵称-电话-登录注册
    /**
     * Used in two states: as the logged-out placeholder and as the **** mask when amounts are
     * hidden. In both, the split net-asset views are hidden.
     */
    private TextView unLoginNetAssetText;//未登录时显示的布局

    //头部视图end
    //净资产详情
    private AssetDetailsBean assetDetails;
    /**
     * These detail beans are cached from the latest account info, alongside assetDetails, and are
     * passed as serializable extras when the net-asset area or the earnings text is tapped. While
     * they are null, those taps navigate nowhere.
     */
    private IncomeDetailsBean incomeDetails;
    /**
     * Available balance from the last non-null account info; a later load without account info
     * leaves it unchanged. onClick reads it to decide whether the cg deposit check applies, and
     * onAccountLoaded shows the type "2" tip only while it is empty.
     */
    private String balance;
    private String returnDate;
    /**
     * Starts as "0", so before any load with account info a cg user is routed to the
     * deposit-opening link instead of the balance, recharge or withdraw pages. It is overwritten
     * only when account info is present.
     */
    private String cgState = "0";//存管开户状态 "0" 未开户
    /**
     * Every use checks it for null and empty first, so a missing link makes the deposit-opening
     * taps do nothing.
     */
    private String depositUrl;//跳转至开户的链接
    /**
     * Built in initView against the refresh layout; onClick uses it for the set-pay-password
     * prompts.
     */
    public ConfirmTipDialog loadingHelper;
    /**
     * Read from account info in onAccountLoaded; only the value "1" lets the balance-move guide
     * dialog be queued.
     */
    private String zsTransferAllowed;//"1" 可以迁移

    /**
     * Set on every onAccountLoaded, possibly to null. refreshAmounts reads it when the eye toggle
     * is open, so the revealed figures come from the most recent load.
     */
    private AccountModel.DataBean.AccountInfoBean accountInfo;//账户数据
    private String netAssets;//净资产
    /**
     * Holds R.id.tvRecharge or R.id.tvWithdraw for the tap that started the bind-card check.
     * handleBindCardState treats tvWithdraw as a withdrawal and any other value, including the
     * initial 0, as a recharge.
     */
    private int pendingActionId;//提现 或者充值

    private View topView;
    /**
     * Tab hint from account info. The values 0 and 1 set recordSuccess when the transaction-record
     * item is opened; other values leave recordSuccess as it was.
     */
    private int financeRecordTab;
    /**
     * Passed as isSuccess to the record page. It starts true and changes only through the
     * financeRecordTab mapping in handleGridItemClick.
     */
    private boolean recordSuccess = true;//交易记录选择

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    /**
     * Rebound to a fresh list for each section in onAccountLoaded, so each AccountListBean holds
     * its own copy and the field ends up pointing at the last non-empty section.
     */
    private ArrayList<AccountModel.DataBean.AccountGridItemData> gridItems;

    private AccountAdapter adapter;
    /**
     * The adapter receives this list once in initData. Later code only clears and refills it in
     * place and then calls notifyDataSetChanged, so replacing the reference would leave the
     * adapter showing the old list.
     */
    private List<AccountListBean> categories;
    private LinearLayoutManager layoutManager;
    /**
     * Both tip dialogs are created on first need and reused on later loads; the move guide keeps
     * the position it computed when it was first built.
     */
    private Dialog orgTipDialog;
    private Dialog moveGuideDialog;

    @Override
    public AccountPresenter newP() {
        return new AccountPresenter();
    }

    /**
     * Sets up the list with the header view and with this fragment as the item click callback. It
     * needs topView, which initTopView inflates during initView, so initView must run first or the
     * adapter gets a null header.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        categories = new ArrayList<>();
        adapter = new AccountAdapter(getActivity(), categories);
        adapter.setHeaderView(topView);

        adapter.setClickListener(this);
        recyclerview.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }

    /**
     * Wires the fixed header controls, styles the pull-to-refresh layout and builds the list
     * header. The account figures arrive later through onAccountLoaded or showUnloginState.
     */
    @Override
    public void initView() {
        super.initView();
        ScreenUtils.setStatusBarPadding(tvStatusBar);
        ivHead.setOnClickListener(this);
        ivHead.setImageResource(R.mipmap.account_iv_src_default_head);
        RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) btnOption.getLayoutParams();
        btnOption.setBackgroundResource(R.mipmap.account_iv_src_remind);
        btnOption.setOnClickListener(this);
        layoutSwipeRefresh.setTargetScrollWithLayout(true);
        layoutSwipeRefresh.setAccountType(true);//设置更换下拉的样式~
        layoutSwipeRefresh.setHeaderBackgroundColor(getResources().getColor(R.color.common_txt_blue_one));
        layoutSwipeRefresh.setBackgroundColor(getResources().getColor(R.color.common_txt_blue_one));//这个重点 设置背景颜色
        layoutSwipeRefresh.setOnPullRefreshListener(new PullRefreshListener());
        // Anchored to the refresh layout; onClick uses it with tip type "pwd" for the pay-password
        // reminders.
        loadingHelper = new ConfirmTipDialog(getActivity(), layoutSwipeRefresh, null);

        //头部布局
        initTopView();

    }

    /**
     * Pull-down handler. For a logged-in user it starts a reload, and the spinner stays until
     * setRefreshFinished is called. For a logged-out user it shows the logged-out header at once
     * and closes the spinner with code 0, the same code setRefreshFinished uses for success.
     */
    class PullRefreshListener implements SuperSwipeRefreshLayout.OnPullRefreshListener {

        @Override
        public void onRefresh() {
            if (GlobalState.current.isLogin) {
                loadAccountData();
            } else {
                showUnloginState();
                layoutSwipeRefresh.finishRefresh(0);
            }
        }

    }

    /**
     * Inflates the list header and binds its views by id. Every tappable header view routes to
     * onClick, while the eye checkbox gets its own listener that masks or reveals the amounts.
     */
    private void initTopView() {
        topView = LayoutInflater.from(getActivity()).inflate(R.layout.account_top_layout, null);
        eyeCheckBox = topView.findViewById(R.id.ivEye);
        eyeCheckBox.setOnCheckedChangeListener(new EyeCheckChangeListener());
        netAssetLayout = topView.findViewById(R.id.llNetAsset);
        netAssetLayout.setOnClickListener(this);
        unLoginNetAssetText = topView.findViewById(R.id.tvUnLoginNetAsset);
        netAssetInteger = topView.findViewById(R.id.tvNetAssetInteger);//净资产整数
        netAssetDecimal = topView.findViewById(R.id.tvNetAssetDecimal);
        openDepositText = topView.findViewById(R.id.tvOpenDepositNow);
        openDepositText.setOnClickListener(this);

        earningsText = topView.findViewById(R.id.tvEarnings);
        earningsText.setOnClickListener(this);
        restMoneyText = topView.findViewById(R.id.tvRestMoney);
        restMoneyText.setOnClickListener(this);
        rechargeText = topView.findViewById(R.id.tvRecharge);
        rechargeText.setOnClickListener(this);
        lineView = topView.findViewById(R.id.vLine);
        withdrawText = topView.findViewById(R.id.tvWithdraw);
        withdrawText.setOnClickListener(this);
        regainLayout = topView.findViewById(R.id.rlRegain);
        regainLayout.setOnClickListener(this);
        regainText = topView.findViewById(R.id.tvRegain);
        closeImage = topView.findViewById(R.id.ivClose);
        closeImage.setOnClickListener(this);
    }

    private void loadAccountData() {
        getP().loadAccount();
    }

    private void goToPayFlow() {
        // Starts the presenter's bind-card check. handleBindCardState takes the returned state
        // and, together with pendingActionId, turns it into a withdraw page or a recharge web
        // page.
        getP().checkBindCardState();
    }

    /**
     * 显示账号信息
     *
     * @param accountInfoBean
     */
    private void showAccountInfo(AccountModel.DataBean.AccountInfoBean accountInfoBean) {
        // Switches the header to the logged-in layout, then fills it from the bean.
        // onAccountLoaded passes a null bean when the response has no account info; that case
        // shows zeros and hides the level, deposit button, repayment tip and message dot, but
        // keeps the cached details, balance and cgState from any earlier load.
        unLoginNetAssetText.setVisibility(View.GONE);
        netAssetInteger.setVisibility(View.VISIBLE);
        netAssetDecimal.setVisibility(View.VISIBLE);
        eyeCheckBox.setVisibility(View.VISIBLE);
        if (null != accountInfoBean) {
            assetDetails = accountInfoBean.getAssetDetails();
            incomeDetails = accountInfoBean.getIncomeDetails();
            returnDate = accountInfoBean.getReturnDate();
            netAssets = accountInfoBean.getNetAssets();
            // One net-asset string fills both the integer view and the decimal view.
            StringUtils.setNetAssetText(netAssets, netAssetInteger, netAssetDecimal);
            earningsText.setText(accountInfoBean.getEarnedIncome());// 当日收益
            balance = accountInfoBean.getBalance();//可用余额
            restMoneyText.setText(balance);
            // The level badge is hidden only when userInfo is cached and the user type is "2";
            // otherwise the badge is set from memberLevel and shown.
            if (null != GlobalState.current.userInfo && "2".equals(AppUtils.getUserType())) {//用户类型为"2"时不显示等级
                ivLevel.setVisibility(View.GONE);
            } else {
                setMemberLevelIcon(accountInfoBean.getMemberLevel(), ivLevel);//会员等级
                ivLevel.setVisibility(View.VISIBLE);
            }
            // Only verifiedState "1" shows the user name; any other value, including null, falls
            // back to the mobile number.
            if ("1".equals(accountInfoBean.getVerifiedState())) {//认证就显示昵称~~~
                tvUname.setText(accountInfoBean.getUserName());
            } else {
                tvUname.setText(accountInfoBean.getMobile());
            }

            // The birthday strip replaces the name line only when the tip text is non-empty and
            // personalUser is "1". The 1000 ms slide-in from one width to the left runs only when
            // the strip was not already visible, so a refresh that keeps it showing does not
            // replay the animation.
            if (null != accountInfoBean.getBirthdayTips() && !"".equals(accountInfoBean.getBirthdayTips()) && "1".equals(accountInfoBean.getPersonalUser())) {//个人用户显示生日
                tvBirthWords.setText(accountInfoBean.getBirthdayTips());
                if (llBirthDay.getVisibility() != View.VISIBLE) {
                    TranslateAnimation animation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                    );
                    llBirthDay.setAnimation(animation);
                    animation.setDuration(1000);
                    animation.start();
                    llBirthDay.setVisibility(View.VISIBLE);
                }
                tvUname.setVisibility(View.GONE);
            } else {
                llBirthDay.setVisibility(View.GONE);
                tvUname.setVisibility(View.VISIBLE);
            }


            // Refreshed from every non-null bean; these two values drive the deposit branches in
            // onClick and handleBindCardState.
            cgState = accountInfoBean.getCgState();
            depositUrl = accountInfoBean.getDepositUrl();
            // The open-deposit button appears only for whiteList 1 with cgState "0". Its slide-in
            // from the right is posted 500 ms later, and only when the button is not already
            // visible. In every other case the button becomes INVISIBLE, which keeps its layout
            // space.
            if (accountInfoBean.getWhiteList() == 1 && "0".equals(cgState)) {//白名单
                //开通存管按钮动画~
                if (openDepositText.getVisibility() != View.VISIBLE) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            TranslateAnimation animation = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f,
                                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                            );
                            openDepositText.setAnimation(animation);
                            animation.setDuration(1000);
                            animation.start();
                            openDepositText.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
            } else {
                openDepositText.setVisibility(View.INVISIBLE);
            }


            // A non-empty repayment tip is shown, and the list scrolls to position 0, where the
            // header holding the tip sits.
            if (accountInfoBean.getReturnMoneyTip() != null && !"".equals(accountInfoBean.getReturnMoneyTip())) {//显示回款提示
                regainText.setText(accountInfoBean.getReturnMoneyTip());
                regainLayout.setVisibility(View.VISIBLE);
                recyclerview.smoothScrollToPosition(0);
            } else {
                regainLayout.setVisibility(View.GONE);
            }

            setMoreTipVisible(accountInfoBean.getUnreadMessage());

            cn.droidlover.xdroidmvp.b.b_2.a().a(ivHead, accountInfoBean.getUserPhotoUrl(), new c.a_2(R.mipmap.account_iv_src_default_head, 0));

        } else {
            StringUtils.setNetAssetText("0.00", netAssetInteger, netAssetDecimal);
            earningsText.setText("0.00");
            restMoneyText.setText("0.00");
            ivLevel.setVisibility(View.GONE);
            openDepositText.setVisibility(View.INVISIBLE);
            regainLayout.setVisibility(View.GONE);
            setMoreTipVisible("0");
            ivHead.setImageResource(R.mipmap.account_iv_src_default_head);
        }
    }

    /**
     * Any value other than "1", including null, hides the unread-message tip.
     */
    private void setMoreTipVisible(String flag) {
        try {
            if (flag == null || !flag.equals("1")) {
                rlMoreTip.setVisibility(View.GONE);
            } else {
                rlMoreTip.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param headMemberLevel 会员等级
     * @description 头像下面的会员等级
     */
    private void setMemberLevelIcon(int headMemberLevel, ImageView headRankImg) {
        // Levels 0 to 5 map to their own circle icons; for example, 3 gives the v3 icon. Any other
        // level sets no image, so the view keeps whatever it showed before, although
        // showAccountInfo still makes it visible.
        if (headMemberLevel == 0) {
            headRankImg.setImageResource(R.mipmap.account_iv_src_v0_circle);
        } else if (1 == headMemberLevel) {
            headRankImg.setImageResource(R.mipmap.account_iv_src_v1_circle);
        } else if (2 == headMemberLevel) {
            headRankImg.setImageResource(R.mipmap.account_iv_src_v2_circle);
        } else if (3 == headMemberLevel) {
            headRankImg.setImageResource(R.mipmap.account_iv_src_v3_circle);
        } else if (4 == headMemberLevel) {
            headRankImg.setImageResource(R.mipmap.account_iv_src_v4_circle);
        } else if (5 == headMemberLevel) {
            headRankImg.setImageResource(R.mipmap.account_iv_src_v5_circle);
        }
    }

    /**
     * Saves the toggle only when userInfo is cached, so a toggle with no cached user changes the
     * display but is not remembered; restoreEyeState later reads the saved value back. Checked
     * reveals the amounts from accountInfo, and unchecked masks them.
     */
    class EyeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (null != GlobalState.current.userInfo) {
                AppUtils.setEyeOpen(b);
            }
            refreshAmounts(b);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, whichever branch below runs.
        GlobalState.current.leftAccountPage = false;
        // Only one branch runs per resume, in priority order. refreshOnResume posts IndexedItem
        // 10000 and clears its flag. switchOnResume or keepSwitchOnResume posts 10001 but clears
        // only switchOnResume, so keepSwitchOnResume repeats the post on every resume until
        // something else clears it. The recharge entry is re-evaluated for user type "2" only when
        // no flag is set.
        if (GlobalState.current.refreshOnResume) {
            EventBus.getDefault().post(new IndexedItem<>(10000));
            GlobalState.current.refreshOnResume = false;
        } else if (GlobalState.current.switchOnResume || GlobalState.current.keepSwitchOnResume) {
            EventBus.getDefault().post(new IndexedItem<>(10001));
            GlobalState.current.switchOnResume = false;
        } else if (GlobalState.current.returnFromLogin) {//如果从登陆页返回  这个值设回 false
            // Resuming after the login page set this flag skips the recharge-visibility update
            // once.
            GlobalState.current.returnFromLogin = false;
        } else {
            if ("2".equals(AppUtils.getUserType())) {//用户类型为"2"时不显示充值
                rechargeText.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            } else {
                rechargeText.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fallback grid, used when logged out or when the server returns no sections. It builds three
     * sections with the same tags that server data gets, and its ids are the ones
     * handleGridItemClick dispatches on; for example, 1011 opens customer service even when logged
     * out.
     */
    private void buildDefaultCategories() {
        // Clears first, so repeated calls never duplicate sections.
        categories.clear();
        AccountListBean categoryOne = new AccountListBean();
        categoryOne.setTag("DEFAULT_CATEGORY");
        List<AccountModel.DataBean.AccountGridItemData> countOne = new ArrayList<>();
        AccountModel.DataBean.AccountGridItemData allRecord = new AccountModel.DataBean.AccountGridItemData();
        allRecord.setId("1000");
        allRecord.setModelName(getResources().getString(R.string.finance_txt_finance_record_jiaoyi));
        countOne.add(allRecord);
        AccountModel.DataBean.AccountGridItemData fundRecord = new AccountModel.DataBean.AccountGridItemData();
        fundRecord.setId("1001");
        fundRecord.setModelName(getResources().getString(R.string.account_txt_fund_record));
        countOne.add(fundRecord);
        AccountModel.DataBean.AccountGridItemData ticketResult = new AccountModel.DataBean.AccountGridItemData();
        ticketResult.setId("1002");
        ticketResult.setModelName(getResources().getString(R.string.account_txt_my_reward));
        countOne.add(ticketResult);
        AccountModel.DataBean.AccountGridItemData credit = new AccountModel.DataBean.AccountGridItemData();
        credit.setId("1003");
        credit.setModelName(getResources().getString(R.string.account_txt_my_integral));
        countOne.add(credit);
        categoryOne.setItems(countOne);
        categories.add(categoryOne);

        AccountListBean categoryTwo = new AccountListBean();
        categoryTwo.setTag("POPULAR_CATEGORY");
        List<AccountModel.DataBean.AccountGridItemData> countTwo = new ArrayList<>();
        AccountModel.DataBean.AccountGridItemData vip = new AccountModel.DataBean.AccountGridItemData();
        vip.setId("1004");
        vip.setModelName(getResources().getString(R.string.account_txt_vip_club));
        countTwo.add(vip);
        AccountModel.DataBean.AccountGridItemData credits = new AccountModel.DataBean.AccountGridItemData();
        credits.setId("1005");
        credits.setModelName(getResources().getString(R.string.account_txt_growth_task));
        countTwo.add(credits);
        AccountModel.DataBean.AccountGridItemData partner = new AccountModel.DataBean.AccountGridItemData();
        partner.setId("1006");
        partner.setModelName(getResources().getString(R.string.common_txt_partner_title));
        countTwo.add(partner);
        categoryTwo.setItems(countTwo);
        categories.add(categoryTwo);

        AccountListBean categoryThree = new AccountListBean();
        categoryThree.setTag("OTHER_CATEGORY");
        List<AccountModel.DataBean.AccountGridItemData> countThree = new ArrayList<>();
        AccountModel.DataBean.AccountGridItemData riskAssessment = new AccountModel.DataBean.AccountGridItemData();
        // 999 has no native branch in handleGridItemClick, so this item opens something only when
        // it carries a web address.
        riskAssessment.setId("999");
        riskAssessment.setModelName(getResources().getString(R.string.account_txt_risk));
        countThree.add(riskAssessment);
        AccountModel.DataBean.AccountGridItemData bank = new AccountModel.DataBean.AccountGridItemData();
        bank.setId("1008");
        bank.setModelName(getResources().getString(R.string.account_txt_bank_card));
        countThree.add(bank);
        AccountModel.DataBean.AccountGridItemData qfx = new AccountModel.DataBean.AccountGridItemData();
        qfx.setId("1010");
        qfx.setModelName(getResources().getString(R.string.account_txt_customized_financial));
        countThree.add(qfx);
        AccountModel.DataBean.AccountGridItemData customerService = new AccountModel.DataBean.AccountGridItemData();
        customerService.setId("1011");
        customerService.setModelName(getResources().getString(R.string.account_txt_online_customer_service));
        countThree.add(customerService);
        AccountModel.DataBean.AccountGridItemData set = new AccountModel.DataBean.AccountGridItemData();
        set.setId("1013");
        set.setModelName(getResources().getString(R.string.account_txt_setting));
        countThree.add(set);
        categoryThree.setItems(countThree);
        categories.add(categoryThree);
    }

    /**
     * Resets the header to the logged-out look, with placeholder text for all three amounts, then
     * swaps the grid to the built-in sections. tvUname gets its click listener only here, and
     * onClick has no logged-in action for it, so the name line only ever leads to login.
     */
    private void showUnloginState() {
        // region Header reset for logged-out state
        unLoginNetAssetText.setVisibility(View.VISIBLE);
        unLoginNetAssetText.setText(R.string.account_txt_unlogin_money);
        netAssetInteger.setVisibility(View.GONE);
        netAssetDecimal.setVisibility(View.GONE);
        openDepositText.setVisibility(View.INVISIBLE);
        earningsText.setText(R.string.account_txt_unlogin_money);
        restMoneyText.setText(R.string.account_txt_unlogin_money);
        llBirthDay.setVisibility(View.GONE);
        tvUname.setVisibility(View.VISIBLE);
        tvUname.setText(R.string.account_txt_login_or_register);
        tvUname.setOnClickListener(this);
        eyeCheckBox.setVisibility(View.INVISIBLE);
        regainLayout.setVisibility(View.GONE);
        ivLevel.setVisibility(View.GONE);
        setMoreTipVisible("0");
        ivHead.setImageResource(R.mipmap.account_iv_src_default_head);
        // endregion
        buildDefaultCategories();
        adapter.notifyDataSetChanged();
        // Scrolls only when the list can still scroll upward (direction -1), that is, when it is
        // not already at the top.
        if (ViewCompat.canScrollVertically(recyclerview, -1))//将列表滚动到顶部
            recyclerview.smoothScrollToPosition(0);
    }

    /**
     * Masking path for the eye toggle: it reuses the logged-out text view to show **** in place of
     * the split net-asset figure, and masks earnings and balance the same way.
     */
    private void showHiddenAmounts() {
        unLoginNetAssetText.setVisibility(View.VISIBLE);
        unLoginNetAssetText.setText("****");
        netAssetInteger.setVisibility(View.GONE);
        netAssetDecimal.setVisibility(View.GONE);
        earningsText.setText("****");
        restMoneyText.setText("****");

    }

    /**
     * Reveal path: shows the split net-asset views again, whose text showAccountInfo has already
     * set, and rewrites earnings and balance from the bean. The bean must be non-null;
     * onAccountLoaded reaches this through restoreEyeState only after checking.
     */
    private void updateAccountSummary(AccountModel.DataBean.AccountInfoBean accountInfo) {
        unLoginNetAssetText.setVisibility(View.GONE);
        netAssetInteger.setVisibility(View.VISIBLE);
        netAssetDecimal.setVisibility(View.VISIBLE);

        earningsText.setText(accountInfo.getEarnedIncome());
        restMoneyText.setText(accountInfo.getBalance());

    }

    /**
     * Runs after a load with account info. With a cached user, setChecked applies the saved
     * toggle, and if that changes the state the checkbox listener already refreshes the amounts.
     * The final refreshAmounts call covers the case where the state did not change.
     */
    private void restoreEyeState() {
        eyeCheckBox.setVisibility(View.VISIBLE);
        if (null != GlobalState.current.userInfo)
            eyeCheckBox.setChecked(AppUtils.isEyeOpen());
        refreshAmounts(eyeCheckBox.isChecked());
    }

    private void refreshAmounts(boolean isOpen) {
        if (isOpen) {
            updateAccountSummary(accountInfo);
        } else {
            showHiddenAmounts();
        }
    }

    /**
     * Only hides the repayment tip; the ivClose tap in onClick asks the presenter to refresh
     * instead.
     */
    public void hideRegainLayout() {
        regainLayout.setVisibility(View.GONE);

    }


    @Override
    public void onClick(View view) {
        // Each tap makes two passes. The first switch records an analytics event for every listed
        // view whatever the login state, except tvUname, which is logged only when logged out. The
        // second switch acts only when logged in; any tap while logged out goes to the login page
        // instead. Every return path calls onClickEventExit, so it always pairs with this enter
        // call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btnOption:
                mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnMeg");
                break;
            case R.id.ivHead:
                mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnHead");
                break;
            case R.id.llNetAsset:
                mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnAsset");
                break;
            case R.id.tvEarnings:
                mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnEarnings");
                break;
            case R.id.tvRestMoney:
                mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnAccountBalance");
                break;
            case R.id.tvOpenDepositNow:
                //开通存管
                mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnDepositNotOpen");
                break;
            case R.id.tvRecharge:
                mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnTopUp");
                break;
            case R.id.tvUname:
                if (!GlobalState.current.isLogin)
                    mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnToLoginView");
                break;
            case R.id.tvWithdraw:
                mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnWithdrawal");
                break;
        }


        if (GlobalState.current.isLogin) {
            switch (view.getId()) {
                case R.id.btnOption:
                    Router.navigate("skip://MessageCentreActivity").build().start(getActivity());
                    break;
                case R.id.ivHead:
                    Router.navigate("skip://UserSettingActivity").build().start(getActivity());
                    break;
                case R.id.llNetAsset:
                    // A tap before a load has filled assetDetails does nothing.
                    if (assetDetails != null) {
                        Bundle assetBundle = new Bundle();
                        assetBundle.putSerializable("assetDetailData", assetDetails);
                        Router.navigate("skip://NetAssetActivity").build().withBundle(assetBundle).start(getActivity());
                    }
                    break;
                case R.id.tvEarnings:
                    if (incomeDetails != null) {
                        Bundle earnBundle = new Bundle();
                        earnBundle.putSerializable("incomeDetailsData", incomeDetails);
                        Router.navigate("skip://AccountEarningActivity").build().withBundle(earnBundle).start(getActivity());
                    }

                    break;
                case R.id.tvRestMoney:

                    // Type "2" users get no action from the balance text.
                    if ("2".equals(AppUtils.getUserType())) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    // The deposit check applies only to cg users once a balance has loaded. For
                    // example, a cg user with cgState "0" and a non-empty deposit link goes to
                    // that web page, while a cg user with cgState "1", or any non-cg user, opens
                    // the balance page.
                    if (AppUtils.isCgUser() && !StringUtils.isEmpty(balance)) {
                        //存管用户  但是还没有开户成功  现在开通存管
                        if ("0".equals(cgState)) {
                            if (depositUrl != null && !"".equals(depositUrl)) {
                                MainWebActivity.launch(depositUrl);//外部链接
                            }
                        } else {
                            Router.navigate("skip://AccountBalanceActivity").build().start(getActivity());
                        }
                    } else {
                        Router.navigate("skip://AccountBalanceActivity").build().start(getActivity());
                    }

                    break;

                case R.id.tvOpenDepositNow:
                    if (depositUrl != null && !"".equals(depositUrl)) {
                        MainWebActivity.launch(depositUrl);//外部链接
                    }
                    break;
                case R.id.tvRecharge:
                    // Recorded before the checks, so that handleBindCardState treats this flow as
                    // a recharge.
                    pendingActionId = R.id.tvRecharge;

                    // Only type "2" cg users stop here; type "2" non-cg users continue into the
                    // non-cg branch.
                    if ("2".equals(AppUtils.getUserType()) && AppUtils.isCgUser()) {//用户类型为"2"的存管用户不处理
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    if (AppUtils.isCgUser()) {//存管用户
                        if ("0".equals(cgState)) {//未开户
                            if (depositUrl != null && !"".equals(depositUrl)) {
                                MainWebActivity.launch(depositUrl);//外部链接
                            }
                        } else {//已开户
                            // The pay-password flag is checked only when userInfo is cached. With
                            // no cached user the check is skipped and the bind-card request goes
                            // out.
                            if (null != GlobalState.current.userInfo && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {//没有交易密码   必须设置才能充值
                                loadingHelper.setTipType("pwd");
                                loadingHelper.showTip(getString(R.string.finance_txt_remind_to_set_pay_password_set), "0");
                                NBSEventTraceEngine.onClickEventExit();
                                return;
                            }
                            goToPayFlow();

                        }
                    } else {//非存管用户
                        if (null != GlobalState.current.userInfo && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {//没有交易密码   必须设置才能充值
                            loadingHelper.setTipType("pwd");
                            loadingHelper.showTip(getString(R.string.finance_txt_remind_to_set_pay_password_set), "0");
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                        goToPayFlow();
                    }

                    break;
                case R.id.rlRegain:
                    // Needs returnDate from a load; the repayment page receives it as a string
                    // extra.
                    if (returnDate != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("returnDate", returnDate);
                        Router.navigate("skip://RepaymentActivity").build().withBundle(bundle).start(getActivity());
                    }
                    break;
                case R.id.ivClose:
                    // The close icon on the repayment tip asks the presenter to refresh the
                    // account rather than hiding the tip here.
                    getP().refreshAccount();
                    break;
                case R.id.tvWithdraw:
                    // Set first, so that the non-cg path ending in goToPayFlow leads
                    // handleBindCardState to the withdraw page.
                    pendingActionId = R.id.tvWithdraw;
                    // Withdraw routing: type "2" users need the pay-password flag and then open
                    // the cg withdraw page with type 104. cg users with cgState "0" go to the
                    // deposit link. Other cg users need the flag and open that page with type 105.
                    // Non-cg users need the flag and go through the bind-card check.
                    if ("2".equals(AppUtils.getUserType())) {//用户类型为"2"
                        if (null != GlobalState.current.userInfo && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {//没有交易密码
                            loadingHelper.setTargetType("pwd");
                            loadingHelper.showTip(getResources().getString(R.string.account_txt_should_input_pay_pwd), "0");
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }

                        Bundle cgBundle = new Bundle();
                        cgBundle.putInt("type", 104);
                        Router.navigate("skip://CgStartWithdrawalsActivity").build().withBundle(cgBundle).start(getActivity());

                    } else {
                        if (AppUtils.isCgUser()) {//存管用户
                            if ("0".equals(cgState)) {//未开户
                                if (depositUrl != null && !"".equals(depositUrl)) {
                                    MainWebActivity.launch(depositUrl);//外部链接
                                }
                            } else {//已开户
                                if (null != GlobalState.current.userInfo && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {//没有交易密码
                                    loadingHelper.setTargetType("pwd");
                                    loadingHelper.showTip(getResources().getString(R.string.account_txt_should_input_pay_pwd), "0");
                                    NBSEventTraceEngine.onClickEventExit();
                                    return;
                                }

                                Bundle cgBundle = new Bundle();
                                cgBundle.putInt("type", 105);
                                Router.navigate("skip://CgStartWithdrawalsActivity").build().withBundle(cgBundle).start(getActivity());
                            }
                        } else {//非存管用户
                            if (null != GlobalState.current.userInfo && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {//没有交易密码
                                loadingHelper.setTargetType("pwd");
                                loadingHelper.showTip(getResources().getString(R.string.account_txt_should_input_pay_pwd), "0");
                                NBSEventTraceEngine.onClickEventExit();
                                return;
                            }

                            goToPayFlow();
                        }
                    }
                    break;


            }
        } else {
            // Any tap on a bound view while logged out ends here, including the message button and
            // the header amounts.
            goToLogin();
        }
        NBSEventTraceEngine.onClickEventExit();


    }

    private void goToLogin() {
        // Flags the return so that onResume skips its recharge-visibility update once when the
        // user comes back.
        GlobalState.current.returnFromLogin = true;
        Router.navigate("skip://LoginActivity").build().start(getActivity());
    }

    @Override
    public void onResult(Object result) {
        // Grid taps from the adapter arrive here; because of the cast, any other result type
        // throws ClassCastException.
        AccountModel.DataBean.AccountGridItemData caClass = (AccountModel.DataBean.AccountGridItemData) result;
        onGridItemSelected(caClass);
    }

    @Override
    public void onResultPair(Object p1, Object p2) {

    }

    /**
     * 跳转web处理
     *
     * @param url
     */
    private void launchWebWithFlags(String url, HashMap<String, Boolean> flags) {
        // Copies each flag into the bundle as a boolean extra; an empty map gives an empty bundle,
        // so the page launches with no flags.
        Bundle webBundle = new Bundle();
        Set<Map.Entry<String, Boolean>> entrys = flags.entrySet();
        for (Map.Entry<String, Boolean> entry : entrys) {
            webBundle.putBoolean(entry.getKey(), entry.getValue());
        }
        MainWebActivity.launch(url, webBundle);
    }

    private void handleGridItemClick(AccountModel.DataBean.AccountGridItemData classfyItem) {

        // Analytics comes first: each known id logs its own event, while 999 and unknown ids log
        // nothing.
        if ("1007".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnXinFuLi");
        } else if ("1003".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnGrowthimpetus");
        } else if ("1005".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnMyCredit");
        } else if ("1002".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnMyReward");
        } else if ("1004".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnMemberPrivilege");
        } else if ("1009".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnMonthAccount");
        } else if ("1006".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnXinPaiDang");
        } else if ("1001".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnFundRecord");
        } else if ("1012".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnRealizationRecord");
        } else if ("1010".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnQFX");
        } else if ("1000".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnAllRecord");
        } else if ("1013".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnSetting");
        } else if ("999".equals(classfyItem.getId())) {
            //风险测评不做统计
        } else if ("1008".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnBankCard");
        } else if ("1011".equals(classfyItem.getId())) {
            mDatabaseDao.saveEvent(getActivity(), "click", "pageAccount_btnMyCustomService");
        }


        // Routing: 1011 opens customer service without login. For a logged-in user, a non-empty
        // web address takes priority over every native page, with per-id flags: 1002 sets
        // isMyReword and isShowDialog, 1003 and 1005 set isCredit, 1004 sets isVipClub, 1007 sets
        // isMyReword, and the rest set none. Without a web address the id picks a native page, and
        // unlisted ids such as 999 do nothing. Logged-out users go to login.
        HashMap<String, Boolean> jumpMap = new HashMap<>();
        //在线客服 不需要登录
        if ("1011".equals(classfyItem.getId())) {
            Router.navigate("skip://MyCustomerServiceActivity").build().start(getActivity());
        } else if (GlobalState.current.isLogin) {
            if (classfyItem.getWap_url() != null && !"".equals(classfyItem.getWap_url())) {
                if ("1007".equals(classfyItem.getId())) {//心服利
                    jumpMap.put("isMyReword", true);
                } else if ("1003".equals(classfyItem.getId())) {//成长动力
                    jumpMap.put("isCredit", true);
                } else if ("1005".equals(classfyItem.getId())) {//我的积分
                    jumpMap.put("isCredit", true);
                } else if ("1002".equals(classfyItem.getId())) {//我的奖励
                    jumpMap.put("isMyReword", true);
                    jumpMap.put("isShowDialog", true);
                } else if ("1004".equals(classfyItem.getId())) {//会员特权
                    jumpMap.put("isVipClub", true);
                } else if ("1009".equals(classfyItem.getId())) {//月月结
                } else if ("1006".equals(classfyItem.getId())) {//新排当

                } else if ("999".equals(classfyItem.getId())) {//风险提示
                }
                launchWebWithFlags(classfyItem.getWap_url(), jumpMap);

            } else if ("1001".equals(classfyItem.getId())) {
                //资金记录｜转账记录
                Router.navigate("skip://FundRecordActivity").build().start(getActivity());
            } else if ("1012".equals(classfyItem.getId())) {
                //迁移记录
                Bundle bundle = new Bundle();
                bundle.putBoolean("isTransfer", true);
                Router.navigate("skip://ManageTransferRecordActivity").build().withBundle(bundle).start(getActivity());
            } else if ("1010".equals(classfyItem.getId())) {//奇富信
                // With no cached userInfo this item does nothing; otherwise user_is_qfx chooses
                // between the list page and the apply page.
                if (null != GlobalState.current.userInfo) {
                    if (GlobalState.current.userInfo.user_is_qfx) {//跳奇富信列表
                        Router.navigate("skip://QiFuXinListActivity").build().start(getActivity());
                    } else {//跳转奇富信申请
                        Router.navigate("skip://QiFuXinApplyActivity").build().start(getActivity());
                    }
                }
            } else if ("1000".equals(classfyItem.getId())) {//全部记录 （交易记录）
                // Opens the record page on page 3. For example, financeRecordTab 1 sends isSuccess
                // false, 0 sends true, and any other tab resends the previous choice.
                Bundle htlBundle = new Bundle();
                htlBundle.putInt("page", 3);
                if (financeRecordTab == 0) {
                    recordSuccess = true;
                } else if (financeRecordTab == 1) {
                    recordSuccess = false;
                }
                htlBundle.putBoolean("isSuccess", recordSuccess);
                htlBundle.putSerializable("returnDate", returnDate);
                Router.navigate("skip://InvestRecordActivity").build().withBundle(htlBundle).start(getActivity());
            } else if ("1013".equals(classfyItem.getId())) {//设置
                Router.navigate("skip://UserSettingActivity").build().start(getActivity());
            } else if ("1008".equals(classfyItem.getId())) {//银行卡
                if (AppUtils.isCgUser()) {//存管银行卡列表
                    Router.navigate("skip://AccountCgBankListActivity").build().start(getActivity());
                } else {
                    Router.navigate("skip://AccountBankListActivity").build().start(getActivity());//银行卡列表
                }

            }
        } else { //未登录跳转登录页
            goToLogin();
        }
    }

    private void onGridItemSelected(AccountModel.DataBean.AccountGridItemData classfyItem) {
        // Items with a non-empty corner type report their id and corner type to the presenter
        // before navigation, whatever the login state.
        if (classfyItem.getCorner_type() != null && !"".equals(classfyItem.getCorner_type())) {
            getP().submit(classfyItem.getId(), classfyItem.getCorner_type());
        }
        handleGridItemClick(classfyItem);
    }

    public void onAccountLoaded(AccountModel accountModel) {
        try {
            // Rebuilds the grid in place, in the fixed order default, popular, other, skipping
            // sections that are null or empty. For example, a response with only other items
            // yields a single OTHER_CATEGORY section. The built-in grid takes over only when all
            // three are missing.
            categories.clear();
            AccountListBean bean;
            List<AccountModel.DataBean.AccountGridItemData> itemDatas = new ArrayList<>();
            itemDatas = accountModel.getDataX().getDefaultCategory();
            if (itemDatas != null && itemDatas.size() > 0) {
                gridItems = new ArrayList<>();
                gridItems.addAll(itemDatas);
                bean = new AccountListBean();
                bean.setTag("DEFAULT_CATEGORY");
                bean.setItems(gridItems);
                categories.add(bean);
            }
            itemDatas = accountModel.getDataX().getPopularCategory();
            if (itemDatas != null && itemDatas.size() > 0) {
                gridItems = new ArrayList<>();
                gridItems.addAll(itemDatas);
                bean = new AccountListBean();
                bean.setTag("POPULAR_CATEGORY");
                bean.setItems(gridItems);
                categories.add(bean);
            }
            itemDatas = accountModel.getDataX().getOtherCategory();
            if (itemDatas != null && itemDatas.size() > 0) {
                gridItems = new ArrayList<>();
                gridItems.addAll(itemDatas);
                bean = new AccountListBean();
                bean.setTag("OTHER_CATEGORY");
                bean.setItems(gridItems);
                categories.add(bean);
            }
            if (categories.size() <= 0) {
                buildDefaultCategories();
            }

            // Replaced even with null; in that case showAccountInfo shows zeros and the eye state
            // is not restored.
            accountInfo = accountModel.getDataX().getAccountInfo();
            if (accountInfo != null) {
                financeRecordTab = accountInfo.getFinance_record_tab();
                zsTransferAllowed = accountInfo.getIsZsAccountTransferAllowed();
            }
            showAccountInfo(accountInfo);
            if (accountInfo != null)
                restoreEyeState();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception, such as a missing data object, is printed, and the adapter still
            // refreshes with the sections added before it, possibly none.
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        } finally {
            // The finally block runs after success or exception. It scrolls to the top, then may
            // queue one tip dialog. Type "2" users get the org tip while balance is empty and
            // AppUtils still asks for it, and dismissing it marks it shown. Other users get the
            // balance-move guide when they are not cg users, zsTransferAllowed is "1" and the
            // is_account_balance_move_guide check passes.
            if (ViewCompat.canScrollVertically(recyclerview, -1))//将列表滚动到顶部
                recyclerview.smoothScrollToPosition(0);
            // 用户类型为"2"时的余额提示弹框
            if ("2".equals(AppUtils.getUserType())) {
                if (StringUtils.isEmpty(balance) && AppUtils.isOrgTipNeeded()) {
                    if (orgTipDialog == null) {
                        orgTipDialog = DialogUtils.createShowMessageDialog(getActivity(), getString(R.string.account_msg_org_cg_tip));
                    }

                    DialogManagerBean bean = new DialogManagerBean(true, orgTipDialog, 1, new DialogManagerBean.DialogDismissListener() {
                        @Override
                        public void doOnDismiss() {
                            AppUtils.markOrgTipShown();
                        }
                    });
                    bean.setNeedLogin(true);
                    // Both dialogs are queued under the same key, 10005, and require login. The
                    // dismiss call on that key after the branches runs on every pass, whether or
                    // not anything was queued.
                    DialogQueueManager.getManager(getActivity()).show(bean, 10005, false);
                }
            } else if (!AppUtils.isCgUser()
                    && cn.droidlover.xdroidmvp.a.a_2.a(getActivity()).a("is_account_balance_move_guide", true)
                    && "1".equals(zsTransferAllowed)) {
                // 余额迁移引导弹框
                if (moveGuideDialog == null) moveGuideDialog = createMoveGuideDialog();
                DialogManagerBean bean = new DialogManagerBean(true, moveGuideDialog, 1, new DialogManagerBean.DialogDismissListener() {
                    @Override
                    public void doOnDismiss() {
                        cn.droidlover.xdroidmvp.a.a_2.a(getActivity()).a("is_account_balance_move_guide", Boolean.valueOf(false));
                    }
                });
                bean.setNeedLogin(true);
                DialogQueueManager.getManager(getActivity()).show(bean, 10005, false);
            }
            DialogQueueManager.getManager(getActivity()).dismiss(10005, true);
        }
    }

    public void onAccountFailed(AccountModel accountModel) {
        try {
            // When not logged in, this shows the logged-out header and opens login with goClass
            // set to MainActivity's class name. It also marks returnFromLogin, so the next resume
            // skips its recharge update. Otherwise the server message is shown as a toast. In both
            // cases the list scrolls to the top.
            if (!accountModel.isLogined()) {
                showUnloginState();
                GlobalState.current.returnFromLogin = true;
                Bundle bundle = new Bundle();
                bundle.putString("goClass", MainActivity.class.getName());
                Router.navigate("skip://LoginActivity").build().withBundle(bundle).start(getActivity());
            } else {
                ToastUtils.show(getActivity(), accountModel.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ViewCompat.canScrollVertically(recyclerview, -1))//将列表滚动到顶部
                recyclerview.smoothScrollToPosition(0);
        }
    }


    public void setRefreshFinished(boolean isSuccess) {
        // Maps the outcome to the refresh layout's finish code: 0 for success, 1 for failure.
        if (isSuccess) {
            layoutSwipeRefresh.finishRefresh(0);
        } else {
            layoutSwipeRefresh.finishRefresh(1);
        }
    }

    public void handleBindCardState(BindCardStateModel bindCardStateModel) {
        BindCardStateModel.DataBean dataBean = bindCardStateModel.getData();
        // Does nothing when the response has no data. Otherwise pendingActionId picks the target.
        // A withdrawal opens the withdraw page with cgState and isbankck, but only when cgState is
        // not blank; any other value is handled as a recharge.
        if (dataBean != null) {
            String isbankck = dataBean.getIsbankck();
            // When GlobalState.current.userInfo is cached, the freshly fetched bank-card flag
            // overwrites the cached one.
            if (GlobalState.current.userInfo != null)
                GlobalState.current.userInfo.isbankck = isbankck;
            Bundle bundle = new Bundle();
            // isShowDialog and isRecharge go only to the recharge web page; the withdraw page gets
            // its own bundle.
            bundle.putBoolean("isShowDialog", true);
            bundle.putBoolean("isRecharge", true);
            if (pendingActionId == R.id.tvWithdraw) {//提现跳转
                if (!StringUtils.isBlank(cgState)) {
                    Bundle withDrawBundle = new Bundle();
                    withDrawBundle.putString("isOpenCg", cgState);
                    withDrawBundle.putString("isbankck", isbankck);
                    Router.navigate("skip://WithdrawalsActivity").build().withBundle(withDrawBundle).start(getActivity());
                }
            } else {//充值跳转
                String bindCardUrl = "";
                // The first match wins: cg users, then type "2", then isbankck "1", then cgState
                // "1", and otherwise the add-bank page. For example, a non-cg type "1" user with
                // isbankck "0" and cgState "1" gets the recharge address with index=1, the same
                // one cg users get.
                if (AppUtils.isCgUser()) {//存管充值跳转
                    bindCardUrl = "https://m.finance-app.example/#/recharge?index=1";
                } else if ("2".equals(AppUtils.getUserType())) {//用户类型为"2"
                    bindCardUrl = "https://m.finance-app.example/#/rechargeToPc";
                } else if (!StringUtils.isBlank(isbankck) && isbankck.equals("1")) {
                    bindCardUrl = "https://m.finance-app.example/#/recharge?index=0";
                } else if (!StringUtils.isBlank(cgState) && cgState.equals("1")) {
                    bindCardUrl = "https://m.finance-app.example/#/recharge?index=1";
                } else {
                    bindCardUrl = "https://m.finance-app.example/#/addBank?fromRecharge=1";
                }

                //数据统计
                mDatabaseDao.saveEvent(getActivity(), "click", "pageProjectDetails_btnRechargeWindowToRecharge");
                MainWebActivity.launch(bindCardUrl, bundle);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestData(IndexedItem indexedItem) {
        if (indexedItem.getPosition() == 10005) {
            if (GlobalState.current.isLogin) {
                loadAccountData();
            } else {
                showUnloginState();
            }
        }
    }

    /*******************************************************余额提示弹框*****************************************/
    private Dialog createMoveGuideDialog() {
        // Builds the full-width balance-move guide. The guide image is placed 6 dp from the left,
        // with its top 25 dp above the balance text's window y. For example, with the text at y
        // 900 px and 25 dp converting to 75 px, the top margin is 825 px. The position is read
        // once, when the dialog is first built.
        int[] location = new int[2];
        restMoneyText.getLocationInWindow(location);
        GuidePosition guidePosi = new GuidePosition();
        guidePosi.positionX = DensityUtil.dpToPx(getActivity(), 6.0F);
        guidePosi.positionY = location[1] - DensityUtil.dpToPx(getActivity(), 25.0F);

        final View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_account_balance_move_guide, null);
        RelativeLayout mainView = layout.findViewById(R.id.rlMainView);
        ImageView ivRest = layout.findViewById(R.id.ivRest);
        ImageView ivRestRead = layout.findViewById(R.id.ivRestRead);


        ivRest.setImageDrawable(getResources().getDrawable(R.mipmap.iv_src_balance_move_account_guide));
        ivRestRead.setImageDrawable(getResources().getDrawable(R.mipmap.iv_src_balance_move_guide_i_know));

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(guidePosi.positionX, guidePosi.positionY, 0, 0);
        ivRest.setLayoutParams(lp);

        final Dialog investDetailDialog = new Dialog(getActivity(), R.style.style_loading_dialog);
        investDetailDialog.setContentView(layout);

        Window dialogWindow = investDetailDialog.getWindow();
        WindowManager.LayoutParams lp2 = dialogWindow.getAttributes();

        // The window takes the screen width, so the overlay spans the screen horizontally.
        lp2.width = ScreenUtils.getScreenWidth(getActivity());
        dialogWindow.setAttributes(lp2);

        // Tapping anywhere on the main view closes the guide.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                investDetailDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return investDetailDialog;
    }

}
