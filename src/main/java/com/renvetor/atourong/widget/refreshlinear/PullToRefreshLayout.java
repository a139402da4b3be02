/*
 * Turns vertical drags over its content into a pull-down that reveals a header or a pull-up that
 * reveals a footer, and moves all three children by the pulled distance. dispatchTouchEvent adds
 * damped drag deltas to pullDownY or pullUpY and moves state between INIT and the release states.
 * On release from RELEASE_TO_REFRESH it switches to REFRESHING and calls onRefresh, then starts
 * the ScrollTimer. changeState updates the header and footer widgets for each state. The caller
 * ends a refresh with finishRefresh, which shows the result and then resets through
 * DelayedResetHandler or the auto scroll.
 */
package com.renvetor.atourong.widget.refreshlinear;

import android.content.Context;
import android.os.Handler;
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

import com.renvetor.atourong.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PullToRefreshLayout extends RelativeLayout {
	OnRefreshAnimationFinishedListener refreshAnimationFinishedListener;

	private Context context;

	// 初始状态
	public final static int INIT = 0;

	// 正在释放刷新时的状态
	public final static int RELEASE_TO_REFRESH = 1;

	// 刷新中的状态
	public final static int REFRESHING = 2;

	// 释放加载时的状态
	public final static int RELEASE_TO_LOAD = 3;

	// 正在加载时的状态
	public final static int LOADING = 4;

	/**
	 * Set by finishRefresh when the header is no longer pulled down. changeState has no case for
	 * it, so no widget changes. A later pull at or below a threshold moves END back to INIT.
	 */
	private final static int END = 5;

	// 当前状态
	int state = INIT;

	// 刷新回调接口

	OnRefreshListener refreshListener;

	// 按下Y坐标，上一个事件点Y坐标
	private float downY, lastY;
	/**
	 * Together with downY, this is the touch-down point that each move is compared against to tell
	 * a sideways drag from a vertical one.
	 */
	private float downX;

	// 下拉的距离。注意：pullDownY和pullUpY不可能同时不为0
	public float pullDownY = 0;
	// 上拉的距离
	float pullUpY = 0;

	// 释放刷新的距离
	float pullDownMax = 200;
	// 释放加载的距离
	float pullUpMax = 200;

	public float moveThreshold = 8;

	// 松开刷新的具体操作
	ScrollTimer scrollHandler;

	// 旋转动画
	private RotateAnimation headerRotateUp;
	/**
	 * Both rotations are loaded in init and shared by header and footer. The up rotation turns the
	 * arrows, and the down rotation spins the progress views.
	 */
	private RotateAnimation headerRotateDown;

	// 执行自动滚动的Handler
	Handler handler;

	// 滑动距离的缩小比例
	private float damping = 4;

	private TextView footerStatusText;

	private TextView headerTimeText;
	View headerArrow;

	// 头部和尾部
	private View headerView;
	private View footerView;

	// 上下拉的内容容器View
	private View contentView;

	private TextView headerText;
	private View headerSuccessView;
	private View headerIcon;
	private View headerProgress;

	View footerArrow;
	private View footerProgress;
	private View footerIcon;

	/**
	 * TOUCH_LOCK is set when a second finger goes down or up. The next move only resets it to
	 * TOUCH_INITIAL without pulling, so a pointer change cannot make the content jump.
	 */
	private int touchState;

	private static final int TOUCH_INITIAL = 0;

	private static final int TOUCH_LOCK = -1;

	// 是否已经初始化子视图
	private boolean inited = false;

	boolean moveEnabled = false;

	/**
	 * Cleared when a pull in one direction is dragged back past zero, so the same gesture cannot
	 * turn straight into the opposite pull. ACTION_DOWN, or a move where neither pull is possible,
	 * sets both back to true.
	 */
	private boolean pullDownEnabled = true;
	private boolean pullUpEnabled = true;

	/**
	 * Runs a RefreshTask on this layout with the argument 20.
	 */
	public void refresh() {
		new RefreshTask(this).execute(20);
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

	/**
	 * Called by every constructor, so the Handler and ScrollTimer exist before any touch arrives.
	 * The linear interpolator keeps the rotation speed constant.
	 */
	private void init(Context context) {
		this.context = context;

		handler = new RefreshHandler(this);
		scrollHandler = new ScrollTimer(this, handler);

		headerRotateUp = (RotateAnimation) AnimationUtils.loadAnimation(
				context, R.anim.rotating_up);

		headerRotateDown = (RotateAnimation) AnimationUtils.loadAnimation(
				context, R.anim.rotating_down);

		LinearInterpolator lir = new LinearInterpolator();

		headerRotateUp.setInterpolator(lir);
		headerRotateDown.setInterpolator(lir);
	}

	/**
	 * Schedules scrollHandler with 5L. ACTION_DOWN cancels it, so a new touch stops any scroll in
	 * progress.
	 */
	final void startAutoScroll() {
		scrollHandler.schedule(5L);
	}

	/**
	 * Set the state associated with the header and footer based on the current
	 * state value.
	 */
	final void changeState(int to) {
		// Needs findChildViews to have run in the first onLayout, because the view fields are null
		// before then. The state is stored before the switch, so END or an unknown value changes
		// state but no widget.
		state = to;
		switch (state) {

		case INIT:
			headerSuccessView.setVisibility(View.GONE);
			headerIcon.setVisibility(View.GONE);
			headerText.setText(R.string.pull_to_refresh);
			headerArrow.clearAnimation();
			headerTimeText.setVisibility(View.VISIBLE);
			headerArrow.setVisibility(View.VISIBLE);

			footerIcon.setVisibility(View.GONE);
			footerStatusText.setText(R.string.pullup_to_load);
			footerArrow.clearAnimation();
			footerArrow.setVisibility(View.VISIBLE);
			break;

		case RELEASE_TO_REFRESH:
			headerSuccessView.setVisibility(View.GONE);
			headerTimeText.setVisibility(View.VISIBLE);
			headerText.setText(R.string.release_to_refresh);
			headerArrow.startAnimation(headerRotateUp);
			break;

		case REFRESHING:
			headerSuccessView.setVisibility(View.GONE);
			headerArrow.clearAnimation();
			headerTimeText.setVisibility(View.VISIBLE);
			headerProgress.setVisibility(View.VISIBLE);
			headerArrow.setVisibility(View.INVISIBLE);
			headerProgress.startAnimation(headerRotateDown);
			headerText.setText(R.string.refreshing);
			break;

		case RELEASE_TO_LOAD:
			footerStatusText.setText(R.string.release_to_load);
			footerArrow.startAnimation(headerRotateUp);
			break;

		case LOADING:
			footerArrow.clearAnimation();
			footerProgress.setVisibility(View.VISIBLE);
			footerArrow.setVisibility(View.INVISIBLE);
			footerProgress.startAnimation(headerRotateDown);
			footerStatusText.setText(R.string.loading);
			break;

		}
	}

	private void resetFlags() {
		pullDownEnabled = true;
		pullUpEnabled = true;
	}

	/**
	 * Looks up ids inside the header and footer children. A missing id leaves its field null, and
	 * finishRefresh checks the header fields for that.
	 */
	private void findChildViews() {
		headerArrow = headerView.findViewById(R.id.header_arrow);
		headerText = (TextView) headerView.findViewById(R.id.header_text);
		headerProgress = headerView.findViewById(R.id.header_progressBar);
		headerSuccessView = headerView.findViewById(R.id.header_success_view);
		headerIcon = headerView.findViewById(R.id.header_icon);
		headerTimeText = (TextView) headerView.findViewById(R.id.header_time);

		headerTimeText.setVisibility(View.VISIBLE);

		footerArrow = footerView.findViewById(R.id.footer_arrow);
		footerStatusText = (TextView) footerView.findViewById(R.id.footer_text);
		footerProgress = footerView.findViewById(R.id.footer_progressBar);
		footerIcon = footerView.findViewById(R.id.footer_icon);
	}

	/**
	 * Returns early if called before the first layout found the header views. A result of 0 shows
	 * success, and any other value shows failure.
	 */
	public void finishRefresh(int refreshResult) {
		if (headerTimeText == null || headerProgress == null
				|| headerIcon == null || headerSuccessView == null
				|| headerText == null)
			return;

		headerTimeText.setText("最近刷新：" + getCurrentTime());

		headerProgress.clearAnimation();
		headerProgress.setVisibility(View.GONE);
		headerTimeText.setVisibility(View.GONE);
		switch (refreshResult) {
		case 0:
			headerIcon.setVisibility(View.GONE);
			headerSuccessView.setVisibility(View.VISIBLE);
			headerText.setText(R.string.refresh_succeed);
			break;
		default:
			headerIcon.setVisibility(View.VISIBLE);
			headerSuccessView.setVisibility(View.GONE);
			headerText.setText(R.string.refresh_fail);
			headerIcon.setBackgroundResource(R.drawable.pull_refresh_succeed);
		}

		// With the header still pulled, the result stays on screen for 1000 ms before
		// DelayedResetHandler runs. Otherwise state goes to END and the scroll starts at once.
		if (pullDownY > 0) {
			// 刷新结果停留1秒
			Handler handler = new DelayedResetHandler(this);
			handler.sendEmptyMessageDelayed(0, 1000);
		} else {
			changeState(END);
			startAutoScroll();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			downX = event.getX();
			lastY = downY;
			// A new touch stops any auto scroll and reopens both pull directions.
			scrollHandler.cancel();
			touchState = TOUCH_INITIAL;
			resetFlags();
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			touchState = TOUCH_LOCK;
			break;
		case MotionEvent.ACTION_UP:
			if (pullDownY > pullDownMax || -pullUpY > pullUpMax)
				moveEnabled = false;

			// Releasing while past the refresh threshold switches to REFRESHING and calls
			// onRefresh once. startAutoScroll runs on every release.
			if (state == RELEASE_TO_REFRESH) {
				changeState(REFRESHING);
				if (refreshListener != null)
					// 刷新操作
					refreshListener.onRefresh(this);
			}
			startAutoScroll();
			break;

		case MotionEvent.ACTION_MOVE:
			float nowX = event.getX();
			float nowY = event.getY();
			float deltaX = nowX - downX;
			float deltaY = nowY - downY;

			// 如果X轴位移大于Y轴位移，取消下拉。
			if (Math.abs(deltaX) > Math.abs(deltaY)) {
				// The check measures from the down point, not the last move, so a drag that drifts
				// mostly sideways passes straight to the children.
				return super.dispatchTouchEvent(event);
			}
			if (touchState == TOUCH_INITIAL) {
				// This branch is also taken while a pull is already showing, even if the content
				// can no longer pull down, so the user can push the header back.
				if ((pullDownY > 0 || (((Pullable) contentView).canPullDown()
						&& pullDownEnabled && state != LOADING))) {
					// 可以下拉，正在加载时不能下拉

					// 对实际滑动距离做缩小，造成用力拉的感觉

					pullDownY = pullDownY + (event.getY() - lastY) / damping;
					// Dragging back past zero ends the pull at 0 and blocks a new pull-down for
					// this gesture, while leaving pull-up open.
					if (pullDownY < 0) {
						pullDownY = 0;
						pullDownEnabled = false;
						pullUpEnabled = true;
					}
					// Example: in a layout 1000 px tall, a pull that would go past 1000 drops to
					// 500.
					if (pullDownY > getMeasuredHeight())
						pullDownY = getMeasuredHeight() / 2;
					// While refreshing, the header still moves but the state checks below are
					// skipped. lastY is set here because the later update is not reached.
					if (state == REFRESHING) {
						// 正在刷新的时候触摸移动
						lastY = event.getY();
						requestLayout();
						return super.dispatchTouchEvent(event);
					}
				} else if (pullUpY < 0
						|| (((Pullable) contentView).canPullUp()
								&& pullUpEnabled && state != REFRESHING)) {
					// 可以上拉，正在执行下拉刷新操作时不能执行

					// 对实际滑动距离做缩小，造成用力拉的感觉

					pullUpY = pullUpY + (event.getY() - lastY) / damping;

					if (pullUpY > 0) {
						pullUpY = 0;
						pullDownEnabled = true;
						pullUpEnabled = false;
					}
					// The upward pull is capped at the layout's height, with no halving.
					if (pullUpY < -getMeasuredHeight())
						pullUpY = -getMeasuredHeight();

					if (state == LOADING)
						return super.dispatchTouchEvent(event);
				} else {
					// Neither direction can pull, so both flags are restored for the rest of the
					// gesture.
					resetFlags();
				}
			} else
				touchState = TOUCH_INITIAL;

			// lastY is set on every handled move, so each delta is per event. Damping then grows
			// with the total pull as 2 + 2·tan(π/2 · pull / height): it is 2 at rest, 4 at half
			// the height, and climbs steeply near full height. The next move divides its delta by
			// this value.
			lastY = event.getY();

			// 根据下拉距离改变比例

			damping = (float) (2.0 + 2.0 * Math.tan(Math.PI / 2
					/ getMeasuredHeight()
					* (pullDownY + Math.abs(pullUpY))));

			// 重新布局
			if (pullDownY > 0 || pullUpY < 0)
				requestLayout();

			// The threshold is inclusive both ways. At exactly pullDownMax, RELEASE_TO_REFRESH or
			// END first drops to INIT, and INIT then goes straight to RELEASE_TO_REFRESH in the
			// same move, restarting the arrow rotation.
			if (pullDownY > 0) {
				if (pullDownY <= pullDownMax
						&& (state == RELEASE_TO_REFRESH || state == END)) {
					changeState(INIT);
				}
				if (pullDownY >= pullDownMax && state == INIT)
					changeState(RELEASE_TO_REFRESH);
			} else if (pullUpY < 0) {
				// 上拉操作
				if (-pullUpY <= pullUpMax
						&& (state == RELEASE_TO_LOAD || state == END)) {
					changeState(INIT);
				}

				if (-pullUpY >= pullUpMax && state == INIT)
					changeState(RELEASE_TO_LOAD);

			}
			// 因为刷新和加载操作不能同时进行，所以pullDownY和pullUpY不会同时不为0，因此这里用(pullDownY +
			// Math.abs(pullUpY))就可以不对当前状态作区分了
			if ((pullDownY + Math.abs(pullUpY)) > 8) {
				// 通知ListView的Touch中止
				event.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		}

		return super.dispatchTouchEvent(event);
	}

	/**
	 * Builds a new formatter on each call, in the default locale, for the last-refresh label.
	 */
	public String getCurrentTime() {
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd  HH:mm:ss", Locale.getDefault());

		return dateFormat.format(date);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Log.d("Test", "Test");
		// Child order is fixed: header at 0, content at 1 (dispatchTouchEvent casts it to
		// Pullable), footer at 2. Header and footer must be ViewGroups, and the measured height of
		// each one's first child becomes its release threshold.
		if (!inited) {
			// 初始化刷新头和内容视图和加载尾

			headerView = getChildAt(0);
			contentView = getChildAt(1);
			footerView = getChildAt(2);

			inited = true;

			findChildViews();

			pullDownMax = ((ViewGroup) headerView).getChildAt(0)
					.getMeasuredHeight();
			pullUpMax = ((ViewGroup) footerView).getChildAt(0)
					.getMeasuredHeight();
		}
		// 改变子控件的布局

		headerView.layout(0,
				(int) (pullDownY + pullUpY) - headerView.getMeasuredHeight(),
				headerView.getMeasuredWidth(), (int) (pullDownY + pullUpY));

		// Example: pullDownY of 120 with pullUpY of 0 puts the header's bottom and the content's
		// top at 120, with the footer right below the content. A pullUpY of -80 moves all three up
		// by 80.
		contentView.layout(0, (int) (pullDownY + pullUpY),
				contentView.getMeasuredWidth(), (int) (pullDownY + pullUpY)
						+ contentView.getMeasuredHeight());

		footerView.layout(0,
				(int) (pullDownY + pullUpY) + contentView.getMeasuredHeight(),
				footerView.getMeasuredWidth(),
				(int) (pullDownY + pullUpY) + contentView.getMeasuredHeight()
						+ footerView.getMeasuredHeight());
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Releases the ScrollTimer when the view leaves its window.
		scrollHandler.release();
	}

	public void setOnRefreshAnimationFinishedListener(
			OnRefreshAnimationFinishedListener refreshAnimationFinishedListener) {
		this.refreshAnimationFinishedListener = refreshAnimationFinishedListener;
	}

	/**
	 * 刷新加载回调接口
	 * 
	 */
	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/** Called when a refresh (pull down) or a load (pull up) starts. */
	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	/** Follows the header: a refresh started from code, a refresh ended, a pull scrolled back. */
	public interface OnRefreshAnimationFinishedListener {
		void onRefreshStart();

		void onRefreshEnd();

		void onGestureEnd();
	}
}
