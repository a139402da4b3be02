/*
 * Lets the user pick one reward from three tabbed pages and returns the server's income
 * calculation for that choice to the calling screen. initView reads the project id, amount, mode
 * and preselected reward from the launching intent. It then configures the three page fragments
 * and creates the static list that holds the chosen reward. Pressing submit sends element 0 of
 * that list to the presenter, or the preselected reward when the list is empty.
 * handleCalculateResult takes the calculation reply, sets result code 101 with the figures and
 * finishes. The "isConfirm" extra decides which presenter call, fallback reward and result extras
 * are used.
 */
package com.galrorel.finance.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.IndexCallback;
import com.galrorel.finance.adapter.ChooseRewardFragmentAdapter;
import com.galrorel.finance.fragment.FinanceChooseRewardFragment;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.galrorel.finance.model.FinanceInfoRewardCalculateData;
import com.galrorel.finance.model.FinanceInfoRewardCalculateJsonModel;
import com.galrorel.finance.model.FinanceSmxxRecommendRewardDetailData;
import com.galrorel.finance.model.RecomRewardModel;
import com.galrorel.finance.model.RewardListItemData;
import com.galrorel.finance.presenter.ManageFinanceChooseRewardPresenter;
import com.galrorel.finance.widget.tabstrip.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle overrides at the bottom report start, stop, post-create and post-resume to the
 * tracing engine before calling super. Every click handler is wrapped in matching enter and exit
 * tracing calls.
 */
@NBSInstrumented
public class ManageFinanceChooseRewardActivity extends BaseActivity<ManageFinanceChooseRewardPresenter> implements View.OnClickListener,IndexCallback,FinanceChooseRewardFragment.RewardMessageListener,TraceFieldInterface{
    /**
     * Tab to open first, taken from the "pageNumber" extra; it defaults to 0, the first tab.
     */
    private int pageNumber;
    private String prjId;
    private String investMoney;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    /**
     * Carries prj_id and invest_money to the pager adapter together with the fragment list.
     */
    private Bundle fragmentArgs;
    private List<FinanceChooseRewardFragment> fragments ;
    private ChooseRewardFragmentAdapter pagerAdapter;
    /**
     * From the "reward_id" extra; it is copied into each fragment's fundType and is not what
     * submit sends.
     */
    private String rewardId;
    /**
     * From the "reward_type" extra; it is copied into each fragment's rewardSource.
     */
    private String rewardType;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tabFragments)
    PagerSlidingTabStrip tabFragments;
    private List<String> tabTitles = new ArrayList<>();
    @BindView(R.id.tvCanChooseOne)
    TextView tvCanChooseOne;
    @BindView(R.id.tvHaveChoose)
    TextView tvHaveChoose;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Static lists, recreated in every initView and nulled in onDestroy by the instance that last
     * created them. A second instance resets
     * what the first one sees, and readers after destroy get null. Only element 0 is ever sent as
     * the chosen reward.
     */
    public static List<RewardListItemData> rewardItems;
    public static List<ArrayAdapter> adapters;
    /**
     * The lists this instance assigned to the static fields, kept so onDestroy can tell whether
     * the statics still belong to it.
     */
    private List<RewardListItemData> ownRewardItems;
    private List<ArrayAdapter> ownAdapters;
    /**
     * True when the "isConfirm" extra is set. Submit then calls calculateReward with recomReward
     * as the fallback, and the result names the confirm screen. False uses estimateReward,
     * rewardDetail and the entrust confirm screen instead.
     */
    private boolean confirmMode;
    /**
     * Read only in confirm mode and used when no reward was chosen, so the intent must carry
     * "rewardInfo" in that mode.
     */
    private RecomRewardModel recomReward;
    /**
     * Read only outside confirm mode; it plays the same fallback role for the entrust flow.
     */
    private FinanceSmxxRecommendRewardDetailData rewardDetail;
    /**
     * The three pages are created with the activity; the order they are added in initView is the
     * tab order and matches tabTitles.
     */
    private FinanceChooseRewardFragment hongBaoFragment = new FinanceChooseRewardFragment();
    private FinanceChooseRewardFragment manJianQuanFragment = new FinanceChooseRewardFragment();
    private FinanceChooseRewardFragment jiaXiQuanFragment = new FinanceChooseRewardFragment();
    @BindView(R.id.vTop)
    View vTop;
    @BindView(R.id.vpFragments)
    ViewPager vpFragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_finance_choosereward;
    }

    @Override
    public ManageFinanceChooseRewardPresenter newP() {
        return new ManageFinanceChooseRewardPresenter();
    }

    @Override
    public void initView() {
        disableSlideClose = true;
        pageNumber = getIntent().getIntExtra("pageNumber", 0);
        confirmMode = getIntent().getBooleanExtra("isConfirm", false);
        prjId = getIntent().getStringExtra("prj_id");
        investMoney = getIntent().getStringExtra("invest_money");
        fragmentArgs = new Bundle();
        fragmentArgs.putString("prj_id", prjId);
        fragmentArgs.putString("invest_money", investMoney);
        // Each initView replaces the shared lists, so any selection left by an earlier instance is
        // dropped.
        rewardItems = ownRewardItems = new ArrayList<>();
        adapters = ownAdapters = new ArrayList<>();
        fragments = new ArrayList<>();
        fragments.add(hongBaoFragment);
        fragments.add(manJianQuanFragment);
        fragments.add(jiaXiQuanFragment);
        // Only the extra for the current mode is read; the other reward field stays null.
        if (confirmMode) {
            recomReward = (RecomRewardModel) getIntent().getSerializableExtra("rewardInfo");
        } else {
            rewardDetail = (FinanceSmxxRecommendRewardDetailData) getIntent().getSerializableExtra("reward_detail");
        }
        rewardId = getIntent().getStringExtra("reward_id");
        rewardType = getIntent().getStringExtra("reward_type");
        // Below KitKat the top spacer view is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            vTop = findViewById(R.id.vTop);
            vTop.setVisibility(View.GONE);
        }
        //返回动作
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tabTitles.add(getString(R.string.finance_txt_hongbao));
        tabTitles.add(getString(R.string.finance_txt_manjianquan));
        tabTitles.add(getString(R.string.finance_txt_jiaxiquan));
        tvTitle.setText(getString(R.string.finance_txt_choose_reward));
        tvService.setText(getString(R.string.finance_txt_use_rule));
        // The usage-rules link is shown only in confirm mode.
        if (confirmMode) {
            tvService.setVisibility(View.VISIBLE);
        } else {
            tvService.setVisibility(View.GONE);
        }
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShowDialog", true);
                // Opens the rules page in the in-app web screen with isShowDialog set to true.
                MainWebActivity.launch("https://m.finance.example/#/userRules", getString(R.string.finance_txt_use_rule), bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Starts with the "not chosen" text; showMessage replaces it later.
        tvHaveChoose.setText(R.string.finance_txt_have_not_choose_reward);
        tabFragments.setUnderlineColor(getResources().getColor(R.color.common_common_gray_two));
        btnSubmit.setOnClickListener(this);
        tabFragments.setShouldExpand(true);
        pagerAdapter = new ChooseRewardFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles, fragmentArgs);
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs, so no
        // page is recreated and loses its state.
        vpFragments.setOffscreenPageLimit(3);
        // Each page gets its own pair of codes, and the two values differ per page. For example,
        // the second page has defaultRewardType "0" and rewardType "2".
        hongBaoFragment.defaultRewardType = "1";
        hongBaoFragment.rewardType = "1";
        manJianQuanFragment.defaultRewardType = "0";
        manJianQuanFragment.rewardType = "2";
        jiaXiQuanFragment.defaultRewardType = "2";
        jiaXiQuanFragment.rewardType = "3";
        // All pages share the project id, amount, mode and both reward extras.
        for (FinanceChooseRewardFragment fragment : fragments) {
            fragment.prjId = prjId;
            fragment.investMoney = investMoney;
            fragment.isNewInvest = confirmMode;
            fragment.fundType = rewardId;
            fragment.rewardSource = rewardType;
        }
        if (pagerAdapter != null) {
            vpFragments.setAdapter(pagerAdapter);
            // Passes this activity as the tab strip's callback; onIndexChanged below does nothing
            // with it.
            tabFragments.setViewPager(vpFragments, this);
            pagerAdapter.notifyDataSetChanged();
        }
        // Done after the adapter is attached; ViewPager clamps an out-of-range pageNumber to a
        // valid page.
        vpFragments.setCurrentItem(pageNumber);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onIndexChanged(int index) {
    }


    /**
     * Shows the given text in the chosen-reward label under the pager.
     */
    @Override
    public void showMessage(String message) {
        tvHaveChoose.setText(message);
    }

    /**
     * Sets result 101 and finishes only when getBoolen() is "1" and data is non-null; any other
     * reply leaves the screen open with no result. Any exception is printed and swallowed the same
     * way, including a null getBoolen() or a missing fallback reward.
     */
    public void handleCalculateResult(FinanceInfoRewardCalculateJsonModel jsonModel) {
        try {
            if (jsonModel != null) {
                if (jsonModel.getBoolen().equals("1")) {//成功
                    FinanceInfoRewardCalculateData data = jsonModel.getData();
                    if (data != null) {
                        String income = data.getIncome();
                        String usemoney = data.getUsemoney();
                        String isInvest = data.getIsInvest();
                        FinaceSmxxRecommendRewardCountData countData = data.getCountData();
                        String total_rate = data.getTotal_rate();
                        // When nothing was chosen, the preselected reward is appended to the
                        // shared list, so the list holds a choice when the result goes back.
                        if (confirmMode) {
                            if (rewardItems != null && rewardItems.size() > 0) {

                            } else {
                                RewardListItemData item = new RewardListItemData();
                                item.setReward_id(recomReward.getReward_id());
                                item.setReward_type(recomReward.getReward_type() + "");
                                // A reward id of "1" or "2" fills amount_show from the amount; any
                                // other id fills rate_show from the reward name. For example, id
                                // "3" gives rate_show equal to the name and leaves amount_show
                                // unset.
                                if ("1".equals(recomReward.getReward_id()) || "2".equals(recomReward.getReward_id())) {
                                    item.setAmount_show(recomReward.getAmount());
                                } else {
                                    item.setRate_show(recomReward.getReward_name());
                                }
                                rewardItems.add(item);
                            }
                            // The class only names a component here; setResult hands these extras
                            // back to the launching screen, and nothing is started.
                            Intent intent = new Intent(this, ManageFinanceConfirmActivity.class);
                            intent.putExtra("income", income);
                            intent.putExtra("usemoney", usemoney);
                            intent.putExtra("countData", countData);
                            // isInvest is sent only in this branch; the entrust branch leaves it
                            // out.
                            intent.putExtra("isInvest", isInvest);
                            intent.putExtra("total_rate", total_rate);
                            setResult(101, intent);
                        } else {
                            if (rewardItems != null && rewardItems.size() > 0) {

                            } else {
                                RewardListItemData item = new RewardListItemData();
                                item.setReward_id(rewardDetail.getReward_id());
                                item.setReward_type(rewardDetail.getReward_type());
                                if ("1".equals(rewardDetail.getReward_id()) || "2".equals(rewardDetail.getReward_id())) {
                                    item.setAmount_show(rewardDetail.getAmount());
                                } else {
                                    item.setRate_show(rewardDetail.getReward_name());
                                }
                                rewardItems.add(item);
                            }
                            Intent intent = new Intent(this, SMXXEntrustConfirmActivity.class);
                            intent.putExtra("income", income);
                            intent.putExtra("usemoney", usemoney);
                            intent.putExtra("countData", countData);
                            intent.putExtra("total_rate", total_rate);
                            setResult(101, intent);
                        }
                        // finish comes after setResult so the launching screen receives the data.
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the submit button is routed here; the back and rules views have their own
        // listeners.
        if (v.getId() == R.id.btnSubmit) {
            if (confirmMode) {
                confirmReward();
            } else {
                submitEntrustReward();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Sends the first chosen reward's type and id, or the preselected reward when the list is null
     * or empty. recomReward's type is concatenated with "" to turn it into a string.
     */
    private void confirmReward() {
        if (rewardItems != null && rewardItems.size() > 0) {
            getP().calculateReward(prjId, investMoney, rewardItems.get(0).getReward_type(), rewardItems.get(0).getReward_id());
        } else {
            getP().calculateReward(prjId, investMoney, recomReward.getReward_type()+"", recomReward.getReward_id());
        }
    }

    /**
     * Uses the same choice rule as confirmReward, but calls estimateReward and falls back to
     * rewardDetail.
     */
    private void submitEntrustReward() {
        if (rewardItems != null && rewardItems.size() > 0) {
            getP().estimateReward(prjId, investMoney, rewardItems.get(0).getReward_type(), rewardItems.get(0).getReward_id());
        } else {
            getP().estimateReward(prjId, investMoney, rewardDetail.getReward_type(), rewardDetail.getReward_id());
        }
    }


    @Override
    protected void onDestroy() {
        // Clears the shared lists only while they are still this instance's, so a newer instance
        // that replaced them keeps its own.
        if (rewardItems == ownRewardItems) {
            rewardItems = null;
        }
        if (adapters == ownAdapters) {
            adapters = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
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
