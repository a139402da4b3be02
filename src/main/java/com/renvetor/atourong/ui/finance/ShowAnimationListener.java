package com.renvetor.atourong.ui.finance;

import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * End of the keypad panel's show animation: the panel's margin is set to where the animation
 * left it (height px up), and it counts as shown.
 */
public class ShowAnimationListener implements Animation.AnimationListener {

    private final ManageFinanceInfoActivity_2 activity;
    private final int height;

    public ShowAnimationListener(ManageFinanceInfoActivity_2 activity, int height) {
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
        params.setMargins(0, 0, 0, 0);
        activity.bottomLayout.setLayoutParams(params);
        activity.pendingHide = false;
        activity.firstShow = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
