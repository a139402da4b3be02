package com.renvetor.atourong.ui.finance;

import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * End of the invest panel's slide down: the panel is pushed height px below the screen's bottom
 * again, and it counts as hidden.
 */
public class SlideDownAnimationListener implements Animation.AnimationListener {

    private final ManageFinanceInfoNewActivity activity;
    private final int height;

    public SlideDownAnimationListener(ManageFinanceInfoNewActivity activity, int height) {
        this.activity = activity;
        this.height = height;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bottomLayout.clearAnimation();
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) activity.bottomLayout.getLayoutParams();
        params.setMargins(0, 0, 0, -height);
        activity.bottomLayout.setLayoutParams(params);
        activity.isBottomShown = false;
        activity.isBottomHidden = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
