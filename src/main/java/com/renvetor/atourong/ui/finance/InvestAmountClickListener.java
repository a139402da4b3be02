package com.renvetor.atourong.ui.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galrorel.router.routerlib.Router;
import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.more.QuestionActivity;

/**
 * Keys and entries of the project detail's invest panel: 0-9 type a digit, 10 adds three zeros
 * (thousands), 111 clears the amount; 11 checks the purchase of the amount, whose answer brings the
 * reward offered for it (shown with the pay password), 12 opens the investment agreement and 13
 * the questions and answers.
 */
public class InvestAmountClickListener implements View.OnClickListener {

    private final ManageFinanceInfoNewActivity activity;
    private final int code;

    public InvestAmountClickListener(ManageFinanceInfoNewActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /** The panel's amount box (found in the layout the first time it is needed). */
    static EditText amountEdit(ManageFinanceInfoNewActivity activity) {
        if (activity.investAmountEdit == null) {
            activity.investAmountEdit = (EditText) activity.findViewById(R.id.invest_amount_edit);
        }
        return activity.investAmountEdit;
    }

    @Override
    public void onClick(View v) {
        EditText amount = amountEdit(activity);
        String text = amount.getText().toString();
        if (code >= 0 && code <= 9) {
            amount.setText("0".equals(text) ? String.valueOf(code) : text + code);
        } else if (code == 10) {
            if (text.length() > 0 && !"0".equals(text)) {
                amount.setText(text + "000");
            }
        } else if (code == 111) {
            amount.setText("");
        } else if (code == 11) {
            activity.trackerHelper.trackEvent(activity, "click", "pageProjectDetails_btnReward");
            BuyActionListener.invest(activity, false);
        } else if (code == 12) {
            activity.trackerHelper.trackEvent(activity, "click", "pageProjectDetails_btnProtocol");
            Bundle bundle = new Bundle();
            bundle.putString("title", "投资协议");
            bundle.putString("url", "Index/Protocol/view?prj_id=" + activity.projectId);
            Router.build("skip://AgreementActivity").create().withBundle(bundle).navigate(activity);
        } else if (code == 13) {
            activity.trackerHelper.trackEvent(activity, "click", "pageProjectDetails_btnHelp");
            activity.startActivity(new Intent(activity, QuestionActivity.class));
        }
        amount.setSelection(amount.getText().length());
    }
}
