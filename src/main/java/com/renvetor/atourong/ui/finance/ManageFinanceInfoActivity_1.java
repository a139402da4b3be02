/*
 * Shows a product's details as a four-tab panel: onCreate reads the project id and other values
 * from the arguments, onCreateView inflates the layout, and initView binds the tab views and opens
 * the first tab. Each tab click logs an event, restyles all four tab headers so only the chosen
 * one is highlighted, and calls showTab. showTab puts a freshly built child fragment for that tab
 * into one shared container. Every child gets the project id as "prj_id"; the three web-backed
 * tabs also get a relative "weburl" path.
 */
package com.renvetor.atourong.ui.finance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.base.BaseFragment;
import com.galrorel.finance.fragment.CommonQuestionFragment;
import com.galrorel.finance.fragment.FinanceItemInvestRecordFragment;
import com.renvetor.atourong.ui.fragment.finance.ProductsShowFragment;
import com.renvetor.atourong.ui.fragment.finance.SafeProtectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品介绍
 *
 */
@SuppressLint("HandlerLeak")
public class ManageFinanceInfoActivity_1 extends BaseFragment implements
		View.OnClickListener {

	private View rootView;
	/**
	 * Filled from the "prj_id" argument in onCreate or through setProjectId, and read again each
	 * time a tab is built, so a change shows up on the next tab switch.
	 */
	String projectId;

	EventTracker eventTracker;
	/**
	 * Holds the four tab labels in display order; initView clears it first so a recreated view
	 * does not add them twice.
	 */
	private List<String> tabTitles = new ArrayList<String>();

	ProductsShowFragment productsFragment;
	SafeProtectFragment safeProtectFragment;
	CommonQuestionFragment commonQuestionFragment;
	FinanceItemInvestRecordFragment investRecordFragment;
	TextView tabText1;
	TextView tabText4;
	TextView tabText2;
	TextView tabText3;

	RelativeLayout tab1Layout;
	RelativeLayout tab2Layout;
	RelativeLayout tab3Layout;
	RelativeLayout tab4Layout;
	/**
	 * Copied from the arguments in onCreate; with no arguments they keep false and null.
	 */
	boolean isReg = false;
	public String limitMoney;
	public String canInvest;

	/**
	 * Built as a field initializer, so it already exists when the fragment is constructed, before
	 * any lifecycle callback runs.
	 */
	public Handler handler = new ManageFinanceHandler(this);

	/**
	 * Swaps the single container R.id.show_products_frl to one tab: 101 product intro, 102 safety,
	 * 103 common questions, 104 join list. All four fragments are newly built on every call, so a
	 * tab's earlier state is never reused. Any other code returns before a transaction is begun,
	 * leaving the shown fragment as is. Any exception is caught and logged, so a failed commit leaves the
	 * previous tab in place.
	 */
	public void showTab(int which, boolean isfirstCreatae) {
		productsFragment = new ProductsShowFragment();
		safeProtectFragment = new SafeProtectFragment();
		commonQuestionFragment = new CommonQuestionFragment();
		investRecordFragment = new FinanceItemInvestRecordFragment();

		try {
			android.support.v4.app.FragmentTransaction ft = getChildFragmentManager()
					.beginTransaction();
			// A new Bundle on each call keeps one tab's "weburl" from carrying over to another
			// tab's fragment.
			Bundle bundle = new Bundle();
			projectId = getProjectId();
			bundle.putString("prj_id", projectId);
			android.support.v4.app.Fragment fragment;
			switch (which) {
			case 101:
				fragment = productsFragment;
				bundle.putString("weburl",
						"Mobile2/Xjh/productIntroduction");
				break;
			case 102:
				fragment = safeProtectFragment;
				bundle.putString("weburl", "Mobile2/Xjh/safeProtect");
				break;
			case 103:
				fragment = commonQuestionFragment;
				bundle.putString("weburl", "Mobile2/Xjh/commonQuestion");
				break;
			case 104:
				// The join-list tab gets no "weburl"; the project id reaches it both through
				// setPrjId and through the "prj_id" argument.
				fragment = investRecordFragment;
				investRecordFragment.setPrjId(projectId);
				break;
			default:
				return;
			}
			fragment.setArguments(bundle);
			// add places the fragment over whatever is already in the container, while replace
			// first removes the fragments already there.
			if (isfirstCreatae) {
				// 第一次创建，用add
				ft.add(R.id.show_products_frl, fragment);
			} else {
				ft.replace(R.id.show_products_frl, fragment);
			}

			// commit only schedules the transaction, so the new tab appears on a later main-thread
			// pass; a commit after the host state is saved throws IllegalStateException, which the
			// catch below logs.
			ft.commit();
		} catch (Exception e) {
			Log.e("ManageFinanceInfo", "showTab " + which + " failed", e);
		}
	}

	public String getProjectId() {

		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void initView() {

		// The labels are added again on every view creation, so clearing first keeps exactly four
		// entries.
		tabTitles.clear();
		tabTitles.add("产品介绍");
		tabTitles.add("安全保障");
		tabTitles.add("常见问题");
		tabTitles.add("加入列表");

		tabText1 = (TextView) rootView
				.findViewById(R.id.tab_product_intr_tv1);
		tabText4 = (TextView) rootView
				.findViewById(R.id.tab_product_intr_tv4);
		tabText2 = (TextView) rootView
				.findViewById(R.id.product_intr_tab_tv2_safe);
		tabText3 = (TextView) rootView
				.findViewById(R.id.product_intr_tab_tv3_common);

		tab1Layout = (RelativeLayout) rootView
				.findViewById(R.id.tab_product_intr_tab1);
		tab2Layout = (RelativeLayout) rootView
				.findViewById(R.id.tab_product_intr_tab2);
		tab3Layout = (RelativeLayout) rootView
				.findViewById(R.id.tab_product_intr_tab3);
		tab4Layout = (RelativeLayout) rootView
				.findViewById(R.id.tab_product_intr_tab4);

		// All four headers share this listener; onClick tells them apart by view id.
		tab1Layout.setOnClickListener(this);
		tab2Layout.setOnClickListener(this);
		tab3Layout.setOnClickListener(this);
		tab4Layout.setOnClickListener(this);

		// Initial styling matches the tab1-selected look: tab1 shows tab_left_bg with
		// product_light text, and the other three use product_deep text.
		tab1Layout.setBackgroundResource(R.drawable.tab_left_bg);
		tabText1.setTextColor(getResources().getColor(R.color.product_light));

		tab2Layout.setBackgroundResource(R.drawable.tab_right_bg);
		tabText2.setTextColor(getResources().getColor(R.color.product_deep));
		tab3Layout.setBackgroundResource(R.drawable.tab4);
		tabText3.setTextColor(getResources().getColor(R.color.product_deep));
		tab4Layout.setBackgroundResource(R.drawable.tab_right_bg_0);
		tabText4.setTextColor(getResources().getColor(R.color.product_deep));

		tab1Layout.setFocusable(true);

		// Passes false, so the first tab goes in with replace; on an empty container that has the
		// same effect as add.
		showTab(101, false);

	}

	@Override
	public void onClick(View v) {
		// Each branch restyles all four headers, not just the clicked one. For a tab3 click, tab3
		// gets tab_right_bg_checked with product_light text, tab1 gets tab_left_bg_checked, tab2
		// gets tab_right_bg, tab4 gets tab_right_bg_0, and those three use product_deep2 text.
		switch (v.getId()) {
		case R.id.tab_product_intr_tab1:
			// The cast requires the host activity to be a BaseActivity2; any other host throws
			// ClassCastException on click.
			eventTracker.trackEvent((BaseActivity2) getActivity(),
					"click", "pageSiMaXiaoXin_btnProductIntroduction");
			tab2Layout.setBackgroundResource(R.drawable.tab_right_bg);
			tabText2.setTextColor(getResources().getColor(R.color.product_deep2));
			tab3Layout.setBackgroundResource(R.drawable.tab4);
			tabText3.setTextColor(getResources().getColor(R.color.product_deep2));
			tab1Layout.setBackgroundResource(R.drawable.tab_left_bg);
			tabText1.setTextColor(getResources().getColor(R.color.product_light));
			tab4Layout.setBackgroundResource(R.drawable.tab_right_bg_0);
			tabText4.setTextColor(getResources().getColor(R.color.product_deep2));
			showTab(101, false);

			break;
		case R.id.tab_product_intr_tab2:
			eventTracker.trackEvent((BaseActivity2) getActivity(),
					"click", "pageSiMaXiaoXin_btnSecurityGuarantee");
			tab2Layout.setBackgroundResource(R.drawable.tab_right_bg_checked);
			tabText2.setTextColor(getResources().getColor(R.color.product_light));
			tab3Layout.setBackgroundResource(R.drawable.tab4);
			tabText3.setTextColor(getResources().getColor(R.color.product_deep2));
			tab1Layout.setBackgroundResource(R.drawable.tab_left_bg_checked);
			tabText1.setTextColor(getResources().getColor(R.color.product_deep2));
			tab4Layout.setBackgroundResource(R.drawable.tab_right_bg_0);
			tabText4.setTextColor(getResources().getColor(R.color.product_deep2));
			showTab(102, false);

			break;
		case R.id.tab_product_intr_tab3:
			eventTracker.trackEvent((BaseActivity2) getActivity(),
					"click", "pageSiMaXiaoXin_btnCommonProblem");
			tab2Layout.setBackgroundResource(R.drawable.tab_right_bg);
			tabText2.setTextColor(getResources().getColor(R.color.product_deep2));
			tab3Layout.setBackgroundResource(R.drawable.tab_right_bg_checked);
			tabText3.setTextColor(getResources().getColor(R.color.product_light));
			tab1Layout.setBackgroundResource(R.drawable.tab_left_bg_checked);
			tabText1.setTextColor(getResources().getColor(R.color.product_deep2));
			tab4Layout.setBackgroundResource(R.drawable.tab_right_bg_0);
			tabText4.setTextColor(getResources().getColor(R.color.product_deep2));
			showTab(103, false);

			break;
		case R.id.tab_product_intr_tab4:
			eventTracker.trackEvent((BaseActivity2) getActivity(),
					"click", "pageSiMaXiaoXin_btnAddList");
			tab2Layout.setBackgroundResource(R.drawable.tab_right_bg);
			tabText2.setTextColor(getResources().getColor(R.color.product_deep2));
			tab3Layout.setBackgroundResource(R.drawable.tab4);
			tabText3.setTextColor(getResources().getColor(R.color.product_deep2));
			tab1Layout.setBackgroundResource(R.drawable.tab_left_bg_checked);
			tabText1.setTextColor(getResources().getColor(R.color.product_deep2));
			tab4Layout.setBackgroundResource(R.drawable.tab_right_bg_checked_0);
			tabText4.setTextColor(getResources().getColor(R.color.product_light));
			showTab(104, false);

			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null when the fragment is created without setArguments, so every read is
		// guarded.
		Bundle args = getArguments();
		if (args != null) {

			projectId = args.getString("prj_id");
			isReg = args.getBoolean("isReg", false);
			limitMoney = args.getString("limitMoney");
			canInvest = args.getString("canInvest");
		}
		// Created here, before onCreateView binds the click listeners, so onClick can rely on it.
		eventTracker = new EventTracker(
				(BaseActivity2) getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment system adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.tab_product_intr_gridpage2,
				container, false);

		// This view is hidden before initView runs, so only the tab headers and the content
		// container are shown.
		rootView.findViewById(com.renvetor.atourong.R.id.bootomid9).setVisibility(View.GONE);
		initView();
		return rootView;

	}

}
