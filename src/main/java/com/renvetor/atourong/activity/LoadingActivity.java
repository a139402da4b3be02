/*
 * Runs the splash screen: it fades in a cached launch picture, asks for location, storage and SMS
 * permission one after another, and then counts down five seconds before routing to the guide,
 * gesture login, login or main screen. initData copies push message extras from the launch intent
 * and builds the timer. onResume asks the presenter for the next picture, reports start events,
 * runs the package CRC check and starts the fade. The presenter calls getLoadingPicData or
 * getLoadingPicDataFail to store the URL that onResume reads. The timer's finish or a tap ends in
 * jumpToNewActivity, which saves the version code and the first-start flag and then finishes.
 */
package com.renvetor.atourong.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.networkbench.agent.impl.NBSAppAgent;
import com.umeng.analytics.MobclickAgent;
import com.galrorel.baseutilslibary.permission.PermissionSubscriber;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.utils.debug.AppDebug;
import com.galrorel.common.AppConfig;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.ValueVersion;
import com.galrorel.common.utils.AnalyticsAgentHolder;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.LoginUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.router.routerlib.Router;
import com.renvetor.atourong.AtrApplication;
import com.renvetor.atourong.R;
import com.renvetor.atourong.model.LoadModel;
import com.renvetor.atourong.notification.HashUtils;
import com.renvetor.atourong.presenter.LoadingPresenter;

import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 加载页面
 */

public class LoadingActivity extends BaseActivity<LoadingPresenter> {
    /**
     * Launch picture; the same onClick handler is bound to it and to llSkip, so tapping the
     * picture also skips the countdown.
     */
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * Shows the seconds left; it is made visible only when the fade-in ends.
     */
    @BindView(R.id.tvCounter)
    TextView tvCounter;
    @BindView(R.id.llSkip)
    LinearLayout llSkip; //跳过按钮

    /**
     * Built in initData and started only when READ_SMS is granted; onDestroy cancels it and sets
     * it to null.
     */
    private CountDownTimer countDownTimer; //倒计时

    /**
     * Version code saved on an earlier launch. A value lower than the installed code routes to the
     * guide, and 0 also triggers reportActive and syncStart in onResume.
     */
    private int spVersionCode;      //本地保存的版本号
    /**
     * These four values are filled only when the launch intent carries a non-empty message_centre,
     * and only the gesture login route forwards them.
     */
    private String message_centre; //当前消息
    private String md_title; //当前消息标题
    private String md_content; //当前消息内容
    private String md_ctime; //当前消息创建时间

    /**
     * The fade restarts on every onResume, so this flag keeps the permission chain to the first
     * time the fade ends in this instance.
     */
    private boolean isSMSRequestPermission = true;
    /**
     * Preference store opened in initData; jumpToNewActivity writes isFromLoading and
     * first_start_flag to it.
     */
    private cn.droidlover.xdroidmvp.a.a_2 sharePref;
    private Dialog tipDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {//非任务栈根且由桌面图标启动时直接关闭
        // requestWindowFeature only takes effect before content is added, so the window is
        // configured ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fresh LayoutParams replaces the window attributes, with FLAG_FULLSCREEN passed as both
        // the flags and the mask.
        getWindow().setAttributes(new WindowManager.LayoutParams(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN));
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Only a launcher MAIN intent closes a non-root instance; other intents, such as a
                // VIEW link, go on to show the splash.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    protected boolean showTransluentStatus() {
        return false;
    }


    /**
     * 检查权限
     */
    private void checkPermission() {
        // Each request is issued from the previous subscriber's onCompleted, so the dialogs appear
        // in sequence: location, then storage, then SMS.
        getRxPermissions().b(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .subscribe(new PermissionSubscriber(new PermissionSubscriber.PermissionListener() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(String denyMsg) {
                        // A location or storage denial only shows a toast; the next request is
                        // still made from onCompleted.
                        ToastUtils.showToast(LoadingActivity.this, "位置权限已被禁止,若有需要，请前往权限列表手动设置");
                    }
                }) {
                    @Override
                    public void onCompleted() {
                        getRxPermissions().b(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                .subscribe(new PermissionSubscriber(new PermissionSubscriber.PermissionListener() {
                                    @Override
                                    public void onGranted() {

                                    }

                                    @Override
                                    public void onDenied(String denyMsg) {
                                        ToastUtils.showToast(LoadingActivity.this, "存储权限已被禁止,若有需要，请前往权限列表手动设置");
                                    }
                                }) {
                                    @Override
                                    public void onCompleted() {
                                        getRxPermissions().b(new String[]{Manifest.permission.READ_SMS})
                                                .subscribe(new PermissionSubscriber(new PermissionSubscriber.PermissionListener() {
                                                    @Override
                                                    public void onGranted() {
                                                        // Only this grant starts the countdown. After an SMS
                                                        // denial the screen waits for a tap on the picture
                                                        // or the skip button.
                                                        countDownTimer.start();
                                                    }

                                                    @Override
                                                    public void onDenied(String denyMsg) {
                                                    }
                                                }));
                                    }
                                });
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        sharePref = cn.droidlover.xdroidmvp.a.a_2.a(LoadingActivity.this);
        // The push and analytics agents start with the application context before any routing
        // decision is made.
        PushManager.getInstance().initialize(getApplicationContext());
        AnalyticsAgentHolder.getAgent().start(getApplicationContext());
        NBSAppAgent.setLogging(100);

        // Without a non-empty message_centre all four fields stay null and are forwarded as nulls.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("message_centre"))) {
            message_centre = getIntent().getStringExtra("message_centre");
            md_title = getIntent().getStringExtra("md_title");
            md_content = getIntent().getStringExtra("md_content");
            md_ctime = getIntent().getStringExtra("md_ctime");
        }

        // Read here so that jumpToNewActivity and onResume compare against the value saved before
        // this launch.
        spVersionCode = AppUtils.getSpVersionCode();
        //倒计时
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 4999 ms shows as 4 followed by
                // the seconds text.
                tvCounter.setText(millisUntilFinished / 1000 + getResources().getString(R.string
                        .recommend_txt_second));
            }

            @Override
            public void onFinish() {
                // Expiry takes the same route as a tap.
                jumpToNewActivity();
            }
        };
    }

    @Override
    public LoadingPresenter newP() {
        return new LoadingPresenter();
    }

    @Override
    public void initView() {
        tvCounter.setText(getResources().getString(R.string.recommend_txt_five_second));
    }

    @OnClick({R.id.llSkip, R.id.ivLoading})
    public void onClick() {
        jumpToNewActivity();
    }

    /**
     * 获取启动页的图片
     */
    private void getLoadingPic() {
        getP().loadLoadingPic();
    }

    /**
     * 跳转到新页面
     */
    private void jumpToNewActivity() {
        // Installed version code from the library helper; surplusTimes is the number of gesture
        // attempts left.
        int versionCode = cn.droidlover.xdroidmvp.c.b_2.d.a(this);
        int surplusTimes = AppUtils.getGestureSurplusTimes();
        // A first install (saved code 0) or an upgrade goes to the guide whatever the gesture lock
        // state.
        if (spVersionCode < versionCode) {
            //版本升级
            Router.build("skip://GuideActivity")
                    .create()
                    .navigate(LoadingActivity.this);
        } else {
            // With a pattern set and attempts above zero, the push extras are passed on to gesture
            // login and isFromLoading=1 is recorded.
            if (LoginUtils.isGestureLockSet(this) && surplusTimes > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("message_centre", message_centre);
                bundle.putString("md_title", md_title);
                bundle.putString("md_content", md_content);
                bundle.putString("md_ctime", md_ctime);
                Router.build("skip://GestureLoginActivity")
                        .create()
                        .with(bundle)
                        .navigate(LoadingActivity.this);
                sharePref.a("isFromLoading", 1);
            } else {
                // Any other case logs out first. Exactly 0 attempts shows the relogin toast,
                // stores -1 and opens login set to return to MainActivity. Trace: 0 leads to login
                // and -1 is saved; on the next launch -1 is neither above 0 nor equal to 0, so the
                // user goes straight to the main screen without a toast.
                AtrApplication.getInstance().logout();
                if (surplusTimes == 0) {
                    Toast.makeText(LoadingActivity.this, getResources().getString(R.string.recommend_toast_all_wrong_relogin), Toast.LENGTH_SHORT).show();
                    AppUtils.setGestureSurplusTimes(-1);
                    Bundle bundle = new Bundle();
                    bundle.putString("goClass", MainActivity.class.getName());
                    bundle.putBoolean("is_back_to_main", true);
                    Router.build("skip://LoginActivity")
                            .create()
                            .with(bundle)
                            .navigate(LoadingActivity.this);
                } else {
                    Router.build("skip://MainActivity")
                            .create()
                            .navigate(LoadingActivity.this);
                }
            }
        }
        // The version is saved after routing, so the guide check above still saw the old value;
        // the next launch with the same code skips the guide.
        if (spVersionCode < versionCode) {
            AppUtils.setSpVersionCode(versionCode);
        }
        // Marks the app as started once; the push receiver opens a message in place only then.
        sharePref.a("first_start_flag", 1);
        // Finishing removes the splash from the back stack whichever route was taken.
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; the picture fetched here is stored for a later launch through
        // getLoadingPicData.
        getLoadingPic();
        // A saved version code of 0, meaning none has been saved yet, is the only case that calls
        // reportActive and syncStart.
        if (spVersionCode == 0) {
            getP().reportActive();
        }
        GlobalState.current.warmStart = false;

        Intent intent = getIntent();
        String action = intent.getAction();
        // A VIEW intent that carries data sets showAccountTab, which MainActivity.onResume uses to
        // select the account tab, and sets AppConfig.enabled.
        if (Intent.ACTION_VIEW.equals(action)) {
            if (intent.getData() != null) {
                GlobalState.current.showAccountTab = true;
                AppConfig.enabled = true;
            }
        }
        // Runs before the analytics calls and can end the process.
        crcCheck();  //crc 验证
        MobclickAgent.onPageStart(getResources().getString(R.string.recommend_txt_splash_page));
        MobclickAgent.onResume(this);
        if (spVersionCode == 0) {
            getP().syncStart();
        }
        getP().reportStart();

        // Set by getLoadingPicData or cleared by getLoadingPicDataFail. The stored value has no
        // scheme, because "https:" is prepended below; an empty or null value leaves the layout's
        // image as it is.
        String loadUrl = AppUtils.getLoadUrl();
        AlphaAnimation in = new AlphaAnimation(0.1f, 1.0f); //定义动画
        //加载图片
        if (loadUrl != null && !"".equals(loadUrl)) {
            cn.droidlover.xdroidmvp.b.b_2.a().a(ivLoading, "https:" + loadUrl);
        }
        ivLoading.startAnimation(in);

        in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvCounter.setVisibility(View.VISIBLE);
                // The flag is cleared before the chain starts, so later fades from resuming never
                // ask for permissions again.
                if (isSMSRequestPermission) {
                    isSMSRequestPermission = false;
                    checkPermission();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //CRC 校验
    private void crcCheck() {
        // Skipped in debug builds. A mismatch exits the process only when a non-empty value is
        // stored for the same versionName as the installed app. Any exception in the comparison,
        // including a missing stored value, is printed and launch continues.
        if (!AppDebug.isDebug()) {
            String srcPublicSourceDir = getPackageCodePath();
            String CrcValue = getCrcValue(srcPublicSourceDir);
            ValueVersion valueVersion = AppUtils.getValueVersion();
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String appVersion = packageInfo.versionName;
                if (!valueVersion.value.equals("")) {
                    if (valueVersion.version.equals(appVersion)) { //当前版本和缓存版本一致
                        if (!CrcValue.equals(valueVersion.value)) { //值不同
                            System.exit(0);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String getCrcValue(String path) {
        // Returned unchanged on an IOException, and an empty result differs from any non-empty
        // stored value.
        String result = "";
        try {
            ZipFile ff = new ZipFile(path);
            StringBuilder sb = new StringBuilder("");
            // Entries are read in zip directory order, and the manifest and three signature
            // entries are left out. Trace: two entries with CRCs 305419896 and 16 concatenate to
            // "30541989616", and that string's bytes go to HashUtils.hash.
            for (Enumeration<? extends ZipEntry> e = ff.entries(); e.hasMoreElements(); ) {
                ZipEntry v = e.nextElement();
                if (!v.getName().equals("AndroidManifest.xml")
                        && !v.getName().equals("META-INF/MANIFEST.MF")
                        && !v.getName().equals("META-INF/CERT.SF")
                        && !v.getName().equals("META-INF/CERT.RSA")) {
                    sb.append(v.getCrc() + "");
                }
            }
            ff.close();
            result = HashUtils.hash(sb.toString().getBytes());
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return result;
    }

    /**
     * 启动页数据返回
     *
     * @param loadModel
     */
    public void getLoadingPicData(LoadModel loadModel) {
        // The presenter calls this with its result; the URL from the second entry, index 1, is
        // stored for onResume to load.
        List<LoadModel.LoadingData> list = loadModel.getList();

        String loadUrl = null;
        // A null list or one with fewer than two entries stores an empty URL, so the next launch
        // loads no picture.
        if (list != null && list.size() > 1) {
            int width = ScreenUtils.getScreenWidth((Context) this);
            if (width < 720) {
                loadUrl = list.get(1).getImg().getAttach().getUrl(); //图片地址
            } else {
                loadUrl = list.get(1).getImg().getAttach().getUrl(); //图片地址
            }
        } else {
            loadUrl = "";
        }

        AppUtils.setLoadUrl(loadUrl);
    }

    /**
     * Clears the stored URL after a failed fetch, so a later launch loads no downloaded picture.
     */
    public void getLoadingPicDataFail() {
        String loadUrl = "";//图片地址
        AppUtils.setLoadUrl(loadUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onPageStart and onResume calls made in onResume.
        MobclickAgent.onPageEnd(getResources().getString(R.string.recommend_txt_splash_page));
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and onFinish from touching views or routing after
        // destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
