package com.galrorel.finance.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that counts up from 0 to a number over a duration, then tells its OnEndListener.
 */
public class RiseNumberTextView extends TextView {

    public interface OnEndListener {
        void onEnd();
    }

    private int number;
    private long duration = 1000;
    private OnEndListener onEndListener;
    private boolean running;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        return this;
    }

    public void setTargetNumber(int number) {
        this.number = number;
    }

    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void setOnEndListener(OnEndListener listener) {
        this.onEndListener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        ValueAnimator animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
                if (animation.getAnimatedFraction() >= 1f) {
                    running = false;
                    if (onEndListener != null) {
                        onEndListener.onEnd();
                    }
                }
            }
        });
        animator.start();
    }
}
