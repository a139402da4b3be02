/*
 * Submit button of QifuxinApplyActivity: it trims the company code, turns down an empty one with a
 * toast, and otherwise hands it to submitApply.
 */
package com.renvetor.atourong.ui.account.qifuxin;

import android.view.View;

import com.galrorel.baseutilslibary.widget.ToastUtils;

/**
 * Sends the company code; an empty code only asks for one.
 */
public class SubmitClickListener implements View.OnClickListener {

    private final QifuxinApplyActivity activity;

    public SubmitClickListener(QifuxinApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.companyCodeInput.getEdtText().trim();
        // A code of only spaces trims to empty and is turned down too.
        if (code.length() == 0) {
            ToastUtils.show(activity, "请输入企业代码");
            return;
        }
        // Any earlier error note is hidden before the new request goes out.
        activity.errorLayout.setVisibility(View.GONE);
        activity.submitApply(code);
    }
}
