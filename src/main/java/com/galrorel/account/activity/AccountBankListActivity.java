/*
 * Shows the user's bank cards, either as one list in a container or as two tabs (common and
 * depository accounts), chosen from the loaded model's flags. The presenter loads the lists on
 * every onStart and after every activity result, and showBankList takes the loaded model, picks
 * the layout and fills the fragments. initData gives the launch extras to the two tab fragments.
 * initView sets each fragment's mode, places the single fragment and wires the pager, tab strip
 * and tab-click logging. currentFragment tracks the selected page so activity results reach it.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.fragment.AccountBankListFragment;
import com.galrorel.account.model.AccountBankListModel;
import com.galrorel.account.model.BankInfo;
import com.galrorel.account.presenter.AccountBankListPresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.callback.IntCallback;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.tabstrip.PagerSlidingSuTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表界面
 */
@NBSInstrumented
public class AccountBankListActivity extends BaseActivity<AccountBankListPresenter> implements IntCallback, TraceFieldInterface {

    /**
     * Three separate instances: singleFragment lives in flFragmentContainer, and the other two are
     * the pager's pages.
     */
    private AccountBankListFragment singleFragment = new AccountBankListFragment();    // 单个界面
    private AccountBankListFragment commonFragment = new AccountBankListFragment();    // 普通 界面
    private AccountBankListFragment depositFragment = new AccountBankListFragment();   // 存管 界面

    @BindView(R.id.vPager)
    ViewPager vPager;
    @BindView(R.id.tabs)
    PagerSlidingSuTabStrip tabs;
    private Fragment currentFragment;
    private List<String> tabTitles = new ArrayList<String>();
    private TabPagerAdapter pagerAdapter;
    @BindView(R.id.lLViewPager)
    LinearLayout llViewPager;
    @BindView(R.id.lLBankRemind)
    LinearLayout lLBankRemind;
    @BindView(R.id.flFragmentContainer)
    View flFragmentContainer;
    /**
     * Starts as "0" but is replaced by whatever the "isOpenCg" extra holds, including null,
     * whenever extras exist.
     */
    private String openCg = "0";

    /**
     * Callback from the tab strip: index 0 and 1 log clicks for the common and depository tabs,
     * and other indices log nothing.
     */
    @Override
    public void onSelected(int index) {
        if (index == 0) {
            mDatabaseDao.saveEvent(this, "click", "pageWithDrawal_btnOrdinaryAccount");
        } else if (index == 1) {
            mDatabaseDao.saveEvent(this, "click", "pageWithDrawal_btnCunguanAccount");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            openCg = b.getString("isOpenCg");
            // Both tab fragments share the same bundle; singleFragment gets no arguments.
            commonFragment.setArguments(b);
            depositFragment.setArguments(b);

        }
    }

    @Override
    public void initView() {
        // Only depositFragment uses MODE_MANAGE; the modes are set before any fragment is shown.
        singleFragment.mode = AccountBankListFragment.MODE_SELECT;
        commonFragment.mode = AccountBankListFragment.MODE_SELECT;
        depositFragment.mode = AccountBankListFragment.MODE_MANAGE;
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                mDatabaseDao.saveEvent(AccountBankListActivity.this, "click", "pageWithDrawal_btnComeBack");
                finish();
            }
        });
        setTitle(R.string.account_txt_my_bank);
        // 104 is the only index showFragment handles. With value false, the single fragment is put
        // in the container by replace and added to the back stack.
        showFragment(104, false);
        // Both areas stay hidden until showBankList decides which one to show; INVISIBLE keeps the
        // pager's layout space, while GONE does not.
        llViewPager.setVisibility(View.INVISIBLE);
        flFragmentContainer.setVisibility(View.GONE);
        tabTitles.clear();
        tabTitles.add(getString(R.string.account_txt_common_account));
        tabTitles.add(getString(R.string.account_txt_despository_account));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        vPager.setAdapter(pagerAdapter);
        // Page 0 shows first, so currentFragment starts on commonFragment.
        currentFragment = commonFragment;

        vPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // getItem returns the existing instances, so currentFragment is always one of the
                // two tab fragments.
                currentFragment = pagerAdapter.getItem(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }
        });

        tabs.setViewPager(vPager, this);


    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // Loading after super.onStart refreshes the list each time the screen becomes visible,
        // including on return from other screens.
        loadBankList();
    }

    private void loadBankList() {
        getP().loadBankList();

    }

    private void showFragment(int index, boolean value) {
        try {
            FragmentTransaction transation = getSupportFragmentManager().beginTransaction();
            Fragment fragment;
            switch (index) {
                case 104:
                    fragment = singleFragment;
                    if (value && !fragment.isAdded())
                        transation.add(R.id.flFragmentContainer, fragment);
                    else {
                        transation.replace(R.id.flFragmentContainer, fragment);
                        transation.addToBackStack(null);
                        transation.commitAllowingStateLoss();
                    }
                    transation.commit();
                    break;

                default:
                    break;
            }

        } catch (Exception e) {

        }
    }

    public void showBankList(AccountBankListModel accountBankListModel) {
        // A value of "1" marks success; any other value changes nothing, so on first load both
        // areas stay hidden.
        if (accountBankListModel.getBoolen().equals("1")) {
            AccountBankListModel.AccountBankListData data = accountBankListModel.getData();
            if (data != null) {
                List<BankInfo> cgList = data.getCgList();  //存管列表
                List<BankInfo> list = data.getList();
                String isCgAccount = data.getIsCgAccount();
                String hasCgBank = data.getHasCgBank();

                // Account type "2" always uses the single list with flag false and ignores the
                // depository fields.
                if ("2".equals(AppUtils.getAccountType())) {

                    llViewPager.setVisibility(View.GONE);
                    flFragmentContainer.setVisibility(View.VISIBLE);
                    singleFragment.showBankList(list, false);

                } else {

                    // isCgAccount "1" is the only case that shows the two tabs, with the common
                    // list on the first and cgList on the second.
                    if (!StringUtils.isEmpty(isCgAccount) && isCgAccount.equals("1")) {
                        //用户是存管账户
                        llViewPager.setVisibility(View.VISIBLE);
                        flFragmentContainer.setVisibility(View.GONE);
                        commonFragment.showBankList(list, false);
                        depositFragment.showBankList(cgList, false);

                    } else if (!StringUtils.isEmpty(hasCgBank) && hasCgBank.equals("0") && list != null && list.size() > 0) {
                        String subBankId = "";
                        if (list.size() > 0) {
                            // After the loop, subBankId holds the last card's value, so only the
                            // last card decides which path is taken.
                            for (int i = 0; i < list.size(); i++) {
                                BankInfo b = list.get(i);
                                subBankId = b.getSubBankId();
                            }
                            if (!StringUtils.isEmpty(subBankId)) {
                                llViewPager.setVisibility(View.GONE);
                                flFragmentContainer.setVisibility(View.VISIBLE);
                                if (!StringUtils.isEmpty(isCgAccount) && isCgAccount.equals("0") && !StringUtils.isEmpty(hasCgBank) && hasCgBank.equals("1")) {
                                    singleFragment.showBankList(list, true);

                                } else {
                                    singleFragment.showBankList(list, false);
                                }
                            } else {
                                llViewPager.setVisibility(View.GONE);
                                flFragmentContainer.setVisibility(View.VISIBLE);
                                singleFragment.showBankList(list, false);
                            }
                        }
                    } else if (!StringUtils.isEmpty(hasCgBank) && hasCgBank.equals("0") && list != null && list.size() == 0) {

                        llViewPager.setVisibility(View.GONE);
                        flFragmentContainer.setVisibility(View.VISIBLE);
                        singleFragment.showBankList(list, false);

                    } else {
                        llViewPager.setVisibility(View.GONE);
                        flFragmentContainer.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(isCgAccount) && isCgAccount.equals("0") && !StringUtils.isEmpty(hasCgBank) && hasCgBank.equals("1")) {
                            singleFragment.showBankList(list, true);

                        } else {
                            singleFragment.showBankList(list, false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banklist;
    }

    @Override
    public AccountBankListPresenter newP() {
        return new AccountBankListPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes without the click event that the action-bar back logs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the selected tab fragment even when the single list is on screen, and
        // the lists are then reloaded.
        currentFragment.onActivityResult(requestCode, resultCode, data);
        loadBankList();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Serves the two tab fragments by position, using the existing instances rather than new ones.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two titles added in initView.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            getCount();
            AccountBankListFragment fragment = null;
            if (position == 0) {
                fragment = commonFragment;
            } else {
                fragment = depositFragment;
            }
            // Page selection, not page building, moves currentFragment.
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside tabTitles; with two titles, positions 0 and 1 map
            // straight through.
            int index = position % tabTitles.size();
            return tabTitles.get(index).toUpperCase();
        }

        /**
         * Left empty, so the adapter restores no saved page state.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

    }

	/**
	 * Each of these lifecycle hooks reports to the tracing agent and then delegates to the
	 * superclass.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
		super.onPostResume();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	};
}
