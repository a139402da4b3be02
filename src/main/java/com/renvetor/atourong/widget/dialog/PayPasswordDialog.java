/*
 * Keeps the detail being bought and opens a reward choice whose message shows that detail's
 * invested amount and expected yield. showDetail may run before or while the choice is open. show
 * builds a new dialog each time, and returns without one while no detail is set. Choosing no
 * reward reads the detail when the button is clicked, so a later showDetail changes what the
 * listener receives. The listener can be replaced, and a null one is skipped.
 */
package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.reward.RewardChooseInfo;

/**
 * Reward choice of a purchase: keeps the figures of the detail being bought (showDetail updates
 * them) and, when opened, offers to go on with or without a reward; the choice goes to the
 * listener.
 */
public class PayPasswordDialog {

    private final Activity activity;
    private RewardChooseListener listener;
    private FinaceInfoDetailData detail;
    private AlertDialog dialog;

    public PayPasswordDialog(Activity activity, RewardChooseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setListener(RewardChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Another name for setListener; both set the same single listener field.
     */
    public void setRewardChooseListener(RewardChooseListener listener) {
        setListener(listener);
    }

    /** Opens the choice for detail's figures. */
    public void showAt(View anchor, FinaceInfoDetailData detail) {
        // The detail is stored first so that show sees it; in the other order show would use the
        // old detail, or return when there was none.
        showDetail(anchor, detail);
        show();
    }

    /** The detail whose figures the choice uses; an open choice is refreshed. */
    public void showDetail(View anchor, FinaceInfoDetailData detail) {
        this.detail = detail;
        // Only an open dialog is refreshed; a closed one gets the new text from message() on the
        // next show.
        if (isShowing()) {
            dialog.setMessage(message());
        }
    }

    private String message() {
        // With no detail the text is empty; a null amount or yield shows as blank, so amount "100"
        // with a null yield still gives both lines with the yield empty.
        if (detail == null) {
            return "";
        }
        return "投资金额：" + (detail.getMoneyInvest() == null ? "" : detail.getMoneyInvest()) + "元"
                + "\n预期收益：" + (detail.getYield() == null ? "" : detail.getYield());
    }

    public void show() {
        // With no detail nothing is shown and dialog keeps its previous value.
        if (detail == null) {
            return;
        }
        dialog = new AlertDialog.Builder(activity).setTitle("选择奖励").setMessage(message())
                .setNegativeButton("取消", null)
                .setPositiveButton("不使用奖励", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        RewardChooseInfo info = new RewardChooseInfo();
                        // Taken from the stored detail when clicked, so the amount is the detail's
                        // invested money, not a typed one.
                        info.setInvest_money(detail.getMoneyInvest());
                        info.setXprjIdAccess(detail.getId());
                        info.setRewardId("");
                        info.setRewardType("0");
                        if (listener != null) {
                            listener.onRewardChosen(info);
                        }
                    }
                }).create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
