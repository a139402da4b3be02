/*
 * Runs the account tab: it shows a login prompt, or it loads account data and fills in balances,
 * badge counts and two summary dialogs, and it sends taps on the page's entries to other screens.
 * onResume reads and clears flags in the shared AppConfig.state and picks one path: switch tab,
 * open a project, or load the account. A load runs loadAccount, then the requester, then
 * onAccountLoaded. That calls bindTipNum and then bindAccountData, which starts the refresh timer
 * task and rebuilds the dialogs. The views and the timer are made in initViews during onCreate,
 * and the timer is cancelled in onDestroy.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.account.AccountLoadListener;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.request.account.AccountRequester;
import com.renvetor.atourong.model.account.AccountData;
import com.renvetor.atourong.model.account.AccountJson;
import com.renvetor.atourong.model.account.AccountTip_num;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.account.activity.MessageCentreActivity;
import com.galrorel.account.activity.WithdrawalsActivity;
import com.renvetor.atourong.ui.base.BaseActivity;
import com.renvetor.atourong.ui.base.MainTabActivity;
import com.renvetor.atourong.ui.account.bespeak.BespeakAreaActivity;
import com.renvetor.atourong.ui.account.qifuxin.QifuxinApplyActivity;
import com.renvetor.atourong.ui.account.qifuxin.QifuxinListActivity;
import com.renvetor.atourong.ui.finance.ManageFinanceInfoNewActivity;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.DensityUtil;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.popup.MessageTipView;
import com.renvetor.atourong.widget.popup.ProgressListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 账户主界面
 */

public class AccountActivity extends BaseActivity implements View.OnClickListener,
		AccountLoadListener, ProgressListener {
	/**
	 * Period in milliseconds between runs of the refresh task passed to Timer.schedule in
	 * scheduleRefresh. It is static, so a change applies to tasks scheduled later by any instance.
	 */
	public static int refreshPeriod = 50;
	TextView profitAmountView;
	Context context;
	AccountRequester accountRequester;
	private MessageTipView passwordVerifier;
	private View balanceCardView;
	protected View loadingView;
	protected View retryView;
	EventTracker tracker;

	/**
	 * Built once in initViews with set and cancel listeners, and reused afterwards.
	 */
	Dialog passwordDialog;

	private TimerTask refreshTask;
	private Timer refreshTimer = null;

	/**
	 * Numeric copies of the last successfully bound amounts, parsed in bindAccountData. They keep
	 * 0.0 until a load succeeds, and keep old values if a later parse fails partway.
	 */
	Double netAssetAmount = 0.0;
	Double investedAmount = 0.0;
	Double debtAmount = 0.0;
	Double totalAccountAmount = 0.0;
	Double totalProfitAmount = 0.0;

	public String pendingTag = "";
	private String usableAccount = "";

	/**
	 * Class name of the screen to open after the payment password step; the withdraw entry sets it
	 * before handing it to passwordVerifier.
	 */
	String pendingTargetClass = "";

	private TextView titleView, subtitleView;
	private Button settingsButton, secondaryButton;

	private LinearLayout rechargeLayout, investLayout, autoBiddingLayout,
			investRecordLayout, fundRecordLayout, qifuxinLayout,
			transferRecordLayout, messageLayout, goldFinanceLayout,
			investEntryLayout, transferEntryLayout, assetEntryLayout,
			profitEntryLayout, usableEntryLayout;

	private ImageView headerImageView, tipIconView;

	private TextView usableBalanceView;
	TextView investAmountView, usableAmountView, debtAmountView,
			netAssetAmountView;

	private TextView investLabelView, changeLabelView, netAssetLabelView,
			profitLabelView;

	private TextView cashRecordTipView, appointmentTipView, blankTipView,
			investTipView, qifuxinTipView, messageTipView, rechargeTipView,
			withdrawTipView;
	/**
	 * Badge views in a fixed order that bindTipNum pairs index by index with its values array, so
	 * the two orders must change together.
	 */
	private TextView[] tipViews;

	private RelativeLayout loginPromptLayout;
	private Button firstActionButton, secondActionButton;

	/**
	 * Both are null until the first successful load, and tapping the asset or profit entry does
	 * nothing before then.
	 */
	private Dialog assetDialog;
	private Dialog profitDialog;

	// 添加对UI线程的handler
	Handler uiHandler = new UiHandler(this);

	/**
	 * Set back to 0 on each successful load; scheduleRefresh stops scheduling once it equals 10.
	 */
	int refreshRetryCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		// context must be set before initViews, which uses it for the padding conversion in
		// dip2px.
		context = this;
		accountRequester = new AccountRequester(this, this);

		initViews();

	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer drops any scheduled refresh task and ends its daemon thread. It
		// relies on initViews having created the timer in onCreate.
		refreshTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The branches below are checked in priority order, and each flag is cleared once handled
		// so its action runs on one resume only. The activity is hosted inside MainTabActivity,
		// which the casts to getParent() require.
		AppConfig.state.inBackground = false;

		if (AppConfig.state.toHomeTab) {
			((MainTabActivity) getParent()).showHomeTab();
			AppConfig.state.toHomeTab = false;
		} else if (AppConfig.state.backFromLogin || AppConfig.state.loginCanceled) {
			((MainTabActivity) getParent()).showPreviousTab();
			AppConfig.state.backFromLogin = false;
			AppConfig.state.loginCanceled = false;
		} else if (AppConfig.state.openProject) {
			AppConfig.state.openProject = false;
			// Records that the project screen was opened from the account tab; it is opened with a
			// transfer id of "0".
			AppConfig.state.projectOpenedFromAccount = true;

			Intent intent = new Intent();
			intent.setClass(this, ManageFinanceInfoNewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("prj_id", AppConfig.state.projectId);
			bundle.putString("mTransferId", "0");

			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			// Data loads only for a logged-in, unexpired session. Otherwise amounts are reset to
			// "0.00", badges are cleared and the login prompt shows instead of the settings
			// button.
			if (AppConfig.state.isLogin && !AppConfig.state.sessionExpired) {
				loginPromptLayout.setVisibility(View.GONE);
				settingsButton.setVisibility(View.VISIBLE);
				loadAccount();
			} else {
				resetAmountViews();
				loginPromptLayout.setVisibility(View.VISIBLE);
				settingsButton.setVisibility(View.GONE);
			}
			// This flag is only cleared here; no jump is made on this path.
			if(AppConfig.state.jumpPending){
				AppConfig.state.jumpPending=false;
			}
		}
	}

	private void initViews() {
		tracker = new EventTracker(this);

		balanceCardView = findViewById(R.id.balance_card);
		// Tip view anchored to the balance card, used by the withdraw entry when no payment
		// password is set.
		passwordVerifier = new MessageTipView(this, balanceCardView, null);

		titleView = (TextView) findViewById(R.id.tab_title);
		titleView.setText("账户");
		subtitleView = (TextView) findViewById(R.id.tab_activity);
		subtitleView.setVisibility(View.GONE);
		settingsButton = (Button) findViewById(R.id.action_settings);
		// A background colour of 0 is fully transparent, so the title-bar button shows as plain
		// text with 10 dp of right padding.
		settingsButton.setBackgroundColor(0);
		settingsButton.setPadding(0, 0, DensityUtil.dip2px(context, 10), 0);
		settingsButton.setText("设置");
		settingsButton.setOnClickListener(new SettingsClickListener(this));
		secondaryButton = (Button) findViewById(R.id.tab_button_secondary);
		secondaryButton.setVisibility(View.GONE);

		rechargeLayout = (LinearLayout) findViewById(R.id.layout_recharge);
		investLayout = (LinearLayout) findViewById(R.id.layout_invest);
		autoBiddingLayout = (LinearLayout) findViewById(R.id.layout_auto_bidding);// “我的预约按钮”
		messageLayout = (LinearLayout) findViewById(R.id.layout_msg_centre);
		goldFinanceLayout = (LinearLayout) findViewById(R.id.layout_invest_gold_finance);// “零存金”按钮
		investRecordLayout = (LinearLayout) findViewById(R.id.layout_invest_record);
		fundRecordLayout = (LinearLayout) findViewById(R.id.layout_fund_record);
		qifuxinLayout = (LinearLayout) findViewById(R.id.layout_qifuxin);
		transferRecordLayout = (LinearLayout) findViewById(R.id.layout_transfer_record);

		usableBalanceView = (TextView) findViewById(R.id.text_usable_account);
		headerImageView = (ImageView) findViewById(R.id.account_header);
		investEntryLayout = (LinearLayout) findViewById(R.id.entry_invest);
		transferEntryLayout = (LinearLayout) findViewById(R.id.entry_transfer);
		assetEntryLayout = (LinearLayout) findViewById(R.id.entry_asset);
		profitEntryLayout = (LinearLayout) findViewById(R.id.entry_profit);
		usableEntryLayout = (LinearLayout) findViewById(R.id.view_usable);

		rechargeLayout.setOnClickListener(this);
		investLayout.setOnClickListener(this);
		autoBiddingLayout.setOnClickListener(this);
		goldFinanceLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		messageLayout.setVisibility(View.VISIBLE);
		investRecordLayout.setOnClickListener(this);
		fundRecordLayout.setOnClickListener(this);
		qifuxinLayout.setOnClickListener(this);
		transferRecordLayout.setOnClickListener(this);
		investEntryLayout.setOnClickListener(this);
		transferEntryLayout.setOnClickListener(this);
		assetEntryLayout.setOnClickListener(this);
		profitEntryLayout.setOnClickListener(this);
		usableEntryLayout.setOnClickListener(this);

		cashRecordTipView = (TextView) findViewById(R.id.tip_fund_record);
		appointmentTipView = (TextView) findViewById(R.id.tip_my_appointment);
		blankTipView = (TextView) findViewById(R.id.tip_blank);
		investTipView = (TextView) findViewById(R.id.tip_invest_record);
		qifuxinTipView = (TextView) findViewById(R.id.tip_qifuxin);
		messageTipView = (TextView) findViewById(R.id.tip_msg_centre);
		rechargeTipView = (TextView) findViewById(R.id.tip_fund_recharge);
		withdrawTipView = (TextView) findViewById(R.id.tip_withdraw);
		// 各自的tipView放到一个数组里，后续操作方便
		tipViews = new TextView[] { cashRecordTipView, appointmentTipView,
				blankTipView, investTipView, qifuxinTipView, messageTipView,
				rechargeTipView, withdrawTipView };
		tipIconView = (ImageView) findViewById(R.id.tip_msg_centre_icon);

		retryView = findViewById(R.id.retry_layout);
		loadingView = findViewById(R.id.loading_layout);

		investAmountView = (TextView) findViewById(R.id.text_account_invest);
		usableAmountView = (TextView) findViewById(R.id.text_account_usable);
		debtAmountView = (TextView) findViewById(R.id.text_account_debt);
		netAssetAmountView = (TextView) findViewById(R.id.text_account_net_asset);
		profitAmountView = (TextView) findViewById(R.id.text_account_profit);

		investLabelView = (TextView) findViewById(R.id.text_label_invest);
		changeLabelView = (TextView) findViewById(R.id.text_label_change);
		netAssetLabelView = (TextView) findViewById(R.id.text_label_net_asset);
		profitLabelView = (TextView) findViewById(R.id.text_label_profit);

		loginPromptLayout = (RelativeLayout) findViewById(R.id.layout_login_prompt);
		firstActionButton = (Button) findViewById(R.id.button_first_action);
		secondActionButton = (Button) findViewById(R.id.button_second_action);

		firstActionButton.setOnClickListener(new FirstButtonListener(this));
		secondActionButton.setOnClickListener(new SecondButtonListener(this));

		passwordDialog = createDialog("您未设置手机支付密码", "设置", "取消",
				new PasswordSetListener(this), new PasswordCancelListener(this));

		// Passing true makes the timer thread a daemon, so it does not keep the process alive;
		// scheduleRefresh returns early if this is null.
		refreshTimer = new Timer(true);

		investLabelView.setText(" 我的投资(元):");

		changeLabelView.setText(" 我的变现(元):");

		netAssetLabelView.setText(" 账户净资产(元):");
		profitLabelView.setText(" 预期总收益(元):");

		investLabelView.setCompoundDrawablesWithIntrinsicBounds(
				getResources().getDrawable(R.drawable.account_invest), null,
				null, null);
		changeLabelView.setCompoundDrawablesWithIntrinsicBounds(
				getResources().getDrawable(R.drawable.account_change), null,
				null, null);
		netAssetLabelView.setCompoundDrawablesWithIntrinsicBounds(
				getResources().getDrawable(R.drawable.account_net_asset), null,
				null, null);
		profitLabelView.setCompoundDrawablesWithIntrinsicBounds(
				getResources().getDrawable(R.drawable.account_profit), null,
				null, null);

		usableAmountView.setTextColor(Color.rgb(255, 133, 0));
		debtAmountView.setTextColor(Color.rgb(239, 102, 104));
		profitAmountView.setTextColor(Color.rgb(55, 185, 20));

		headerImageView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.account_header));

	}

	@Override
	public void onClick(View view) {
		// The recharge, transfer, transfer record, gold finance and message centre entries open
		// without a login check. The usable, invest, fund record and invest record entries first
		// call redirectIfNotLoggedIn.
		switch (view.getId()) {
		case R.id.layout_recharge:
			// 跳转到资金下的充值页面
			tracker.track(this, "click", "pageAccount_btnFundRecharge");
			Intent intent = new Intent();
			// The recharge page is opened in the web activity by passing its address as the
			// web_url extra.
			intent.putExtra("web_url",
					"https://www.platform.example/Mobile2/PayAccount/mrechargePay2");
			intent.setClass(this, MainWebActivity.class);
			startActivity(intent);
			break;

		case R.id.view_usable:
			tracker.track(this, "click", "pageAccount_btnUsable");
			if (!redirectIfNotLoggedIn()) {
				Intent intent8 = new Intent(this, FundListActivity.class);
				startActivity(intent8);
			}
			break;

		case R.id.entry_invest:
			tracker.track(this, "click", "pageAccount_btnInvest");
			if (!redirectIfNotLoggedIn()) {
				Intent intent1 = new Intent();
				intent1.setClass(this, ManageFinanceListInfoActivity.class);
				// isTransfer false opens the investment list; the transfer entries reuse the same
				// list screen with true.
				intent1.putExtra("isTransfer", false);
				startActivity(intent1);
			}
			break;

		case R.id.entry_transfer:
			tracker.track(this, "click", "pageAccount_btnBianxian");
			Intent intent2 = new Intent();
			intent2.setClass(this, ManageFinanceListInfoActivity.class);
			intent2.putExtra("isTransfer", true);
			startActivity(intent2);
			break;

		case R.id.entry_asset:
			tracker.track(this, "click", "pageAccount_btnAsset");
			if (assetDialog != null) {
				if (!assetDialog.isShowing()) {
					assetDialog.show();
				}
			}
			break;

		case R.id.entry_profit:
			tracker.track(this, "click", "pageAccount_btnProfit");
			if (profitDialog != null) {
				if (!profitDialog.isShowing()) {
					profitDialog.show();
				}
			}
			break;

		case R.id.layout_invest:
			tracker.track(this, "click", "pageAccount_btnFundCash");
			// With no user, nothing happens here and there is no login redirect. A payPasswordSet
			// of "1" opens withdrawals with request code 7, which onActivityResult does not reload
			// on. Any other value routes through the password tip instead.
			if (AppConfig.state.user != null) {
				if ("1".equals(AppConfig.state.user.payPasswordSet))
					startActivityForResult(new Intent(context,
							WithdrawalsActivity.class), 7);
				else {
					pendingTargetClass = WithdrawalsActivity.class.getName();

					passwordVerifier.setTarget(pendingTargetClass, "pwd");
					passwordVerifier
							.show("6位手机支付密码是您在投资或提现时必须要输入的", "0");
				}
			}
			break;

		case R.id.layout_auto_bidding:
			tracker.track(this, "click", "pageAccount_btnAutoBidding");
			if (AppConfig.state.user != null) {
				Intent intentBespeak = new Intent();
				intentBespeak.setClass(context, BespeakAreaActivity.class);
				intentBespeak.putExtra("intent_flag", "AREA");
				startActivity(intentBespeak);
			}
			break;

		case R.id.layout_fund_record:
			tracker.track(this, "click", "pageAccount_btnFundRecord");
			if (!redirectIfNotLoggedIn()) {
				startActivity(new Intent(this, FundListActivity.class));
			}
			break;

		case R.id.layout_invest_record:
			tracker.track(this, "click", "pageAccount_btnInvestRecord");
			if (!redirectIfNotLoggedIn()) {
				Intent intent3 = new Intent();
				intent3.setClass(this, ManageFinanceListInfoActivity.class);
				intent3.putExtra("isTransfer", false);
				startActivity(intent3);
			}
			break;

		case R.id.layout_qifuxin:
			tracker.track(this, "click", "pageAccount_btnQFX");
			// Users with qifuxinOpened go to their list, and the rest go to the apply screen; with
			// no user the tap is ignored.
			if (AppConfig.state.user != null) {
				if (AppConfig.state.user.qifuxinOpened)
					startActivity(new Intent(this, QifuxinListActivity.class));
				else
					startActivity(new Intent(this, QifuxinApplyActivity.class));
			}
			break;
		case R.id.layout_invest_gold_finance:
			tracker.track(this, "click", "pageAccount_btnLCJ");
			startActivity(new Intent(this, GoldFinanceActivity.class));
			break;

		case R.id.layout_transfer_record:
			tracker.track(this, "click", "pageAccount_btnBxRecord");
			Intent intent4 = new Intent();
			intent4.setClass(this, ManageFinanceListInfoActivity.class);
			intent4.putExtra("isTransfer", true);
			startActivity(intent4);
			break;

		case R.id.layout_msg_centre:
			tracker.track(this, "click", "pageAccount_btnMeg");
			Intent intent5 = new Intent();
			intent5.setClass(context, MessageCentreActivity.class);
			startActivity(intent5);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 104 returning result 101 reloads account data. Any other pair, such as the
		// withdraw request 7, just clears the goClass extra.
		if (requestCode == 104 && resultCode == 101) {
			loadAccount();
		}

		getIntent().removeExtra("goClass");
	}

	private void scheduleRefresh() {
		// The stop check comes first, so at 10 no new task is made and any running task is left as
		// it is.
		if (refreshRetryCount == 10) {
			return;
		}

		if (refreshTimer == null) {
			return;
		}

		// Cancelling the old task before scheduling a new one keeps a single refresh task on the
		// timer across repeated loads.
		if (refreshTask != null) {
			refreshTask.cancel();

		}

		refreshTask = new RefreshTask(this);

		// First run after 10 ms, then every refreshPeriod ms (50 by default), on the timer's
		// background thread.
		refreshTimer.schedule(refreshTask, 10, refreshPeriod);
	}

	private void resetAmountViews() {
		investAmountView.setText("0.00");
		usableAmountView.setText("0.00");
		debtAmountView.setText("0.00");
		netAssetAmountView.setText("0.00");
		profitAmountView.setText("0.00");

		// Each badge loses its text and is hidden, so a logged-out page shows no stale counts.
		for (int i = 0; i < tipViews.length; i++) {
			tipViews[i].setText("");
			tipViews[i].setVisibility(View.GONE);
		}
	}

	public void loadAccount() {
		// The loading view stays up until onAccountLoaded or onAccountLoadFailed hides it. This
		// activity was passed to the requester in onCreate and implements both callbacks.
		findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
		accountRequester.requestAccount();
	}

	// 未登录时跳转到登录，返回true
	public boolean redirectIfNotLoggedIn() {
		// Returns true when there is no user. It then turns off autoLogin and asks the tab host to
		// show login, and callers skip their navigation.
		boolean loginInterrupted = false;
		if (AppConfig.state.user == null) {
			loginInterrupted = true;
			AppConfig.state.autoLogin = false;
			((MainTabActivity) getParent()).showLogin();
		}

		return loginInterrupted;
	}

	@Override
	public void onAccountLoadFailed() {
		// A failed request leaves the previously shown amounts and badges unchanged and only hides
		// the loader and shows a toast.
		findViewById(R.id.loading_layout).setVisibility(View.GONE);
		ToastUtils.show(getParent(), "网络不给力");
	}

	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onAccountLoaded(AccountJson json) {
		try {
			if (json != null) {
				// Only a status of "1" binds data; any other status just hides the loader. A null
				// status or null data throws and is caught below. The finally block still hides
				// the loader.
				if (json.getBoolen().equals("1")) {
					refreshRetryCount = 0;
					// Badges are bound before amounts, and bindTipNum catches its own errors, so a
					// bad badge block does not stop the amounts from binding.
					bindTipNum(json.getData().getTip_num());
					bindAccountData(json.getData());

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			findViewById(R.id.loading_layout).setVisibility(View.GONE);
		}

	}

	private void bindAccountData(AccountData accountData) {
		// The usable balance text is set before any parsing, so it still updates even if a later
		// parse throws.
		usableAccount = accountData.getAccount_usable();

		usableBalanceView.setText(usableAccount);
		// Thousands separators are stripped before parsing, e.g. "1,234.56" becomes 1234.56. A
		// null or non-numeric string throws, which skips the refresh and dialog steps below and
		// leaves the old dialogs in place.
		netAssetAmount = Double.parseDouble(accountData.getAmount_view()
				.replace(",", ""));
		investedAmount = Double.parseDouble(accountData.getMoney_invest()
				.replace(",", ""));
		debtAmount = Double.parseDouble(accountData.getMoney_debt().replace(
				",", ""));
		// Parses getTotalAccountView, while the asset dialog below is given getTotalAccount.
		totalAccountAmount = Double.parseDouble(accountData
				.getTotalAccountView().replace(",", ""));
		totalProfitAmount = Double.parseDouble(accountData.getTotal_profit()
				.replace(",", ""));

		// Refreshing is scheduled only after every amount parses without error.
		scheduleRefresh();

		createAssetDialogs(accountData);
	}

	/**
	 * Both dialogs are rebuilt from the raw strings on each successful load, replacing the ones
	 * from the previous load.
	 */
	private void createAssetDialogs(AccountData accountData) {
		String netAssetAmount = accountData.getAmount_view();
		String investedAmount = accountData.getMoney_invest();
		String debtAmount = accountData.getMoney_debt();
		String totalAccountAmount = accountData.getTotalAccount();

		String pendingProfitAmount = accountData.getWill_profit_view();
		String expectProfitAmount = accountData.getProfit_view();
		String totalProfitAmount = accountData.getTotal_profit();

		assetDialog = createDialog("账户净资产", netAssetAmount, investedAmount,
				debtAmount, totalAccountAmount, "account");
		// The profit dialog gets an empty third value where the asset dialog gets the debt amount.
		profitDialog = createDialog("收益概况", pendingProfitAmount,
				expectProfitAmount, "", totalProfitAmount, "profit");
	}

	/**
	 * A count that is null, empty or "0" hides its badge. One or two characters are shown as is,
	 * e.g. "99". Longer values such as "100" show "···". The third value is always "", so that
	 * badge is always hidden. Errors, including a null tipNum, are caught here.
	 */
	private void bindTipNum(AccountTip_num tipNum) {
		try{
		String tip_chongzhi = tipNum.getTip_chongzhi();
		String tip_tixian = tipNum.getTip_tixian();
		String tip_yuyue = tipNum.getTip_yuyue();
		// The transfer badge value is read but not used in the array below.
		tipNum.getTip_bianxian();
		String tip_touzi = tipNum.getTip_touzi();
		String tip_zijinjilu = tipNum.getTip_zijinjilu();
		String tip_qifuxin = tipNum.getTip_qifuxin();
		String tip_xiaoxi = tipNum.getTip_xiaoxi();

		// The message icon switches to the highlighted image whenever the message count is present
		// and not "0". This happens whether or not its badge text is shown.
		if (tip_xiaoxi == null || tip_xiaoxi.equals("0")) {
			tipIconView.setImageResource(R.drawable.account_msg_mine);
		} else {
			tipIconView.setImageResource(R.drawable.account_msg);
		}

		// Entry i here feeds tipViews[i]: fund record, appointment, blank, invest, qifuxin,
		// message, recharge, withdraw.
		String[] values = new String[] { tip_zijinjilu, tip_yuyue,
				"", tip_touzi, tip_qifuxin, tip_xiaoxi, tip_chongzhi,
				tip_tixian };


		for (int i = 0; i < values.length; i++) {

			if (TextUtils.isEmpty(values[i]) || "0".equals(values[i])) {
				tipViews[i].setVisibility(View.GONE);
				continue;
			}
			// A value longer than two characters is shown as "···", e.g. "100" gives "···" while
			// "12" shows as "12".
			if (values[i].length() > 2) {
				tipViews[i].setText("···");
			} else {
				tipViews[i].setText(values[i]);
			}
			tipViews[i].setVisibility(View.VISIBLE);
			withdrawTipView.setVisibility(View.GONE);

		}
		}catch(Exception e ){
			e.printStackTrace();
		}
	}

}
