/*
 * Splash screen shown at launch. It reads the launch extras and the stored first-start and version
 * values, starts the guide-image request, reports stats and uploads queued tracker events. It then
 * shows a cached splash image with a fade-in. showLoading is the exit step: it picks the next
 * screen (intro, gesture login, password login or main), saves the current version to preferences
 * and finishes. On each resume, a digest of the installed package's entry CRCs is compared with a
 * stored record, and the process exits when they differ for the same version name.
 */
package com.renvetor.atourong.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.AppStatsCallback;
import com.renvetor.atourong.callback.EventCpCallback;
import com.renvetor.atourong.callback.view.LoadingCallback;
import com.renvetor.atourong.db.EventEntity;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.http.EventCpService;
import com.renvetor.atourong.http.GuidePicPresenter;
import com.renvetor.atourong.http.api.StatsPresenter;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.Loading.LoadingData;
import com.renvetor.atourong.model.Loading.LoadingListJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.AppUtils;
import com.renvetor.atourong.utils.CrcRecord;
import com.renvetor.atourong.utils.CrcRecordStore;
import com.renvetor.atourong.utils.LoadingImageUtils;
import com.renvetor.atourong.utils.LoginRedirectUtils;
import com.renvetor.atourong.utils.Md5Utils;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.utils.UpdateManager;
import com.renvetor.atourong.web.UrlUtils;
import com.renvetor.atourong.widget.cacheiv.ImageLoadCallback;
import com.renvetor.atourong.widget.cacheiv.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LoadingActivity extends BaseActivity2 implements LoadingCallback, EventCpCallback, AppStatsCallback, ImageLoadCallback {

	/**
	 * Five-second timer ticking once per second; it is created in onCreate and cancelled in
	 * onDestroy.
	 */
	CountDownTimer countDownTimer;
	private ImageView ivLogo;
	TextView counter;
	private String webTitle;
	private String webUrl;
	/**
	 * Copy of "first_start_flag" taken in onCreate; 0 means no earlier start was recorded, and it
	 * also gates the first-start stats report in onResume.
	 */
	private int firstStartFlag = 0;
	private String spVersionName = "";
	/**
	 * Version code saved by the last showLoading; a value below SHOW_FIRST_VERSION_CODE brings the
	 * intro screen back after an upgrade.
	 */
	private int spVersionCode;
	private SharedPreferences mPreferences;
	private int screenWidth;
	/**
	 * Read from the manifest meta-data "show_first_version"; it stays 0 if the package lookup
	 * fails, and then any saved version code passes the check.
	 */
	private int SHOW_FIRST_VERSION_CODE = 0;
	private String totalIncome = "";
	private String totalMembers = "";
	GuidePicPresenter guidePicHelper;
	EventCpService httpEventCpService;
	StatsPresenter statsPresenter;
	/**
	 * Message-centre extras copied from the launching intent and forwarded to
	 * GestureLoginActivity; they stay empty unless the intent carries "message_centre".
	 */
	private String message_centre = "";
	private String md_title = "";
	private String md_content = "";
	private String md_ctime = "";
	/**
	 * Static, so it outlives this activity; it is set for a link launch and nothing here resets
	 * it.
	 */
	public static boolean isUrl = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setAttributes(
				new LayoutParams(LayoutParams.FLAG_FULLSCREEN,
						LayoutParams.FLAG_FULLSCREEN));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		PushManager.getInstance().initialize(this.getApplicationContext());
		guidePicHelper = new GuidePicPresenter(this, this);
		statsPresenter = new StatsPresenter(this, this);
		httpEventCpService = new EventCpService(this, this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		if (getIntent() != null) {
			// Alarm value 1 selects the finance flags and 2 the other flag; message-centre extras
			// are read only when neither applies.
			int alarm = getIntent().getIntExtra("alarm_to_finance", 0);
			if (alarm == 1) {
				AppConfig.R.alarmFinanceFlag = true;
				AppConfig.R.alarmFinanceKey = getIntent().getStringExtra("");
			} else if (alarm == 2) {
				AppConfig.R.alarmOtherFlag = true;
			}else if (!TextUtils.isEmpty(getIntent().getStringExtra("message_centre"))) {
				message_centre = getIntent().getStringExtra("message_centre");
				md_title = getIntent().getStringExtra("md_title");
				md_content = getIntent().getStringExtra("md_content");
				md_ctime = getIntent().getStringExtra("md_ctime");
			}
		}

		try {
			ApplicationInfo info = this.getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			SHOW_FIRST_VERSION_CODE = info.metaData.getInt("show_first_version");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		mPreferences = getSharedPreferences("config_setting",
				android.content.Context.MODE_PRIVATE);
		// These values are snapshots taken before any preference write, so firstStartFlag stays 0
		// for this whole launch even after isShowFirstActivityWithCode stores 1.
		firstStartFlag = mPreferences.getInt("first_start_flag", 0);
		spVersionName = mPreferences.getString("sp_version_name", "");
		spVersionCode = mPreferences.getInt("sp_version_code", 0);

		ivLogo = (ImageView) findViewById(R.id.loading_iv_logo);
		counter = ((TextView) findViewById(R.id.logo_counter));

		counter.setText("");
		countDownTimer = new LoadingCountDownTimer(this, 5 * 1000, 1000);
		// called for its side effect: marks the first start in the preferences
		if (isShowFirstActivityWithCode()) {

		}
		// The reply arrives through gainLoadingSucess, which saves or clears the splash image path
		// read by onResume.
		LoadGuidepic();
		if (!AppUtils.isActivated(this)) {
			UrlUtils.openPage("active", this, "");
		}
		AppConfig.R.loadingFinished = false;
		Intent intent = getIntent();
		String action = intent.getAction();
		// A VIEW action with data counts as a link launch and sets both the global flag and the
		// static isUrl.
		if (action != null && "android.intent.action.VIEW".equals(action)
				&& intent.getData() != null) {
			AppConfig.R.openedByUrl = true;
			isUrl = true;
		}
		EventTracker tracker = new EventTracker(this);
		List<EventEntity> events = tracker.getEvents(this);
		// Queued events go up as one JSON array; the reply comes back through gainEventCpsuccess.
		if (events != null && events.size() > 0) {
			Gson gson = new Gson();
			String serializedData = gson.toJson(events);
			httpEventCpService.uploadEvents(serializedData);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping the background lets the splash bitmap be reclaimed before the explicit
		// collection request.
		ivLogo.setBackgroundDrawable(null);
		ivLogo.setBackgroundResource(0);
		System.gc();
		countDownTimer.cancel();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Returns true on the first recorded start, writing 1 to the preference, or when the saved
	 * code is below the manifest value. Example: saved 12 with meta-data 15 gives true; saved 15
	 * gives false. Because firstStartFlag is a snapshot, both the onCreate call and the
	 * showLoading call return true on a first launch.
	 */
	private boolean isShowFirstActivityWithCode() {
		boolean isFirst;
		if (firstStartFlag == 0) {
			isFirst = true;
			mPreferences.edit().putInt("first_start_flag", 1).commit();
		} else {
			if (spVersionCode >= SHOW_FIRST_VERSION_CODE) {
				isFirst = false;
			} else {
				isFirst = true;
			}
		}

		return isFirst;
	}

	private void LoadGuidepic() {
		guidePicHelper.load();
	}

	/**
	 * Returns 0 when the package is not found; in showLoading this makes spVersionCode <
	 * versionCode false, so the save is skipped.
	 */
	public static int getVerCode(Context context, String PACKAGE_NAME) {
		int verCode = 0;
		try {
			verCode = context.getPackageManager().getPackageInfo(PACKAGE_NAME,
					0).versionCode;
		} catch (NameNotFoundException e) {
			Log.e("Update", e.getMessage());
		}

		return verCode;
	}

	@Override
	public void gainEventCpsuccess(BaseJson BaseJson) {
		if (BaseJson != null) {
			try {
				String falg = BaseJson.getBoolen();
				// A response flag of "1" triggers the tracker's own upload; any exception while
				// reading the reply is ignored.
				if (!StringUtils.isEmpty(falg) && falg.equals("1")) {
					new EventTracker(this).upload(this);
				}
				String message = BaseJson.getMessage();
			} catch (Exception e) {

			}

		}

	}

	@Override
	public void gainEventCpfail() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The integrity check runs before stats and UI work, so a failing check exits before
		// anything is shown.
		crcCheck();
		MobclickAgent.onPageStart("");
		MobclickAgent.onResume(this);
		AppConfig.R.appVisible = true;
		// The first-start report is sent only while the snapshot is 0; the second report is sent
		// on every resume.
		if (firstStartFlag == 0) {
			try {
				onStatsA1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			onStatsA2();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String path = LoadingImageUtils.getLoadingImage(this);
		final AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
		// The stored path has no scheme, hence the "https:" prefix. With a cached image the fade
		// lasts 100 ms; without one, the resource is drawn and the duration is 0, so the end
		// listener fires almost at once.
		if (path != null && !path.equals("")) {
			ImageLoader.getInstance().display("https:" + path, ivLogo, this,
					R.drawable.loading_backgroud);
			animation.setDuration(100);
		} else {
			try{
				ivLogo.setBackgroundResource(R.drawable.loading_backgroud);
			}catch(OutOfMemoryError error){
			}
			animation.setDuration(0);
		}
		ivLogo.startAnimation(animation);
		// 動畫监听
		animation.setAnimationListener(new AnimationEndListener(this));
		ivLogo.setOnClickListener(new LogoClickListener(this));
	}


	private void onStatsA1() {
		statsPresenter.reportStats(true);

	}

	private void onStatsA2() {
		statsPresenter.reportStats(false);

	}

	/**
	 * Routing: the intro screen when isShowFirstActivityWithCode is true. Otherwise, gesture login
	 * when login is required and tries remain (default 5). With exactly 0 tries, a toast is shown
	 * and password login opens. Every other case goes to MainActivity, including -1.
	 */
	public void showLoading() {
		String versionName = UpdateManager.getVersionName(this,
				getBaseContext().getPackageName());
		int versionCode = getVerCode(this, getBaseContext().getPackageName());
		int surplusTimes = mPreferences.getInt("gesture_surplus_times", 5);
		Intent mIntent = new Intent();
		if (isShowFirstActivityWithCode()) {
			mIntent.setClass(this, FirstActivity.class);
			mIntent.putExtra("totalIncome", totalIncome);
			mIntent.putExtra("totalMembers", totalMembers);
		} else {
			if (LoginRedirectUtils.isLoginRequired((Context) this) && surplusTimes > 0) {
				mIntent.setClass(this, GestureLoginActivity.class);
				mIntent.putExtra("message_centre", message_centre);
				mIntent.putExtra("md_title", md_title);
				mIntent.putExtra("md_content", md_content);
				mIntent.putExtra("md_ctime", md_ctime);
				// LoginActivity reads this flag on its forgot-password path to open MainActivity,
				// then resets it to 0.
				mPreferences.edit().putInt("isFromLoading", 1).commit();
			} else if (surplusTimes == 0) {
				Toast.makeText(this, "您已输错5次手势密码，请重新登陆。",
						Toast.LENGTH_SHORT).show();
				// After -1 is written, later launches no longer match the 0 case and fall through
				// to MainActivity.
				mPreferences.edit().putInt("gesture_surplus_times", -1)
						.commit();
				mIntent.setClass(this, LoginActivity.class);
				mIntent.putExtra("goClass",
						MainActivity.class.getName());
				mIntent.putExtra("is_back_to_main", true);
			} else {
				mIntent.setClass(this, MainActivity.class);
			}
		}
		startActivity(mIntent);
		// The version values are saved only after the next screen is chosen, so routing used the
		// previous ones.
		if (!spVersionName.equals(versionName)) {
			mPreferences.edit().putString("sp_version_name", versionName)
					.commit();
		}
		if (spVersionCode < versionCode) {
			mPreferences.edit().putInt("sp_version_code", versionCode).commit();
		}
		// Finishing keeps the splash out of the back stack.
		finish();
	}

	@Override
	public void gainAppStatssuccess(BaseJson baseJson) {

	}

	@Override
	public void gainAppStatsfail() {

	}

	@Override
	public void gainLoadingSucess(LoadingListJson baseJson) {
		// A "1" reply with at least two entries stores the second entry's image URL; any other
		// reply clears the path so the default background shows. An exception thrown while reading
		// the reply leaves the earlier path in place.
		if (baseJson == null) {
			return;
		}
		try {
			if ("1".equals(baseJson.getBoolen())) {
				List<LoadingData> loadingdata = baseJson.getList();
				if (loadingdata != null && loadingdata.size() > 1) {
					String path = "";
					if (screenWidth < 720) {
						path = loadingdata.get(1).getImg().getAttach().getUrl();
					} else {
						path = loadingdata.get(1).getImg().getAttach().getUrl();
					}
					LoadingImageUtils.saveLoadingImage(path, this);
				} else {
					LoadingImageUtils.saveLoadingImage(null, this);
				}
			} else {
				LoadingImageUtils.saveLoadingImage(null, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	void crcCheck() {
		String crcValue = LoadingActivity.getCrcValue(getPackageCodePath());
		CrcRecord record = CrcRecordStore.load(this);
		try {
			String versionName = getPackageManager().getPackageInfo(
					getPackageName(), 0).versionName;

			// An empty stored digest counts as no record and skips the check; the process exits
			// only when the version name matches and the digest differs.
			if (!record.crcValue.equals("")
					&& record.versionName.equals(versionName)
					&& !crcValue.equals(record.crcValue)) {
				System.exit(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Concatenates the decimal CRC32 of every entry except the manifest and signature files, in
	 * archive order, and returns the MD5 of that text. The result is the empty string when the
	 * archive cannot be opened.
	 */
	public static String getCrcValue(String sourceDir) {
		String resultToken = "";
		try {
			ZipFile zipFile = new ZipFile(sourceDir);
			StringBuffer sb = new StringBuffer("");
			for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries
					.hasMoreElements();) {
				ZipEntry entry = entries.nextElement();
				if (entry.getName().equals("AndroidManifest.xml")
						|| entry.getName().equals("META-INF/MANIFEST.MF")
						|| entry.getName().equals("META-INF/CERT.SF")
						|| entry.getName().equals("META-INF/CERT.RSA")) {
					continue;
				}
				sb.append("" + entry.getCrc());
			}
			resultToken = Md5Utils.md5(sb.toString().getBytes());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return resultToken;
	}

	@Override
	public void onFinishedImageLoader(ImageView imageView, Bitmap loadedImage) {

	}

	@Override
	public void onProgressImageLoader(ImageView imageView, int current, int total) {
		
	}
}
