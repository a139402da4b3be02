/*
 * Plays an animated Movie, decoded from a raw resource named in XML or set later, stretched to the
 * screen size. The constructor reads the display size, and init reads the resource and the
 * starting pause flag from the GifView styleable. Each onDraw picks the frame from the uptime
 * clock and, unless paused, asks for the next draw, which keeps the animation looping. Visibility
 * callbacks keep a visible flag that gates invalidateMovie, and setPaused shifts the start time so
 * playback resumes where it stopped.
 */
package com.renvetor.atourong.widget.gifview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.renvetor.atourong.R;

import java.io.IOException;
import java.io.InputStream;

public class GifMovieView extends View {

	private Movie movie;
	/**
	 * Read in onDraw to choose between the frozen movieTime and the clock, and to decide whether
	 * to request the next frame.
	 */
	private volatile boolean paused = false;
	private boolean visible = true;
	/**
	 * Uptime in ms that maps to movie time 0. Zero means playback has not started, so the first
	 * drawn frame sets it.
	 */
	private long movieStartTime;
	private int movieResId;
	/**
	 * Last position drawn, in ms. While paused, onDraw keeps drawing this frame, and setPaused
	 * uses it to resume from the same spot.
	 */
	private int movieTime = 0;

	private int contentWidth;
	int movieWidth;
	int movieHeight;
	private int contentHeight;
	private float pivotX;
	private float pivotY;
	/**
	 * Display size, read once in the constructor. onDraw scales the movie to fill this size, not
	 * the view's own bounds.
	 */
	int screenWidth;
	int screenHeight;

	@SuppressLint("NewApi")
	private void invalidateMovie() {
		if (this.visible) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				postInvalidateOnAnimation();
			} else {
				invalidate();
			}
		}
	}

	/**
	 * The stream is closed whether decoding returns or throws. A failing close is ignored, so the
	 * decoded movie is still returned.
	 */
	private Movie decodeMovie(int resId) {
		InputStream is = getResources().openRawResource(resId);
		try {
			return Movie.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	@SuppressLint("NewApi")
	private void init(Context context, AttributeSet attrs, int defStyle) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Forces software rendering for this view wherever layer types exist.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.GifView, defStyle, R.style.Widget_GifView);
		// Indexes 0 and 1 are positions in R.styleable.GifView. A missing resource reads as -1,
		// which skips decoding.
		movieResId = typedArray.getResourceId(0, -1);
		this.paused = typedArray.getBoolean(1, false);
		typedArray.recycle();
		if (this.movieResId != -1) {
			this.movie = decodeMovie(movieResId);
		}
		// Cached for the scale factor in onDraw. If nothing was decoded, both stay 0.
		if (movie != null) {
			movieHeight = movie.height();
			movieWidth = movie.width();
		}
	}

	public GifMovieView(Context context) {
		this(context, null);
	}

	public GifMovieView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GifMovieView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		WindowManager windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		init(context, attrs, defStyle);
	}

	public Movie getMovie() {
		return this.movie;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie != null) {
			long now = SystemClock.uptimeMillis();
			if (movieStartTime == 0)
				movieStartTime = now;
			if (movie != null) {
				int duration = movie.duration();
				if (duration == 0) {
					duration = 5000;
				}
				// Example: with a duration of 3000 and 7500 ms since start, relTime is 1500. A
				// movie reporting 0 duration loops over 5000 ms instead, which also avoids a
				// modulo by zero.
				int relTime = paused ? movieTime : (int) ((now - movieStartTime) % duration);
				movieTime = relTime;
				movie.setTime(relTime);
				// Example: a 1080x1920 screen and a 360x640 movie give a scale of 3 on both axes.
				// When the two ratios differ, the aspect ratio is not kept.
				canvas.scale(screenWidth / (float) movieWidth, screenHeight
						/ (float) movieHeight);
				movie.draw(canvas, 0, 0);
				// Requesting another draw from inside onDraw keeps the movie looping for as long
				// as one is set and not paused.
				if (!paused)
					invalidate();
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bttom) {
		super.onLayout(changed, left, top, right, bttom);
		this.pivotX = (float) (getWidth() - contentWidth) / 2f;
		this.pivotY = (float) (getHeight() - contentHeight) / 2f;
		// The visible flag is refreshed from the view's own visibility on every layout.
		this.visible = getVisibility() == View.VISIBLE;
	}

	@Override
	@SuppressLint("NewApi")
	public void onScreenStateChanged(int screenState) {
		super.onScreenStateChanged(screenState);
		// A screen that is off counts as not visible, so invalidateMovie stops asking for redraws.
		this.visible = (screenState == View.SCREEN_STATE_ON);
		invalidateMovie();
	}

	@Override
	@SuppressLint("NewApi")
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		this.visible = (visibility == View.VISIBLE);
		invalidateMovie();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		this.visible = (visibility == View.VISIBLE);
		invalidateMovie();
	}

	/**
	 * A null movie is stored as is, and onDraw then draws nothing while the old width and height
	 * stay. requestLayout reruns layout for the new movie.
	 */
	public void setMovie(Movie movie) {
		this.movie = movie;
		if (movie != null) {
			movieHeight = movie.height();
			movieWidth = movie.width();
		}
		requestLayout();
	}

	public void setMovieResource(int resId) {
		this.movieResId = resId;
		setMovie(decodeMovie(this.movieResId));
	}

	/**
	 * Only the frame shown while paused follows this value. While running, onDraw overwrites it
	 * from the clock on the next draw.
	 */
	public void setMovieTime(int time) {
		this.movieTime = time;
		invalidate();
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
		if (!paused) {

			// Example: paused at movieTime 1200 and resumed at uptime 50000, the start becomes
			// 48800. The next frame then computes 1200 again and continues from there.
			this.movieStartTime = (SystemClock.uptimeMillis() - this.movieTime);
		}
		invalidate();
	}

}
