/*
 * Fades the view out over 200 ms and hands the new bitmap to a FadeOutListener attached to that
 * fade. A matching 200 ms fade-in is built on demand and can be reached from the package.
 */
package com.renvetor.atourong.widget.cacheiv;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public class FadeImageView extends ImageView {
    private AlphaAnimation alphaOutAnimation;
    private AlphaAnimation alphaInAnimation;


	Context context;

	public FadeImageView(Context context) {
		super(context);
		this.context = context;
	}

	public FadeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public FadeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

    /**
     * Built on the first call and reused after that. Fill-after keeps the view fully opaque once
     * the animation ends.
     */
    final AlphaAnimation getAlphaIn() {
        if (this.alphaInAnimation != null) {
            return this.alphaInAnimation;
        }
        this.alphaInAnimation = new AlphaAnimation(0.0F, 1.0F);
        this.alphaInAnimation.setFillAfter(true);
        this.alphaInAnimation.setDuration(200L);
        return alphaInAnimation;
    }

    /**
     * Built and reused the same way as getAlphaIn. Fill-after leaves the view fully transparent
     * until another animation replaces it.
     */
    private AlphaAnimation getAlphaOut()
    {
        if (this.alphaOutAnimation != null)
        {
        	 return this.alphaOutAnimation;
        }
        this.alphaOutAnimation =new AlphaAnimation(1.0F, 0.0F);             	
        this.alphaOutAnimation .setFillAfter(true); 	
        this.alphaOutAnimation .setDuration(200L);
        return this.alphaOutAnimation;
    }
   

    
    public void setImageBitmapAnim(Bitmap bm)
    {
    	// An animation holds one listener, so each call replaces the previous one on the shared
    	// fade-out. When the fade-out ends, only the latest bitmap's listener is attached.
    	getAlphaOut().setAnimationListener(new FadeOutListener(this,bm));
    	startAnimation(getAlphaOut());
    }
}
