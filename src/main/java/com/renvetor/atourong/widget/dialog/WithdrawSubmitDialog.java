/*
 * Asks for the pay password and posts the withdrawal stored by setWithdrawInfo, which must be
 * called before the user confirms, since submit sends only the stored fields, and any left unset
 * go as null. The amount passed to show only titles the dialog; the money sent is the stored
 * amount. An accepted answer shows a toast and tells the callback; a refusal with a body toasts
 * the server's message; a null answer does nothing; a network failure shows its own toast.
 */
package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.callback.account.WithdrawalCallback;
import com.renvetor.atourong.model.finance.FinanceApplyCashoutJson;
import com.renvetor.atourong.request.OldRequest;

import java.util.Map;

/**
 * Asks for the pay password and sends the withdrawal set with setWithdrawInfo; the callback hears
 * when the server accepted it. A refusal shows the server's message.
 */
public class WithdrawSubmitDialog {

    private final Activity activity;
    private final WithdrawalCallback callback;
    private AlertDialog dialog;

    private int branchSelected;
    /**
     * Each field is sent by submit under the server's key, for example bankCode as "bank", branch
     * as "sub_bank", bankCardId as "out_account_id", city as "bank_city".
     */
    private String amount, bankCode, branch, bankAccNo, bankCardId, city, province, bankName,
            branchId, flag;

    public WithdrawSubmitDialog(Activity activity, WithdrawalCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The withdrawal to send: amount (yuan), the card's bank code, branch, account number and id,
     * the branch's city and province codes, bank name, branch id, and flag "1" when the user picked
     * the branch here (branchSelected 1).
     */
    public void setWithdrawInfo(int branchSelected, String amount, String bankCode, String branch,
                                String bankAccNo, String bankCardId, String city, String province,
                                String bankName, String branchId, String flag) {
        this.branchSelected = branchSelected;
        this.amount = amount;
        this.bankCode = bankCode;
        this.branch = branch;
        this.bankAccNo = bankAccNo;
        this.bankCardId = bankCardId;
        this.city = city;
        this.province = province;
        this.bankName = bankName;
        this.branchId = branchId;
        this.flag = flag;
    }

    public void show(String amount, View anchor, int style, String title, boolean showFlag) {
        // A finishing activity can't show a dialog, so show returns at once.
        if (activity.isFinishing()) {
            return;
        }
        // Any earlier password dialog closes first, so the new one is the only one open.
        dismiss();
        final EditText password = new EditText(activity);
        // Numeric password input masks the digits as they are typed.
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        password.setHint("请输入支付密码");
        dialog = new AlertDialog.Builder(activity).setTitle("提现" + amount + "元")
                .setView(password)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        String pwd = password.getText().toString();
                        // The button's click closes the AlertDialog even on this return, so an
                        // empty password leaves only the toast and show must be called again.
                        if (TextUtils.isEmpty(pwd)) {
                            ToastUtils.show(activity, "请输入支付密码");
                            return;
                        }
                        submit(pwd);
                    }
                }).create();
        dialog.show();
    }

    private void submit(String payPwd) {
        // Keys and values alternate; the typed password goes only into this request and is not
        // kept in a field.
        Map<String, String> params = OldRequest.params("money", amount, "bank", bankCode,
                "sub_bank", branch, "out_account_no", bankAccNo, "out_account_id", bankCardId,
                "payPwd", payPwd, "bank_name", bankName, "sub_bank_id", branchId,
                "bank_city", city, "bank_province", province, "flag", flag);
        OldRequest.post("Mobile2/PayAccount/applyCashout", params, FinanceApplyCashoutJson.class,
                new OldRequest.Callback<FinanceApplyCashoutJson>() {
                    @Override
                    public void onSuccess(FinanceApplyCashoutJson json) {
                        // Only "1" from getBoolen counts as accepted.
                        if (json != null && "1".equals(json.getBoolen())) {
                            ToastUtils.show(activity, "提现申请已提交");
                            // The callback is called without a null check, so the one given to the
                            // constructor must not be null.
                            callback.onWithdrawDone();
                        } else if (json != null) {
                            ToastUtils.show(activity, json.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
