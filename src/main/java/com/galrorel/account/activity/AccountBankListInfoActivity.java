/*
 * Shows the details of one bank card. initData reads the id extra into bankId and asks the
 * presenter to load that bank; showBankInfo then writes the returned BankInfo into the bound
 * views. initView only sets the back action and title, and the back key finishes the screen.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.b.c;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.presenter.AccountBankInfoPresenter;
import com.galrorel.account.model.AccountBankInfoModel;
import com.galrorel.account.model.BankInfo;
import com.galrorel.common.base.BaseActivity;

/**
 * 银行信息页面
 */
@NBSInstrumented
public class AccountBankListInfoActivity extends BaseActivity<AccountBankInfoPresenter> implements TraceFieldInterface {
	@BindView(R2.id.imgBank)
	ImageView imgBank;
	@BindView(R2.id.imgBank2)
	ImageView imgBank2;
	@BindView(R2.id.imgBank3)
	ImageView imgBank3;
	@BindView(R2.id.imgBank4)
	ImageView imgBank4;
	@BindView(R2.id.imgBank5)
	ImageView imgBank5;
	@BindView(R2.id.tvBankName)
	TextView tvBankName;
	@BindView(R2.id.tvBankCood)
	TextView tvBankCood;
	@BindView(R2.id.tvName)
	TextView tvName;
	@BindView(R2.id.tvDanBi)
	TextView tvDanBi;
	@BindView(R2.id.tvDanRi)
	TextView tvDanRi;
	@BindView(R2.id.tvTiXian)
	TextView tvTiXian;
	/**
	 * Stays "0" only when the intent has no extras; with extras but no id key, Bundle.getString
	 * gives null, and that null is what gets loaded.
	 */
	private String bankId = "0";

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			bankId = extras.getString("id");
		}

		getP().loadBankInfo(bankId);
	}

	@Override
	public void initView() {
		setBackAction();
		setTitle(R.string.account_txt_bank_info);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and finishes this screen instead of going through the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_bank_list_info;
	}

	@Override
	public AccountBankInfoPresenter newP() {
		return new AccountBankInfoPresenter();
	}

	/**
	 * A null getData() leaves every view as laid out. Limits and the cash-out amount are shown as
	 * the strings returned, without formatting.
	 */
	public void showBankInfo(AccountBankInfoModel model) {
		BankInfo bankInfo = model.getData();

		if (bankInfo != null) {
			String bank_icon = bankInfo.getIconUrl();

			b_2.a()
					.a(imgBank, bank_icon, new c.a_2(R.mipmap.account_iv_src_bankcard_default, 0));
			tvBankName.setText(bankInfo.getName());
			// The account text is the account_txt_code_end string followed directly by
			// getAccountShort(), with no separator added.
			tvBankCood.setText(getResources().getString(R.string.account_txt_code_end) + bankInfo.getAccountShort());

			String danbi = bankInfo.getOnceLimit();
			String danri = bankInfo.getDayLimit();
			String tixian = bankInfo.getMaxCashoutAmount();
			tvName.setText(bankInfo.getOwner());
			tvDanBi.setText(danbi);
			tvDanRi.setText(danri);
			tvTiXian.setText(tixian);
		}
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
