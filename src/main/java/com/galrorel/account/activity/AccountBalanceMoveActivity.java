/*
 * Lets the user move an amount out of the common account balance. It reads the available balance
 * from the launching intent, checks each edit of the amount against it, and enables the commit
 * button only for a positive amount not above that balance. Committing opens a pay-password popup;
 * the popup's callbacks reach this activity's listener methods, which hand the data to the
 * presenter, and the public forwarding methods pass results back into the popup. A pay result
 * opens the result screen with a success or failure flag and closes this one. The lifecycle
 * overrides report screen events to the networkbench tracing agent before calling the base class.
 */
package com.galrorel.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.presenter.AccountBalanceMovePresenter;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.callback.FinancePayCallback;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.FinancePayResultData;
import com.galrorel.finance.callback.DualListener;
import com.galrorel.finance.callback.LoginCallback;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;
import com.galrorel.finance.widget.DecimalInputFilter;
import com.galrorel.finance.widget.ppwindow.PayPasswordPopupWindow;
import com.galrorel.router.routerlib.Router;

@NBSInstrumented
public class AccountBalanceMoveActivity extends BaseActivity<AccountBalanceMovePresenter> implements FinancePayCallback, LoginCallback, DualListener, TraceFieldInterface {
    /**
     * Balance text as received, possibly with thousands separators, for example "1,234.56".
     */
    private String commonAmount;
    /**
     * Upper bound for the amount; stays 0 when no commonAmount extra is given, in which case every
     * positive input is rejected.
     */
    private double maxAmount;
    /**
     * The balance with commas removed, e.g. "1234.56"; also the text placed into the field by the
     * take-all action.
     */
    private String maxAmountText;
    @BindView(R2.id.etInputAmount)
    EditText etInputAmount;
    @BindView(R2.id.btnCommitApply)
    Button btnCommitApply;
    @BindView(R2.id.tvCommonAccountBalanceValue)
    TextView tvCommonAccountBalanceValue;
    @BindView(R2.id.tvPleaseInputMoneyLess)
    TextView tvPleaseInputMoneyLess;
    private String inputAmount;
    private PayPasswordPopupWindow popupWindow;
    private boolean fromBalance;//是否从余额页面跳转
    @Override
    public void initView() {
        // The popup is given this activity as its verify and invest-request listener, so its
        // callbacks arrive in the listener methods below.
        popupWindow = new PayPasswordPopupWindow(this, this);
        popupWindow.setVerifyListener(this);
        popupWindow.setInvestRequestListener(this);

        fromBalance = getIntent().getBooleanExtra("isFromBalance", false);

        commonAmount = getIntent().getStringExtra("commonAmount");
        if (commonAmount != null) {
            // Commas are stripped before parsing because Double.parseDouble does not accept
            // "1,234.56"; after stripping it yields 1234.56.
            maxAmountText = commonAmount.replace(",", "");
            maxAmount = Double.parseDouble(maxAmountText);
        }

        getActionbar()
                .setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
                    @Override
                    public void onAction(View v) {
                        // When opened from the balance screen, back navigates to that screen by
                        // route instead of the default back action.
                        if (fromBalance) {
                            Router.build("skip://AccountBalanceActivity").create().navigate(AccountBalanceMoveActivity.this, true);
                        } else {
                            setBackAction();
                        }
                    }
                });

        setTitle(R.string.account_txt_balance_move);

        if (!StringUtils.isEmpty((CharSequence) commonAmount))
            tvCommonAccountBalanceValue.setText(commonAmount + "元");

        /**
         * 只允许输入两位小数
         */
        SpannableString spannableString = new SpannableString("请输入金额");
        // The hint is sized at 15 dip, independent of the field's own text size.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etInputAmount.setHint(spannableString);
        InputFilter[] inputfilters = new InputFilter[]{new DecimalInputFilter()};
        etInputAmount.setFilters(inputfilters);
        etInputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String amountStr = charSequence.toString();
                double amount = 0;
                if (!StringUtils.isEmpty((CharSequence) amountStr)) {
                    amount = Double.parseDouble(amountStr);
                }
                // Trims input to two decimals. For "12.345", length 6 minus 1 minus the dot index
                // 2 gives 3, which is more than 2, so the text becomes subSequence(0, 5) =
                // "12.34". setText fires this watcher again with the trimmed text, and that pass
                // sets the button state; setSelection keeps the cursor at the end.
                if (charSequence.toString().contains(".")
                        && charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    charSequence = charSequence.toString().subSequence(0,
                            charSequence.toString().indexOf(".") + 3);
                    etInputAmount.setText(charSequence);
                    etInputAmount.setSelection(charSequence.length());
                }

                // Empty text or zero hides the warning and disables the button. A positive amount
                // above maxAmount shows the warning and disables the button; otherwise the button
                // is enabled. An amount equal to maxAmount is allowed, e.g. 1234.56 against
                // 1234.56.
                if ((!StringUtils.isEmpty((CharSequence) amountStr)) && amount > 0) {
                    if (amount > maxAmount) {
                        tvPleaseInputMoneyLess.setVisibility(View.VISIBLE);
                        btnCommitApply.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                        btnCommitApply.setClickable(false);
                    } else {
                        tvPleaseInputMoneyLess.setVisibility(View.GONE);
                        btnCommitApply.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        btnCommitApply.setClickable(true);
                    }
                } else {
                    tvPleaseInputMoneyLess.setVisibility(View.GONE);
                    btnCommitApply.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                    btnCommitApply.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etInputAmount.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the soft keyboard; returning false leaves the key unconsumed, so the
                // field still handles it normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager inputManager = (InputMethodManager) v.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                                0);
                    }
                }
                return false;
            }
        });
    }


    /**
     * The flag is not read: this callback opens the result screen in its failure form, and
     * finishing removes this screen so back does not return to the form.
     */
    @Override
    public void onPayFinished(boolean bool) {
        Intent intent = new Intent(this, AccountBalanceMoveSuccessActivity.class);
        intent.putExtra("isSuccess", false);
        startActivity(intent);
        this.finish();
    }

    /**
     * A pay result opens the result screen in its success form; the result data itself is not used
     * here.
     */
    @Override
    public void onFinancePayResult(FinancePayResultData model) {
        Intent intent = new Intent(this, AccountBalanceMoveSuccessActivity.class);
        intent.putExtra("isSuccess", true);
        startActivity(intent);
        this.finish();
    }

    @OnClick({R2.id.tvAllCommonAmount, R2.id.btnCommitApply})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Filling in maxAmountText goes through the text watcher, which enables the commit button
        // because the amount equals, and does not exceed, the maximum.
        if (v.getId() == R.id.tvAllCommonAmount) {
            etInputAmount.setText(maxAmountText);
        } else if (v.getId() == R.id.btnCommitApply) {
            // The amount is captured as typed and handed to the popup together with the llMainView
            // view.
            inputAmount = etInputAmount.getText().toString();
            popupWindow.showSingle(inputAmount, findViewById(R.id.llMainView), true);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * This method and the similar public ones below only pass results into the popup and keep no
     * state of their own.
     */
    public void showPayError(BaseModel baseModel) {
        popupWindow.onErrorResult(baseModel);
    }

    public void closePayPopup() {
        popupWindow.resetAndDismiss();
    }

    public void onBaseModelResult(BaseModel model) {
        popupWindow.onBaseResult(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_balance_move;
    }


    @Override
    public AccountBalanceMovePresenter newP() {
        return new AccountBalanceMovePresenter();
    }

    /**
     * The password and verification code collected by the popup start the balance move in the
     * presenter.
     */
    @Override
    public void onLogin(String payPassword, String vCode) {
        getP().moveBalance(payPassword, vCode);
    }

    @Override
    public void onOrderCommit(String orderNo, String amount, String type, String orderTime, String vType, String joinType, String couponType, String couponId) {
    }

    /**
     * The order number and pay password are sent to the presenter for checking.
     */
    @Override
    public void onOrderUpdate(String orderNo, String payPass) {
        getP().checkPayPassword(orderNo, payPass);
    }

    public void onCheckPayPasswordResult(FinanceCheckPayPasswordJsonModel model) {
        popupWindow.onCheckPassword(model);
    }

    /**
     * Both network-error hooks forward to the popup's onNetError and differ only in the flag
     * passed.
     */
    public void openPayPopup() {
        popupWindow.onNetError(true);
    }

    public void hidePayPopup() {
        popupWindow.onNetError(false);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle hook reports the event with the class name before calling the base
        // implementation.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    /**
     * 当 Activity 可见时调用
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    /**
     * 当 Activity 不可见时调用
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
