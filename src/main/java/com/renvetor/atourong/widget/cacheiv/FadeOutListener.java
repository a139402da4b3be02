package com.renvetor.atourong.widget.cacheiv;

import android.graphics.Bitmap;
import android.view.animation.Animation;

/**
 * When the fade-out of a FadeImageView ends, puts the new bitmap in and fades it in.
 */
class FadeOutListener implements Animation.AnimationListener {
	private final FadeImageView view;
	private final Bitmap bitmap;

	FadeOutListener(FadeImageView view, Bitmap bitmap) {
		this.view = view;
		this.bitmap = bitmap;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setImageBitmap(bitmap);
		view.startAnimation(view.getAlphaIn());
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
