/*
 * Runs the withdrawal screen, which shows either a single ordinary-account page in a plain
 * container or two pages, ordinary and depository, in a tabbed pager. initView reads the launch
 * extras, gives both fragments the same arguments and a type, and then picks the layout: the pager
 * is used only when isOpenCg is "1" and the user type is not "2". currentFragment tracks the page
 * being shown, so that onActivityResult can forward results to it. Branch-picker results with code
 * 25 always go to the ordinary fragment. The lifecycle overrides report start, stop, post-create
 * and post-resume to the tracing agent before calling super.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.presenter.WithdrawalsActivityPresenter;
import com.galrorel.account.fragment.WithdrawalsFragment;
import com.galrorel.common.callback.IntCallback;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.tabstrip.PagerSlidingSuTabStrip;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class WithdrawalsActivity extends BaseActivity<WithdrawalsActivityPresenter> implements View.OnClickListener, IntCallback, TraceFieldInterface {

    @BindView(R.id.vPager)
    ViewPager vPager;
    @BindView(R.id.tabs)
    PagerSlidingSuTabStrip tabs;
    @BindView(R.id.lLViewPager)
    LinearLayout llViewPager;
    @BindView(R.id.flFragmentContainer)
    View flFragmentContainer;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.llBottom)
    RelativeLayout llBottom;
    @BindView(R.id.btnPositive)
    ImageButton btnPositive;
    @BindView(R.id.tvMessage1)
    TextView tvMessage1;
    @BindView(R.id.tvMessage2)
    TextView tvMessage2;
    @BindView(R.id.tvMessage3)
    TextView tvMessage3;
    @BindView(R.id.tvTitlePop)
    TextView tvTitlePop;

    /**
     * Created only in the tabbed layout and stays null in the single-page layout.
     */
    private WithdrawalsPagerAdapter pagerAdapter;

    /**
     * Receives every result that reaches onActivityResult; it is set to ordinaryFragment in both
     * layouts and follows the selected page in the tabbed one.
     */
    private Fragment currentFragment;

    /**
     * The pager adapter and showFragment both reuse these two instances; their type is set in
     * initView through a field, not through arguments.
     */
    private WithdrawalsFragment ordinaryFragment = new WithdrawalsFragment();
    private WithdrawalsFragment depositFragment = new WithdrawalsFragment();

    private List<String> titles = new ArrayList<>();

    /**
     * Only "1" can select the tabbed layout; a null from an absent extra counts like any other
     * value.
     */
    private String openCgFlag = "0";
    /**
     * "0" makes the pager open on the depository tab.
     */
    private String bankCheckFlag = "0"; // 是否有银行账户

    /**
     * Starting tab read from "curItem"; it is used only when bankCheckFlag is not "0".
     */
    private int currentItem=0; //当前显示哪个Fragment

    private EventPresenter eventTracker;

    /**
     * Back press finishes the activity only while this is true; onClick sets it true again.
     */
    private Boolean exitEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are this screen's own fragments, given their types in initView; fragments the
        // system would restore have no type and are not the ones the fields hold.
        super.onCreate(null);
    }

    @Override
    public void initView() {


        // When extras exist, getString returns null for a missing key, which replaces the "0"
        // defaults; for example, extras without "isOpenCg" leave openCgFlag null, and that gives
        // the single-page layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankCheckFlag = bundle.getString("isbankck");
            openCgFlag = bundle.getString("isOpenCg");
            currentItem = bundle.getInt("curItem", 0);
        }
        eventTracker = new EventPresenter(this);

        // Both fragments get the same Bundle object, or null when the activity was started without
        // extras.
        ordinaryFragment.setArguments(bundle);
        depositFragment.setArguments(bundle);

        ordinaryFragment.currentType=WithdrawalsFragment.TYPE_COMMON;
        depositFragment.currentType=WithdrawalsFragment.TYPE_DEPOSITORY;

        btnPositive.setOnClickListener(this);


        // The right action logs a tap and routes to the web screen, passing a title and a
        // fee-explanation URL as extras.
        getActionbar().setRightAction(new ActionBarItem(getResources().getString(R.string.account_txt_fund_explain)) {

            @Override
            public void onAction(View view) {
                eventTracker.onEvent(WithdrawalsActivity.this, "click", "pageWithDrawal_btnTariffDeScription");
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.account_txt_fund_explain));
                bundle.putString("web_url", "https://m.lender.example/#/tollIntrl");
                Router.route("skip://MainWebActivity").build().withExtras(bundle).navigate(WithdrawalsActivity.this);
            }
        });


        // The home action logs a tap and finishes without checking exitEnabled.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {

            @Override
            public void onAction(View view) {
                eventTracker.onEvent(WithdrawalsActivity.this, "click", "pageWithDrawal_btnComeBack");
                WithdrawalsActivity.this.finish();
            }
        });
        setTitle(R.string.common_txt_withdraw);

        // Example: with isOpenCg "1" and user type "1" the tabbed branch runs; with isOpenCg "1"
        // and user type "2", or with isOpenCg "0", the single page is shown.
        if (StringUtils.isEmpty(openCgFlag) || !openCgFlag.equals("1")
                || "2".equals(AppUtils.getUserType())) {
            llViewPager.setVisibility(View.GONE);
            flFragmentContainer.setVisibility(View.VISIBLE);

            // 104 is the only type showFragment handles; passing false takes the
            // replace-and-back-stack path.
            showFragment(104, false);

        } else {
            llViewPager.setVisibility(View.VISIBLE);
            flFragmentContainer.setVisibility(View.GONE);
            // Title order must match getItem: position 0 is ordinary and position 1 is depository.
            titles.clear();
            titles.add(getString(R.string.account_txt_common_account));
            titles.add(getString(R.string.account_txt_despository_account));
            // 普通Fragment ViewPager
            pagerAdapter = new WithdrawalsPagerAdapter(getSupportFragmentManager());
            vPager.setAdapter(pagerAdapter);

            // 设置当前的Fragment
            currentFragment = ordinaryFragment;

            // 绑定Tab和ViewPager
            vPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    NBSEventTraceEngine.onPageSelectedEnter(position, this);
                    // getItem returns the fragment for this position, so the tracked fragment
                    // follows the selected page.
                    currentFragment = pagerAdapter.getItem(position);
                    if (position == 0) {
                        ordinaryFragment.hideKeyboard(WithdrawalsActivity.this);
                    } else if (position == 1) {
                        depositFragment.hideKeyboard(WithdrawalsActivity.this);
                    }
                    NBSEventTraceEngine.onPageSelectedExit();
                }
            });
            // Passing this activity as the callback routes tab taps to onSelected for logging.
            tabs.setViewPager(vPager, this);

            // Example: isbankck "0" with curItem 0 opens tab 1; isbankck "1", null or empty opens
            // tab curItem.
            if (!StringUtils.isEmpty(bankCheckFlag) && bankCheckFlag.equals("0")) {
                // 如果没有APP没有该用户的银行账户，默认进入存管界面
                vPager.setCurrentItem(1);
            } else {
                vPager.setCurrentItem(currentItem);
            }
        }

        // These texts are set in both layouts.
        tvTitlePop.setText(getResources().getString(R.string.account_txt_despository));
        tvMessage1.setText(getResources().getString(R.string.account_txt_kind_reminder_help1));
        tvMessage3.setText(getResources().getString(R.string.account_txt_kind_reminder_help3));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public WithdrawalsActivityPresenter newP() {
        return new WithdrawalsActivityPresenter();
    }

    /**
     * 显示对应类型的Fragment
     */
    private void showFragment(int type, boolean isHistory) {
        // For type 104 this installs the ordinary fragment with a fresh Bundle that holds only
        // mCurrentFragment "1", which replaces the arguments set in initView. isHistory true with
        // the fragment not yet added only adds it; any other case replaces the container and
        // pushes a back-stack entry. Other types do nothing, and exceptions are caught and
        // ignored.
        try {
            Fragment fg = null;
            Bundle bundle = new Bundle();
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            switch (type) {
                case 104: // 普通账户
                    fg = ordinaryFragment;
                    bundle.putString("mCurrentFragment", "1");
                    fg.setArguments(bundle);
                    currentFragment = fg;
                    if (isHistory && !fg.isAdded()) {
                        transaction.add(R.id.flFragmentContainer, fg);
                    } else {
                        transaction.replace(R.id.flFragmentContainer, fg);
                        transaction.addToBackStack(null);
                        transaction.commitAllowingStateLoss();
                    }
                    transaction.commit();
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The adapter always has two pages and hands back the held instances rather than new ones, so
     * the fragment stored in currentFragment is the one on screen.
     */
    class WithdrawalsPagerAdapter extends FragmentPagerAdapter {

        public WithdrawalsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            getCount();
            // Position 0 maps to ordinary, and any other position maps to depository.
            if (position == 0) {
                return ordinaryFragment;
            } else {
                return depositFragment;
            }
        }

        /**
         * Left empty, so any saved pager state passed in is not applied.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles holds two entries whenever the adapter exists, and the modulo keeps the index
            // in range; for example, position 3 gives index 1.
            return titles.get(position % titles.size()).toUpperCase();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the shown fragment first, and then, for code 25, to the ordinary
        // fragment as well, even if the depository page is shown.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == 25 && data != null) {
            String sid = data.getStringExtra("sid");
            String khName = data.getStringExtra("khh_name");
            String cityCode = data.getStringExtra("city_code");
            String provinceCode = data.getStringExtra("province_code");
            ordinaryFragment.onBranchSelected(sid, khName, cityCode, provinceCode);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a back-stack entry pushed by showFragment is not popped here;
        // the activity finishes instead, or the press is ignored while exitEnabled is false.
        if (exitEnabled) {
            WithdrawalsActivity.this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch( view.getId() ) {
            // Hides the bottom panel, shows the pager container and re-enables back-press exit.
            case R.id.btnPositive:
                exitEnabled = true;
                llBottom.setVisibility(View.GONE);
                llViewPager.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onSelected(int index) {
        // Logs which tab was tapped; indices other than 0 and 1 are ignored.
        if (index == 0) {
            eventTracker.onEvent(this, "click", "pageWithDrawal_btnOrdinaryAccount");
        } else if (index == 1) {
            eventTracker.onEvent(this, "click", "pageWithDrawal_btnCunguanAccount");
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
