/*
 * Lets the user pick a city and then a bank branch for a card, and hands the choice to a check
 * screen. initView reads the launch extras (bank info, flags, codes, names, item list) and shows
 * any preset city and bank names. Tapping the city row or the bank row starts a picker for a
 * result. onActivityResult then updates both labels and decides whether submit is enabled. The
 * bank picker opens only once the city label holds a real name, and back (action bar or hardware
 * key) reopens one of two list screens, chosen by isBankListSame and isModify, before finishing.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.model.BankInfo;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;

import java.util.ArrayList;

@NBSInstrumented
public class AccountBankInfoActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * provinceCode and cityCode come from the city picker result (provinceCode may also arrive in
     * the extras) and are passed on to bank search and the check screen; subBankId is set only by
     * the bank picker result.
     */
    String provinceName, provinceCode, cityName, cityCode, selectedCityName, bankName, subBankId;
    /**
     * isBankListSame is tested before isModify, so when both are true back navigation goes to
     * AccountBankListActivity.
     */
    boolean isBankListSame, isModify;
    @BindView(R.id.rlCity)
    RelativeLayout rlCity;
    @BindView(R.id.rlBank)
    RelativeLayout rlBank;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.btnWithdrawalsSubmit)
    Button btnSubmit;
    /**
     * Passed to startActivityForResult so onActivityResult can tell which picker returned.
     */
    public static final int REQUEST_CODE_CITY = 20;
    public static final int REQUEST_CODE_BANK = 23;
    /**
     * mCode goes unchanged to the city picker under "mCode" and to bank search and the check
     * screen under "code"; isOpenCg is passed through to the check screen and to the modify list.
     */
    String mCode, isOpenCg;
    BankInfo bankInfo;
    /**
     * Received as "mItems" and handed back unchanged to the modify list screen on back.
     */
    private ArrayList<BankInfo> items;
    /**
     * Read with a default of false and forwarded to every screen this activity starts.
     */
    boolean isFromOutActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_info;
    }


    @Override
    public void initView() {
        // With no extras, every field keeps its default (null strings, false flags), so the labels
        // keep their layout text.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            bankInfo = (BankInfo) b.getSerializable("bankInfo");
            isBankListSame = b.getBoolean("isBankListSame");
            isModify = b.getBoolean("isModify");
            mCode = b.getString("mCode");
            provinceCode = b.getString("pCode");
            provinceName = b.getString("pName");
            isOpenCg = b.getString("isOpenCg");
            bankName = b.getString("bankName");
            cityName = b.getString("cityName");
            items = (ArrayList<BankInfo>) b.getSerializable("mItems");
            isFromOutActivity = b.getBoolean("isFromOutActivity", false);
        }
        // Submit starts disabled with the pressed-style background, and only onActivityResult can
        // turn it on, so a preset city and bank name from the extras do not enable it by
        // themselves.
        btnSubmit.setClickable(false);
        btnSubmit = (Button) findViewById(R.id.btnWithdrawalsSubmit);
        btnSubmit.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
        // Black text marks a name as chosen; placeholders elsewhere use the gray colour.
        if (!StringUtils.isEmpty(cityName)) {
            tvCity.setText(cityName);
            tvCity.setTextColor(getResources().getColor(R.color.common_txt_black_one));
        }
        if (!StringUtils.isEmpty(bankName)) {
            tvBank.setText(bankName);
            tvBank.setTextColor(getResources().getColor(R.color.common_txt_black_one));
        }

        // Back from the action bar branches the same way as the hardware back key in onKeyDown,
        // but sends the modify list only mItems and isFromOutActivity.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                if (isBankListSame) {
                    Intent intent = new Intent(AccountBankInfoActivity.this, AccountBankListActivity.class);
                    intent.putExtra("isFromOutActivity", isFromOutActivity);
                    startActivity(intent);
                } else if (isModify) {
                    Intent intent = new Intent(AccountBankInfoActivity.this, AccountBankListModifyActivity.class);
                    intent.putExtra("mItems", items);
                    intent.putExtra("isFromOutActivity", isFromOutActivity);
                    startActivity(intent);
                }
                // finish runs in every branch, so when neither flag is set back simply closes this
                // screen.
                finish();
            }
        });
        setTitle(R.string.account_txt_kai_hu_hang_info);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (isBankListSame) {
                Intent intent = new Intent(AccountBankInfoActivity.this, AccountBankListActivity.class);
                intent.putExtra("isFromOutActivity", isFromOutActivity);
                startActivity(intent);
            } else if (isModify) {
                Intent intent = new Intent(AccountBankInfoActivity.this, AccountBankListModifyActivity.class);
                intent.putExtra("isOpenCg", isOpenCg);
                intent.putExtra("mItems", items);
                intent.putExtra("isFromOutActivity", isFromOutActivity);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler for the three bound views; the binding class routes clicks from rlCity, rlBank
     * and the submit button here through debouncing listeners.
     */
    @OnClick({R.id.rlCity, R.id.rlBank, R.id.btnWithdrawalsSubmit})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.rlCity) {
            Intent intent = new Intent();
            // The city list's answer comes back to onActivityResult under REQUEST_CODE_CITY.
            intent.setClass(this, AccountBankListCityListActivity.class);  //城市列表界面
            intent.putExtra("intent_flag", -1);
            intent.putExtra("isFromOutActivity", isFromOutActivity);
            intent.putExtra("mCode", mCode);
            intent.putExtra("isBankInfo", true);
            startActivityForResult(intent, REQUEST_CODE_CITY);
        } else if (id == R.id.rlBank) {
            String tempCity = tvCity.getText().toString();
            // The bank picker is blocked while the city label is empty or still shows the
            // choose-city placeholder, and a toast is shown instead.
            if ((StringUtils.isEmpty(tempCity)) || (!StringUtils.isEmpty(tempCity) && tempCity.equals(getResources().getString(R.string.account_txt_choose_city)))) {
                ToastUtils.show(AccountBankInfoActivity.this, getResources().getString(R.string.finance_txt_bank));
            } else {
                Intent intent = new Intent(AccountBankInfoActivity.this, AccountBankListSearchActivity.class);
                intent.putExtra("code", mCode);
                intent.putExtra("pCode", provinceCode);
                intent.putExtra("isFromOutActivity", isFromOutActivity);
                // cityCode stays null until a city result arrives, even if a cityName extra
                // already filled the label in initView.
                intent.putExtra("cCode", cityCode);
                startActivityForResult(intent, REQUEST_CODE_BANK);
            }

        } else if (id == R.id.btnWithdrawalsSubmit) {
            Intent intent = new Intent(AccountBankInfoActivity.this, AccountBanInfoCheckActivity.class);
            intent.putExtra("code", mCode);
            intent.putExtra("pCode", provinceCode);
            // Copies the picked branch id into the bank info before sending it; with no bank
            // result yet, subBankId is null.
            if (bankInfo != null)
                bankInfo.setSubBankId(subBankId);

            intent.putExtra("isBankInfo", true);
            intent.putExtra("isBankListSame", true);
            intent.putExtra("isOpenCg", isOpenCg);
            intent.putExtra("bankInfo", bankInfo);
            intent.putExtra("cCode", cityCode);
            intent.putExtra("isFromOutActivity", isFromOutActivity);
            // City and bank are sent as the label texts now on screen, not as the stored name
            // fields.
            intent.putExtra("cityName", tvCity.getText().toString());
            intent.putExtra("bankName", tvBank.getText().toString());
            startActivity(intent);
            // This screen closes after starting the check screen, so leaving that screen does not
            // return here.
            finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CITY) {
            // A null intent from the picker resets both labels to their placeholders.
            if (data != null) {
                cityCode = data.getStringExtra("code");
                provinceCode = data.getStringExtra("pCode");
                provinceName = data.getStringExtra("pName");
                selectedCityName = data.getStringExtra("cName");
                // When city and province both exist and differ, the label is city followed by
                // province, e.g. city "A" and province "B" show "AB"; otherwise only the province
                // is shown. Every city result also resets the bank label to its placeholder, so a
                // bank must be picked again after each city change.
                if (!StringUtils.isEmpty(selectedCityName) && !StringUtils.isEmpty(provinceName) && !selectedCityName.equals(provinceName)) {
                    tvCity.setText(selectedCityName + provinceName);
                    tvCity.setTextColor(getResources().getColor(R.color.common_txt_black_one));
                    tvBank.setText(getResources().getString(R.string.account_txt_bank_child));
                    tvBank.setTextColor(getResources().getColor(R.color.common_common_gray_two));
                } else if (!StringUtils.isEmpty(provinceName)) {
                    tvCity.setText(provinceName);
                    tvCity.setTextColor(getResources().getColor(R.color.common_txt_black_one));
                    tvBank.setText(getResources().getString(R.string.account_txt_bank_child));
                    tvBank.setTextColor(getResources().getColor(R.color.common_common_gray_two));
                } else {
                    tvCity.setText(getResources().getString(R.string.account_txt_choose_city));
                    tvCity.setTextColor(getResources().getColor(R.color.common_common_gray_two));
                    tvBank.setText(getResources().getString(R.string.account_txt_bank_child));
                    tvBank.setTextColor(getResources().getColor(R.color.common_common_gray_two));
                }
            } else {
                tvCity.setText(getResources().getString(R.string.account_txt_choose_city));
                tvCity.setTextColor(getResources().getColor(R.color.common_common_gray_two));
                tvBank.setText(getResources().getString(R.string.account_txt_bank_child));
                tvBank.setTextColor(getResources().getColor(R.color.common_common_gray_two));
            }
        }

        if (requestCode == REQUEST_CODE_BANK) {
            if (data != null) {
                String name = data.getStringExtra("name");
                // subBankId is overwritten even when the name is empty, so it always holds the
                // latest result.
                subBankId = data.getStringExtra("subId");
                if (!StringUtils.isEmpty(name)) {
                    tvBank.setText(name);
                    tvBank.setTextColor(getResources().getColor(R.color.common_txt_black_one));
                } else {
                    tvBank.setText(getResources().getString(R.string.account_txt_bank_child));
                    tvBank.setTextColor(getResources().getColor(R.color.common_common_gray_two));
                }
            } else {
                tvBank.setText(getResources().getString(R.string.account_txt_bank_child));
                tvBank.setTextColor(getResources().getColor(R.color.common_common_gray_two));
            }
        }
        // This runs after every result and enables submit only when neither label shows its
        // placeholder. Otherwise the button is turned back off.
        String city = tvCity.getText().toString();
        String bank = tvBank.getText().toString();
        if (!city.equals(getResources().getString(R.string.account_txt_choose_city)) && !bank.equals(getResources().getString(R.string.account_txt_bank_child))) {
            btnSubmit.setBackgroundResource(R.drawable.account_btn_bg_corner_three);
            btnSubmit.setClickable(true);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
            btnSubmit.setClickable(false);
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
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
	};

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	};
}
