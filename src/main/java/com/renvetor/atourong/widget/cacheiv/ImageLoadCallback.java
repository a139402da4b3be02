package com.renvetor.atourong.widget.cacheiv;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Hears how a picture loaded by ImageLoader comes along and when it is shown.
 */
public interface ImageLoadCallback {

    void onProgressImageLoader(ImageView view, int progress, int total);

    void onFinishedImageLoader(ImageView view, Bitmap bitmap);
}
