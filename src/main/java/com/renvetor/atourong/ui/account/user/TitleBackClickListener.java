package com.renvetor.atourong.ui.account.user;

import android.view.View;

/**
 * The title's back arrow: leaves the form as the back gesture does.
 */
public class TitleBackClickListener implements View.OnClickListener {

    private final ForgetPasswordGeneralActivity activity;

    public TitleBackClickListener(ForgetPasswordGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doFinish();
    }
}
