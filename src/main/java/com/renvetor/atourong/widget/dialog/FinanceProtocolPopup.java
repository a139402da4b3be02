/*
 * Shows the purchase amount from the check data with a single agree box, whose state is copied
 * into the public checked field. The positive button's listener is attached after show and
 * replaces the default one, so the dialog stays open while the box is unticked. Once the user
 * agrees, it builds a RewardChooseInfo with no reward and passes it to the listener to go on.
 */
package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.RewardChooseInfo;

/**
 * After the purchase check: the protocol the user must agree to (serverProtocol for a
 * repayment-type project); agreeing goes on to the pay step through the listener, without a
 * reward.
 */
public class FinanceProtocolPopup {

    private final Activity activity;
    private final RewardChooseListener listener;
    /** Whether the agree box starts ticked. */
    public boolean checked;
    /** Name of the service protocol the server asked to show instead of the project's own. */
    public String serverProtocol;
    private AlertDialog dialog;

    public FinanceProtocolPopup(Activity activity, RewardChooseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show(View anchor, final FinanceInvestPBuyCheckData data) {
        // A non-empty serverProtocol is used instead of the data's protocol name; a null or empty
        // one falls back to the data's name.
        String protocol = serverProtocol != null && serverProtocol.length() > 0
                ? serverProtocol : data.getProtocol_name();
        final CheckBox agree = new CheckBox(activity);
        // A fixed protocol label is shown when neither name is present.
        agree.setText("我已阅读并同意" + (protocol == null ? "《服务协议》" : protocol));
        agree.setChecked(checked);
        agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tick is kept in the field, so a later show of the same popup starts in the
                // last state.
                checked = isChecked;
            }
        });
        dialog = new AlertDialog.Builder(activity).setTitle("投资确认")
                .setMessage("投资金额：" + data.getMoney() + "元")
                .setView(agree)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null).create();
        dialog.show();
        // Set after show, when the button exists; replacing its listener stops the automatic
        // dismiss.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checked) {
                    ToastUtils.show(activity, "请先同意协议");
                    return;
                }
                dialog.dismiss();
                RewardChooseInfo info = new RewardChooseInfo();
                info.setInvest_money(data.getMoney());
                // The access id is preferred; when it is null, the project id is used instead.
                info.setXprjIdAccess(data.getXprjIdAccess() != null ? data.getXprjIdAccess()
                        : data.getPrjid());
                // An empty reward id with type "0" marks the purchase as having no reward.
                info.setRewardId("");
                info.setRewardType("0");
                listener.onRewardChosen(info);
            }
        });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
