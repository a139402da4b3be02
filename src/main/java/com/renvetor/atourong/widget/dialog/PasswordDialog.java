package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.callback.DataCallback;
import com.renvetor.atourong.model.finance.FinancePayResultJson;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.RecomRewardModel;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.finance.ManageFinanceBidSuccessNewActivity;

/**
 * A message about the pay password (such as a wrong password and the tries left), closed by its
 * button; and the pay password of a project purchase, asked and paid with (show(anchor, info)).
 */
public class PasswordDialog {

    private final Activity activity;
    private AlertDialog dialog;
    /** Told the purchase made by show(anchor, info) when it is a callback.DataCallback. */
    private Object host;
    /** Set when the purchase is of practice (experience) money. */
    public boolean isPractice;
    /** The service agreement of a purchase that repays (the check's server_protocol). */
    public String serverProtocol;

    public PasswordDialog(Activity activity) {
        this.activity = activity;
    }

    public PasswordDialog(Activity activity, Object host) {
        this(activity);
        this.host = host;
    }

    /**
     * Asks the pay password for the purchase the check allowed (info: amount, project, pre-sale,
     * offered reward, which is shown and used) and makes it; the result opens the success page, a
     * refusal shows the server's message. The project is the check's prjid, else the screen's
     * "prj_id" extra.
     */
    public void show(View anchor, final FinanceInvestPBuyCheckData info) {
        if (activity.isFinishing() || info == null) {
            return;
        }
        dismiss();
        final EditText password = new EditText(activity);
        password.setHint("请输入支付密码");
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        RecomRewardModel reward = info.getRewardInfo();
        String message = "投资金额：" + (info.getMoney() == null ? "" : info.getMoney()) + "元";
        if (reward != null && reward.getReward_type() != null && !"0".equals(reward.getReward_type())
                && reward.getReward_name() != null) {
            message += "\n奖励：" + reward.getReward_name();
        }
        dialog = new AlertDialog.Builder(activity).setTitle("确认投资").setMessage(message)
                .setView(password).setNegativeButton("取消", null).setPositiveButton("确认", null).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = password.getText().toString().trim();
                if (pwd.length() == 0) {
                    ToastUtils.show(activity, "请输入支付密码");
                    return;
                }
                dialog.dismiss();
                pay(pwd, info);
            }
        });
    }

    private void pay(String pwd, FinanceInvestPBuyCheckData info) {
        final String prjId = info.getPrjid() != null ? info.getPrjid()
                : activity.getIntent().getStringExtra("prj_id");
        final boolean preSale = "1".equals(info.getIs_pre_sale());
        RecomRewardModel reward = info.getRewardInfo();
        String rewardType = reward == null || reward.getReward_type() == null ? "0" : reward.getReward_type();
        String rewardId = reward == null || "0".equals(rewardType) ? "" : reward.getReward_id();
        OldRequest.post("Mobile2/Invest/pbuyN", OldRequest.params("money", info.getMoney(), "prj_id", prjId,
                "paypwd", pwd, "is_pre_buy", preSale ? "1" : "0", "xprjIdAccess", info.getXprjIdAccess(),
                "reward_id", rewardId, "reward_type", rewardType,
                "reward_amount", reward == null ? "" : reward.getAmount()),
                FinancePayResultJson.class, new OldRequest.Callback<FinancePayResultJson>() {
                    @Override
                    public void onSuccess(FinancePayResultJson json) {
                        if (json != null && "1".equals(json.getBoolen()) && json.getData() != null) {
                            if (host instanceof DataCallback) {
                                ((DataCallback) host).onPayResult(json.getData());
                            }
                            Intent intent = new Intent(activity, ManageFinanceBidSuccessNewActivity.class);
                            intent.putExtra("FinancePayResultData", json.getData());
                            intent.putExtra("prj_id", prjId);
                            intent.putExtra("is_pre_sale", preSale);
                            activity.startActivity(intent);
                        } else if (json != null && json.getMessage() != null) {
                            show(json.getMessage(), null, 0, null, false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }

    public void show(String message, View anchor, int style, String title, boolean flag) {
        if (activity.isFinishing()) {
            return;
        }
        dismiss();
        dialog = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton("确定", null).create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
