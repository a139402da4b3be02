/*
 * Draws a ring-shaped progress indicator: a background arc for the remaining part, a progress arc,
 * and a filled marker circle with a percentage label at the arc's end. onMeasure makes the view
 * square and computes the ring radius, its bounds around the origin, and a gravity-adjusted
 * translation to the center. onDraw translates there and rotates the canvas so one fixed point on
 * the ring lands on the arc's end. Setters rebuild the Paint objects that hold colors and stroke
 * width, and state round-trips through a Bundle.
 */
package com.galrorel.baseutilslibary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.common.utils.display.metrics.density.DensityUtil;
import com.galrorel.baseutilslibary.R;
import com.galrorel.baseutilslibary.utils.DrawableUtils;

public class XHHCircularProgressBar extends View {

	private float radius;
	private float centerX;
	private float centerY;
	private float translateX;
	private float translateY;
	private boolean clockwise = true;

    private boolean markerDraw = true;

	private final RectF bounds = new RectF();

	private Paint backgroundPaint = new Paint();
	private int backgroundColor;

	private int strokeWidth = 10;

	private Paint progressPaint;
	private int progressColor;

	private int gravity = Gravity.CENTER;
	private int gravityOffsetX = 0;
	private int gravityOffsetY = 0;

	/**
	 * True only while the constructor runs, so setProgress skips invalidate during setup; the
	 * constructor clears it at the end.
	 */
	private boolean initialized = true;

	private boolean markerVisible = true;
    private boolean markerAllowed = true;

	private Paint textPaint;
	private int markerColor = -1;
	private int markerTextSize = 36;

	private float markerProgress = 0;
	private Paint markerPaint = new Paint();
	private int markerSize = 20;

	/**
	 * True after a value above 1 was set; the ring is then drawn full in the progress color, with
	 * no background or marker.
	 */
	private boolean overflow = false;
	/**
	 * Matches the initial progressText; setProgress ignores a call with the current value, so the
	 * two stay in step.
	 */
	private float progress = 0.3f;
	private String progressText = "30%";

	public XHHCircularProgressBar(Context context) {
		this(context, null);
	}

    public XHHCircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("deprecation")
    public XHHCircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        markerTextSize = DensityUtil.spToPx(context, 12f);

        // setMarkerEnabled runs after setProgress and setMarkerProgress and recomputes marker
        // visibility from the final progress, overriding what they decided.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XHHCircularProgressBar, defStyle, 0);
        if (a != null) {
            try {

                setProgressColor(a.getColor(R.styleable.XHHCircularProgressBar_progress_color, 0xFF00FFFF));
                setProgressBackgroundColor(a.getColor(R.styleable.XHHCircularProgressBar_progress_background_color, 0xFF888888));
                setProgress(a.getFloat(R.styleable.XHHCircularProgressBar_progress, 0f));
                setMarkerProgress(a.getFloat(R.styleable.XHHCircularProgressBar_marker_progress, 0f));
                setWheelSize((int) a.getDimension(R.styleable.XHHCircularProgressBar_stroke_width, 10));
                setMarkerEnabled(a.getBoolean(R.styleable.XHHCircularProgressBar_marker_visible, true));
                setMarkerDraw(a.getBoolean(R.styleable.XHHCircularProgressBar_marker_draw, true));
                gravity = a.getInt(R.styleable.XHHCircularProgressBar_android_gravity, Gravity.CENTER);
            } finally {
                a.recycle();
            }
        }

        initBackgroundPaint();
        initTextPaint();
        initProgressPaints();
        initialized = false;
    }

	/**
	 * Splits the space left after squaring the view: left or top gets 0, right or bottom the full
	 * amount, anything else half. A 300 by 200 view with center gravity gets a 200 square and
	 * gravityOffsetX 50. '& 7' keeps only the horizontal axis bits.
	 */
	@SuppressLint("NewApi")
	private void applyGravity(int offsetX, int offsetY) {
		int hgravity;
		int vgravity;
		// getAbsoluteGravity and getLayoutDirection need API 17
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			hgravity = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
		} else {
			hgravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
		}
		vgravity = (gravity & Gravity.VERTICAL_GRAVITY_MASK);

		switch (hgravity & 7) {
		case Gravity.LEFT: {
			gravityOffsetX = 0;
			break;
		}
		case Gravity.RIGHT: {
			gravityOffsetX = offsetX;
			break;
		}
		default: {
			gravityOffsetX = offsetX / 2;
			break;
		}
		}

		switch (vgravity) {
		case Gravity.TOP: {
			gravityOffsetY = 0;
			break;
		}
		case Gravity.BOTTOM: {
			gravityOffsetY = offsetY;
			break;
		}
		default: {
			gravityOffsetY = offsetY / 2;
			break;
		}
		}
	}

	public int getCircleStrokeWidth() {
		return strokeWidth;
	}

	private float getCurrentRotation() {
		return 360f * progress;
	}

	public float getMarkerProgress() {
		return markerProgress;
	}

	// getters
	public float getProgress() {
		return progress;
	}

	public int getProgressColor() {
		return progressColor;
	}

    public boolean isMarkerDraw() {
        return markerDraw;
    }

    public void setClockwise(boolean clockwise) {
		this.clockwise = clockwise;
	}

	/**
	 * Canvas angles start at three o'clock and positive sweeps run clockwise on screen. Clockwise
	 * mode starts both arcs at 90, six o'clock: at progress 0.25 the progress arc sweeps 90
	 * degrees to nine o'clock and the background sweeps -270 the other way to meet it.
	 */
	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		canvas.translate(translateX, translateY);
		final float currentRotation = getCurrentRotation();

		if (clockwise) {
			if (!overflow)
				canvas.drawArc(bounds, 90, -(360 - currentRotation), false, backgroundPaint);

			canvas.drawArc(bounds, 90, overflow ? 360 : currentRotation, false, progressPaint);

			// The marker point sits at angle 0 on the ring, so rotating about the origin by
			// currentRotation + 90 carries it to the arc's end. The circle's radius is half of
			// getTextWidth for the label.
			if (markerVisible) {
				canvas.save();
				canvas.rotate(currentRotation + 90);
				canvas.rotate(45, centerX, centerY);
				canvas.drawCircle(centerX, centerY, DrawableUtils.getTextWidth(textPaint, progressText) / 2, markerPaint);
				canvas.restore();

				// The rotation about the marker point undoes the first one, so the label is
				// upright; center alignment and half the text size place it on the point.
				canvas.save();
				canvas.rotate(currentRotation + 90);
				canvas.rotate(-currentRotation - 90, centerX, centerY);
				canvas.drawText(progressText, centerX, centerY + textPaint.getTextSize() / 2, textPaint);
				canvas.restore();
			}
		} else {
			// Counter-clockwise mode starts at 270, twelve o'clock, draws the background as a full
			// circle underneath and sweeps the progress by -currentRotation; the marker rotations
			// are mirrored.
			if (!overflow)
				canvas.drawArc(bounds, 270, 360, false, backgroundPaint);

			canvas.drawArc(bounds, 270, overflow ? 360 : -currentRotation, false, progressPaint);

			if (markerVisible) {
				canvas.save();
				canvas.rotate(-currentRotation - 90);
				canvas.rotate(45, centerX, centerY);
				canvas.drawCircle(centerX, centerY, DrawableUtils.getTextWidth(textPaint, progressText) / 2, markerPaint);
				canvas.restore();

				canvas.save();
				canvas.rotate(-currentRotation - 90);
				canvas.rotate(currentRotation + 90, centerX, centerY);
				canvas.drawText(progressText, centerX, centerY + textPaint.getTextSize() / 2, textPaint);
				canvas.restore();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int height = getDefaultSize(getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		final int width = getDefaultSize(getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);

		final int min;
		// A spec of 0 is UNSPECIFIED mode with size 0, so that axis takes the other one's size and
		// no gravity offset applies.
		if (heightMeasureSpec == 0) {
			min = width;
			applyGravity(0, 0);
		} else if (widthMeasureSpec == 0) {
			min = height;
			applyGravity(0, 0);
		} else {
			min = Math.min(width, height);
			applyGravity(width - min, height - min);
		}

		setMeasuredDimension(min, min);

		// Room kept for the marker: getTextWidth of '99%' plus half the stroke.
		markerSize = (int) (DrawableUtils.getTextWidth(textPaint, "99%") + strokeWidth / 2f);

		// A 200 px square with a 10 px stroke and markerDraw false gives 100 - 5 - 0.5 = 94.5, so
		// the stroke's outer edge is at 99.5 px. Radius, bounds and marker point change only here,
		// on the next measure.
		radius = min * 0.5f - (isMarkerDraw() ? markerSize : strokeWidth / 2f) - .5f;

		bounds.set(-radius, -radius, radius, radius );

		centerX = (float) (radius * Math.cos(0));
		centerY = (float) (radius * Math.sin(0));

		translateX = min * 0.5f + gravityOffsetX;
		translateY = min * 0.5f + gravityOffsetY;
	}

	/**
	 * Paints are rebuilt only when a color differs, and markerVisible is restored last, overriding
	 * what setProgress and setMarkerProgress derived.
	 */
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			final Bundle bundle = (Bundle) state;

			setProgress(bundle.getFloat("progress"));
			setMarkerProgress(bundle.getFloat("marker_progress"));

			final int color = bundle.getInt("progress_color");
			if (color != progressColor) {
				progressColor = color;
				initProgressPaints();
			}

			final int bgcolor = bundle.getInt("progress_background_color");
			if (bgcolor != backgroundColor) {
				backgroundColor = bgcolor;
				initBackgroundPaint();
			}
			markerVisible = bundle.getBoolean("marker_visible");

			super.onRestoreInstanceState(bundle.getParcelable("saved_state"));
			return;
		}

		super.onRestoreInstanceState(state);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final Bundle bundle = new Bundle();
		bundle.putParcelable("saved_state", super.onSaveInstanceState());
		bundle.putFloat("progress", progress);
		bundle.putFloat("marker_progress", markerProgress);
		bundle.putInt("progress_color", progressColor);
		bundle.putInt("progress_background_color", backgroundColor);
		bundle.putBoolean("marker_visible", markerVisible);

		return bundle;
	}

	public void setMarkerColor(int markerColor) {
		this.markerColor = markerColor;
		initTextPaint();
	}

	/**
	 * markerAllowed records the caller's choice; the marker also needs 0 < progress < 1 without
	 * overflow, and later setProgress calls check both again.
	 */
	public void setMarkerEnabled(boolean visible) {
		markerVisible = visible && !overflow && progress > 0 && progress < 1;
        markerAllowed = visible;
	}

    public void setMarkerDraw(boolean markerDraw) {
        this.markerDraw = markerDraw;
    }

    /**
     * markerProgress only decides visibility and is saved with the state; the marker's position
     * and label come from progress.
     */
    public void setMarkerProgress(float markerProgress) {
		if(markerProgress >= 1 || markerProgress <= 0 ){
			markerVisible = false;
		} else if (markerAllowed) {
            markerVisible = true;
        } else {
            markerVisible = false;
        }
		this.markerProgress = markerProgress;
		initTextPaint();
	}

	public void setMarkerTextSize(int markerTextSize) {
		this.markerTextSize = markerTextSize;
		initTextPaint();
	}

	/**
	 * Values above 1 wrap with % 1 and set overflow, while exactly 1 stays full without it: 1.25
	 * becomes 0.25 with overflow, 1.0 shows '100%'. The label truncates, so 0.456 gives '45%'.
	 */
	public void setProgress(float progress) {
		if (progress != this.progress) {
			if(progress >= 1 || progress <= 0 ){
				markerVisible = false;
			} else if (markerAllowed) {
                markerVisible = true;
            } else {
                markerVisible = false;
            }
            if(progress == 1){
				overflow = false;
				this.progress = 1f;
			} else {
                if (progress >= 1) {
                    overflow = true;
                } else {
                    overflow = false;
                }
                this.progress = progress % 1f;
            }
			this.progressText = String.valueOf((int) (this.progress * 100f)) + "%";
			if (!initialized) {
				invalidate();
			}
		}
	}

	public void setProgressBackgroundColor(int progressBackgroundColor) {
		this.backgroundColor = progressBackgroundColor;
		initTextPaint();
		initBackgroundPaint();
	}

	// setters
	public void setProgressColor(int progressColor) {
		this.progressColor = progressColor;
		initProgressPaints();
	}

	public void setWheelSize(int dimension) {
		this.strokeWidth = dimension;
		initBackgroundPaint();
		initTextPaint();
		initProgressPaints();
	}

	private void initBackgroundPaint() {
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(strokeWidth);

		invalidate();
	}

	private void initTextPaint() {
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(markerColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(markerTextSize);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		invalidate();
	}

	/**
	 * The marker shares the progress color; FILL_AND_STROKE makes it larger than the drawCircle
	 * radius by half the stroke.
	 */
	private void initProgressPaints() {
		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setColor(progressColor);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);

		markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		markerPaint.setColor(progressColor);
		markerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		markerPaint.setStrokeWidth(strokeWidth);

		invalidate();
	}

}
