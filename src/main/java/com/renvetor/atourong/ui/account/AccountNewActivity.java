/*
 * Drives the account tab: onCreate reads the screen size and builds the header, status tiles, menu
 * list and pull-to-refresh area through initViews, then each onResume either reloads through the
 * account and tip presenters or resets the screen to zeros, as the shared AppConfig.state flags
 * decide. Presenter callbacks such as onAccountLoaded and onXinLiBaoLoaded turn server JSON into
 * amount fields, badges, the avatar, detail dialogs and an optional first menu row. Clicks pass
 * through checkLoginRequired, which asks the parent tab activity to show login when no user is
 * stored, before opening web pages or list screens. After each successful account bind a
 * RefreshTimerTask is scheduled on a daemon Timer, which onDestroy cancels.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.TipView;
import com.renvetor.atourong.view.account.AccountView;
import com.renvetor.atourong.view.account.LoadingView;
import com.renvetor.atourong.view.partner.PartnerView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenter.TopUpPresenter;
import com.renvetor.atourong.presenter.account.AccountPresenter2;
import com.renvetor.atourong.presenter.account.TipPresenter;
import com.renvetor.atourong.presenter.partner.PartnerJudgeLoader;
import com.galrorel.finance.model.TestLogin2Data;
import com.renvetor.atourong.model.Loading.TestLogin2Json;
import com.renvetor.atourong.model.account.AccountData;
import com.renvetor.atourong.model.account.AccountJson;
import com.renvetor.atourong.model.account.AccountSettingImg;
import com.renvetor.atourong.model.account.AccountTip_num;
import com.renvetor.atourong.model.account.XinLiBaoJson;
import com.renvetor.atourong.model.account.XpdLotteryTip;
import com.renvetor.atourong.model.partner.PartnerJudgeButtonData;
import com.renvetor.atourong.model.partner.PartnerJudgeData;
import com.renvetor.atourong.model.partner.PartnerJudgeJson;
import com.galrorel.common.activity.MainWebActivity;
import com.renvetor.atourong.ui.base.BaseActivity;
import com.renvetor.atourong.ui.base.MainTabActivity;
import com.renvetor.atourong.ui.account.qifuxin.QifuxinApplyActivity;
import com.renvetor.atourong.ui.account.qifuxin.QifuxinListActivity;
import com.renvetor.atourong.ui.finance.ManageFinanceInfoActivity_2;
import com.renvetor.atourong.ui.finance.ManageFinanceInfoNewActivity;
import com.renvetor.atourong.ui.partner.PartnerActivity;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.DensityUtil;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.widget.CircularImage;
import com.renvetor.atourong.widget.FadingScrollView;
import com.renvetor.atourong.widget.MyListView;
import com.renvetor.atourong.widget.cacheiv.ImageLoader;
import com.renvetor.atourong.widget.refreshlinear.PullToRefreshLayout;
import com.renvetor.atourong.widget.refreshlinear.PullableLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AccountNewActivity extends BaseActivity implements
		View.OnClickListener, AccountView, LoadingView, PartnerView, TipView {

	// 定时刷新间隔
	public static int refreshPeriod = 50;

	private RelativeLayout allRecordLayout; // 全部记录
	private TextView badge5View, badge2View, badge3View; // 状态数量角标

	private LinearLayout assetLayout;
	private LinearLayout profitLayout;
	private LinearLayout headerLayout;
	private LinearLayout titleLayout;
	private MyListView menuListView;
	private AccountPresenter2 accountPresenter;
	private PartnerJudgeLoader withdrawPresenter;
	private RelativeLayout messageDotLayout;
	private FrameLayout presaleLayout, investEndLayout, repaymentLayout, repaymentEndLayout;
	Dialog lotteryDialog;
	private SharedPreferences configPrefs;
	public Button rightButton;
	private View emptyView;
	private int screenWidth, screenHeight;
	private Button topUpButton, withdrawButton;
	private PullableLinearLayout pullableLayout;
	private PullToRefreshLayout refreshLayout;
	private FadingScrollView fadingScrollView;
	private TipPresenter tipPresenter;
	/**
	 * 0 until the first onAccountLoaded or onLoadFailed arrives, then 1; while it is 0 the
	 * pull-to-refresh header is not told to finish, so the initial load does not close a refresh
	 * that was never started.
	 */
	private int loadState;
	private String pwdDialogTag;
	public CircularImage avatarImage;

	EventTracker analytics;
	List<MenuItem> menuItems;
	TopUpPresenter topUpPresenter;
	private Button tipButton;
	private Button hiddenButton;
	private RelativeLayout loadingLayout;
	TextView amountView, investView, profitTotalView, debtView, zsTipView;
	private TextView zsButtonView;
	private Dialog assetDialog;
	private Dialog profitDialog;
	private Dialog preProfitDialog;
	/**
	 * Reset to 0 on each successful account load; schedulePoll stops scheduling once it equals 10.
	 */
	int pollCount = 0;
	/**
	 * Numeric copies of the server's display strings, filled by bindAccountData after thousands
	 * separators are stripped.
	 */
	Double amountValue = 0.0d, totalAccountValue = 0.0d,
			totalProfitValue = 0.0d, xhhAmountValue = 0.0d, zsAmountValue = 0.0d;
	Double investValue = 0.0d;
	private TimerTask refreshTask;
	private AccountListAdapter accountAdapter;
	/**
	 * Created as a daemon timer in initViews and set back to null in onDestroy, which makes
	 * schedulePoll a no-op after destruction.
	 */
	private Timer refreshTimer = null;
	protected boolean dataLoaded = false;
	private String avatarUrl = "";
	/**
	 * Server status for the promotional row; "1" means the row is shown at menu index 0.
	 */
	private String ledgerStatus = "0";
	/**
	 * Picks which page menu action 0 opens; stays "0" unless onXinLiBaoLoaded receives a non-empty
	 * join_in_status.
	 */
	private String joinInStatus = "0";
	Handler uiHandler = new MessageHandler(this);

    //绑定数据（会员信息，头像等)
	private void bindAccountData(AccountData result) {
		// The bank-card status is copied into the shared user state so that later screens see it.
		String isbankck=result.getIsbankck();
		AppConfig.state.UserInfo.bankStatus = isbankck;
		// Amounts arrive as display strings with commas, e.g. "1,234.56" becomes 1234.56; a null
		// or non-numeric value throws, and onAccountLoaded's try block catches it, so the steps
		// after the failing one are skipped.
		amountValue = Double.parseDouble(result.getAmount_view().replace(",",
				""));
		investValue = Double.parseDouble(result.getMoney_invest().replace(",",
				""));
		totalProfitValue = Double.parseDouble(result.getTotal_profit().replace(
				",", ""));
		totalAccountValue = Double.parseDouble(result.getTotalAccountView()
				.replace(",", ""));

		xhhAmountValue = Double.parseDouble(result.getTop_xhh_amount_view()
				.replace(",", ""));

		zsAmountValue = Double.parseDouble(result.getTop_zs_amount_view()
				.replace(",", ""));

        // The three badges follow one rule: null or "0" hides the badge, a count above 99 shows
        // "..." (e.g. "150"), and anything else shows the raw string (e.g. "42"); a non-numeric
        // count throws from parseInt.
        if (result.getStatus_5() != null
                && !result.getStatus_5().equals("0")) {
            badge5View.setVisibility(View.VISIBLE);
            if (Integer.parseInt(result.getStatus_5()) > 99) {
                badge5View.setText("...");
            } else {
                badge5View.setText(result.getStatus_5());
            }
        } else {
            badge5View.setVisibility(View.GONE);
        }

		if (result.getStatus_2() != null
				&& !result.getStatus_2().equals("0")) {
			badge2View.setVisibility(View.VISIBLE);
			if (Integer.parseInt(result.getStatus_2()) > 99) {
				badge2View.setText("...");
			} else {
				badge2View.setText(result.getStatus_2());
			}
		} else {
			badge2View.setVisibility(View.GONE);
		}

		if (result.getStatus_3() != null && !result.getStatus_3().equals("0")) {
			badge3View.setVisibility(View.VISIBLE);
			if (Integer.parseInt(result.getStatus_3()) > 99) {
				badge3View.setText("...");
			} else {
				badge3View.setText(result.getStatus_3());
			}
		} else {
			badge3View.setVisibility(View.GONE);
		}
		AccountSettingImg nimg = result.getAva();
		// screenWidth is set in onCreate before any load: a 480 px wide screen takes the 100 px
		// avatar, while 720 px or more (e.g. 1080) takes the 300 px one.
		if (screenWidth < 720) {
			avatarUrl = nimg.getUrl_s100();
		} else {
			avatarUrl = nimg.getUrl_s300();
		}
		ImageLoader.getInstance().display(avatarUrl, avatarImage);
		// The avatar URL is stored in the shared user state only when a user is present.
		if (AppConfig.state.UserInfo != null) {
			AppConfig.state.UserInfo.avatarUrl = avatarUrl;
		}
		// An empty is_zs value leaves both views as they were; "1" shows the tip, and any other
		// value shows the button and makes it clickable.
		if (!TextUtils.isEmpty(result.getIs_zs())) {
			if (result.getIs_zs().equals("1")) {
				zsTipView.setVisibility(View.VISIBLE);
				zsButtonView.setVisibility(View.GONE);
			} else {
				zsTipView.setVisibility(View.GONE);
				zsButtonView.setVisibility(View.VISIBLE);
				zsButtonView.setOnClickListener(this);
			}
		}

		// Polling is rescheduled only after every field above parsed without throwing.
		schedulePoll();
		showAccountDialogs(result);
    }

	/**
	 * Only the message count changes the screen: any non-null value other than "0" makes the
	 * message dot visible, otherwise it becomes INVISIBLE so the layout keeps its space.
	 */
	private void bindTipNum(AccountTip_num tipNum) {
		try {
			String rechargeNum = tipNum.getTip_chongzhi();
			String withDrawNum = tipNum.getTip_tixian();
			String shenqingNum = tipNum.getTip_yuyue();
			String biangengNum = tipNum.getTip_bianxian();
			String touziNum = tipNum.getTip_touzi();
			String zijinjiluNum=tipNum.getTip_zijinjilu();
			String qfxNum=tipNum.getTip_qifuxin();
			String messageNum = tipNum.getTip_xiaoxi();

			if (messageNum != null && !messageNum.equals("0")) {
				messageDotLayout.setVisibility(View.VISIBLE);
			} else {
				messageDotLayout.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A new dialog is built on every account load, but it is shown only when the server status is
	 * 1 and it is not already on screen.
	 */
	private void showLotteryTip(XpdLotteryTip lottery) {
		lotteryDialog = createDialog(lottery.getMsg(), "去抽奖", "知道了",
				new LotteryConfirmListener(this, lottery),
				new LotteryCancelListener(this));
		if (lottery.getStatus() == 1 && !lotteryDialog.isShowing()) {
			lotteryDialog.show();
		}

	}

	/**
	 * Positions 0 to 6 map to menu actions; case 0 expects the promotional row, so the mapping
	 * from list rows to these numbers depends on which item-click listener onXinLiBaoLoaded
	 * installed.
	 */
	void handleMenuAction(int pos) {
		Intent intent;
		switch (pos) {
		case 0:
			if (!checkLoginRequired()) {
				intent = new Intent();
				intent = new Intent(this, MainWebActivity.class);
				// "0" or "2" opens the introduction page and "1" opens the user's own page; any
				// other value starts the web activity without a URL.
				if ("0".equals(joinInStatus) || "2".equals(joinInStatus)) {
					intent.putExtra("title", "鑫利宝");
					intent.putExtra("isMyReword", true);
					intent.putExtra("web_url", "https://m.app.example/#!/xlb");
				} else if ("1".equals(joinInStatus)) {
					intent.putExtra("title", "我的鑫利宝");
					intent.putExtra("isMyReword", true);
					intent.putExtra("web_url", "https://m.app.example/#!/xlb/account");
				}
				startActivity(intent);
			}

			break;
		case 1:

			if (!checkLoginRequired()) {
				// The partner screen is not opened here; the loader reports back through
				// onPartnerJudged, which decides what to open.
				withdrawPresenter.load();
			}

			break;
		case 2:
			analytics.trackEvent(this, "click",
					"pageAccount_btnSiMaXiaoXin");
			startActivity(new Intent(this, ManageFinanceInfoActivity_2.class));
			break;
		case 3:
			analytics.trackEvent(this, "click",
					"pageAccount_btnMyReward");
			if (!checkLoginRequired()) {
				intent = new Intent();
				intent = new Intent(this, MainWebActivity.class);
				intent.putExtra("isMyReword", true);
				intent.putExtra("isShowDialog", true);
				intent.putExtra("web_url",
						"https://m.app.example/#!/myRedEnvelope");
				startActivity(intent);
			}
			break;
		case 4:
			analytics.trackEvent(this, "click",
					"pageAccount_btnFundRecord");
			if (!checkLoginRequired()) {
				startActivity(new Intent(this, BalancePaymentsActivity.class));
			}
			break;
		case 5:
			analytics.trackEvent(this, "click",
					"pageAccount_btnRealizationRecord");
			if (!checkLoginRequired()) {
				intent=new Intent();
				intent.setClass(this, ManageCashDetailsListActivity.class);
				intent.putExtra("isTransfer", true);
				startActivity(intent);
			}
			break;
		case 6:
			analytics.trackEvent(this, "click",
					"pageAccount_btnQFX");
			// Without a stored user this case does nothing and does not prompt for login;
			// otherwise the join flag chooses between the list screen and the application screen.
			if (AppConfig.state.UserInfo != null) {
				if (AppConfig.state.UserInfo.qifuxinJoined) {
					startActivity(new Intent(this, QifuxinListActivity.class));
				} else {
					startActivity(new Intent(this, QifuxinApplyActivity.class));
				}
			}
			break;

		}
	}

	/**
	 * The dialogs are rebuilt from the raw display strings on every successful load; until the
	 * first one they stay null, and onClick checks for null before showing them.
	 */
	private void showAccountDialogs(AccountData result) {
		String amount = result.getAmount_view();
		String investNum = result.getMoney_invest();
		String debtNum = result.getMoney_debt();
		String total = result.getTotalAccount();
		String triple = result.getWill_profit_view();
		String yesterday = result.getProfit_view();
		String historyNum = result.getTotal_profit();

		assetDialog = createDialog("账户净资产", amount, investNum, debtNum, total,
				"account");
		// The profit and expected-profit dialogs receive the same values and differ only in their
		// title and tag; only preProfitDialog is opened by a tap on the profit area.
		profitDialog = createDialog("收益概况", triple, yesterday, "", historyNum,
				"profit");
		preProfitDialog = createDialog("预期总收益", triple, yesterday, "",
				historyNum, "preProfit");

	}

	/**
	 * Order matters here: the presenters, menuItems and accountAdapter must exist before initMenu
	 * attaches the adapter, and screenHeight must already be set by onCreate for the fading offset
	 * below.
	 */
	private void initViews() {
		analytics = new EventTracker(this);
		emptyView = findViewById(R.id.empty_view);
		withdrawPresenter = new PartnerJudgeLoader(this, this);
		accountPresenter = new AccountPresenter2(this, this);
		tipPresenter = new TipPresenter(this, this);
		menuItems = new ArrayList<MenuItem>();

		allRecordLayout = (RelativeLayout) findViewById(R.id.account_all_record);
		allRecordLayout.setOnClickListener(this);
		badge5View = (TextView) findViewById(R.id.bagde5);
		badge2View = (TextView) findViewById(R.id.bagde2);
		badge3View = (TextView) findViewById(R.id.bagde3);


		menuListView = (MyListView) findViewById(R.id.account_menu_listview);
		menuListView.setFocusable(false);
		headerLayout = (LinearLayout) findViewById(R.id.account_header_layout2);

		titleLayout = (LinearLayout) findViewById(R.id.account_title_layout);
		headerLayout.setBackgroundColor(Color.parseColor("#10A0EC"));
		headerLayout.setOnClickListener(this);
		LinearLayout originalHeader = (LinearLayout) findViewById(R.id.account_header_layout);
		originalHeader.setBackgroundColor(Color.parseColor("#10A0EC"));

		LinearLayout topLayout = (LinearLayout) findViewById(R.id.account_top_layout);
		topLayout.setBackgroundColor(Color.parseColor("#10A0EC"));

		amountView = (TextView) findViewById(R.id.account_amount);
		investView = (TextView) findViewById(R.id.account_invest_amount);
		profitTotalView = (TextView) findViewById(R.id.account_profit_history_amount);
		debtView = (TextView) findViewById(R.id.account_debt_amount);
		zsTipView = (TextView) findViewById(R.id.account_zs_tip);
		zsButtonView = (TextView) findViewById(R.id.account_zs_button);

		assetLayout = (LinearLayout) findViewById(R.id.account_assets_layout);
		profitLayout = (LinearLayout) findViewById(R.id.account_profit_layout);
		presaleLayout = (FrameLayout) findViewById(R.id.account_presale_layout);
		investEndLayout = (FrameLayout) findViewById(R.id.account_invest_end_layout);
		repaymentLayout = (FrameLayout) findViewById(R.id.account_repayment_layout);
		repaymentEndLayout = (FrameLayout) findViewById(R.id.account_repayment_end_layout);
		loadingLayout = (RelativeLayout) findViewById(R.id.account_loading_layout);

		topUpButton = (Button) findViewById(R.id.topup_button);
		withdrawButton = (Button) findViewById(R.id.withdraw_button);
		topUpButton.setOnClickListener(this);
		withdrawButton.setOnClickListener(this);
		tipButton = (Button) findViewById(R.id.account_tip_button);
		tipButton.setOnClickListener(new AllRecordClickListener(this));

		assetLayout.setOnClickListener(this);
		profitLayout.setOnClickListener(this);
		presaleLayout.setOnClickListener(this);
		investEndLayout.setOnClickListener(this);
		repaymentLayout.setOnClickListener(this);
		repaymentEndLayout.setOnClickListener(this);

		// Daemon timer, so pending polling tasks do not keep the process alive.
		refreshTimer = new Timer(true);
		configPrefs = getSharedPreferences("config_setting",
				Context.MODE_PRIVATE);

		accountAdapter = new AccountListAdapter(this, this);
		initMenu();

		avatarImage = (CircularImage) findViewById(R.id.account_portrait_imagebutton);
		avatarImage.setVisibility(View.VISIBLE);
		avatarImage.setImageResource(R.drawable.avatar_default);
		avatarImage.setOnClickListener(new AvatarClickListener2(this));
		rightButton = (Button) findViewById(R.id.menu_manager_right_button);
		messageDotLayout = (RelativeLayout) findViewById(R.id.account_message_dot_layout);
		// The button's height is switched to wrap_content and its text cleared, so the message
		// selector drawable alone sets its look.
		RelativeLayout.LayoutParams lps = (android.widget.RelativeLayout.LayoutParams) rightButton
				.getLayoutParams();
		lps.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		rightButton.setLayoutParams(lps);
		rightButton.setPadding(0, 0, DensityUtil.dip2px(this, 10f), 0);
		rightButton.setText("");
		rightButton.setBackgroundResource(R.drawable.message_selector);
		rightButton.setOnClickListener(new RightButtonListener(this));
		hiddenButton = (Button) findViewById(R.id.account_hidden_button);
		hiddenButton.setVisibility(View.GONE);

		pullableLayout = (PullableLinearLayout) findViewById(R.id.account_pullable_layout);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.account_refresh_layout);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		// The listener must be attached before refresh() is called. The URL-launch flag is cleared so this
		// forced refresh happens only once.
		if (com.galrorel.common.utils.GlobalState.current.showAccountTab && AppConfig.state.needReload
				&& !AppConfig.state.isBusy) {
			refreshLayout.refresh();
			com.galrorel.common.utils.GlobalState.current.showAccountTab = false;
		}
		TitleBarUtils.applyStyle((TextView) findViewById(R.id.menu_title));

		fadingScrollView = (FadingScrollView) findViewById(R.id.account_top_scrollview);
		fadingScrollView.setParentView(pullableLayout);

		// Only screens taller than 800 px get a fading offset of 300.
		if (screenHeight > 800) {
			fadingScrollView.setFadingOffset(300);
		}
		RelativeLayout headerView = (RelativeLayout) findViewById(R.id.fader_layout);
		TextView titleView = (TextView) findViewById(R.id.account_title);
		fadingScrollView.setFadingViews(headerView, titleView);
		fadingScrollView.setFadingPosition(0);
		configPrefs = getSharedPreferences("config_setting",
				Context.MODE_PRIVATE);
	}

	/**
	 * Used when no reload is wanted: amounts go back to "0.00", the badges are hidden and the
	 * avatar falls back to the default drawable.
	 */
	private void resetViews() {
		amountView.setText("0.00");
		investView.setText("0.00");
		profitTotalView.setText("0.00");
		debtView.setText("0.00");
		zsTipView.setText("0.00");
		badge5View.setText("0");
		badge2View.setText("0");
		badge3View.setText("0");
		badge5View.setVisibility(View.GONE);
		badge2View.setVisibility(View.GONE);
		badge3View.setVisibility(View.GONE);
		ImageLoader.getInstance().display("", avatarImage, R.drawable.avatar_default);
	}

	/**
	 * Six base rows; onXinLiBaoLoaded may insert a seventh at index 0, so this order sets the
	 * positions the click listeners see.
	 */
	private void initMenu() {
		menuItems.add(new MenuItem(this, "鑫拍档"));
		menuItems.add(new MenuItem(this, "司马小鑫"));
		menuItems.add(new MenuItem(this, "我的奖励"));
		menuItems.add(new MenuItem(this, "资金记录"));
		menuItems.add(new MenuItem(this, "变现记录"));
		menuItems.add(new MenuItem(this, "企福鑫"));
		menuListView.setAdapter(accountAdapter);
		menuListView.setOnItemClickListener(new MenuItemClickListener(this));
	}

	/**
	 * Any earlier task is cancelled before a new one is made, so at most one RefreshTimerTask
	 * runs; the first run comes after 10 ms and then one every refreshPeriod ms.
	 */
	private void schedulePoll() {
		if (pollCount == 10 || refreshTimer == null) {
			return;
		}
		if (refreshTask != null) {
			refreshTask.cancel();
		}
		refreshTask = new RefreshTimerTask(this);
		refreshTimer.schedule(refreshTask, 10, refreshPeriod);
	}

	@Override
	public void onLoadStart() {

	}


	/**
	 * Runs only when the response flag is "1" and data is present; a bank status of "1" opens the
	 * recharge page, and any other value opens the add-bank page with the recharge flag set.
	 */
	@Override
	public void onRechargeInfo(TestLogin2Json result) {
		if(result!=null){
			if(result.getBoolen()!=null&&result.getBoolen().equals("1")){
				TestLogin2Data data=result.getData();
				if(data!=null){
					String isbankck = data.getIsbankck();
					AppConfig.state.UserInfo.bankStatus = isbankck;

					Intent intent = new Intent();
					intent.putExtra("isShowDialog", true);
					intent.putExtra("isRecharge", true);

					if (!StringUtils.isEmpty(isbankck) && isbankck.equals("1")) {
						intent.putExtra("web_url",
								"https://m.app.example/#!/recharge");
					}else {
						intent.putExtra(
								"web_url",
								"https://m.app.example/#!/addBank?fromRecharge=1");
					}

					analytics.trackEvent(this,
							"click",
							"pageProjectDetails_btnRechargeWindowToRecharge");

					intent.setClass(this,
							MainWebActivity.class);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onAccountLoaded(AccountJson result) {

		if (loadState != 0) {
			refreshLayout.finishRefresh(0);
		}
		loadState = 1;

		try {
			if (result != null) {
				if (result.getBoolen().equals("1")) {

					// The poll counter restarts on each successful load, so polling can start
					// again after it reached its limit.
					pollCount = 0;
					// Tip counts are bound before the account data, so the message dot still
					// updates if parsing the amounts throws; the lottery tip is then skipped.
					bindTipNum(result.getData().getTip_num());
					bindAccountData(result.getData());

					XpdLotteryTip lottery = result.getData()
							.getXpd_lottery_tip();
					if (lottery != null) {
						showLotteryTip(lottery);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onXinLiBaoLoaded(XinLiBaoJson result) {
		if (result != null) {
			if ("1".equals(result.getBoolen())) {
				ledgerStatus = result.getData().getStatus();
				String adMsg = result.getData().getAd_msg();
				if (!StringUtils.isEmpty(result.getData().getJoin_in_status())) {
					joinInStatus = result.getData().getJoin_in_status();
				}
				if ("1".equals(ledgerStatus)) {

					if (menuItems.size() < 7) {
						menuItems.add(0, new MenuItem(this, "专享福利", adMsg));
						accountAdapter.notifyDataSetChanged();
					} else {
						menuItems.remove(0);
						menuItems.add(0, new MenuItem(this, "专享福利", adMsg));
						accountAdapter.notifyDataSetChanged();
					}
                    // The item-click listener is swapped along with the row, so clicks are mapped
                    // to actions according to whether the promotional row is present.
                    menuListView.setOnItemClickListener(new PromoClickListener(this));
                } else {
					if (menuItems.size() == 7) {
						menuItems.remove(0);
						accountAdapter.notifyDataSetChanged();
					}
                    menuListView.setOnItemClickListener(new PromoHideListener(this));
				}
			}
		}
	}

	@Override
	public void onPartnerJudged(PartnerJudgeJson result) {

		try {
			if (result != null && result != null
					&& "1".equals(result.getBoolen())) {
				PartnerJudgeData judgeData = result.getData();
				int isXinPartner = judgeData.getIsXinPartner();
				PartnerJudgeButtonData button = judgeData.getXpd_status_box();
				String content = judgeData.getContent();
				int xpdTobe = judgeData.getToBeXpd();
				int isPerson = judgeData.getIsPerson();
				boolean isActivity = judgeData.isActivity();
				if (isPerson == 1) {
					analytics.trackEvent(this, "click",
							"pageAccount_btnXinPaiDang");
					Intent intent = new Intent(this, PartnerActivity.class);
					intent.putExtra("content", content);
					intent.putExtra("toBeXpd", xpdTobe);
					intent.putExtra("isActivity", isActivity);
					intent.putExtra("isPartner", isXinPartner);
					intent.putExtra("buttonData", button);
					startActivity(intent);
				} else if (isPerson == 0) {
					dialogPopupWindow.showMessage("抱歉，鑫拍档还未支持机构用户申请",
							"我知道了");
				}
			}
		} catch (Exception e) {
			// 解析失败时不做处理
		}

	}

	@Override
	public void onLoadFailed() {
		if (loadState != 0) {
			refreshLayout.finishRefresh(1);
		}
		loadState = 1;
	}

	@Override
	public void onNoData() {

	}

	@Override
	public void onDataCleared() {

	}

	/**
	 * Returns true when no user is stored, after clearing the notLoggedIn flag and asking the
	 * hosting MainTabActivity to show login; callers go on only when it returns false, and the
	 * cast assumes that parent hosts this activity.
	 */
	public boolean checkLoginRequired() {
		boolean isAnonymous = AppConfig.state.UserInfo == null;
		if (isAnonymous) {
			AppConfig.state.notLoggedIn = false;
			((MainTabActivity) getParent()).showLogin();
		}
		return isAnonymous;
	}

	/**
	 * Fires both requests; their results come back through the view callbacks this activity
	 * implements.
	 */
	public void reloadData() {
		accountPresenter.load();
		tipPresenter.load();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Data is reloaded only for request 104 with result 101, but the "goClass" extra is
		// removed from the launching intent after every result.
		if (requestCode == 104
				&& resultCode == 101) {
			reloadData(); 
		}
		this.getIntent().removeExtra("goClass");

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Each status tile opens the same list screen with a different "page" extra: 1 presale, 2
		// bidding ended, 3 awaiting repayment, 4 repayment ended; the all-records entry uses page
		// 0 and, unlike the tiles, checks login first.
		case R.id.account_assets_layout:
			analytics.trackEvent(this, "click",
					"pageAccount_btnAsset");

			if (null != assetDialog && !assetDialog.isShowing()) {
				assetDialog.show();
			}
			break;
		case R.id.account_profit_layout:
			analytics.trackEvent(this, "click",
					"pageAccount_btnProfit");
			if (null != preProfitDialog
					&& !preProfitDialog.isShowing()) {
				preProfitDialog.show();
			}
			break;
		case R.id.account_presale_layout:
			analytics.trackEvent(this, "click",
					"pageAccount_btnYuShouInvestment");
			intent = new Intent();
			intent.putExtra("page", 1);
			intent.setClass(this, ManageFinanceListInfoActivity_new.class);
			startActivity(intent);
			break;
		case R.id.account_invest_end_layout:
			analytics.trackEvent(this, "click",
					"pageAccount_btnTouBiaoEnd");
			intent = new Intent();
			intent.putExtra("page", 2);
			intent.setClass(this, ManageFinanceListInfoActivity_new.class);
			startActivity(intent);
			break;
		case R.id.account_repayment_layout:
			analytics.trackEvent(this, "click",
					"pageAccount_btnDaiHuanKuan");
			intent = new Intent();
			intent.putExtra("page", 3);
			intent.setClass(this, ManageFinanceListInfoActivity_new.class);
			startActivity(intent);
			break;
		case R.id.account_repayment_end_layout:
			analytics.trackEvent(this, "click",
					"pageAccount_btnHuankuanEnd");
			intent = new Intent();
			intent.putExtra("page", 4);
			intent.setClass(this, ManageFinanceListInfoActivity_new.class);
			startActivity(intent);
			break;
		case R.id.account_zs_button:
			intent = new Intent(this, MainWebActivity.class);
			intent.putExtra("title", "浙商存管账户");
			intent.putExtra("web_url", "https://m.app.example/#!/depository");
			startActivity(intent);

					break;
		case R.id.account_all_record:
			analytics.trackEvent(this, "click",
					"pageAccount_btnAllRecord");
			if(!checkLoginRequired()){
			intent = new Intent();
			intent.putExtra("page", 0);
			intent.setClass(this, ManageFinanceListInfoActivity_new.class);
			startActivity(intent);}
			break;

		case R.id.topup_button:
			// 跳转到充值页面
			if (!checkLoginRequired()) {
				analytics.trackEvent(this, "click",
						"pageAccount_btnTopUp");

				topUpPresenter.start();

			}
			break;
		case R.id.withdraw_button:
			// 跳转到提现页面
			intent = new Intent();
			// With no stored user nothing happens; a user whose phoneVerified flag is not "1" gets
			// a prompt about the six-digit phone payment password, tagged with this class name as
			// its source, instead of the withdrawal screen.
			if (AppConfig.state.UserInfo != null) {
				analytics.trackEvent(this, "click",
						"pageAccount_btnWithdrawal");
				if (AppConfig.state.UserInfo.phoneVerified.equals("1")) {
					intent.setClass(this, WithdrawalsActivity_new.class);
				} else {
					pwdDialogTag = AccountNewActivity.class.getName();
					dialogPopupWindow.setSource(pwdDialogTag,
							"pwd");
					dialogPopupWindow.showPrompt("您在提现时需要输入6位手机支付密码", "0");
					return;
				}
				startActivity(intent);
			}
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_new);
		// Screen metrics are read before initViews, because view setup and avatar selection both
		// depend on them.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		topUpPresenter = new TopUpPresenter(this, this);
		initViews();
	}

	@Override
	public void onDestroy() {
		// After the cancel the field is nulled, so a late account callback reaching schedulePoll
		// cannot schedule onto a cancelled timer.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		super.onDestroy();
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and handed to handleBackKey rather than closing the
		// activity by default.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackKey();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		AppConfig.state.pendingRefresh = false;
		if (AppConfig.state.switchTabFlag) {
			((MainTabActivity) getParent()).refreshTab();
			AppConfig.state.switchTabFlag = false;
		} else if (AppConfig.state.tabSwitchFlag || AppConfig.state.tabResetFlag) {
			((MainTabActivity) getParent()).goBackTab();
			AppConfig.state.tabSwitchFlag = false;
		} else if (AppConfig.state.openPresaleFlag) {
			AppConfig.state.openPresaleFlag = false;
			AppConfig.state.presaleOpened = true;
			Intent intent = new Intent();
			intent.setClass(this, ManageFinanceInfoNewActivity.class);

			Bundle bundle = new Bundle();
			bundle.putString("prj_id", AppConfig.state.presaleProjectId);
			bundle.putString("mTransferId", "0");
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			// needReload hides the loading layout and requests fresh data; otherwise the values
			// are reset to zero and the loading layout is shown.
			if (AppConfig.state.needReload) {
				loadingLayout.setVisibility(View.GONE);
				reloadData();
			} else {
				resetViews();
				loadingLayout.setVisibility(View.VISIBLE);
			}
			if (AppConfig.state.clearAccountFlag) {
				AppConfig.state.clearAccountFlag = false;
			}

		}
	}
}
