/*
 * Supplies ShapeImageView with a bitmap the size of this view, holding an opaque black
 * anti-aliased oval that fills its bounds; pixels outside the oval stay transparent.
 */
package com.renvetor.atourong.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends ShapeImageView {
    
    public CircularImage(Context context) {
        super(context);

    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public Bitmap createCircleBitmap() {
        // The view needs a size first, because Bitmap.createBitmap throws IllegalArgumentException
        // when the width or height is 0.
        Bitmap roundBitmap=Bitmap.createBitmap(getWidth(),getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundBitmap);		
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);		
		paint.setColor(0xFF000000);
		float x = getWidth();		
		float y = getHeight();		
		canvas.drawOval(new RectF(0, 0,x, y), paint);
		return roundBitmap;
		
    }
    

}
