/*
 * Collects a rate and an amount for a project order, checks them with the server, and submits
 * them. initData reads the values from intent extras and prefills both fields. Every change to the
 * rate field sends the current pair to CashPresenter.loadCashCheckStatus, and showCheckResult or
 * showCheckError update the screen. The confirm button validates the input and the agreement box
 * before calling addCashCheck. showConfirmPage then opens the confirmation screen with request
 * code 11, and onActivityResult closes this screen after it returns.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.presenter.CashPresenter;
import com.galrorel.account.model.CashCheckAddModel;
import com.galrorel.account.model.CashCheckModel;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.DateUtils2;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.router.routerlib.Router;

@NBSInstrumented
public class CashActivity extends BaseActivity<CashPresenter> implements TraceFieldInterface {
    @BindView(R.id.tvContentInfo)
    TextView tvContentInfo;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.etRate)
    EditText etRate;
    @BindView(R.id.tvRateInfo)
    TextView tvRateInfo;
    @BindView(R.id.tvCountCashMoney)
    TextView tvCountCashMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.ckAgree)
    CheckBox ckAgree;

    private String prjId;//	标ID
    private String rateTips;//	文案提示
    private String balanceRate;//	当前利率
    private String maxCashMoney;//	最大实现额度

    private String prjName;
    private String protocolName;
    private String protocolUrl;

    /**
     * Order id sent with every check and submit request. It stays null when the extra is absent.
     */
    private String prjOrderId;
    /**
     * Rate and amount captured at submit time and passed on by showConfirmPage.
     */
    private String cashRate;
    private String cashMoney;

    @Override
    public void initView() {
        super.initView();

        setTitle(getResources().getString(R.string.account_txt_realized));
        setBackAction();
    }

    @Override
    public void onBackPressed() {
        mDatabaseDao.recordEvent(this, "click", "pageRealizationLoan_btnComeBack1");

        super.onBackPressed();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras every field stays null. Only prjName gets a default below, so the banner
        // does not read "null".
        if (bundle != null) {
            prjId = bundle.getString("prj_id");
            rateTips = bundle.getString("rate_tips");
            balanceRate = bundle.getString("balance_rate");
            maxCashMoney = bundle.getString("max_cash_money");
            prjName = bundle.getString("prj_name");
            prjOrderId = bundle.getString("prj_order_id");
            protocolName = bundle.getString("protocol_name");
            protocolUrl = bundle.getString("protocol_url");
        }

        prjName = prjName == null ? "" : prjName;

        // The right action-bar item opens the agreement screen through the router, passing the
        // protocol title and URL.
        getActionbar().setRightAction(new ActionBarItem(getResources().getString(R.string.account_txt_contract)) {
            @Override
            public void performAction(View actionView) {

                mDatabaseDao.recordEvent(CashActivity.this, "click", "pageRealizationLoan_btnContract");

                Bundle bundle = new Bundle();
                bundle.putString("title", protocolName);
                bundle.putString("url", protocolUrl);
                Router.build("skip://AgreementActivity").newRequest().with(bundle).navigate(CashActivity.this);
            }
        });

        tvRateInfo.setText(rateTips);

        ckAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                mDatabaseDao.recordEvent(CashActivity.this, "click", "pageRealizationLoan_btnAgreeLoanContract");

            }
        });

        etRate.setHint(rateTips);

        // Each change to the rate text sends the current rate and amount to the check. The prefill
        // below fires it once, before the amount field has been filled.
        etRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String cashRate = etRate.getText().toString();
                String cashMoney = etMoney.getText().toString();
                getP().loadCashCheckStatus(prjOrderId, cashMoney, cashRate);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String state = hasFocus ? "focus" : "leave";
                mDatabaseDao.recordEvent(CashActivity.this, state, "pageRealizationLoan_textRealizedRate");
            }
        });

        // Rewrites the amount field into a plain decimal. Each setText re-enters this listener,
        // which then finds nothing left to change.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the digits after the point and keeps two. For example, "12.345" has
                // length 6 and the point at 2, giving 3 decimals, so it is cut to "12.34".
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    etMoney.setText(s);
                    etMoney.setSelection(s.length());
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().equals(".")) {
                    s = "0" + s;
                    etMoney.setText(s);
                    etMoney.setSelection(2);
                }
                // A leading zero followed by anything but a point collapses to "0", so "05"
                // becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    etMoney.setText(s.subSequence(0, 1));
                    etMoney.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String state = hasFocus ? "focus" : "leave";
                mDatabaseDao.recordEvent(CashActivity.this, state, "pageRealizationLoan_textRealizedMoney");
            }
        });

        String text1 = getResources().getString(R.string.account_txt_asset_hold_by_xin_he_hui);
        String text2 = getResources().getString(R.string.account_txt_early_realization);

        // The banner is two resource strings placed around the project name.
        tvContentInfo.setText(text1 + prjName + text2);

        // Prefills both fields from the extras and puts each cursor at the end. The rate setText
        // triggers the check listener above.
        etRate.setText(balanceRate);
        etRate.setSelection(etRate.getText().toString().length());
        ((TextView) this.findViewById(R.id.tvCountCashMoney)).setText(maxCashMoney);
        etMoney.setText(maxCashMoney);
        etMoney.setSelection(etMoney.getText().toString().length());

    }

    @Override
    public CashPresenter newP() {
        return new CashPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash;
    }

    /**
     * Checks run in this order: amount not empty, rate not empty, rate parses as a float and is
     * not zero, agreement box ticked. The first failure shows a toast and stops.
     */
    @OnClick(R.id.btnConfirm)
    public void onClick() {

        mDatabaseDao.recordEvent(this, "click", "pageRealizationLoan_btnDetermine");

        if (etMoney.getText().toString().equals("")) {
            ToastUtils.showToast(this, getResources().getString(R.string.account_txt_realized_money_cant_null));
            return;
        } else if (etRate.getText().toString().equals("")) {
            ToastUtils.showToast(this, getResources().getString(R.string.account_txt_realized_rate_cant_null));
            return;
        } else {
            String inputRate = etRate.getText().toString();//实现利率
            String inputMoney = etMoney.getText().toString();//实现金额
            if (!StringUtils.isFloat(inputRate)) {
                ToastUtils.showToast(this, getResources().getString(R.string.account_txt_please_input_valid_number));
                return;
            } else {
                float rate = Float.parseFloat(inputRate);
                // Inputs such as "0" or "0.00" parse to 0 and are rejected.
                if (rate == 0) {
                    ToastUtils.showToast(this, getResources().getString(R.string.account_txt_rate_cant_zero));
                    return;
                }
            }
            if (!ckAgree.isChecked()) {
                ToastUtils.showToast(this, getResources().getString(R.string.account_txt_please_read_contract));
                return;
            }

            // Stored only after every check passes, so showConfirmPage forwards exactly what was
            // submitted.
            cashRate = inputRate;
            cashMoney = inputMoney;
            getP().addCashCheck(prjOrderId, cashMoney, cashRate);
        }
    }

    /**
     * A passed check restores the normal colours. It puts the server's max_cash_money into both
     * the shown maximum and the amount field, replacing whatever the user typed.
     */
    public void showCheckResult(CashCheckModel cashCheckModel) {
        etRate.setTextColor(Color.BLACK);
        CashCheckModel.CashCheckData data = cashCheckModel.getData();
        tvRateInfo.setTextColor(Color.rgb(174, 174, 174));
        ((TextView) this.findViewById(R.id.tvCountCashMoney)).setText(data.getMax_cash_money());
        etMoney.setText(data.getMax_cash_money());
    }

    /**
     * A failed check turns only the rate field and its tip red and leaves the amount as it is.
     */
    public void showCheckError(CashCheckModel cashCheckModelErr) {
        etRate.setTextColor(Color.RED);
        tvRateInfo.setTextColor(Color.RED);
    }

    /**
     * Forwards the server's check data together with the submitted rate, the amount and the
     * current time. Request code 11 links the result back to onActivityResult.
     */
    public void showConfirmPage(CashCheckAddModel cashCheckAddModel) {
        CashCheckAddModel.CashCheckAddData cashCheckAddData = cashCheckAddModel.getData();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CashCheckItem", cashCheckAddData);
        bundle.putString("cashRate", cashRate);
        bundle.putString("cashMoney", cashMoney);
        bundle.putString("cash_time", DateUtils2.getCurrentDateTime());

        Router.build("skip://CashConfirmActivity").newRequest().with(bundle).requestCode(11).navigate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes after a non-cancelled result for request 11, or on result code 10
        // from any request.
        if ((requestCode == 11 && resultCode != RESULT_CANCELED) || resultCode == 10) {
            this.finish();
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Reports the lifecycle step to the tracing agent by class name before calling the base
        // implementation.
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
        // Reports the stop to the tracing agent before the base implementation runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
