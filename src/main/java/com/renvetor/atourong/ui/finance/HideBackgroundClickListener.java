package com.renvetor.atourong.ui.finance;

import android.view.View;

/**
 * A tap on the project detail's background slides the invest panel down when it is up.
 */
public class HideBackgroundClickListener implements View.OnClickListener {

    private final ManageFinanceInfoNewActivity activity;

    public HideBackgroundClickListener(ManageFinanceInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isBottomShown && !activity.isBottomHidden) {
            activity.bottomLayout.startAnimation(activity.slideDownAnimation);
        }
    }
}
