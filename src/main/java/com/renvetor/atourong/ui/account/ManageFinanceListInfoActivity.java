/*
 * Shows a finance-record list screen with two modes, switched by a pair of buttons. Each mode sets
 * the status and type codes on a shared set of FinanceListFragment instances, fills the page
 * titles, and then reattaches the pager adapter and tab strip. When a page is selected, a click
 * event is logged whose name depends on the mode and the page position. The intent extras
 * "isSuccess" and "page" choose the starting mode and page. onCreate must run initViews before
 * loadData, because loadData uses the pager, tab strip and adapter that initViews creates.
 */
package com.renvetor.atourong.ui.account;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.listener.OnPageActionListener;
import com.renvetor.atourong.tabstrip.PagerSlidingTabStrip;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.fragment.finance.FinanceListFragment;
import com.renvetor.atourong.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the pager, click and page-action listener interfaces, but only page selection and
 * clicks do any work; the scroll callbacks and onTabSwitched are left empty.
 */
public class ManageFinanceListInfoActivity extends BaseActivity2 implements
        OnPageChangeListener, OnClickListener, OnPageActionListener {
    // view references
    private Button bidButton;
    private Button simaButton;
    private Button hiddenTabButton;
    ImageView backButton;
    private PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;
    private RelativeLayout titleBar;
    private Button hiddenButton;
    // adapters
    FinanceListPagerAdapter pagerAdapter;
    // pages titles
    List<String> titles = new ArrayList<String>();
    // current page position
    int currentPage = 0;

    // tracking statistics
    EventTracker eventLogger;

    /**
     * These five fragments are created once and reused across mode switches; loadData rewrites
     * their fields instead of creating new instances.
     */
    FinanceListFragment allFragment = new FinanceListFragment();
    FinanceListFragment preSaleFragment = new FinanceListFragment();
    FinanceListFragment bidEndFragment = new FinanceListFragment();
    FinanceListFragment repayFragment = new FinanceListFragment();
    FinanceListFragment overdueFragment = new FinanceListFragment();

    /**
     * Bound to this activity; loadData posts message 100 to it after 100 ms, and only in bid mode.
     */
    DelayedHandler delayedHandler = new DelayedHandler(this);

    // 标志位是否处于司马小鑫
    private boolean simaMode = false;
    /**
     * Defaults to true, so a launch with no extras opens in bid mode; initViews derives simaMode
     * from this value.
     */
    private boolean isSuccessTab = true;

    private void initViews() {
        setContentView(R.layout.activity_manage_finance_list_info);
        eventLogger = new EventTracker(this);
        TitleBarUtils.styleTitle((TextView) findViewById(R.id.title_text_view));
        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        TitleBarUtils.styleTitleBar(titleBar);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
        pagerAdapter = new FinanceListPagerAdapter(this,
                getSupportFragmentManager());
        backButton = (ImageView) findViewById(R.id.left_image_view);
        simaButton = (Button) findViewById(R.id.simaButton);
        hiddenTabButton = (Button) findViewById(R.id.hiddenTabButton);
        bidButton = (Button) findViewById(R.id.bidButton);
        simaButton.setText("司马小鑫");
        hiddenTabButton.setVisibility(View.GONE);
        bidButton.setText("投标项目");
        // 改变默认的按钮色彩

        if (isSuccessTab) {
            simaButton.setBackgroundResource(R.drawable.right_normal_button);
            simaButton.setTextColor(getResources().getColor(
                    R.color.nav_title_selected));
            bidButton.setBackgroundResource(R.drawable.left_pressed_button);
            bidButton.setTextColor(getResources().getColor(
                    R.color.nav_title_normal));

            simaMode = false;
        } else {
            simaButton.setBackgroundResource(R.drawable.right_pressed_button);
            simaButton.setTextColor(getResources().getColor(
                    R.color.nav_title_normal));
            bidButton.setBackgroundResource(R.drawable.left_normal_button);
            bidButton.setTextColor(getResources().getColor(
                    R.color.nav_title_selected));

            simaMode = true;
        }

        hiddenButton = (Button) findViewById(R.id.more_image_view);
        hiddenButton.setVisibility(View.GONE);

        // The listener is set on the tab strip rather than the pager, so page selections reach
        // onPageSelected through the strip.
        tabStrip.setOnPageChangeListener(this);

        // currentPage comes from the "page" extra, which defaults to 0.
        viewPager.setCurrentItem(currentPage);

        backButton.setOnClickListener(this);
        simaButton.setOnClickListener(this);
        bidButton.setOnClickListener(this);
    }

    /**
     * Rebuilds the tab titles and fragment settings for the current simaMode, then reattaches the
     * adapter so the pager and tab strip show the new set of pages.
     */
    private void loadData() {
        // In this mode there are four titles, and only the first four fragments are configured,
        // with status "0" to "3" in tab order; their type field is left as it was.
        if (simaMode) {
            titles.clear();
            titles.add("全部");
            titles.add("投标结束");
            titles.add("待还款");
            titles.add("已还款结束");

            allFragment.isLoaded = false;
            allFragment.isSimaMode = true;
            allFragment.status = "0";

            preSaleFragment.isLoaded = false;
            preSaleFragment.isSimaMode = true;
            preSaleFragment.status = "1";

            bidEndFragment.isLoaded = false;
            bidEndFragment.isSimaMode = true;
            bidEndFragment.status = "2";

            repayFragment.isLoaded = false;
            repayFragment.isSimaMode = true;
            repayFragment.status = "3";
        } else {
            titles.clear();
            titles.add("全部");
            titles.add("预售投资");
            titles.add("投标结束");
            titles.add("待还款");
            titles.add("已还款结束");

            // There are five titles here, and the fragments get status codes "0", "5", "2", "3"
            // and "4" in tab order, each with type "0".
            allFragment.isLoaded = false;
            allFragment.isSimaMode = false;
            allFragment.type = "0";
            allFragment.status = "0";

            preSaleFragment.isLoaded = false;
            preSaleFragment.isSimaMode = false;
            preSaleFragment.type = "0";
            preSaleFragment.status = "5";

            bidEndFragment.isLoaded = false;
            bidEndFragment.isSimaMode = false;
            bidEndFragment.type = "0";
            bidEndFragment.status = "2";

            repayFragment.isLoaded = false;
            repayFragment.isSimaMode = false;
            repayFragment.type = "0";
            repayFragment.status = "3";

            overdueFragment.isLoaded = false;
            overdueFragment.isSimaMode = false;
            overdueFragment.type = "0";
            overdueFragment.status = "4";
        }

        // The adapter is set again on every call, and the strip is rebound to the pager so the tab
        // count follows the title list; for example, switching from bid mode to the other mode
        // shrinks the strip from five tabs to four.
        if (pagerAdapter != null) {
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager, this);
            pagerAdapter.notifyDataSetChanged();
        }

        if (!simaMode) {
            delayedHandler.sendEmptyMessageDelayed(100, 100);
        }
    }

    // the first selection is not logged when the screen opens on a non-zero page
    private boolean firstLoad = true;

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onTabSwitched(int obj) {
    }

    // Logs the tab at the given position as a click event.
    @Override
    public void onPageSelected(int arg0) {
        // Skips logging the selection caused by opening on a non-zero page. For example, with
        // "page" set to 2 the first callback clears firstLoad and returns, and later selections
        // are logged; when currentPage is 0 this check never passes.
        if (firstLoad && currentPage != 0) {
            firstLoad = false;
            return;
        }

        String event = null;

        // Each case matches the position of a title set in loadData for the same mode, so
        // positions past the last tab leave event null.
        if (this.simaMode) {
            switch (arg0) {
                case 0:
                    event = "pageFinancialRecordSMXX_btnall";
                    break;
                case 1:
                    event = "pageFinancialRecordSMXX_btnTouBiaoJieShu";
                    break;
                case 2:
                    event = "pageFinancialRecordSMXX_btnDaiHuanKuan";
                    break;
                case 3:
                    event = "pageFinancialRecordSMXX_btnYiHuanKuanJieShu";
                    break;

                default:
                    break;
            }
        } else {
            switch (arg0) {
                case 0:
                    event = "pageFinancialRecord_btnAll";
                    break;
                case 1:
                    event = "pageFinancialRecord_btnYuShouTouZi";
                    break;
                case 2:
                    event = "pageFinancialRecord_btnTouBiaoJieShu";
                    break;
                case 3:
                    event = "pageFinancialRecord_btnDaiHuanKuan";
                    break;
                case 4:
                    event = "pageFinancialRecord_btnYiHuanKuanJieShu";
                    break;

                default:
                    break;
            }
        }

        // Nothing is logged when the position matched no case.
        if (event != null) {
            eventLogger.logEvent(this, "click", event);
        }

    }

    /**
     * A mode button restyles both buttons, sets simaMode and rebuilds the pages through loadData.
     * Tapping the mode that is already active still logs the click and reloads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image_view:
                eventLogger.logEvent(this, "click",
                        "pageFinancialRecord_btnComeBack");
                finish();
                break;
            case R.id.simaButton:
                // 记录事件
                eventLogger.logEvent(this, "click",
                        "pageFinancialRecord_btnSiMaXiaoXin");

                simaButton.setBackgroundResource(R.drawable.right_pressed_button);
                simaButton.setTextColor(getResources().getColor(
                        R.color.nav_title_normal));
                bidButton.setBackgroundResource(R.drawable.left_normal_button);
                bidButton.setTextColor(getResources().getColor(
                        R.color.nav_title_selected));
                simaMode = true;

                loadData();

                break;
            case R.id.bidButton:
                eventLogger.logEvent(this, "click", "pageFinancialRecord_btnBidRecord");

                simaButton.setBackgroundResource(R.drawable.right_normal_button);
                simaButton.setTextColor(getResources().getColor(
                        R.color.nav_title_selected));
                bidButton.setBackgroundResource(R.drawable.left_pressed_button);
                bidButton.setTextColor(getResources().getColor(
                        R.color.nav_title_normal));
                simaMode = false;
                loadData();

                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(null);
        flag = true;
        // The extras must be read before initViews, because initViews uses isSuccessTab and
        // currentPage.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isSuccessTab = bundle.getBoolean("isSuccess", true);
            currentPage = bundle.getInt("page", 0);
        }

        initViews();

        // Must follow initViews, because it uses the pager, tab strip and adapter created there.
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key logs an event name that differs from the one logged by the
        // on-screen back arrow, then finishes and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            eventLogger.logEvent(this, "click",
                    "pageFinancialRecord_btnComeBack1");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
