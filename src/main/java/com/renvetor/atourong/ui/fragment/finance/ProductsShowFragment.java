/*
 * Hosts a WebView that shows a product introduction page for the project id passed in the fragment
 * arguments. onCreateView reads the channel from meta-data and the device id. It builds the page
 * address only when a project id exists and calls initView, which creates the cookie and share
 * helpers and starts WebViewLoadTask. Only then does it load the page. shareHandler receives share
 * messages posted from ProductsShowFragment$CustomNativeAccess. InJavaScriptLocalObj reads page
 * source handed over by script and opens login when the page reports a logged-out state. onDestroy
 * cancels the task and destroys the WebView.
 */
package com.renvetor.atourong.ui.fragment.finance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.galrorel.login.activity.LoginActivity;
import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.base.BaseFragment;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.CookieUtil;
import com.renvetor.atourong.utils.OneKeyShareUtil;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.widget.popup.RedMoneyPopup;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Field;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ProductsShowFragment extends BaseFragment {
	public WebView mWebView;// 加载页面wenView组件
	/**
	 * Stays "" when no prj_id argument was given, in which case no page is loaded.
	 */
	String final_url = "";// 加载页面url地址
	String channel = "";// 获取渠道号
	String appVersion;
	private String action_url = "";
	private String getActionUrl = "";
	CookieUtil cookieUtil;
	boolean mflag = false;
	boolean isMyReword = false;
	boolean isDialogShow = false;
	Dialog loading;// 加载对话框
	long lastTime;
	RedMoneyPopup redMoneyPw;
	boolean isRedShow = false;
	OneKeyShareUtil oneKeyShareUtil;// 分享接口

	String mPrjId;
	String order_id;
	String urlsuffix = "";
	String weburl = "Mobile2/Xjh/productIntroduction";
	String mtitle, brand;
	View contentView;
	/**
	 * Set from getActivity() in onCreate; the JavaScript bridge builds its intents with this
	 * context.
	 */
	Context mContext;
	String get_url;

	// JS 接口所在线程通过该 Handler 把分享消息发送给主线程
	Handler shareHandler = new ShareHandler(this);

	public WebViewLoadTask mWebViewTask;
	String DEVICE_ID = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		Bundle bundle = getArguments();
		if (bundle != null) {
			mPrjId = bundle.getString("prj_id");
		}
	}

	/**
	 * 加载对话框
	 * */
	public static Dialog createLoadingDialog(Context context, String msg,
			boolean cancelable) {

		// Inflates loaddialog, sets msg as its text and wraps it in a Dialog using the
		// loading_dialog style.
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loaddialog, null);// 得到加载view
		TextView tvTextView = (TextView) v.findViewById(R.id.loadTextView);
		tvTextView.setText(msg);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

		loadingDialog.setContentView(v);// 设置布局
		loadingDialog.setCancelable(cancelable);// 是否可以按“返回键”消失
		return loadingDialog;
	}

	@SuppressLint("InlinedApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.activity_chat, container, false);

		ApplicationInfo appInfo = null;
		// onCreateView can run again for the same fragment instance, so the previous task is
		// cancelled and the old WebView is destroyed before the field points at the new one.
		if (mWebViewTask != null) {
			mWebViewTask.cancel(true);
		}
		if (mWebView != null) {
			mWebView.destroy();
		}
		mWebView = (WebView) contentView.findViewById(R.id.contentWebView);
		try {
			appInfo = mContext.getPackageManager().getApplicationInfo(
					mContext.getPackageName(), PackageManager.GET_META_DATA);
			mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		loading = createLoadingDialog(this.mContext, "数据加载中", true);
		// The channel comes from the application meta-data key UMENG_CHANNEL.
		channel = appInfo.metaData.getString("UMENG_CHANNEL");// 获取渠道号

		brand = android.os.Build.BRAND;
		TelephonyManager tm = (TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// A SecurityException is ignored, leaving DEVICE_ID at its previous value, initially
			// "". initView repeats the same read.
			DEVICE_ID = tm.getDeviceId();
		} catch (SecurityException e) {
		}
		// The address carries the project id and the fixed parameter device=2.
		if (!StringUtils.isEmpty(mPrjId)) {
			final_url = "https://www.finance-portal.example/" + weburl
					+ "?x_prj_id=" + mPrjId + "&device=2";
		}
		// initView runs before loadUrl, so WebViewLoadTask is already started when the page begins
		// loading.
		initView();
		if (!StringUtils.isEmpty(mPrjId)) {
			// The dialog is shown only when a page load actually starts.
			loading.show();
			mWebView.loadUrl(final_url);
		}
		AppConfig.state.productsShown = true;
		return contentView;
	}

	/**
	 * 创建目录
	 */
	private void createImageCacheDir() {
		try {
			// The cache directory is set only while external storage is mounted; otherwise
			// bannerCacheDir stays "" and hongBaoShare uses FILE_NAME alone as the image path.
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				bannerCacheDir = Environment.getExternalStorageDirectory()
						.getPath() + "/Atourong/temp/";
				File temp = new File(bannerCacheDir);
				if (!temp.exists()) {
					temp.mkdirs();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void downloadImage(String banner_pic, String share_url,
			String share_content, String share_title) {

	}

	private String bannerCacheDir = "";

	final void toSharered() {
		createImageCacheDir();
	}

	 private String FILE_NAME = "";

	private void hongBaoShare(String share_title, String share_content,
			String share_content2) {

		// The image path is bannerCacheDir joined with FILE_NAME, and HongBaoShareCallback
		// receives the share result.
		oneKeyShareUtil.share(share_title, share_content, share_content2,
				bannerCacheDir + FILE_NAME, new HongBaoShareCallback(this));
	}

	private void initView() {
		 
		cookieUtil = new CookieUtil(getActivity());
		oneKeyShareUtil = new OneKeyShareUtil((BaseActivity2) getActivity());
		TelephonyManager mTelephonyMgr = (TelephonyManager) ((BaseActivity2) getActivity())
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			DEVICE_ID = mTelephonyMgr.getDeviceId();
		} catch (SecurityException e) {
		}
		brand = android.os.Build.BRAND;
		// Replaces the CookieUtil created at the start of initView with one built from mContext.
		cookieUtil = new CookieUtil(mContext);

		mWebViewTask = new WebViewLoadTask(this);
		// An AsyncTask instance can run only once, so a new WebViewLoadTask is created on each
		// call.
		mWebViewTask.execute();

		brand = android.os.Build.BRAND;
	}

	public boolean isFragmentDetached() {
		return detached;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		detached = false;
	}

	@Override
	public void onDestroy() {
		// Both fields are set in onCreateView, so onDestroy expects the view to have been created.
		mWebViewTask.cancel(true);
		mWebView.destroy();
		super.onDestroy();
	}

	private boolean detached = false;

	@Override
	public void onDetach() {
		super.onDetach();
		detached = true;
		try {
			// Same reflective clearing of the child fragment manager as in the record list
			// fragment; a missing field turns into a RuntimeException.
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	static final class InJavaScriptLocalObj {
		final ProductsShowFragment fragment;

		InJavaScriptLocalObj(ProductsShowFragment fragment) {
			this.fragment = fragment;
		}
		
		@JavascriptInterface
		public void showSource(String html) {
			JSONObject value;
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// 禁止解析外部实体；解析器不支持这些特性时照常继续
				try {
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (ParserConfigurationException ignored) {
				}
				factory.setExpandEntityReferences(false);
				DocumentBuilder db = factory.newDocumentBuilder();
				// The markup is parsed as XML, so it must be well-formed or the parse throws and
				// nothing else happens.
				Document doc = db.parse(new InputSource(new StringReader(html)));
				Element root = doc.getDocumentElement();
				NodeList children = root.getElementsByTagName("body");
				Node name = children.item(0);
				if (name != null && name.getChildNodes() != null && name.getChildNodes().item(0) != null) {
					// The first child of the first body element is read as JSON;
					// {"boolen":"0","logined":"0"} opens LoginActivity, while "logined":"1" does
					// nothing, and a missing key throws JSONException.
					String string = name.getChildNodes().item(0).getNodeValue();
					value = new JSONObject(string);
					String boolen = value.getString("boolen");
					String logined = value.getString("logined");
					if (boolen.equals("0") && logined.equals("0")) {
						Intent intent = new Intent();
						intent.setClass(fragment.getActivity(), LoginActivity.class);
						fragment.startActivity(intent);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
