/*
 * Hosts a web page inside a native screen and connects it to the rest of the app. onCreate turns
 * intent extras into final_url and mode flags. initView builds the title bar and WebView and
 * starts PageLoadTask. CustomNativeAccess methods are called from page script; most either open
 * native screens through intents and AppConfig.session flags, or set fields such as isDialogShow,
 * is_native and isClose. Those fields later steer goBack, which both the title-bar button and the
 * hardware back key reach after logging an analytics event. Logins started from the page come back
 * through onActivityResult to reload the page, and the red-envelope share runs from share through
 * toSharered to hongBaoShare.
 */
package com.renvetor.atourong.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.view.CheckPwdView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.account.GainCodeJson;
import com.renvetor.atourong.model.more.ShareInfoData;
import com.renvetor.atourong.task.loader.BannerImageLoader;
import com.renvetor.atourong.ui.account.AccountSettingActivity;
import com.renvetor.atourong.ui.account.ManageFinanceListInfoActivity_new;
import com.renvetor.atourong.ui.account.MyRewardActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.finance.ManageFinanceInfoNewActivity;
import com.renvetor.atourong.ui.more.AddressActivity;
import com.renvetor.atourong.ui.more.InviteActivity;
import com.renvetor.atourong.ui.partner.PartnerActivity;
import com.renvetor.atourong.utils.ActionSheet;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.CookieUtil;
import com.renvetor.atourong.utils.DensityUtil;
import com.renvetor.atourong.utils.OneKeyShareUtil;
import com.renvetor.atourong.utils.PreferenceUtil;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.widget.popup.BankPopup;
import com.renvetor.atourong.widget.popup.BitmapDataListener;
import com.renvetor.atourong.widget.popup.RedMoneyPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MainWebActivity extends BaseActivity2 implements View.OnClickListener,
		CheckPwdView, BitmapDataListener {

	/**
	 * Compared with get_url to switch on recharge styling and analytics, and sent as the web_url
	 * extra whenever a recharge screen is opened.
	 */
	public static final String RECHARGE_RECHARGE = "https://m.wealth.example/#!/recharge";
	public static final String RECHARGE_RECHARGE_UNBIND = "https://m.wealth.example/#!/addBank?fromRecharge=1";
	public static final String RELEASEE_ADD_BANK = "https://m.wealth.example/#!/addBank";
	WebView mWebView;
	public PageLoadTask mWebViewTask;
	TextView mTvTitle;
	Button mSaveBtn;
	/**
	 * Path segment placed between the base page prefix and a relative page name, both in onCreate
	 * and in goLuckDraw.
	 */
	String web_url = "wireless/index.html#ac=";
	Context mContext;
	String get_url;
	String web_url_X;
	private String action_url = "";
	String final_url = "";
	Dialog loading;
	String channel = "";
	String getActionUrl = "";
	String DEVICE_ID = "";
	String model;
	String brand;
	boolean is_native = false;
	long lastTime;
	String appVersion;
	/**
	 * Same value as the result code that bindingCard passes to setResult before finishing.
	 */
	private static final int BANDING_BANK_NEW = 102;

	/**
	 * Relative endpoint that toSharered posts to, with order_id as the "id" parameter.
	 */
	public String shareRedUrl = "Mobile2/Share/shareSharkBonus";
	boolean isRedShow = false;
	boolean mflag = false;
	String order_id;
	boolean isMyReword = false;
	boolean isRecharge = false;
	protected boolean isMyRewardPage;
	protected boolean isBindCardPage;
	String mtitle;

	// 为1时，返回时回传 XPD_RESULT_CODE
	private int isFromXpd;

	boolean is_XJH;
	EventTracker database;

	private View custom_bar, mainView;
	// 红包popup
	RedMoneyPopup redMoneyPw;
	boolean isZeroBuy = false;
	BankPopup dialogPopupWindow;

	boolean isDialogShow = false;
	

	private Button mBackBtn;

	boolean isSuccess = false;
	
	OneKeyShareUtil oneKeyShareUtil;

	CookieUtil cookieUtil;
	public ShareInfoData shareInfoData;
	
	BannerImageLoader hgcs;

	/**
	 * Result code that goBack returns when isFromXpd is 1 and the web view has no history left.
	 */
	public static final int XPD_RESULT_CODE = 55;
	String urlsuffix = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The extras are read before initView runs because initView checks get_url and mtitle when
		// it picks the title and the right button.
		super.onCreate(savedInstanceState);
		web_url_X = getIntent().getStringExtra("web_url_X");
		get_url = getIntent().getStringExtra("web_url");
		mtitle = getIntent().getStringExtra("title");
		order_id = getIntent().getStringExtra("order_id");
		isRedShow = getIntent().getBooleanExtra("isRedShow", false);
		isMyReword = getIntent().getBooleanExtra("isMyReword", false);
		isRecharge = getIntent().getBooleanExtra("isRecharge", false);
		is_XJH = getIntent().getBooleanExtra("is_XJH", false);
		isFromXpd = getIntent().getIntExtra("isFromXpd", 0);
		if (get_url != null) {
			// A value with no "http" is treated as a page name. For example, "invest" becomes the
			// base prefix + "wireless/index.html#ac=invest", and then "?" is appended because
			// there is no "?" yet.
			if (get_url.indexOf("http") == -1) {
				final_url = "https://m.wealth.example/#!/" + web_url + get_url;
			} else {
				final_url = get_url;
			}
			if (final_url.indexOf("?") == -1) {
				final_url += "?";
			}
		}
		database = new EventTracker(this);
		// onRestart reloads the page only when this title check matched, so the zero-purchase page
		// shows fresh state on return.
		if (mtitle != null && mtitle.contains("0元购")) {
			isZeroBuy = true;
		}
		hgcs = new BannerImageLoader(this, this);
		initView();

		redMoneyPw = new RedMoneyPopup(this, this);
		// Marks in the shared session that a web page is open, and blanks the stored webUrl and
		// webTitle preferences.
		AppConfig.session.webPageOpened = true;
		PreferenceUtil.getInstance().putString(this, "webUrl", "");
		PreferenceUtil.getInstance().putString(this, "webTitle", "");
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		mContext = MainWebActivity.this;
		setContentView(R.layout.act_main_web);
		custom_bar = (RelativeLayout) findViewById(R.id.titlerel);
		TitleBarUtils.initTitleBar(custom_bar);
		TitleBarUtils.initTitleText((TextView) findViewById(2131427405));
		mainView = findViewById(R.id.main_rel);
		dialogPopupWindow=new BankPopup(this, mainView, null);
		((RelativeLayout) findViewById(R.id.Button_topbar_back)).setOnClickListener(this);
		mTvTitle = (TextView) findViewById(R.id.tv_text_title);
		mSaveBtn = (Button) findViewById(R.id.right_btn);
		// The recharge page gets a right button with a transparent background and 10dp of right
		// padding plus its own click listener. Other pages use mtitle when it is non-empty,
		// otherwise the default title.
		if (get_url!=null&&get_url.equals(RECHARGE_RECHARGE)) {
			mSaveBtn.setBackgroundColor(0);
			mSaveBtn.setPadding(0, 0, DensityUtil.dip2px(mContext, 10), 0);
			mSaveBtn.setOnClickListener(new SaveButtonClickListener(
					MainWebActivity.this));
			mTvTitle = (TextView) findViewById(R.id.tv_text_title);
			mTvTitle.setText("充值");
		} else if (mtitle != null && !mtitle.equals("")) {
			mTvTitle.setText(mtitle);

		} else {
			mTvTitle.setText("示例理财");
		}
		mWebView = (WebView) findViewById(R.id.home_webview_show);

		cookieUtil = new CookieUtil(mContext);

		mWebViewTask = new PageLoadTask(MainWebActivity.this);

		loading = createLoadingDialog(mContext, "数据加载中", true);
		loading.show();

		oneKeyShareUtil = new OneKeyShareUtil(MainWebActivity.this);

		// getDeviceId can throw SecurityException when the phone permission is missing; the
		// exception is swallowed and DEVICE_ID keeps its initial value.
		try {
			DEVICE_ID = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
					.getDeviceId();
		} catch (SecurityException e) {
		}

		mWebViewTask.execute();

		brand = android.os.Build.BRAND;
		model = android.os.Build.MODEL;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Button_topbar_back:
			if (isMyRewardPage) {
				database.onEvent(this, "click", "pageMyReward_btnComeBack");
			} else {
				if (isRecharge) {
					if (!isBindCardPage) {// 充值
						database.onEvent(this, "click", "pageRecharge_btnComeBack");
					} else {// 绑定银行卡界面
						database.onEvent(this, "click", "pageTiedCard_btnComebackfromRecharge");
					}
				} else {
					if (isBindCardPage) {
						database.onEvent(this, "click", "pageTiedCard_btnComebackfromWithdrawals");
					}
				}

			}

			goBack();
			break;
		}
	}

	@SuppressLint("JavascriptInterface")
	public class CustomNativeAccess {

		@JavascriptInterface
		public void bindPopJS() {
			isDialogShow = true;
		}

		@JavascriptInterface
		public void bindingCard() {
			setResult(102);
			finish();
		}

		@JavascriptInterface
		public void appGoBack() {
			finish();
		}

		@JavascriptInterface
		public void goLogin(String url) {
			getActionUrl = url.replace("https://m.wealth.example/#!/", "");
			if (!AppConfig.session.isLogin) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("main_web_flag", 20);

				intent.putExtras(bundle);
				intent.setClass(mContext, LoginActivity.class);
				startActivityForResult(intent, 11);
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (getActionUrl.indexOf("?") == -1
								&& getActionUrl.indexOf("#") == -1) {
							mWebView.loadUrl("https://m.wealth.example/#!/"
									+ getActionUrl + "?");
						} else {
							mWebView.loadUrl("https://m.wealth.example/#!/"
									+ getActionUrl);
						}
					}
				});
			}
		}

		@JavascriptInterface
		public void goInvite() {
			Intent intent = new Intent();
			if (!AppConfig.session.isLogin) {
				Bundle bundle = new Bundle();
				bundle.putInt("main_web_flag", 20);

				intent.putExtras(bundle);
				intent.setClass(mContext, LoginActivity.class);
				startActivityForResult(intent, 12);
			} else {
				intent.setClass(mContext, InviteActivity.class);
				intent.putExtra("main_web_flag", 22);
				startActivityForResult(intent, 22);
			}
		}

		@JavascriptInterface
		public void goLoginRefresh() {
			if (!AppConfig.session.isLogin) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("main_web_flag", 20);

				intent.putExtras(bundle);
				intent.setClass(mContext, LoginActivity.class);
				startActivityForResult(intent, 12);
			}
		}

		@JavascriptInterface
		public void showError(final String str) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dialogPopupWindow.showMessage(str, "1");
				}
			});
		}

		@JavascriptInterface
		public void closeWeb(String str) {
			isClose = Boolean.parseBoolean(str);
		}

		@JavascriptInterface
		public void goLuckDraw(String url) {
			getActionUrl = url;
			if (!AppConfig.session.isLogin) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("main_web_flag", 20);

				intent.putExtras(bundle);
				intent.setClass(mContext, LoginActivity.class);
				startActivityForResult(intent, 10);
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mWebView.loadUrl("https://m.wealth.example/#!/"
								+ web_url + getActionUrl);
					}
				});
			}
		}

		@JavascriptInterface
		public void goZeroGoodsAddress(String rollOutId) {
			Intent intent = new Intent();
			intent.putExtra("zeroUrl", final_url);
			intent.putExtra("order_id", rollOutId);
			intent.setClass(MainWebActivity.this, AddressActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void goFinanceInfoLimit(String prjId, String limitMoney) {
			Bundle bundle = new Bundle();
			bundle.putString("prj_id", prjId);
			bundle.putString("limitMoney", limitMoney);
			bundle.putString("zeroUrl", final_url);
			getIntent().putExtra("goClass",
					ManageFinanceInfoNewActivity.class.getName());
			AppConfig.session.nextBundle = bundle;

			ActionSheet actionSheet = new ActionSheet(MainWebActivity.this);
			actionSheet.show(MainWebActivity.this);
		}

		@JavascriptInterface
		public void go_protocol() {

		}

		@JavascriptInterface
		public void setPayPwd() {
			AppConfig.session.userInfo.hasPayPwd = "1";

		}

		@JavascriptInterface
		public void setTitle(final String title) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mTvTitle.setText(title);
				}
			});
		}

		@JavascriptInterface
		public void goNewGuest() {
			if (AppConfig.session.isLogin
					&& AppConfig.session.userInfo.isNewCustomer != null
					&& !"1".equals(AppConfig.session.userInfo.isNewCustomer)) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showToast("您已经不是新客用户，感谢您的支持");
					}
				});
				return;
			}
			Intent intent = new Intent(mContext, MainActivity.class);
			AppConfig.session.showNewGuest = true;
			startActivity(intent);
			finish();
		}

		@JavascriptInterface
		public void goRecharge2(String url) {
			getActionUrl = url;
			Intent intent = new Intent();
			if (!AppConfig.session.isLogin) {
				Bundle bundle = new Bundle();
				bundle.putInt("main_web_flag", 20);

				intent.putExtras(bundle);
				intent.setClass(MainWebActivity.this, LoginActivity.class);
				intent.putExtra("isRecharge", true);
				intent.putExtra("web_url", RECHARGE_RECHARGE);
				intent.putExtra("goClass", MainWebActivity.class.getName());
			} else {
				intent.putExtra("isRecharge", true);
				intent.putExtra("web_url", RECHARGE_RECHARGE);
				intent.setClass(MainWebActivity.this, MainWebActivity.class);
			}
			startActivityForResult(intent, 30);
		}

		@JavascriptInterface
		public void goRecharge() {
			Intent intent = new Intent();
			if (!AppConfig.session.isLogin) {
				Bundle bundle = new Bundle();
				bundle.putInt("main_web_flag", 20);

				intent.putExtras(bundle);
				intent.setClass(MainWebActivity.this, LoginActivity.class);
				intent.putExtra("isRecharge", true);
				intent.putExtra("web_url", RECHARGE_RECHARGE);
				intent.putExtra("goClass", MainWebActivity.class.getName());
			} else {
				intent.putExtra("isRecharge", true);
				intent.putExtra("web_url", RECHARGE_RECHARGE);
				intent.setClass(MainWebActivity.this, MainWebActivity.class);
			}
			startActivity(intent);
			finish();
		}

		@JavascriptInterface
		public void goTransfer() {

		}

		@JavascriptInterface
		public void toRewards() {
			Intent intent = new Intent();
			intent.putExtra("switch_wap", "1");
			intent.putExtra("switch_title", false);
			if (!AppConfig.session.isLogin) {
				intent.putExtra("isMyReword", true);
				intent.putExtra("web_url", "https://m.wealth.example/#!/myRedEnvelope");
				intent.setClass(MainWebActivity.this, LoginActivity.class);
				intent.putExtra("goClass", MainWebActivity.class.getName());
			} else {
				intent = new Intent(MainWebActivity.this, MainWebActivity.class);
				intent.putExtra("isMyReword", true);
				intent.putExtra("web_url", "https://m.wealth.example/#!/myRedEnvelope");
			}
			startActivity(intent);

		}

		@JavascriptInterface
		public void goUserSetting() {
			Intent intent = new Intent();
			if (AppConfig.session.isLogin) {
				intent.setClass(mContext, AccountSettingActivity.class);
			} else {
				intent.setClass(mContext, LoginActivity.class);
				intent.putExtra("goClass",
						AccountSettingActivity.class.getName());
			}
			startActivity(intent);
			finish();
		}

		@JavascriptInterface
		public void goRegister() {
			if (!AppConfig.session.isLogin) {
				Intent intent = new Intent(mContext, UserRegisterFirActivity.class);
				startActivity(intent);
				finish();
			} else {
				shareHandler.sendEmptyMessage(2);
			}
		}

		@JavascriptInterface
		public void rewardChangeTitle(String title, String subTitle,
				String type, String is_flag) {
			is_native = Boolean.parseBoolean(is_flag);
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("title", title);
			bundle.putString("subTitle", subTitle);
			bundle.putString("type", type);
			message.what = 5;
			message.setData(bundle);
			shareHandler.sendMessage(message);
			if (!subTitle.equals("")) {
				is_native = true;
			} else {
				is_native = false;
			}
		}

		@JavascriptInterface
		public void rechargeChangeTitle(String title, String subTitle,
				String type, String is_flag) {
			is_native = Boolean.parseBoolean(is_flag);
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("title", title);
			bundle.putString("subTitle", subTitle);
			bundle.putString("type", type);
			message.what = 6;
			message.setData(bundle);
			shareHandler.sendMessage(message);
		}

		@JavascriptInterface
		public void goFinance() {
			if (get_url!=null&&get_url.equals(RECHARGE_RECHARGE)) {
				database.onEvent(MainWebActivity.this,
						"click", "pageRecharge_btnInvest");
			}
			AppConfig.session.openFinance = true;
			
			Intent intent = new Intent(MainWebActivity.this, MainActivity.class);
			AppConfig.session.switchFinanceTab = true;
			AppConfig.session.financeTabIndex = 0;
			startActivity(intent);
			finish();
		}

		@JavascriptInterface
		public void goFinanceRecord() {
			Intent intent = new Intent();
			if (AppConfig.session.isLogin) {
				intent.setClass(mContext, ManageFinanceListInfoActivity_new.class);
			} else {
				intent.setClass(mContext, LoginActivity.class);
				intent.putExtra("goClass", ManageFinanceListInfoActivity_new.class.getName());
			}
			startActivity(intent);
			finish();
		}

		@JavascriptInterface
		public void goAccount() {
			if (get_url!=null&&get_url.equals(RECHARGE_RECHARGE)) {
				database.onEvent(MainWebActivity.this,
						"click", "pageRecharge_btnAccount");
			}

			Intent intent = new Intent(mContext, MainActivity.class);
			AppConfig.session.showAccount = true;
			startActivity(intent);
			finish();
		}

		@JavascriptInterface
		public void goPartner() {
			Intent intent = new Intent();
			intent.setClass(mContext, PartnerActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}

		@JavascriptInterface
		public void goFinanceRYS() {
			Intent intent = new Intent(mContext, MainActivity.class);
			AppConfig.session.switchFinanceTab = true;
			AppConfig.session.financeTabIndex = 1;
			startActivity(intent);
			finish();
		}

		@JavascriptInterface
		public void goPrevious() {
			finish();

		}

		@JavascriptInterface
		public void activityZone() {
			Intent intent = new Intent(mContext, ActivityAreaActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void goFinances() {
			goFinance();
		}

		@JavascriptInterface
		public void goFinanceJYB() {
			Intent intent = new Intent(MainWebActivity.this, MainActivity.class);
			AppConfig.session.switchFinanceTab = true;
			AppConfig.session.financeTabIndex = 3;
			startActivity(intent);
			finish();
		}

		@JavascriptInterface
		public void goFinanceQYR() {
			Intent intent = new Intent(MainWebActivity.this, MainActivity.class);
			AppConfig.session.switchFinanceTab = true;
			AppConfig.session.financeTabIndex = 2;
			startActivity(intent);
			finish();
		}

		@JavascriptInterface
		public void analysisPoint(String pageName, String msg) {
			database.onEvent(MainWebActivity.this,
					pageName, msg);
		}

		@JavascriptInterface
		public void goFinanceInfo(String prjId) {
			Bundle bundle = new Bundle();
			bundle.putString("prj_id", prjId);
			getIntent().putExtra("goClass",
					ManageFinanceInfoNewActivity.class.getName());
			AppConfig.session.nextBundle = bundle;

			ActionSheet actionSheet = new ActionSheet(MainWebActivity.this);
			actionSheet.show(MainWebActivity.this);

		}

		@JavascriptInterface
		public void rewardHistory() {
			Intent intent = new Intent(mContext, MyRewardActivity.class);
			intent.putExtra("switch_title", true);
			intent.putExtra("switch_wap", "2");
			startActivity(intent);
		}

		@JavascriptInterface
		public void toNewShare(String title, String content, String desc,
				String url) {
			ShareContent shareContent = new ShareContent(MainWebActivity.this);
			shareContent.content = content;
			shareContent.title = title;
			shareContent.url = url;
			shareContent.desc = desc;
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("content", title);
			message.setData(bundle);
			message.what = 4;
			message.obj = shareContent;
			shareHandler.sendMessage(message);
		}

		@JavascriptInterface
		public void projectDetails(String prjId) {
			Bundle bundle = new Bundle();
			bundle.putString("prj_id", prjId);
			getIntent().putExtra("goClass",
					ManageFinanceInfoNewActivity.class.getName());
			AppConfig.session.nextBundle = bundle;

			ActionSheet actionSheet = new ActionSheet(MainWebActivity.this);
			actionSheet.show(MainWebActivity.this);

		}

		@JavascriptInterface
		public void toShare() {
			Message message = new Message();
			message.what = 3;
			shareHandler.sendMessage(message);
		}

		@JavascriptInterface
		public void shareInfo(String str) {
			Gson gson = new Gson();
			shareInfoData = gson.fromJson(str, ShareInfoData.class);
			runOnUiThread(new ShareInfoRunnable(this));

		}

		@JavascriptInterface
		public void toShare(String title) {
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("content", title);
			message.setData(bundle);
			message.what = 1;
			shareHandler.sendMessage(message);
		}
	}

	/**
	 * Receives bridge messages by number: 1 and 3 from toShare, 2 from goRegister, 4 from
	 * toNewShare, 5 from rewardChangeTitle and 6 from rechargeChangeTitle.
	 */
	Handler shareHandler = new ShareHandler(MainWebActivity.this);
	boolean isClose = false;

	@SuppressLint("JavascriptInterface")
	final class InJavaScriptLocalObj {

		@JavascriptInterface
		public void showSource(String str) {

			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				// 不解析外部实体
				factory.setExpandEntityReferences(false);
				try {
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (ParserConfigurationException e) {
					// 解析器不支持这些特性时忽略
				}
				DocumentBuilder db = factory.newDocumentBuilder();

				InputSource inputSource = new InputSource(new StringReader(str));
				Document doc = db.parse(inputSource);
				// The payload must be the text of the first child node of the first body element,
				// and that text must be a JSON object with "boolen" and "logined" keys.
				NodeList roots = doc.getElementsByTagName("body");
				Node root = roots.item(0);
				NodeList parent = root.getChildNodes();
				Node item = parent.item(0);
				String result = item.getNodeValue();
				JSONObject job = new JSONObject(result);
				String code = job.getString("boolen");
				String logined = job.getString("logined");
				// Only the pair "0" and "0" triggers login. Any parse failure, missing key or
				// missing node ends in the catch block without navigation.
				if (code.equals("0") && logined.equals("0")) {
					Intent intent = new Intent();
					intent.setClass(MainWebActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 如果是0元购则刷新页面
		if (mWebView != null && isZeroBuy) {
			mWebView.reload();
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.session.backToMain || AppConfig.session.exitToMain || AppConfig.session.resetToMain) {
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			this.finish();
		}
	};

	public void goBack() {
		// Checks are made in order: an open page popup first, then the reward, recharge and
		// ordinary page rules. Each of these only applies while the web view has history. Any
		// exception is swallowed, so the back press is then simply ignored.
		try {
			if (mWebView.canGoBack()) {
				if (isDialogShow) {
					mWebView.loadUrl("javascript:appCallPopJS()");
					return;
				}
				if (isMyReword) {
					// The refresh script is queued before the finish-or-back decision, and
					// is_native comes from the latest title callback.
					mWebView.loadUrl("javascript:rewardGoBackRefresh()");
					if (is_native) {
						finish();
					} else {
						mWebView.goBack();
					}
				} else if (isRecharge) {

					if (is_native) {
						finish();
					} else {
						mWebView.goBack();
					}
				} else {
					if (isClose) {
						finish();
					} else {
						mWebView.goBack();
					}
				}

			} else {
				// With no history, red-envelope mode shows the popup instead of leaving. A screen
				// started with isFromXpd equal to 1 receives XPD_RESULT_CODE before finishing.
				if (isRedShow) {
					redMoneyPw.show(findViewById(R.id.main_rel));
				} else {
				if (isFromXpd == 1) {
				setResult(XPD_RESULT_CODE);
				finish();
				} else {
				finish();
				}
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isMyRewardPage) {
				database.onEvent(this, "click", "pageMyReward_btnComeBack1");
			} else {
				if (isRecharge) {
					if (!isBindCardPage) {// 充值
						database.onEvent(this, "click", "pageRecharge_btnComeBack1");
					}else {
						database.onEvent(this, "click", "pageTiedCard_btnComebackfromRecharge1");
					}
				}else {
					if (isBindCardPage) {
					database.onEvent(this, "click", "pageTiedCard_btnComebackfromWithdrawals1");
					}
				}
			}
			goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void share() {
		toSharered();
	}

	private String bannerCacheDir = "";
	String FILE_NAME = "";
	/**
	 * 创建缓存分享图片的目录
	 */
	private void createImageCacheDir() {
		try {
			String inerSd = Environment.MEDIA_MOUNTED;
			String sdPath = Environment.getExternalStorageState();
			// The cache path is set only when external storage is mounted; otherwise
			// bannerCacheDir keeps its earlier value.
			if (inerSd.equals(sdPath)) {
				bannerCacheDir = Environment.getExternalStorageDirectory()
						.getPath() + "/WealthApp/temp/";
				File file = new File(bannerCacheDir);
				if (!file.exists()) {
					file.mkdirs();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void toSharered() {
		// Makes sure the cache folder exists and shows the loading dialog, then posts shareRedUrl;
		// ShareRequestCallback receives the reply.
		createImageCacheDir();
		if (loading != null) {
			loading.show();
		}
				RequestParams params = new RequestParams();
				params.put("id",order_id);
				post(shareRedUrl, params, new ShareRequestCallback(
						MainWebActivity.this, this));
			}

	@Override
	public void gainGainCodesuccess(GainCodeJson json) {

	}

	@Override
	public void gainGainCodefail() {

	}

	@Override
	public void gainBitmapDatasuccess(byte[] data, String sharetitle, String desc, String imgurl,
			String shareurl) {
		// Empty or null data does nothing, and the loading dialog stays as it is.
		if (data != null && data.length > 0) {
			try {
				File f = new File(bannerCacheDir, FILE_NAME);
				// An image file that already exists is not rewritten. The finally block dismisses
				// the dialog and shares even if writing failed.
				if (!f.exists()) {
					f.createNewFile();
					FileOutputStream outputStream = new FileOutputStream(f);
					outputStream.write(data, 0, data.length);
					outputStream.flush();
					outputStream.close();
				}

				if (loading.isShowing()) {
					loading.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();

			} finally {

				if (loading.isShowing()) {
					loading.dismiss();
				}
				hongBaoShare(desc, imgurl, shareurl);
			}
		}
	}

	final void downloadImage(String imageUrl,String desc,String imgurl,String shareurl){
		
		File f = new File(bannerCacheDir + FILE_NAME);
		if (f.exists()) {
			if (loading.isShowing()) {
				loading.dismiss();
			}
			hongBaoShare(desc, imgurl, shareurl);
		} else {
			hgcs.loadImage(imageUrl, true, desc,
					imgurl, shareurl);
		}
	}
	
	private void hongBaoShare(String desc, String imgurl, String shareurl) {

		oneKeyShareUtil.share(desc, imgurl,shareurl,
				bannerCacheDir+FILE_NAME,new ShareCallback(MainWebActivity.this));
	}
	
	@Override
	public void gainBitmapDatafail() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 10
				&& resultCode == 20) {
			if (!loading.isShowing()) {
				loading.show();
			}
			if (mWebViewTask.webViewClient != null) {
				new WebViewLoadTask(MainWebActivity.this, 0).execute();
			}

		} else if (requestCode == 30
				&& resultCode == 40) {
			if (!loading.isShowing()) {
				loading.show();
			}
			mWebView.reload();
		}else if (requestCode == 11
				&& resultCode == 20) {
			if (mWebViewTask.webViewClient != null) {
				if (!loading.isShowing()) {
					loading.show();
				}
				new WebViewLoadTask(MainWebActivity.this, 1).execute();
			}
		} else if (requestCode == 12
				&& resultCode == 20) {
			if (mWebViewTask.webViewClient != null) {
				if (!loading.isShowing()) {
					loading.show();
				}
				new WebViewLoadTask(MainWebActivity.this, 2).execute();
			}
		} else if (requestCode == 22
				&& resultCode == 23) {
			if (mWebViewTask.webViewClient != null) {
				if (!loading.isShowing()) {
					loading.show();
				}
				new WebViewLoadTask(MainWebActivity.this, 2).execute();
			}
		}
	}
	@Override
	protected void onDestroy() {
		// The task is cancelled before the web view is destroyed, so that the running task stops
		// before the view goes away.
		mWebViewTask.cancel(true);
		mWebView.destroy();
		super.onDestroy();
	}
   
}
