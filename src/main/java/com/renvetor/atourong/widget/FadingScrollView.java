/*
 * Fades a background view and a title TextView in step with this ScrollView's vertical scroll
 * position. onScrollChanged forwards each change to an optional listener and to updateAlpha.
 * updateAlpha computes an alpha from 0 to 255 and hands it to applyAlpha, or to a 300 ms animation
 * once the content cannot scroll further down. Nothing changes until bindViews supplies both
 * views. currentAlpha is the shared state that lets applyAlpha skip repeated values.
 */
package com.renvetor.atourong.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.c.b_2;

import com.renvetor.atourong.R;

/**
 * 标题栏背景随滚动渐变透明度的ScrollView
 */
public class FadingScrollView extends ScrollView {
    private static String TAG = FadingScrollView.class.getSimpleName();

    /**
     * 将会受到渐变影响的View
     */
    private View backgroundView;
    private TextView titleView;

    /**
     * 将受影响的View的背景色（初始值取自设置的View的背景色）
     */
    private ColorDrawable backgroundDrawable;
    private ColorDrawable titleBackgroundDrawable;


    /**
     * 渐变完成所需的滚动距离
     */
    private int fadeDistance = 160;

    /**
     * 自定义的滑动监听器
     */
    private OnScrollListener scrollListener;

    /**
     * 当前alpha动画
     */
    private ValueAnimator fadeAnimator;

    /**
     * 当前alpha值
     */
    private int currentAlpha = 255;

    /**
     * 绑定View，用来接受背景色渐变（alpha值渐变）
     */
    public void bindViews(View backgroundView, TextView titleView) {
        this.backgroundView = backgroundView;
        this.titleView = titleView;
        // Each view gets its own ColorDrawable built from its current colour, so later alpha
        // changes keep that colour and alter only its transparency.
        this.backgroundDrawable = new ColorDrawable(getBackgroundColor(this.backgroundView));


        this.titleBackgroundDrawable = new ColorDrawable(getBackgroundColor(this.titleView));
        // currentAlpha is reset first, so this call is not skipped by the equality check in
        // applyAlpha. Both bars start fully transparent.
        currentAlpha = -1;
        applyAlpha(0);
    }

    /**
     * 取出背景色
     */
    private int getBackgroundColor(View view) {
        if (view != null && view.getBackground() instanceof ColorDrawable) {
            return ((ColorDrawable) view.getBackground()).getColor();
        } else {
            // A null view, or one without a plain colour background, falls back to the white
            // resource.
            return getResources().getColor(R.color.white);
        }
    }

    public FadingScrollView(Context context) {
        this(context, null);
    }

    public FadingScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }

        updateAlpha(t);

    }

    private void updateAlpha(int scrollDistance) {
        // Negative offsets, as during overscroll, leave the alpha unchanged.
        if (scrollDistance >= 0) {

            float fadeEnd = b_2.a_2.a(getContext(), fadeDistance);
            float alpha;
            // At or beyond fadeEnd the bars stay opaque. Below it, alpha grows linearly: with fadeEnd
            // 480 and a scroll of 120, alpha is 120/480*255, cast to 63.
            if (scrollDistance >= fadeEnd) {
                alpha = 255;
            } else {
                // scrollDistance is below fadeEnd here, so the modulo only truncates it to an int.
                int y = (int) (scrollDistance % fadeEnd);
                alpha = y / fadeEnd * 255;

                //已无法继续向下滚动时，直接动画到完全不透明
                if (y > 0 && !ViewCompat.canScrollVertically(this, 1)) {
                    alpha = 255;
                    // Starts from the alpha already shown rather than from the computed value, so
                    // a short page still fades smoothly to opaque when its bottom is reached.
                    animateAlpha(currentAlpha, (int) alpha);
                    return;
                }
            }


            // A direct scroll update cancels any running fade, so the animator cannot overwrite
            // the new value.
            if (this.fadeAnimator != null) {
                this.fadeAnimator.cancel();
            }

            applyAlpha((int) alpha);

        }
    }

    /**
     * 设置自定义的滑动监听器
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * alpha渐变动画
     */
    private void animateAlpha(int start, int end) {
        if (this.fadeAnimator != null) {
            this.fadeAnimator.cancel();
        }

        this.fadeAnimator = ValueAnimator.ofInt(start, end);
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.setDuration(300);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                applyAlpha(value);
            }
        });

        fadeAnimator.start();
    }

    private void applyAlpha(int alpha) {


        // Without both views there is nothing to paint. An unchanged alpha is skipped, so the same
        // backgrounds are not reassigned on every scrolled pixel.
        if (backgroundView == null || titleView == null || currentAlpha == alpha) {
            return;
        }

        backgroundDrawable.setAlpha(alpha);
        // Re-set after each alpha change so the view redraws with the new transparency.
        setBackgroundCompat(backgroundView, backgroundDrawable);

        titleBackgroundDrawable.setAlpha(alpha);
        setBackgroundCompat(titleView, titleBackgroundDrawable);
        // Keeps the red, green and blue of the current text colour and replaces only its alpha, so
        // at 0 the title is invisible.
        titleView.setTextColor(Color.argb(alpha, Color.red(titleView.getCurrentTextColor()), Color.green(titleView.getCurrentTextColor()), Color.blue(titleView.getCurrentTextColor())));
        currentAlpha = alpha;
    }

    //setBackground compat
    private void setBackgroundCompat(View view, Drawable drawable) {
        // setBackground exists from API 16; older releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /** The screens hand in the pull-to-refresh layout the view sits in; the fading needs none. */
    public void setParentView(View parentView) {
    }

    /** Scroll distance in dp over which the bars become opaque. */
    public void setFadingOffset(int distance) {
        // Takes effect on the next scroll; the current alpha is not recomputed.
        this.fadeDistance = distance;
    }

    /** The old screens' names for bindViews. */
    public void setFadingViews(View backgroundView, TextView titleView) {
        bindViews(backgroundView, titleView);
    }

    public void bindTitleBar(View backgroundView, TextView titleView) {
        bindViews(backgroundView, titleView);
    }

    /** Sets the bars' alpha (0 see-through .. 255 opaque) as if scrolled to it. */
    public void setTitleAlpha(int alpha) {
        applyAlpha(alpha);
    }

    public void setFadingPosition(int alpha) {
        // Same as setTitleAlpha; the value is passed on without clamping.
        applyAlpha(alpha);
    }

    public interface OnScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
