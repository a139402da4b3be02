package com.renvetor.atourong.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its drawable only where the shape bitmap of the subclass is opaque. The
 * shape is built once per size and reused.
 */
public abstract class ShapeImageView extends ImageView {
	private static final Xfermode MASK_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

	private Bitmap shape;
	private Paint paint;

	public ShapeImageView(Context context) {
		super(context);
	}

	public ShapeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The mask: opaque where the image shows, transparent elsewhere, the size of the view.
	 */
	public abstract Bitmap createCircleBitmap();

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int width = getWidth();
		int height = getHeight();
		if (drawable == null || width == 0 || height == 0) {
			return;
		}
		if (paint == null) {
			paint = new Paint();
			paint.setFilterBitmap(false);
			paint.setXfermode(MASK_XFERMODE);
		}
		int saved = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		if (shape == null || shape.isRecycled() || shape.getWidth() != width || shape.getHeight() != height) {
			shape = createCircleBitmap();
		}
		canvas.drawBitmap(shape, 0, 0, paint);
		canvas.restoreToCount(saved);
	}
}
