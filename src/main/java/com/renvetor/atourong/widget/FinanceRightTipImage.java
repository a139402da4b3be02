/*
 * Image that slides right when a drag starts elsewhere on the screen, by shrinking its right
 * margin to a negative value, fading as it goes and sliding back after a delay. Screens forward
 * their MotionEvents to the static TouchController singleton, which holds one attached image and
 * calls slideOut once per gesture. animateMargin then drives the margin, the alpha and the
 * controller's isLocked flag. While locked, the controller ignores touches, so a slide-out and its
 * return finish before another can begin.
 */
package com.renvetor.atourong.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 滑动时向右滑出、随后自动滑回的提示图片
 */

public class FinanceRightTipImage extends AppCompatImageView {

    /**
     * Latest animated right margin, in px.
     */
    private float currentMargin;
    /**
     * Right margin from the XML layout, the position the image returns to; 0 when created from
     * code.
     */
    private int originalRightMargin;
    private boolean autoReturning;

    public FinanceRightTipImage(Context context) {
        this(context, null);
    }

    public FinanceRightTipImage(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinanceRightTipImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMargin(attrs);
    }

    //拿到初始化的rightMargin值
    private void initMargin(AttributeSet attrs) {
        if (attrs != null) {
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(getContext(), attrs);
            originalRightMargin = margin.rightMargin;
        }
        // Every new instance takes the controller slot, so the most recently constructed image
        // receives the touches.
        TouchController.getInstance().attach(this);
    }

    //负责控制View在滑动的时候，出现在屏幕最右边的弹动效果
    private void animateMargin(final int start, final int end, long startDelay) {
        // Requires the parent to supply MarginLayoutParams; each frame writes the margin back to
        // request a new layout.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(200);
        animator.setStartDelay(startDelay);
        //确定动画的插值器
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //动画过程中的动画值
                float value = (float) animation.getAnimatedValue();
                params.rightMargin = (int) value;
                setLayoutParams(params);
                // Fades linearly with the distance travelled: with originalRightMargin 0 and
                // hiddenMargin -60, a value of -30 gives a factor of 0.5 and an alpha of 1 - 0.5 ×
                // 0.5 = 0.75.
                updateFade(value);
                currentMargin = value;
                //是否需要自动放回
                autoReturning = currentMargin == hiddenMargin && start > end;
                if (autoReturning) {
                    //滑出到位后，延时滑回原位
                    animateMargin((int) currentMargin, originalRightMargin, delayMillis);
                }

                // The controller stays locked while the margin is between its two ends or a return
                // is pending. It unlocks only on the frame that reaches originalRightMargin.
                if (currentMargin < originalRightMargin && currentMargin > hiddenMargin || autoReturning) {
                    TouchController.getInstance().isLocked = true;
                } else if (currentMargin == originalRightMargin) {
                    TouchController.getInstance().isLocked = false;
                }
            }
        });
        //动画启动
        animator.start();
    }

    private ValueAnimator animator;
    /**
     * Replaced by minus half the width once the view is measured, e.g. -60 for a width of 120.
     */
    private int hiddenMargin = -80;
    private long delayMillis = 1000;//滑回前的延时（ms）
    /**
     * Alpha drop at full slide-out: 0.5 leaves the image half transparent.
     */
    private float fadeFactor = 0.5f; //动画播放时View的透明变化范围
    private boolean enableAnimation = true;

    /**
     * 更新View的透明度值
     */
    private void updateFade(float value) {
        //View向右移出得越多，透明度越高
        float realFadeFactor = Math.abs(value - originalRightMargin) / (originalRightMargin - hiddenMargin);
        //alpha属性用来指定透明度，从0.0到1.0，从完全的透明到完全的不透明。
        setAlpha(1 - realFadeFactor * fadeFactor);
    }

    /**
     * View滑出到屏幕右侧
     */
    private void slideOut() {
        // isShown needs this view and all its ancestors to be visible and attached, so an image
        // that is not on screen never starts an animation.
        if (isShown()) {
            animateMargin(originalRightMargin, hiddenMargin, 0);
        }
    }

    /**
     * 检测View是否显示
     */
    private void checkVisibility() {
        if (!isShown()) {

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != 0) {
            // Half the width is hidden at full slide-out; a zero width keeps the previous value.
            hiddenMargin = -(w / 2);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TouchController controller = TouchController.getInstance();
        // Only claims an empty slot, so it does not take over from another attached image.
        if (controller.tipImage == null) {
            controller.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        TouchController controller = TouchController.getInstance();
        // Frees the slot only if it holds this view, leaving another image's claim intact.
        if (controller.tipImage == this) {
            controller.tipImage = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 支持开关动画效果
     */
    public void setEnableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
    }

    public void setDelayMillisBeforeAnimateBack(long delayMillisBeforeAnimateBack) {
        this.delayMillis = delayMillisBeforeAnimateBack;
    }

    /**
     * 处理外部传入的Touch事件
     * 全局只绑定一个FinanceRightTipImage控件
     */
    public static class TouchController {


        private FinanceRightTipImage tipImage;

        boolean isSwiping;
        boolean isLocked;
        private float moveX;
        private float moveY;
        private float downX;
        private float downY;
        /**
         * The single instance shared by every image and by the screens forwarding touches.
         */
        private static final TouchController INSTANCE = new TouchController();

        boolean canTrigger = true;

        public static TouchController getInstance() {
            return INSTANCE;
        }

        public void attach(FinanceRightTipImage v) {
            tipImage = v;
        }


        public void onTouch(MotionEvent event) {
            // Nothing happens without an attached image, with animation turned off, or while an
            // animation holds the lock. In that last case even ACTION_DOWN is skipped, so reset
            // cannot clear the lock early.
            if (tipImage == null || !tipImage.enableAnimation || isLocked) {
                return;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    reset();
                    downX = event.getRawX();
                    downY = event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    moveX = event.getRawX();
                    moveY = event.getRawY();

                    //x轴上位移值小于最小认知的touch位移值，
                    //或者，y轴上位移值小于x轴上的位移值, 不改变isSwiping的值
                    boolean flag = (Math.abs(moveX - downX) < ViewConfiguration.getTouchSlop()) || (Math.abs(moveY - downY) < Math.abs(moveX - downX));

                    // A move qualifies once horizontal travel reaches the touch slop and vertical
                    // travel is at least as large. With a slop of 8, a drag of 20 px across and 40
                    // px down qualifies; smaller or mostly horizontal moves return without change.
                    if (flag) {
                        return;
                    }
                    isSwiping = true;
                    // canTrigger limits slideOut to the first qualifying move of a gesture; the
                    // next ACTION_DOWN re-arms it.
                    if (canTrigger) {
                        if (tipImage != null) {
                            //此处是核心代码，开始滑动
                            tipImage.slideOut();
                        }
                        canTrigger = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isSwiping) {
                        if (tipImage != null) {
                            tipImage.checkVisibility();
                        }
                    }
                    break;
            }

        }

        /**
         * Runs on each ACTION_DOWN that gets through, so a new gesture starts unlocked and armed.
         */
        void reset() {
            isSwiping = false;
            this.isLocked = false;
            this.canTrigger = true;
        }


    }
}
