package com.renvetor.atourong.ui.finance;

import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * End of the invest panel's slide up: the panel's margin is set to where the animation left it,
 * and it counts as shown.
 */
public class SlideUpAnimationListener implements Animation.AnimationListener {

    private final ManageFinanceInfoNewActivity activity;

    public SlideUpAnimationListener(ManageFinanceInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bottomLayout.clearAnimation();
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) activity.bottomLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        activity.bottomLayout.setLayoutParams(params);
        activity.isBottomShown = true;
        activity.isBottomHidden = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
