package com.galrorel.finance.animation;

import android.animation.ValueAnimator;
import android.support.annotation.FloatRange;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * <b> 应用动画辅助类.</b>
 */
public class AnimationHelper {

    /**
     * Callback for alpha animations; both methods receive the animated value at that moment,
     * between 0 and 1.
     */
    public interface AnimationListener {

        void onAnimationStart(@FloatRange(from = 0.0, to = 1.0) float alpha);

        void onAnimationEnd(@FloatRange(from = 0.0, to = 1.0) float alpha);
    }

    public static class NoOpAnimationListener implements AnimationListener {

        @Override
        public void onAnimationStart(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        }

        @Override
        public void onAnimationEnd(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        }
    }

    /**
     * 普通动画处理.
     *
     * @param view The view to animate
     * @param from The value the animation starts from
     * @param to The value the animation ends at
     * @param listener An optional listener. Can be null
     */
    public static void animateAlpha(final View view,@FloatRange(from = 0.0, to = 1.0) final float from,
                                    @FloatRange(from = 0.0, to = 1.0) final float to,
                                    final AnimationListener listener) {
        // Runs from `from` to `to` over 300 ms with ease-in-out; `from` may be above `to` to fade
        // out.
        ValueAnimator alpha = ValueAnimator.ofFloat(from, to);
        alpha.setDuration(300);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float current = (Float) valueAnimator.getAnimatedValue();
                // Start and end are recognised by exact equality with the bounds. The start
                // callback runs before the alpha is set and the end callback runs after it. The
                // listener may be null.
                if (current == from && listener != null) listener.onAnimationStart(current);
                // view may be null; the animation then only drives the listener.
                if (view != null) view.setAlpha(current);
                if (current == to && listener != null) listener.onAnimationEnd(current);
            }
        });
        alpha.start();
    }

    /**
     * 进度条动画处理.
     *
     * @param progressBar The progressbar
     * @param from The value the progressbar starts from
     * @param to The value the progressbar ends at
     */
    public static void animateProgress(final ProgressBar progressBar, int from, int to) {
        // No backward animation: when the target is not above the start, progress jumps straight
        // to `to` without animating.
        if (from >= to) {
            if (progressBar != null) progressBar.setProgress(to);
        } else {
            // Counts up over 500 ms with ease-in-out, writing each integer frame value to the bar.
            ValueAnimator progress = ValueAnimator.ofInt(from, to);
            progress.setDuration(500);
            progress.setInterpolator(new AccelerateDecelerateInterpolator());
            progress.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int progress = (Integer) valueAnimator.getAnimatedValue();
                    if (progressBar != null) progressBar.setProgress(progress);
                }
            });
            progress.start();
        }
    }
}
