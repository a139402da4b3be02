package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.finance.reward.RewardChooseInfo;
import com.renvetor.atourong.presenter.finance.FinanceBuyPresenter;

/**
 * Last step of a savings-plan purchase: shows the amount and the chosen reward, takes the pay
 * password and makes the purchase; the host hears the result as PayResultView (and DataCallback).
 */
public class ConfirmDialog {

    private final Activity activity;
    private final FinanceBuyPresenter presenter;
    private AlertDialog dialog;

    public ConfirmDialog(Activity activity, Object host) {
        this.activity = activity;
        this.presenter = new FinanceBuyPresenter(activity, host);
    }

    /**
     * Asks for the pay password to buy info's amount of project info's xprjIdAccess with the
     * reward rewardId; zeroReward and tuiJian mark the "no reward" and "recommended" choices.
     */
    public void show(final String rewardId, View anchor, final RewardChooseInfo info,
                     boolean zeroReward, boolean tuiJian) {
        info.isZero = zeroReward;
        info.isTuiJian = tuiJian;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, 0);
        TextView amount = new TextView(activity);
        amount.setText("投资金额：" + info.getInvest_money() + "元");
        layout.addView(amount);
        if (info.getReward_amount() != null && info.getReward_amount().length() > 0) {
            TextView reward = new TextView(activity);
            reward.setText("奖励：" + info.getReward_amount());
            layout.addView(reward);
        }
        final EditText password = new EditText(activity);
        password.setHint("请输入支付密码");
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        layout.addView(password);
        final AlertDialog current = new AlertDialog.Builder(activity).setTitle("确认投资").setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", null).create();
        dialog = current;
        current.show();
        current.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = password.getText().toString().trim();
                if (pwd.length() == 0) {
                    ToastUtils.show(activity, "请输入支付密码");
                    return;
                }
                current.dismiss();
                presenter.pay(pwd, info.getInvest_money(), info.getXprjIdAccess(),
                        info.getRewardType(), rewardId);
            }
        });
    }

    /**
     * Asks the pay password to buy money of savings plan id with the reward rewardId of rewardType;
     * a type that names no reward ("0", "-1") buys without one.
     */
    public void show(String id, View anchor, String money, boolean zeroReward, boolean tuiJian,
                     String rewardType, String rewardId) {
        boolean reward = "1".equals(rewardType) || "2".equals(rewardType) || "3".equals(rewardType);
        RewardChooseInfo info = new RewardChooseInfo();
        info.setInvest_money(money);
        info.setXprjIdAccess(id);
        info.setRewardType(reward ? rewardType : "0");
        info.setRewardId(reward ? rewardId : "");
        show(info.getRewardId(), anchor, info, zeroReward, tuiJian);
    }

    /** Asks the pay password to buy money of savings plan id without a reward. */
    public void showWithMoney(String id, View anchor, String money, boolean zeroReward, boolean tuiJian) {
        show(id, anchor, money, zeroReward, tuiJian, "0", "");
    }

    public void showForReward(String rewardId, View anchor, RewardChooseInfo info, boolean zeroReward,
                              boolean tuiJian) {
        show(rewardId, anchor, info, zeroReward, tuiJian);
    }

    public void showWithReward(String rewardId, View anchor, RewardChooseInfo info, boolean zeroReward,
                               boolean tuiJian) {
        show(rewardId, anchor, info, zeroReward, tuiJian);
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
