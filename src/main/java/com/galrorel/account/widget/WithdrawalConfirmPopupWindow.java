/*
 * Confirmation sheet for a withdrawal amount. showWithMoney shows the amount, clears the fee
 * fields and asks the InputChangeListener to work out the fees. The caller then passes the result
 * back through updateFees, which fills the fee rows and the amount that submit checks. Submit
 * calls ConfirmListener only when that amount passes StringUtils.isGreaterThanZero and otherwise
 * shows a toast, and close logs an event and dismisses. While the sheet is shown the parent view
 * is dimmed, and it is restored on dismiss.
 */
package com.galrorel.account.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.callback.InputChangeListener;
import com.galrorel.account.model.FinanceWithdrawalsMoneyModel;
import com.galrorel.baseutilslibary.widget.popup.BasePopupWindow;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;

import java.text.NumberFormat;

/**
 * Description: 提取投资金确认
 */
@NBSInstrumented
public class WithdrawalConfirmPopupWindow extends BasePopupWindow {
    @BindView(R.id.llClose)
    LinearLayout llClose;
    @BindView(R.id.tvWithdrawalMoney)
    TextView tvWithdrawalMoney;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    private Activity activity;
    @BindView(R.id.tvWithdrawalActualMoney)
    TextView tvWithdrawalActualMoney;
    @BindView(R.id.tvWithdrawalFee)
    TextView tvWithdrawalFee;//应收手续费
    @BindView(R.id.tvWithdrawalTransferFee)
    TextView tvWithdrawalTransferFee;//打款转账接口收取手续费
    @BindView(R.id.lLWithdrawalFee)
    LinearLayout lLWithdrawalFee;
    @BindView(R.id.lLFreeTixian)
    LinearLayout lLFreeTixian;//免提现提示
    private InputChangeListener callback;
    private ConfirmListener confirmListener;

    /**
     * Length in milliseconds of the parent view's fade to and from 0.7 alpha.
     */
    private int animationDuration = 400;
    private View contentView;
    /**
     * The formatted amount from the last updateFees. showWithMoney resets it, so submit sees the
     * reset value until fresh fees arrive.
     */
    private String moneyText = "";
    private EventPresenter eventTracker;

    /**
     * Compared against "1" in updateFees together with the remaining free count. It keeps "0"
     * until setFreeTixianStatus is called.
     */
    private String freeTixianStatus = "0";//1代表免费提现

    /**
     * Inflates the layout and makes the window full screen and focusable, with a translucent
     * backdrop. The listener is stored here and is used later by showWithMoney.
     */
    public WithdrawalConfirmPopupWindow(Activity activity, InputChangeListener inputChangeListener) {
        super(activity);
        this.activity = activity;
        eventTracker = new EventPresenter(activity);
        callback = inputChangeListener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.ppw_tixian_confirm, null);
        cn.droidlover.xdroidmvp.c.c.a(this, contentView);
        setContentView(contentView);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /**
     * Clicks reach this method through the binding class's debouncing listeners. Both ids are
     * registered there.
     */
    @OnClick({R.id.llClose, R.id.btnSubmit})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.llClose:
                eventTracker.saveEventAsync(activity, "click", "pageWithDrawal_btnCloseWithdrawalConfirm");
                dismiss();
                break;
            case R.id.btnSubmit:
                // Submit goes ahead only when the amount from updateFees counts as above zero.
                // Otherwise a toast is shown and the popup stays open.
                if (StringUtils.isGreaterThanZero(moneyText)) {
                    eventTracker.saveEventAsync(activity, "click", "pageWithDrawal_btnConfirmWithdrawal");
                    confirmListener.onConfirm();
                } else {
                    ToastUtils.show(activity, activity.getResources().getString(R.string.finance_toast_withdraw_over_poundage));
                }

                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 设置免提现状态
     */
    public void setFreeTixianStatus(String freeTixianStatus) {
        this.freeTixianStatus = freeTixianStatus;
    }

    /**
     * @param currentMoney    可提现金额
     * @param parentView      依附view
     * @param bankCardID      银行卡ID
     * @param backCardName    银行卡名称
     * @param isChineseBank   是否是中国的银行
     * @param isValuableBLank 是否是有效银行卡
     */
    public void showWithMoney(String currentMoney, View parentView, int bankCardID, String backCardName, boolean isChineseBank, boolean isValuableBLank) {
        // The window is shown before the fee request is made, so the fields are already visible
        // while fees are being computed.
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        nf.setMinimumFractionDigits(2);

        tvWithdrawalMoney.setText(StringUtils.formatMoney(currentMoney) + activity.getResources().getString(R.string.finance_txt_yuan));
        // Clears the previous amount and fees so that stale figures are neither shown nor accepted
        // by submit before updateFees runs again.
        moneyText = "";
        tvWithdrawalActualMoney.setText("");
        tvWithdrawalFee.setText("");
        tvWithdrawalTransferFee.setText("");
        // The valid-card flag is passed as "1" when true and as an empty string when false.
        requestWithdrawal(currentMoney, isValuableBLank ? "1" : "");
        // On HONEYCOMB_MR1 and later the parent fades to 0.7 alpha. The dismiss listener set here
        // brings it back to full opacity with the same animator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            final ViewPropertyAnimator animator = parentView.animate();
            animator.setDuration(animationDuration);
            animator.alpha(0.7f);
            setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    animator.alpha(1f);
                }
            });
        }
    }

    private void requestWithdrawal(String inputString, String isVaildBankCard) {
        if (callback != null) {
            callback.onInputChange(inputString, isVaildBankCard);
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 手续费
     */
    public void updateFees(FinanceWithdrawalsMoneyModel financeWithdrawalsMoneyModel) {
        // Sets moneyText, which is the value submit checks, from the model's money. Every fee
        // label gets a 元 suffix.
        moneyText = StringUtils.formatMoney(financeWithdrawalsMoneyModel.getMoney());
        //是否是免费提现
        String free_tixian_times = financeWithdrawalsMoneyModel.getFree_tixian_times();
        int free_tixian_times_int = 0;
        // An empty count is treated as 0. A non-numeric count makes Integer.parseInt throw
        // NumberFormatException.
        if (!StringUtils.isEmpty(free_tixian_times)) {
            free_tixian_times_int = Integer.parseInt(free_tixian_times);
        }
        // The free notice replaces the fee row only when at least one free withdrawal remains and
        // the status is "1". For example, a count of "2" with status "1" shows the notice, and a
        // count of "0" shows the fee.
        if (free_tixian_times_int > 0 && !StringUtils.isEmpty(freeTixianStatus) && freeTixianStatus.equals("1")) {
            lLFreeTixian.setVisibility(View.VISIBLE);
            lLWithdrawalFee.setVisibility(View.GONE);
        } else {
            lLFreeTixian.setVisibility(View.GONE);
            lLWithdrawalFee.setVisibility(View.VISIBLE);
            tvWithdrawalFee.setText(StringUtils.formatMoney(financeWithdrawalsMoneyModel.getCash_fee()) + "元");
        }
        tvWithdrawalActualMoney.setText(StringUtils.formatMoney(financeWithdrawalsMoneyModel.getMoney()) + "元");
        tvWithdrawalTransferFee.setText(StringUtils.formatMoney(financeWithdrawalsMoneyModel.getFee())+ "元");
    }
}
