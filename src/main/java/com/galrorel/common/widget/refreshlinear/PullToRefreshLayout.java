/*
 * Pull-to-refresh container that stacks a header child (index 0) above a content child (index 1),
 * and the content child must implement Pullable. dispatchTouchEvent turns vertical drags into
 * pullDownOffset (positive) or pullUpOffset (negative), dividing each drag by a damping factor.
 * Crossing a threshold moves the header state, and releasing in RELEASE_TO_REFRESH starts
 * REFRESHING and calls the listener. onLayout shifts both children by the offsets. A RefreshTimer
 * posts a message every 5 ms to refreshHandler, which steps the offsets back toward the threshold
 * while refreshing, or toward zero otherwise. finishRefresh shows the result, sets DONE and
 * restarts that spring-back.
 */
package com.galrorel.common.widget.refreshlinear;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorel.common.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义下拉刷新View
 */
public class PullToRefreshLayout extends RelativeLayout {

	// 初始状态
	public static final int INIT = 0;
	// 释放刷新
	public static final int RELEASE_TO_REFRESH = 1;
	// 正在刷新
	public static final int REFRESHING = 2;
	// 释放进入详情
	public static final int RELEASE_TO_ENTER = 3;
	// 正在进入详情
	public static final int ENTERING = 4;
	// 刷新完成
	public static final int DONE = 5;
	private Context context;

	private OnRefreshListener refreshListener;
    private OnRefreshAnimationFinishedListener animationFinishedListener;

	private View headerView,contentView;

	private float pullDownOffset = 0;
	/**
	 * This is the pixel amount the spring-back removes per tick, and refreshHandler recomputes it
	 * on every tick.
	 */
	private float scrollStep = 8;

	private RefreshTimer timer;
	private int state;
	private float pullUpOffset = 0;
	private float pullDownThreshold = 200;
	private float pullUpThreshold = 200;
	private boolean layoutInitialized = false;
	private boolean isHolding = false;
	private RotateAnimation rotateAnim;
	private RotateAnimation reverseAnim;

	private int touchState;
	private float downY;
    private float downX;
	private float lastY;
	/**
	 * Finger movement is divided by this factor, and dispatchTouchEvent recomputes it on every
	 * move.
	 */
	private float dragFactor = 4;

	private View pullIcon;
	private TextView stateText;
	private View refreshingIcon;
	private View resultIcon;
	private View stateIcon;
	private TextView refreshTimeText;
	private boolean pullDownEnabled = true;
	private boolean pullUpEnabled = true;
	// 执行自动滚动的Handler
	private Handler refreshHandler = new Handler() {
		// The Handler was built with the no-argument constructor, so it runs on the thread that
		// created the layout. It handles one spring-back tick for each message posted by the timer
		// thread.
		@Override
		public void handleMessage(Message msg) {
			// The step grows with the total offset: 8 + 5·tan(π/2 · offset / height). With a
			// height of 1000, an offset of 0 gives 8 and an offset of 500 gives 13, so a
			// far-pulled header returns faster.
			scrollStep = (float) (8 + 5 * Math.tan(Math.PI / 2 / getMeasuredHeight()
					* (pullDownOffset + Math.abs(pullUpOffset))));
			if (!isHolding) {
				// While refreshing, the header stops at the threshold. The offset is snapped to
				// pullDownThreshold and the step is zeroed, so the subtraction below does nothing.
				// The timer is also cancelled, and the header stays open until finishRefresh.
				if (state == REFRESHING && pullDownOffset <= pullDownThreshold) {
					pullDownOffset = pullDownThreshold;
					scrollStep = 0;
					timer.cancel();
				} else if (state == ENTERING && -pullUpOffset <= pullUpThreshold) {
					pullUpOffset = -pullUpThreshold;
					timer.cancel();
				}
			}

			if (pullDownOffset > 0) {
				pullDownOffset -= scrollStep;
			} else if (pullUpOffset < 0) {
				// The pull-up offset is clamped at 0 here. The pull-down offset can overshoot
				// below zero, and the next block snaps it back.
				pullUpOffset = Math.min(0, pullUpOffset + scrollStep);
			}
			// This branch also runs on every tick of a pull-up spring-back, because pullDownOffset
			// stays 0 in that case. The listener is therefore notified on each of those ticks.
			if (pullDownOffset <= 0) {
                if (animationFinishedListener != null) {
                    animationFinishedListener.onAnimationFinished(true);
                }
                pullDownOffset = 0;
				pullIcon.clearAnimation();
				if (state != REFRESHING && state != ENTERING) {
					setState(INIT);
				}

				// 已经归位

				if (pullUpOffset >= 0) {
					timer.cancel();
				}
				requestLayout();
			}
			Log.d("handle", "handle");
			requestLayout();

			// Stops ticking once both offsets are home.
			if (pullDownOffset + Math.abs(pullUpOffset) == 0) {
				timer.cancel();
			}
		}

	};

	public void setOnRefreshAnimationFinishedListener(OnRefreshAnimationFinishedListener onRefreshAnimationFinishedListener) {
        animationFinishedListener = onRefreshAnimationFinishedListener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public PullToRefreshLayout(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// refreshHandler is a field initializer, so it already exists when the constructor body
		// calls init.
		timer = new RefreshTimer(refreshHandler);
		reverseAnim = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.reverse_anim);
		rotateAnim = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
		LinearInterpolator interpolator = new LinearInterpolator();
		reverseAnim.setInterpolator(interpolator);
		rotateAnim.setInterpolator(interpolator);
	}

	private void startTimer() {
		// The first tick runs immediately, and later ticks follow every 5 ms.
		timer.schedule(5);
	}

    private String getCurrentTime() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault());
		return format.format(date);
	}

	/**
	 * 完成刷新操作，显示刷新结果，0：刷新成功，其他：刷新失败
	 */
	public void finishRefresh(int result) {
        // The header views are bound only in the first onLayout, so a call made before that
        // returns without effect.
        if (refreshTimeText == null || refreshingIcon == null || stateIcon == null || resultIcon == null || stateText == null) {
            return;
        }
		refreshTimeText.setText("最近刷新：" + getCurrentTime());
		refreshingIcon.clearAnimation();
		refreshingIcon.setVisibility(View.GONE);
		refreshTimeText.setVisibility(View.GONE);
		// A result of 0 means success. A result of 1, or any other value, shows the failure text
		// and icon.
		switch (result) {
		case 0:
			stateIcon.setVisibility(View.GONE);
			resultIcon.setVisibility(View.VISIBLE);
			stateText.setText(R.string.refresh_succeed);
			break;
		case 1:
		default:
			stateIcon.setVisibility(View.VISIBLE);
			resultIcon.setVisibility(View.GONE);
			stateText.setText(R.string.refresh_fail);
			stateIcon.setBackgroundResource(R.mipmap.common_iv_bg_load_failed);
			break;
		}

		// 刷新结果停留1秒
		if (pullDownOffset > 0) {
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					setState(DONE);
					startTimer();
				}
			}.sendEmptyMessageDelayed(0, 1000);
		} else {
			setState(DONE);
			startTimer();
		}

	}

	/**
	 * DONE, RELEASE_TO_ENTER and ENTERING only store the state and change no views. Every branch
	 * needs the views from bindViews.
	 */
	private void setState(int state) {
		this.state = state;
		switch (this.state) {
		case INIT:
			resultIcon.setVisibility(GONE);
			stateIcon.setVisibility(GONE);
			stateText.setText(R.string.pull_to_refresh);
			pullIcon.clearAnimation();
			refreshTimeText.setVisibility(VISIBLE);
			pullIcon.setVisibility(VISIBLE);
			break;
		case RELEASE_TO_REFRESH:		
			resultIcon.setVisibility(GONE);
			refreshTimeText.setVisibility(VISIBLE);
			stateText.setText(R.string.release_to_refresh);
			pullIcon.startAnimation(reverseAnim);
			break;
		case REFRESHING:
			resultIcon.setVisibility(GONE);
			pullIcon.clearAnimation();
			refreshTimeText.setVisibility(VISIBLE);
			refreshingIcon.setVisibility(View.VISIBLE);
			pullIcon.setVisibility(View.INVISIBLE);
			refreshingIcon.startAnimation(rotateAnim);

			stateText.setText(R.string.refreshing);
			break;
		}

	}


	private void resetPullFlags() {
		pullDownEnabled = true;
		pullUpEnabled = true;
	}

	/**
	 * 触摸事件处理
     */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN: {

			// Cancelling the timer stops any spring-back, so the finger takes over from the
			// current offsets.
			downY = ev.getY();
            downX = ev.getX();
			lastY = downY;
			timer.cancel();
			touchState = 0;
			resetPullFlags();
			break;
		}
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			// 过滤多点触碰
			touchState = -1;
			break;
		case MotionEvent.ACTION_MOVE: {
			float moveY = ev.getY();
            float moveX = ev.getX();

            // A mostly horizontal move goes to the children as it is, and no offset changes.
            if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
				return super.dispatchTouchEvent(ev);
			}


			if (touchState == 0) {
				// Pulling down continues when an offset already exists. It can also start when the
				// content allows it, pulling down is not locked out, and the state is not
				// ENTERING.
				if (pullDownOffset > 0
						|| // 面前已经有一部分的下拉偏移
						(((Pullable) contentView).canPullDown()&& pullDownEnabled && state != ENTERING) // 是否允许下拉并且当前还没有在进入详情
				) {
					// For example, a 40 px finger move with a factor of 2 adds 20 px.
					pullDownOffset += (ev.getY() - lastY) / dragFactor;

					// Dragging back past zero switches the lock, so the same gesture can continue
					// as a pull up.
					if (pullDownOffset < 0) {
						pullDownOffset = 0;
						pullDownEnabled = false;
						pullUpEnabled = true;
					}

					// Going past the layout height snaps the offset to half the height, not to the
					// height itself.
					if (pullDownOffset > getMeasuredHeight()) { // 超过父组件的高度
						pullDownOffset = getMeasuredHeight() / 2;
					}
					// While refreshing, the move still reaches the children uncancelled after the
					// header moves. lastY is updated here because the shared update below is
					// skipped.
					if (state == REFRESHING) {
						lastY = ev.getY();
						requestLayout();
						return super.dispatchTouchEvent(ev);
					}
				} else if (pullUpOffset < 0
						|| // 面前已经有上拉偏移
						(((Pullable) contentView).canPullUp() && pullUpEnabled && state != REFRESHING) // 是否允许上拉并且当前还没有在刷新
				) {
					pullUpOffset += (ev.getY() - lastY) / dragFactor;

					if (pullUpOffset > 0) {
						pullUpOffset = 0;
						pullDownEnabled = true;
						pullUpEnabled = false;
					}

					// The pull-up offset is clamped to minus the layout height.
					if (pullUpOffset < -getMeasuredHeight()) {
						pullUpOffset = -getMeasuredHeight();
					}
					if (state == ENTERING) {
						return super.dispatchTouchEvent(ev);
					}
				} else {
					resetPullFlags();
				}
			} else {
				touchState = 0;
			}

			lastY = ev.getY();
			// 根据拉动距离改变阻尼比例
			dragFactor = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight()
					* (pullDownOffset + Math.abs(pullUpOffset))));

			if (pullDownOffset > 0 || pullUpOffset < 0) {
				requestLayout();
			}

			// The threshold comparisons pick the state both ways. Dropping back under the
			// threshold returns RELEASE_TO_REFRESH or DONE to INIT, and reaching it from INIT arms
			// the refresh.
			if (pullDownOffset > 0) { // 执行下拉
				if (pullDownOffset <= pullDownThreshold
						&& (state == RELEASE_TO_REFRESH || state == DONE)) {
					setState(INIT);
				}
				if (pullDownOffset >= pullDownThreshold && state == INIT) {
					setState(RELEASE_TO_REFRESH);
				}
			} else if (pullUpOffset < 0) { // 执行上拉
				if (-pullUpOffset <= pullUpThreshold
						&& (state == RELEASE_TO_ENTER || state == DONE)) {
					setState(INIT);
				}
				if (-pullUpOffset >= pullUpThreshold && state == INIT) {
					setState(RELEASE_TO_ENTER);
				}
			}

			// 拉动距离超过8时取消子View的触摸事件
			if (pullDownOffset + Math.abs(pullUpOffset) > 8) {
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}


			break;
		}
		case MotionEvent.ACTION_UP: {
			if (pullDownOffset > pullDownThreshold
					|| -pullUpOffset > pullUpThreshold) {
				isHolding = false;
			}
			// Releasing past the threshold starts the refresh and notifies the listener. The
			// spring-back below then settles the header at the threshold.
			if (state == RELEASE_TO_REFRESH) {
				setState(REFRESHING);
				if (refreshListener != null) {
					refreshListener.onRefresh(this);
				}
			}

			// The spring-back starts on every release, including ones that never crossed a
			// threshold.
			startTimer();
			break;
		}
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void bindViews() {
		// The header layout must contain each of these ids.
		pullIcon = headerView.findViewById(R.id.ivPullIcon);
		stateText = (TextView) headerView.findViewById(R.id.tvState);
		refreshingIcon = headerView.findViewById(R.id.ivRefreshingIcon);
		resultIcon = headerView.findViewById(R.id.ivResultIcon);
		stateIcon = headerView.findViewById(R.id.ivState);
		refreshTimeText = (TextView) headerView.findViewById(R.id.tvRefreshTime);
		refreshTimeText.setVisibility(VISIBLE);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// This block runs once, on the first layout. It captures the children and sets the
		// threshold from the height of the header's first child, so the header must be a
		// ViewGroup.
		if (!layoutInitialized) {
			headerView = getChildAt(0);
			contentView = getChildAt(1);
			layoutInitialized = true;
			bindViews();
            // 没有采用固定整个Element的高度，因为拉动的时候，Header滑出来的就只是第一个
            // Layout文件中的Element，所以理论上threshold不应该大于子Header控件自己的高度
			pullDownThreshold = ((ViewGroup) headerView).getChildAt(0).getMeasuredHeight();
		}

		// The header's bottom edge and the content's top edge sit at the combined offset. A
		// negative pull-up offset moves both up. For example, an offset of 150 with a 300 px
		// header places the header from -150 to 150 and the content from 150 down.
		headerView.layout(0, (int) (pullDownOffset + pullUpOffset)
				- headerView.getMeasuredHeight(), headerView.getMeasuredWidth(),
				(int) (pullDownOffset + pullUpOffset));
		contentView.layout(0, (int) (pullDownOffset + pullUpOffset),
				contentView.getMeasuredWidth(), (int) (pullDownOffset + pullUpOffset)
						+ contentView.getMeasuredHeight());
	}

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending ticks are dropped and the timer thread is stopped. A later schedule creates a
        // new Timer.
        if (refreshHandler != null) {
			refreshHandler.removeCallbacksAndMessages(null);
		}
        if (timer != null) {
			timer.release();
		}
    }

    /**
	 * 刷新监听者
	 */
	public interface OnRefreshListener {
		/**
		 * Called on the UI thread when a pull is released past the threshold. The refresh ends
		 * only when finishRefresh is called.
		 */
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);
	}

    public interface OnRefreshAnimationFinishedListener{
        /**
         * @param hasFinished true表示回弹动画执行完毕
         */
        void onAnimationFinished(boolean hasFinished);
    }

	/**
	 * Handler的定时器，用于执行回弹动画
	 */
	class RefreshTimer {
		/**
		 * This holds the single active task. schedule replaces it and cancel clears it.
		 */
		private TimerHandlerTask task;
        private Handler handler;
        private Timer timer;

		/**
		 * 构造方法
		 */
		public RefreshTimer(Handler handler) {
            this.handler = handler;
			timer = new Timer();
		}

		/**
		 * 定时器执行周期,单位毫秒
		 */
		public void schedule(long period) {
			// Cancelling the old task first keeps at most one periodic task posting ticks.
			if (task != null) {
				task.cancel();
				task = null;
			}
			task = new TimerHandlerTask(handler);
			if (timer == null) {
				timer = new Timer();
			}
			timer.schedule(task, 0, period);
		}

		/**
		 * 取消定时器
		 */
		public void cancel() {
			// Only the task is cancelled, and the Timer thread stays alive for the next schedule.
			if (task != null) {
				task.cancel();
				task = null;
			}
		}

		/**
		 * 停止定时器线程，下次schedule时重新创建
		 */
		public void release() {
			cancel();
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}

		class TimerHandlerTask extends TimerTask {
			private Handler handler;

			public TimerHandlerTask(Handler handler) {
                this.handler = handler;
			}

			@Override
			public void run() {
                // This runs on the Timer thread. sendToTarget hands the tick to the handler's
                // thread, where the view state is changed.
                handler.obtainMessage().sendToTarget();
			}
		};
	}

}
