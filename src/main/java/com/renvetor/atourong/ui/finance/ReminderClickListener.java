/*
 * Sends a signed-out user to the login screen, with extras naming this detail activity's class and
 * the project's id.
 */
package com.renvetor.atourong.ui.finance;

import android.content.Intent;
import android.view.View;

import com.galrorel.login.activity.LoginActivity;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;

/**
 * The detail's button while signed out: sign in, then come back to this project.
 */
public class ReminderClickListener implements View.OnClickListener {

    private final ManageFinanceInfoActivity_2 activity;
    private final FinaceInfoDetailData detail;

    public ReminderClickListener(ManageFinanceInfoActivity_2 activity, FinaceInfoDetailData detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        Intent login = new Intent(activity, LoginActivity.class);
        login.putExtra("goClass", ManageFinanceInfoActivity_2.class.getName());
        // The id is read on each click from the detail the listener was built with, so a newly
        // loaded detail needs a new listener.
        login.putExtra("xprj_id", detail.getId());
        activity.startActivity(login);
    }
}
