/*
 * Builds the "More" tab screen: a title bar, a fixed set of rows, a service-phone dialog and a
 * loading dialog used by the update check. Each row click goes through onClick, which logs an
 * event through statsTracker and then opens a screen, shows a dialog or starts an update check.
 * Recommendation data comes back through onRecommendLoaded, which fills recommendAdapter with at
 * most eight items and picks an image size from screenWidth. On each resume the activity sets the
 * news badge from shared preferences and acts on at most one pending navigation flag in
 * AppConfig.state. The parent must be a MainTabActivity for the tab switches to work.
 */
package com.renvetor.atourong.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.login.activity.LoginActivity;
import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.more.RecommendDataItem;
import com.renvetor.atourong.model.more.RecommendImgData;
import com.renvetor.atourong.model.more.RecommendListJson;
import com.renvetor.atourong.presenter.more.RecommendPresenter;
import com.renvetor.atourong.ui.account.AccountNewActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.base.MainTabActivity;
import com.renvetor.atourong.ui.finance.ManageFinanceInfoNewActivity;
import com.galrorel.account.activity.NewsActivity;
import com.renvetor.atourong.ui.more.QuestionActivity;
import com.renvetor.atourong.ui.more.XinbakeActivity;
import com.renvetor.atourong.utils.AppConfig;
import com.galrorel.baseutilslibary.netstatus.NetworkUtils;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.utils.UpdateManager;
import com.renvetor.atourong.utils.ViewCallback;
import com.renvetor.atourong.view.more.MoreView;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity2 implements
        View.OnClickListener, AdapterView.OnItemClickListener, MoreView, ViewCallback {

    EventTracker statsTracker;
    private TextView titleView;
    private RelativeLayout titleBar;
    private Button rightButton;
    private View backButton;
    private RelativeLayout xinbakeLayout, questionLayout, aboutLayout, aboutCompanyLayout;
    private RelativeLayout newsLayout;
    private TextView versionText;
    private Dialog loadingDialog;
    /**
     * Holds this activity. It is set in onCreate before initViews, which needs it for
     * createLoadingDialog and the package manager, so it is null until then.
     */
    private BaseActivity2 activity;
    private ImageView pushBadge;

    /**
     * Display width in pixels, read in onCreate. It chooses the image size in onRecommendLoaded:
     * below 480 uses the s300 URL, 480 to 699 uses the s700 URL, and 700 or more uses the full
     * URL. For example, 720 picks getUrl().
     */
    private int screenWidth;

    List<RecommendDataItem> recommendList;
    private RecommendPresenter recommendPresenter;
    private RecommendAdapter recommendAdapter;

    private RelativeLayout phoneLayout;
    private TextView phoneText;
    private TextView supervisionReportView;

    Dialog phoneDialog;

    /**
     * Stays empty if the package lookup in initViews fails.
     */
    private String versionName = "";
    private int pushMarkCount = 0;
    private SharedPreferences pushPrefs;

    /**
     * Writes the requested type into this activity's own intent under "type", then asks the parent
     * tab host to show the finance tab. The cast fails with a ClassCastException if the parent is
     * not a MainTabActivity.
     */
    private void openTab(int type) {
        getIntent().putExtra("type", type);
        ((MainTabActivity)this.getParent()).showFinanceTab();
    }

    private void initViews() {
        TextView topPaddingView = (TextView) findViewById(R.id.top_padding_view);
        TitleBarUtils.adjustTopPadding(topPaddingView);

        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        TitleBarUtils.adjustTitleBar(titleBar);

        backButton = findViewById(R.id.common_title_back);
        backButton.setClickable(true);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.common_title_name);
        titleView.setText(getResources().getString(R.string.more_tab_title));

        rightButton = (Button) findViewById(R.id.common_right_button);
        rightButton.setVisibility(View.INVISIBLE);

        xinbakeLayout = (RelativeLayout) findViewById(R.id.xinbake_layout);
        questionLayout = (RelativeLayout) findViewById(R.id.question_layout);
        newsLayout = (RelativeLayout) findViewById(R.id.news_layout);
        aboutLayout = (RelativeLayout) findViewById(R.id.about_layout);
        versionText = (TextView) findViewById(R.id.about_version_text);
        aboutCompanyLayout = (RelativeLayout) findViewById(R.id.about_company_layout);
        pushBadge = (ImageView) findViewById(R.id.news_new_mark);

        recommendList = new ArrayList<RecommendDataItem>();
        recommendAdapter = new RecommendAdapter(this, this);

        phoneLayout = (RelativeLayout) findViewById(R.id.phone_layout);
        phoneLayout.setOnClickListener(this);

        phoneText = (TextView) findViewById(R.id.phone_name);
        supervisionReportView = (TextView) findViewById(R.id.supervision_report);
        supervisionReportView.setOnClickListener(this);
        phoneText.setText(getResources().getString(R.string.service_phone));

        // Created once and reused. The about row shows it, and hideLoadingDialog,
        // onRecommendLoaded and onFeedbackResult dismiss it.
        loadingDialog = createLoadingDialog(activity, getResources().getString(R.string.checking_update), true);

        // The message is the dial prompt, then the service number, then a full-width question
        // mark. Both listeners are given this activity.
        phoneDialog = createDialog(
                getResources().getString(R.string.should_dial_phone)
                        + getResources().getString(R.string.service_phone) + "？",
                getResources().getString(R.string.should_dial_phone),
                getResources().getString(R.string.drop_phone),
                new PhoneCallListener(this),
                new DialogCancelListener(this)
        );


        // If the package is not found, the exception is only printed, versionName stays empty and
        // versionText keeps its layout text.
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            versionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        xinbakeLayout.setOnClickListener(this);
        questionLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        aboutCompanyLayout.setOnClickListener(this);
    }

    /**
     * Checks for null and isShowing, so calling it when no dialog is open does nothing.
     */
    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRecommendLoaded(RecommendListJson recommendJson) {
        if (recommendJson != null) {
            // Any exception, such as a null img or attach, lands in the catch. Items added before
            // the failure stay in the adapter, and the catch still calls notifyDataSetChanged.
            try{
                // The adapter is cleared and refilled only when the flag is "1". Any other value
                // keeps the previous items, but the dialog is still dismissed and the adapter
                // notified. If the flag is "1" and the list is null, the adapter is left empty.
                if ("1".equals(recommendJson.getBoolen())) {
                    recommendAdapter.clear();
                    if (null != recommendJson.getList()) {
                        // The two loops differ only in their bound, so at most eight items are
                        // added. For example, 12 items add the first 8, and 5 items add all 5.
                        // Each item gets its image path set before it is added.
                        int size = recommendJson.getList().size();
                        if (size <= 8) {
                            for (int i = 0; i < size; i++) {
                                RecommendDataItem obj = recommendJson.getList().get(i);
                                RecommendImgData img = obj.getImg();
                                obj.setImg_path(screenWidth < 480 ? img.getAttach().getUrl_s300() :
                                        screenWidth >= 480 && screenWidth < 700 ? img.getAttach().getUrl_s700() :
                                                img.getAttach().getUrl());
                                recommendAdapter.addItem(obj);
                            }
                        } else {
                            for (int i = 0; i < 8; i++) {
                                RecommendDataItem obj = recommendJson.getList().get(i);
                                RecommendImgData img = obj.getImg();
                                obj.setImg_path(screenWidth < 480 ? img.getAttach().getUrl_s300() :
                                        screenWidth >= 480 && screenWidth < 700 ? img.getAttach().getUrl_s700() :
                                                img.getAttach().getUrl());
                                recommendAdapter.addItem(obj);
                            }
                        }
                    }
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                recommendAdapter.notifyDataSetChanged();
            }
            catch(Exception e){
                e.printStackTrace();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                recommendAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Writes the feedback status into versionText, replacing the version name shown there. A
     * result of "1" shows repeat_feedback and anything else, including null, shows has_feedback.
     * This relies on initViews having created loadingDialog, because there is no null check.
     */
    @Override
    public void onFeedbackResult(String result) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if ("1".equals(result)) {
            versionText.setText(getResources().getString(R.string.repeat_feedback));
        } else {
            versionText.setText(getResources().getString(R.string.has_feedback));
        }
    }

    @Override
    protected void doReceive(Context context, Intent intent) {
        super.doReceive(context, intent);
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Each case logs a click with its own label before acting.
            case R.id.common_title_back://返回
                statsTracker.trackEvent(MoreActivity.this, "click", "pageMore_btnComeBack");
                finish();
                break;
            case R.id.xinbake_layout://新霸客
                statsTracker.trackEvent(this, "click", "pageMore_btnXinBaKe");
                Intent xinbakeIntent = new Intent();
                // When the user is logged out, LoginActivity is opened with the XinbakeActivity
                // class name in "goClass" instead of opening the page directly.
                if (!AppConfig.state.isLoggedIn) {
                    xinbakeIntent.setClass(activity, LoginActivity.class);
                    xinbakeIntent.putExtra("goClass", XinbakeActivity.class.getName());
                } else {
                    xinbakeIntent.setClass(activity, XinbakeActivity.class);
                }
                startActivity(xinbakeIntent);
                break;
            case R.id.question_layout://常见问题
                statsTracker.trackEvent(this, "click", "pageMore_btnCommProblem");
                Intent questionIntent = new Intent();
                questionIntent.setClass(activity, QuestionActivity.class);
                startActivity(questionIntent);
                break;
            case R.id.news_layout://新闻
                statsTracker.trackEvent(this, "click", "pageMore_btnInformationCenter");
                Intent newsIntent = new Intent();
                newsIntent.setClass(activity, NewsActivity.class);
                startActivity(newsIntent);
                break;
            case R.id.about_layout://关于
                statsTracker.trackEvent(this, "click", "pageMore_btnAbout");
                // Shows the loading dialog before the update check with mode 1. The dialog stays
                // up until one of the dismissing callbacks runs.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                UpdateManager.getInstance(activity).checkUpdate(activity, 1);
                break;
            case R.id.about_company_layout://关于我们
                statsTracker.trackEvent(this, "click", "pageMore_btnAboutXHH");
                Intent intent = new Intent();
                intent.putExtra("title", getResources().getString(R.string.about_company));
                intent.putExtra("web_url", "https://www.finance-platform.example/Mobile2/Help/about.html");
                intent.setClass(MoreActivity.this, MainWebActivity.class);
                startActivity(intent);
                break;
            case R.id.phone_layout://拨打电话
                statsTracker.trackEvent(this, "click", "pageMore_btnPhone");
                if (!phoneDialog.isShowing()) {
                    phoneDialog.show();
                }
                break;
            // The network is checked first. The market URI carries this app's package name. If no
            // app handles it, startActivity throws ActivityNotFoundException, and the catch shows
            // the store_empty toast.
            case R.id.dialog_listView_page://应用市场评分
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.show(this, getResources().getString(R.string.network_error));
                } else {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);

                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.store_empty));
                    }
                }
                break;
            case R.id.supervision_report:

                statsTracker.trackEvent(this, "click", "pageMore_btnSupervisionReport");

                // This reuses the local variable intent declared in the about_company_layout case.
                // Switch cases share one scope, so the variable is assigned here rather than
                // declared again.
                intent = new Intent();
                intent.putExtra("title", getResources().getString(R.string.supervision_title));
                intent.putExtra("web_url", "https://www.finance-platform.example/Mobile/Show/monitorreportwap");
                intent.setClass(MoreActivity.this, MainWebActivity.class);
                startActivity(intent);

                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_main);
        // Must be set before initViews, which reads activity.
        activity = this;

        initViews();

        // Created after initViews. The click handlers that use it can only run after onCreate
        // returns.
        statsTracker = new EventTracker(this);

        // screenWidth is set before the presenter is built, so the width is already known when
        // recommendation data arrives.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        recommendPresenter = new RecommendPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Opens the item's href in MainWebActivity with the item's title. It does nothing when the
        // item is null or its href is empty.
        RecommendDataItem item = recommendAdapter.getDataItem(position);
        if (item != null && !StringUtils.isEmpty(item.getHref())) {
            Intent it = new Intent(activity, MainWebActivity.class);
            it.putExtra("title", item.getTitle());
            it.putExtra("web_url", item.getHref());
            activity.startActivity(it);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The hardware back key logs a label different from the title back button, finishes the
        // activity and returns true so the key is not handled further. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            statsTracker.trackEvent(this, "click", "pageMore_btnComeBack1");
            this.finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The badge is visible only when "is_mark" is exactly 1; a missing key reads as 0 and
        // hides it.
        pushPrefs = getSharedPreferences("push_status", Context.MODE_PRIVATE);
        pushMarkCount = pushPrefs.getInt("is_mark", 0);
        if (pushMarkCount == 1) {
            pushBadge.setVisibility(View.VISIBLE);
        } else {
            pushBadge.setVisibility(View.GONE);
        }

        // This is an else-if chain, so only the first pending flag that is set is acted on per
        // resume. Every branch except pendingTypedTab resets its own flag. pendingTypedTab is not
        // reset in this method.
        if (AppConfig.state.pendingTypedTab) {
            openTab(AppConfig.state.pendingTabType);
        } else if (AppConfig.state.pendingAccountPage) {
            ((MainTabActivity) this.getParent()).startTabActivity(
                    new Intent(this, AccountNewActivity.class));
            AppConfig.state.pendingAccountPage = false;
        } else if (AppConfig.state.pendingHomeTab) {
            ((MainTabActivity) this.getParent()).showHomeTab();
            AppConfig.state.pendingHomeTab = false;
        } else if (AppConfig.state.pendingFinanceTab) {
            ((MainTabActivity) this.getParent()).showFinanceTab();
            AppConfig.state.pendingFinanceTab = false;
        } else if (AppConfig.state.pendingAccountTab) {
            ((MainTabActivity) this.getParent()).showAccountTab();
            AppConfig.state.pendingAccountTab = false;
        } else if (AppConfig.state.pendingProjectDetail) {
            // The flag is cleared and fromProjectJump is set before the detail screen starts, with
            // the project id passed under "prj_id".
            AppConfig.state.pendingProjectDetail = false;
            AppConfig.state.fromProjectJump = true;
            Intent intent = new Intent();
            intent.setClass(this, ManageFinanceInfoNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("prj_id", AppConfig.state.pendingProjectId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
