/*
 * Hosts a three-tab reward picker for one project and investment amount, then asks a presenter to
 * calculate the chosen reward's effect before handing the result back to the caller. onCreate
 * reads the intent extras and fixes one of two modes from "isConfirm": confirm mode uses Presenter
 * with a RecomRewardModel as the fallback reward, while the other mode uses RewardDetailPresenter
 * with a FinaceSmxxRecommendRewardDetailData. Each tab fragment gets the same project id, amount,
 * mode and default reward. The choice is read from the first entry of the static selectedRewards
 * list. A successful calculation sets result code 101 with income, usemoney, countData and
 * total_rate, then finishes.
 */
package com.renvetor.atourong.ui.finance;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.galrorel.finance.activity.ManageFinanceConfirmActivity;
import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.OnPageActionListener;
import com.renvetor.atourong.callback.finance.PageCallback;
import com.renvetor.atourong.request.finance.Presenter;
import com.renvetor.atourong.request.finance.RewardDetailPresenter;
import com.renvetor.atourong.model.finance.FinaceInfoRewardCalculateData;
import com.renvetor.atourong.model.finance.FinaceInfoRewardCalculateJson;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.renvetor.atourong.model.finance.FinaceSmxxRecommendRewardDetailData;
import com.renvetor.atourong.model.finance.reward.RecomRewardModel;
import com.renvetor.atourong.model.finance.reward.RewardListItemData;
import com.renvetor.atourong.tabstrip.PagerSlidingTabStrip;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.fragment.finance.FinanceFragmentListener;
import com.renvetor.atourong.ui.fragment.finance.FinanceRewardFragment;

import java.util.ArrayList;
import java.util.List;

public class ManageFinanceSmChooseRewardActivity extends BaseActivity2 implements View.OnClickListener, PageCallback,
		OnPageActionListener, FinanceFragmentListener {

	/** 空 */
	private TextView emptyView;

	/**
	 * Tab to open first, from the "pageNumber" extra (0 when absent); applied only after the
	 * adapter is attached.
	 */
	private int pageNumber;// 页面加载某一个Fragment

	private RewardPagerAdapter pagerAdapter;

	/**
	 * Filled in initView in the same order the three fragments are configured: full-reduction
	 * coupon, red packet, interest coupon.
	 */
	List<String> tabTitles = new ArrayList<String>();

	private String prjId;
	private String investMoney;

	/** 返回按钮 */
	private View backButton;

	private Button confirmButton;

	/** 标题栏 */
	private TextView titleView;

	private TextView ruleView;

	/** 选项卡组件 */
	private PagerSlidingTabStrip tabStrip;

	/** ViewPager */
	private ViewPager viewPager;

	/**
	 * Created only in confirm mode and null otherwise, so submitConfirm may only run when
	 * isConfirm is true, which onClick enforces.
	 */
	Presenter confirmPresenter;

	/**
	 * Fixed in onCreate for the activity's lifetime; it picks the presenter, the fallback reward
	 * source, the rule link's visibility and which result intent is built.
	 */
	boolean isConfirm;

	/**
	 * Holds prj_id and invest_money, copied from the intent in onCreate.
	 */
	Bundle params;

	RecomRewardModel recomReward;

	/**
	 * Counterpart of confirmPresenter, created only when isConfirm is false; rewardDetail is then
	 * the reward used when nothing is selected.
	 */
	RewardDetailPresenter detailPresenter;
	FinaceSmxxRecommendRewardDetailData rewardDetail;

	private View statusBarView;

	/**
	 * Preselected reward from the intent, handed to every fragment as its default.
	 */
	private String rewardId;
	private String rewardType;

	FinanceRewardFragment couponFragment = new FinanceRewardFragment();
	FinanceRewardFragment redPacketFragment = new FinanceRewardFragment();
	FinanceRewardFragment interestCouponFragment = new FinanceRewardFragment();

	/**
	 * Static, so the list is shared by every instance of this activity; the submit methods read
	 * only index 0, and onCalculateSuccess adds the fallback reward when the list is empty.
	 */
	@SuppressWarnings("rawtypes")
	public static List<RewardListItemData> selectedRewards = new ArrayList<RewardListItemData>();

	@SuppressWarnings("rawtypes")
	public static List<ArrayAdapter> rewardAdapters = new ArrayList<ArrayAdapter>();

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		flag = true;

		// Missing extras fall back to 0, false or null; a null prj_id or invest_money is passed on
		// to the fragments and presenters unchanged.
		pageNumber = getIntent().getIntExtra("pageNumber", 0);
		isConfirm = getIntent().getBooleanExtra("isConfirm", false);

		prjId = getIntent().getStringExtra("prj_id");

		investMoney = getIntent().getStringExtra("invest_money");
		// Only one presenter and one fallback reward are loaded, matching the mode; the other pair
		// stays null.
		if (isConfirm) {
			confirmPresenter = new Presenter(this, this);
			recomReward = (RecomRewardModel) getIntent().getSerializableExtra("rewardInfo");
		} else {
			detailPresenter = new RewardDetailPresenter(this, this);
			rewardDetail = (FinaceSmxxRecommendRewardDetailData) getIntent().getSerializableExtra("reward_detail");
		}

		rewardId = getIntent().getStringExtra("reward_id");
		rewardType = getIntent().getStringExtra("reward_type");

		params = new Bundle();
		params.putString("prj_id", prjId);
		params.putString("invest_money", investMoney);

		// Must run after the fields above are read, because it copies prjId, investMoney,
		// isConfirm, rewardId and rewardType into the fragments.
		initView();

	}

	public void initView() {
		setContentView(R.layout.activity_cm_choose_rewards);

		// Below KitKat the status bar background view is hidden; from KitKat on it keeps its
		// layout visibility.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

		} else {
			statusBarView = findViewById(R.id.activity_splash_status_bar_background);
			statusBarView.setVisibility(View.GONE);
		}

		backButton = findViewById(R.id.layout_system_title_back);
		backButton.setOnClickListener(new BackButtonListener(ManageFinanceSmChooseRewardActivity.this));

		titleView = (TextView) findViewById(R.id.layout_system_title_text);
		titleView.setText("选择奖励");

		ruleView = (TextView) findViewById(R.id.layout_system_title_more);
		ruleView.setText("使用规则");
		// The usage-rules link is shown only in confirm mode, but its click listener is attached
		// in both modes.
		if (isConfirm) {
			ruleView.setVisibility(View.VISIBLE);
		} else {
			ruleView.setVisibility(View.GONE);
		}
		ruleView.setOnClickListener(new RuleClickListener(this));

		emptyView = (TextView) findViewById(R.id.empty_view);
		emptyView.setText("您还没有选择奖励");

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.select_code_tabstrip);
		tabStrip.setUnderlineColor(getResources().getColor(R.color.main_theme_color));
		viewPager = (ViewPager) findViewById(R.id.select_code_viewPage);

		confirmButton = (Button) findViewById(R.id.select_code_confirm);
		confirmButton.setOnClickListener(this);

		tabStrip.setShouldExpand(true);// 设置选项卡平分Tab标签
		pagerAdapter = new RewardPagerAdapter(this, getSupportFragmentManager());
		// With three pages, a limit of 3 keeps every fragment alive while the user switches tabs,
		// so per-tab state survives.
		viewPager.setOffscreenPageLimit(3);

		tabTitles.add("满减券");
		tabTitles.add("红包 ");
		tabTitles.add("加息券");

		// parentId "0", "1" and "2" follow tab order, and rewardType "2", "1" and "3" are the type
		// codes the inline comments label.
		couponFragment.parentId = "0";
		couponFragment.prjId = prjId;
		couponFragment.assets = investMoney;
		couponFragment.rewardType = "2";// 满减券
		couponFragment.isConfirm = isConfirm;
		couponFragment.defaultRewardId = rewardId;
		couponFragment.defaultRewardType = rewardType;

		redPacketFragment.parentId = "1";
		redPacketFragment.prjId = prjId;
		redPacketFragment.assets = investMoney;
		redPacketFragment.rewardType = "1";// 红包
		redPacketFragment.isConfirm = isConfirm;
		redPacketFragment.defaultRewardId = rewardId;
		redPacketFragment.defaultRewardType = rewardType;

		interestCouponFragment.parentId = "2";
		interestCouponFragment.prjId = prjId;
		interestCouponFragment.assets = investMoney;
		interestCouponFragment.rewardType = "3";// 加息券
		interestCouponFragment.isConfirm = isConfirm;
		interestCouponFragment.defaultRewardId = rewardId;
		interestCouponFragment.defaultRewardType = rewardType;

		// refresh() runs only after the adapter is set on the pager and the tab strip is bound to
		// the pager.
		if (pagerAdapter != null) {
			viewPager.setAdapter(pagerAdapter);
			tabStrip.setViewPager(viewPager, ManageFinanceSmChooseRewardActivity.this);

			pagerAdapter.refresh();
		}

		// ViewPager clamps out-of-range indexes, so a pageNumber of 5 opens the last tab (index
		// 2).
		viewPager.setCurrentItem(pageNumber);
	}

	@Override
	public void onTabChanged(int position) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_code_confirm:
			if (isConfirm) {
				submitConfirm();
			} else {
				submitDetail();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the first selected reward's type and id. With an empty list, it sends recomReward's
	 * type and id instead, so the calculation always has one reward.
	 */
	private void submitConfirm() {

		if (selectedRewards != null && selectedRewards.size() > 0) {
			confirmPresenter.calculateReward(prjId, investMoney, selectedRewards.get(0).getReward_type(),
					selectedRewards.get(0).getReward_id());
		} else {
			confirmPresenter.calculateReward(prjId, investMoney, recomReward.getReward_type(),
					recomReward.getReward_id());
		}
	}

	/**
	 * Same fallback as submitConfirm, using rewardDetail as the reward when nothing is selected.
	 */
	private void submitDetail() {

		if (selectedRewards != null && selectedRewards.size() > 0) {

			detailPresenter.calculateReward(prjId, investMoney, selectedRewards.get(0).getReward_type(),
					selectedRewards.get(0).getReward_id());
		} else {

			detailPresenter.calculateReward(prjId, investMoney, rewardDetail.getReward_type(),
					rewardDetail.getReward_id());
		}

	}

	@Override
	public void onCalculateStart() {

	}

	/**
	 * Continues only when getBoolen() returns "1" and the data is non-null; otherwise no result is
	 * set and the activity stays open. Any exception is printed and has the same effect.
	 */
	@Override
	public void onCalculateSuccess(FinaceInfoRewardCalculateJson calculateJson) {
		try {

			if (calculateJson != null) {
				String boolen = calculateJson.getBoolen();
				if (calculateJson != null && boolen.equals("1")) {
					FinaceInfoRewardCalculateData calculateData = calculateJson.getData();
					if (calculateData != null) {
						String income = calculateData.getIncome();
						String usemoney = calculateData.getUsemoney();
						String isInvest = calculateData.getIsInvest();
						FinaceSmxxRecommendRewardCountData countData = calculateData.getCountData();
						String total_rate = calculateData.getTotal_rate();
						if (isConfirm) {

							// When nothing was picked, a list item is built from the fallback
							// reward so selectedRewards ends up with one entry. Types "1" and "2"
							// carry an amount; any other type carries the reward name as its rate
							// text.
							if (ManageFinanceSmChooseRewardActivity.selectedRewards == null
									|| ManageFinanceSmChooseRewardActivity.selectedRewards.size() <= 0) {

								RewardListItemData rewardListItemData = new RewardListItemData();
								rewardListItemData.setReward_id(recomReward.getReward_id());
								rewardListItemData.setReward_type(recomReward.getReward_type());
								// 红包和满减券显示金额，加息券显示利率
								if ("1".equals(recomReward.getReward_type()) || "2".equals(recomReward.getReward_type())) {
									rewardListItemData.setAmount_show(recomReward.getAmount());
								} else {
									rewardListItemData.setRate_show(recomReward.getReward_name());
								}
								ManageFinanceSmChooseRewardActivity.selectedRewards.add(rewardListItemData);
							}
							// setResult delivers this intent to the activity that started this
							// one; the named class only fills in the component. isInvest is sent
							// only in confirm mode.
							Intent intent = new Intent(this, ManageFinanceConfirmActivity.class);
							intent.putExtra("income", income);
							intent.putExtra("usemoney", usemoney);
							intent.putExtra("countData", countData);
							intent.putExtra("isInvest", isInvest);
							intent.putExtra("total_rate", total_rate);
							setResult(101, intent);
						} else {

							if (ManageFinanceSmChooseRewardActivity.selectedRewards == null
									|| ManageFinanceSmChooseRewardActivity.selectedRewards.size() <= 0) {

								// Same fallback item as the confirm branch, built from
								// rewardDetail instead of recomReward.
								RewardListItemData rewardListItemData = new RewardListItemData();
								rewardListItemData.setReward_id(rewardDetail.getReward_id());
								rewardListItemData.setReward_type(rewardDetail.getReward_type());
								// 红包和满减券显示金额，加息券显示利率
								if ("1".equals(rewardDetail.getReward_type()) || "2".equals(rewardDetail.getReward_type())) {
									rewardListItemData.setAmount_show(rewardDetail.getAmount());
								} else {
									rewardListItemData.setRate_show(rewardDetail.getReward_name());
								}
								ManageFinanceSmChooseRewardActivity.selectedRewards.add(rewardListItemData);
							}
							// Detail mode sends the same fields as confirm mode except isInvest.
							Intent intent = new Intent(this, ManageFinanceSmConfirmActivity_new.class);
							intent.putExtra("income", income);
							intent.putExtra("usemoney", usemoney);
							intent.putExtra("countData", countData);
							intent.putExtra("total_rate", total_rate);
							setResult(101, intent);
						}

						// Finishing right after setResult returns code 101 to the caller.
						finish();
					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCalculateError(String errorMsg) {
		// Shows the error text where the empty-state text was; the activity stays open so the user
		// can pick again.
		emptyView.setText(errorMsg);
	}

}
