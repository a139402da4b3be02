package com.renvetor.atourong.ui.finance;

import android.view.animation.Animation;

/**
 * End of the keypad panel's hide animation: the panel now waits to be shown again.
 */
public class HideAnimationListener implements Animation.AnimationListener {

    private final ManageFinanceInfoActivity_2 activity;

    public HideAnimationListener(ManageFinanceInfoActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.pendingHide = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
