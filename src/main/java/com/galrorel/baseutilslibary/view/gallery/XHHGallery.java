/*
 * Wraps an inflated ViewPager whose margins leave the neighbouring pages visible, and scales and
 * fades the pages as the user scrolls. The margins, page gap and minimum scale start from
 * dimension resources, and the constructor overrides them from XML attributes. PageChangeListener
 * tracks the scroll direction in scrollState. It fetches the two visible page views from the
 * adapter through getViewAt and passes the scroll offset to updateScale. When the offset settles
 * at zero or a page is selected, hardware layers are dropped and scrollState returns to IDLE.
 */
package com.galrorel.baseutilslibary.view.gallery;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nineoldandroids.view.ViewHelper;
import com.galrorel.baseutilslibary.R;

public class XHHGallery extends RelativeLayout {
	
	/**
	 * Static, so every gallery and the adapter share it. The adapter reads it when creating pages,
	 * and each gallery's constructor overwrites it with its scaleP attribute, so the last gallery
	 * constructed decides the value.
	 */
	public static float scale = 0.9f;
	private ViewPager viewPager;
	private XHHGalleryPagerAdapter<Object> adapter;

	/**
	 * Number of pages kept attached on each side of the current page. Pages farther away are
	 * destroyed and drop out of the adapter's getViewAt lookup.
	 */
	private static int offscreenLimit = 2;

	private static final boolean hasLayerSupport = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
	private View currentView;
	private View nextView;

	private ScrollState scrollState;
	private int selectedPage;


	/**
	 * Scratch value that updateScale reuses, first for the current page and then for the next
	 * page.
	 */
	private float pageScale;

	/**
	 * Field initializers run before the constructor body, so these resource values are in place as
	 * fallbacks for the attribute reads.
	 */
	private int leftMargin = getResources().getDimensionPixelSize(R.dimen.gallery_left_margin);
	private int rightMargin = getResources().getDimensionPixelSize(R.dimen.gallery_right_margin);
	private int topMargin = getResources().getDimensionPixelSize(R.dimen.gallery_top_margin);
	private int bottomMargin = getResources().getDimensionPixelSize(R.dimen.gallery_bottom_margin);
	private int centerMargin = getResources().getDimensionPixelSize(R.dimen.gallery_center_margin);

	public XHHGallery(Context context) {
		this(context, null);
	}

	public XHHGallery(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressLint("ClickableViewAccessibility")
	public XHHGallery(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scrollState = ScrollState.IDLE;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XHHGallery);
		scale = a.getFloat(R.styleable.XHHGallery_scaleP,scale);
		int paddingSize = a.getDimensionPixelSize(R.styleable.XHHGallery_gallery_padding, 0);
		// A positive uniform padding replaces all four margins. Otherwise each side attribute
		// falls back to its resource default.
		if(paddingSize>0){
			bottomMargin = topMargin = rightMargin = leftMargin = paddingSize;
		}else{
			leftMargin = a.getDimensionPixelSize(R.styleable.XHHGallery_gallery_padding_left, leftMargin);
			rightMargin = a.getDimensionPixelSize(R.styleable.XHHGallery_gallery_padding_right, rightMargin);
			topMargin = a.getDimensionPixelSize(R.styleable.XHHGallery_gallery_padding_top, topMargin);
			bottomMargin = a.getDimensionPixelSize(R.styleable.XHHGallery_gallery_padding_bottom, bottomMargin);
		}
		centerMargin = a.getDimensionPixelSize(R.styleable.XHHGallery_gallery_pics_space, centerMargin);
		a.recycle();

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_hsgallery_layout, this, true);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		((MarginLayoutParams) viewPager.getLayoutParams()).setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		viewPager.setOffscreenPageLimit(offscreenLimit);

		// Forward touches on the whole gallery (including the side margins) to the pager
		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return viewPager.dispatchTouchEvent(event);
			}
		});
		viewPager.addOnPageChangeListener(new PageChangeListener());
		viewPager.setPageMargin(centerMargin);
	}



	public void setCurrentItem(final int item) {
		viewPager.setCurrentItem(item, true);
	}

	public int getCurrentItem() {
		return viewPager.getCurrentItem();
	}

	/**
	 * Treats offsets under 0.003 as zero, so a scroll that stops just short of the page edge still
	 * counts as settled.
	 */
	private boolean isNearlyZero(float value) {
		return Math.abs(value) < 0.003;
	}

	public void setAdapter(XHHGalleryPagerAdapter adapter) {
		this.adapter = adapter;
		viewPager.setAdapter(adapter);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setLayerHardware(View view, boolean enable) {
		if (hasLayerSupport) {
			int layerType = enable ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;
			// Only changes the layer type when it differs, so the call made on every scroll frame
			// leaves an unchanged layer alone.
			if (layerType != view.getLayerType()) {
				view.setLayerType(layerType, null);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void resetLayers() {
		if (hasLayerSupport) {
			for (int i = 0; i < viewPager.getChildCount(); i++) {
				View v = viewPager.getChildAt(i);
				if (v.getLayerType() != View.LAYER_TYPE_NONE) {
					v.setLayerType(View.LAYER_TYPE_NONE, null);
				}
			}
		}
	}

	// Scales and fades the two pages involved in a scroll according to the scroll offset
	private void updateScale(View currentView, View nextView, float offset) {
		if (currentView != null) {
			ViewHelper.setAlpha(currentView,  1.0f);
		}

		if (nextView != null) {
			ViewHelper.setAlpha(nextView,  1.0f);
		}

		// While idle, only the alpha reset above applies; scaling happens only during a scroll.
		if (scrollState != ScrollState.IDLE) {
			if (currentView != null) {
				setLayerHardware(currentView, true);
				// The current page shrinks as the offset grows. With scale 0.9 and offset 0.25,
				// the current page gets 0.9 + 0.1 × 0.75 = 0.975 and the next page gets 0.9 + 0.1
				// × 0.25 = 0.925.
				pageScale = scale + (1 - scale) * (1 - offset);
				ViewHelper.setPivotX(currentView, currentView.getMeasuredWidth() * .5f);
				ViewHelper.setPivotY(currentView, currentView.getMeasuredHeight() * .5f);
				ViewHelper.setScaleX(currentView, pageScale);
				ViewHelper.setScaleY(currentView, pageScale);
				// Alpha is the fourth power of the scale, so pages fade faster than they shrink:
				// 0.975 gives about 0.90 alpha, and 0.9 gives about 0.66.
				ViewHelper.setAlpha(currentView,pageScale * pageScale * pageScale * pageScale);
			}

			if (nextView != null) {
				setLayerHardware(nextView, true);
				pageScale = scale + (1 - scale) * offset;
				ViewHelper.setPivotX(nextView, nextView.getMeasuredWidth() * .5f);
				ViewHelper.setPivotY(nextView, nextView.getMeasuredHeight() * .5f);
				ViewHelper.setScaleX(nextView, pageScale);
				ViewHelper.setScaleY(nextView, pageScale);
				ViewHelper.setAlpha(nextView,pageScale * pageScale * pageScale * pageScale);
			}
		}
	}


	/**
	 * Scroll direction, relative to the page that was current when the scroll began.
	 */
	private enum ScrollState {
		IDLE,
		GOING_LEFT,
		GOING_RIGHT
	}

	@NBSInstrumented
	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			// The first nonzero offset of a scroll records the starting page. ViewPager reports
			// the left page of the visible pair, so when position equals the starting page the
			// scroll moves towards the next page. For example, starting on page 3, a position of 2
			// means the scroll is going back.
			if (scrollState == ScrollState.IDLE && positionOffset > 0) {
				selectedPage = viewPager.getCurrentItem();

				scrollState = (position == selectedPage) ? ScrollState.GOING_RIGHT : ScrollState.GOING_LEFT;
			}

			boolean goingRight = position == selectedPage;

			// Flips the direction if the finger reverses past the starting page within the same
			// scroll.
			if (scrollState == ScrollState.GOING_RIGHT && !goingRight) {
				scrollState = ScrollState.GOING_LEFT;
			} else if (scrollState == ScrollState.GOING_LEFT && goingRight) {
				scrollState = ScrollState.GOING_RIGHT;
			}



			if (isNearlyZero(positionOffset)) {
				positionOffset = 0;
			}

			// Without an adapter, the views from the previous callback are reused. Either view may
			// be null when its page is not attached, and updateScale skips null views.
			if (adapter != null) {
				currentView = adapter.getViewAt(position);
				nextView = adapter.getViewAt(position+1);
			}
			updateScale(currentView, nextView, positionOffset);


			// A zero offset means the pages have settled. Clearing the state lets the next scroll
			// record its starting page afresh.
			if (positionOffset == 0) {
				resetLayers();
				scrollState = ScrollState.IDLE;
			}
		}

		@Override
		public void onPageSelected(int page) {
			NBSEventTraceEngine.onPageSelectedEnter(page, this);
			// Selecting a page also ends the scroll state, so the next onPageScrolled starts
			// direction detection again.
			resetLayers();
			scrollState = ScrollState.IDLE;
			NBSEventTraceEngine.onPageSelectedExit();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
	

}
