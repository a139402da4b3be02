/*
 * Shows a reward choice for an amount the user typed, or only a prompt when that amount is null or
 * empty. The single choice, going on without a reward, builds a RewardChooseInfo and hands it to
 * the listener; cancel just closes. The field dialog holds the last choice dialog so that dismiss
 * can close it.
 */
package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.reward.RewardChooseInfo;

/**
 * Reward panel of the savings-plan detail: for the amount typed, go on without a reward; the
 * choice goes to the listener, which asks for the pay password.
 */
public class PayDialog {

    private final Activity activity;
    private final RewardChooseListener listener;
    private AlertDialog dialog;

    public PayDialog(Activity activity, RewardChooseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show(final FinaceInfoDetailData detail, final String money) {
        // A null or "" amount ends here, and the prompt is not stored in dialog, so dismiss does
        // not close it.
        if (money == null || money.length() == 0) {
            new AlertDialog.Builder(activity).setMessage("请输入投资金额")
                    .setPositiveButton("确定", null).show();
            return;
        }
        dialog = new AlertDialog.Builder(activity).setTitle("选择奖励")
                .setMessage("投资金额：" + money + "元")
                .setNegativeButton("取消", null)
                .setPositiveButton("不使用奖励", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Built at click time from the typed amount string and the detail's id; an
                        // empty reward id with type "0" is the no-reward form, the same "0"
                        // PasswordDialog sends for no reward.
                        RewardChooseInfo info = new RewardChooseInfo();
                        info.setInvest_money(money);
                        info.setXprjIdAccess(detail.getId());
                        info.setRewardId("");
                        info.setRewardType("0");
                        // The listener is called without a null check, so the one given to the
                        // constructor must not be null.
                        listener.onRewardChosen(info);
                    }
                }).create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
