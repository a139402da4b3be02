/*
 * Lists the bank cards whose isCg value is exactly "0" so the user can pick one to change. The
 * cards come either from the mItems list in the extras or, when isFromOutActivity is true, from
 * loadBankListForModify, whose model showBankList filters the same way. Both paths append to
 * availableBanks, the list given to MyBankAdapter and read by the click handler. A tap sends the
 * chosen card onward and finishes this screen. Back and home reopen AccountBankListActivity only
 * when the screen was not opened from outside.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.MyBankAdapter;
import com.galrorel.account.presenter.AccountBankListModifyPresenter;
import com.galrorel.account.model.AccountBankListModel;
import com.galrorel.account.model.BankInfo;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金托管-银行-设置-绑定银行卡-选择绑定银行卡
 */
@NBSInstrumented
public class AccountBankListModifyActivity extends BaseActivity<AccountBankListModifyPresenter> implements TraceFieldInterface {

	@BindView(R2.id.lvRecord)
	ListView lvRecord;
	@BindView(R2.id.rlAddBank)
	LinearLayout rlAddBank;
	public static String typeOne = "1";
	public static String typeTwo = "2";
	String isOpenCg; //是否开通
	LinearLayout bankRemindLayout;
	LinearLayout modifyLayout;
	public String initialStatus = "0";
	private MyBankAdapter bankAdapter;
	private boolean cgSelected = false;
	/**
	 * Filtered cards; list view positions index into it, so the adapter and the click handler must
	 * see the same list.
	 */
	private ArrayList<BankInfo> availableBanks;
	private ArrayList<BankInfo> bankList;
	boolean isFromOutActivity;

	@Override
	public void initView() {

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			isOpenCg = extras.getString("isOpenCg");
			// The extra is cast unchecked; a missing mItems leaves bankList null, which the filter
			// below skips.
			bankList = (ArrayList<BankInfo>) extras.getSerializable("mItems");
			isFromOutActivity = extras.getBoolean("isFromOutActivity", false);
		}
		setTitle(getResources().getString(R.string.account_txt_set_cg_modify));
		getActionbar()
				.setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
					@Override
					public void onAction(View view) {

						// Same as the back key: when not opened from outside, the bank list is
						// reopened with isOpenCg before finishing.
						if (!isFromOutActivity) {
							Intent intent = new Intent(AccountBankListModifyActivity.this, AccountBankListActivity.class);
							intent.putExtra("isOpenCg", isOpenCg);
							startActivity(intent);
						}
						finish();

					}
				});

		rlAddBank = (LinearLayout) findViewById(R.id.rlAddBank);
		// The add-bank row is hidden, and the reminder is shown in place of the modify area.
		rlAddBank.setVisibility(View.GONE);

		modifyLayout = (LinearLayout) findViewById(R.id.lLModify);
		bankRemindLayout = (LinearLayout) findViewById(R.id.lLBankRemind);
		bankRemindLayout.setVisibility(View.VISIBLE);
		modifyLayout.setVisibility(View.GONE);

		lvRecord.setCacheColorHint(0);

		availableBanks = new ArrayList<BankInfo>();
		// From outside, the list starts empty and is filled when showBankList runs; otherwise the
		// passed list is filtered at once. Example: isCg values "0", "1" and null keep only the
		// first card.
		if (isFromOutActivity) {
			getP().loadBankListForModify();
		} else {
			if (bankList != null && bankList.size() > 0) {
				for (int i = 0; i < bankList.size(); i++) {
					BankInfo bankInfo = bankList.get(i);
					String cg_status = bankInfo.getIsCg();
					if (!StringUtils.isEmpty(cg_status)) {
						if (cg_status.equals("0")) {
							availableBanks.add(bankInfo);
						}
					}
				}
			}
		}


		bankAdapter = new MyBankAdapter(AccountBankListModifyActivity.this, availableBanks, true);
		lvRecord.setAdapter(bankAdapter);

		lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				Intent intent = new Intent();
				// Each extra goes to whichever screen is chosen below, including the whole
				// filtered list under mItems and isModify true.
				BankInfo mBankInfo = availableBanks.get(position);
				String subBankId = mBankInfo.getSubBankId();
				String mCode = mBankInfo.getCode();
				intent.putExtra("mCode", mCode);
				intent.putExtra("bankInfo", mBankInfo);
				intent.putExtra("isFromOutActivity", isFromOutActivity);
				intent.putExtra("isOpenCg", isOpenCg);
				intent.putExtra("isModify", true);
				intent.putExtra("mItems", availableBanks);
				// A subBankId above 0 leads to the check page; 0 or below, null or empty leads to bank info.
				// A non-numeric value makes parseInt throw.
				if (subBankId != null && !"".equals(subBankId) && Integer.parseInt(subBankId) > 0) {
					intent.setClass(AccountBankListModifyActivity.this, AccountBanInfoCheckActivity.class);
				} else {
					intent.setClass(AccountBankListModifyActivity.this, AccountBankInfoActivity.class);
				}
				// Finishing right after the start takes this screen off the back stack, so backing
				// out of the next screen does not return here.
				startActivityForResult(intent, 25);
				finish();
				NBSEventTraceEngine.onItemClickExit();
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@OnClick(R2.id.rlAddBank)
	public void onClick() {
		Intent modifyIntent = new Intent(AccountBankListModifyActivity.this, AccountBankListInfoActivity.class);
		modifyIntent.putExtra("isFromOutActivity", isFromOutActivity);
		startActivity(modifyIntent);
	}

	/**
	 * Appends the cards from getList() whose isCg is "0" to availableBanks, without clearing it,
	 * then refreshes the adapter; a null data skips both steps.
	 */
	public void showBankList(AccountBankListModel model) {
		AccountBankListModel.AccountBankListData data = model.getData();
		if (data != null) {

			data.getCgList();
			List<BankInfo> tempData = data.getList();
			data.getIsCgAccount();
			data.getHasCgBank();
			if (tempData != null) {
				if (tempData != null && tempData.size() > 0) {
					for (int i = 0; i < tempData.size(); i++) {
						BankInfo bankInfo = tempData.get(i);
						String cg_status = bankInfo.getIsCg();
						if (!StringUtils.isEmpty(cg_status)) {
							if (cg_status.equals("0")) {
								availableBanks.add(bankInfo);
							}
						}
					}
				}
			}
			bankAdapter.notifyDataSetChanged();

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumed in both cases; the screen always finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isFromOutActivity) {
				Intent intent = new Intent(AccountBankListModifyActivity.this, AccountBankListActivity.class);
				intent.putExtra("isOpenCg", isOpenCg);
				startActivity(intent);
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_bank_list_modify;
	}

	@Override
	public AccountBankListModifyPresenter newP() {
		return new AccountBankListModifyPresenter();
	}

	/**
	 * Lifecycle hooks report the class name to the tracing agent before calling the superclass.
	 */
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
