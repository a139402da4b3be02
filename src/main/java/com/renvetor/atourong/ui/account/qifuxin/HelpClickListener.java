package com.renvetor.atourong.ui.account.qifuxin;

import android.app.Activity;
import android.view.View;

/**
 * Explains what the company code is and where to get it.
 */
public class HelpClickListener implements View.OnClickListener {

    private final QifuxinApplyActivity activity;

    public HelpClickListener(QifuxinApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createDialog("企业代码由您所在的企业提供，请向企业的人事或财务部门索取。").show();
    }
}
