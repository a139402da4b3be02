/*
 * Every overload ends in the one four-argument display method, which asks Glide for a bitmap and
 * caches both the source and the result on disk. A non-zero defaultRes is used as both the
 * placeholder and the error picture. An optional callback hears only the finished bitmap, after it
 * has been put into the view. The progress callback is not called anywhere in this loader.
 */
package com.renvetor.atourong.widget.cacheiv;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads pictures from the network into image views for the old screens (through Glide, which
 * keeps the memory and disk caches), with an optional picture shown while loading or on failure.
 */
public class ImageLoader {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns the
     * same loader.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    private ImageLoader() {
    }

    public void displayImage(String url, ImageView view) {
        display(url, view, 0, null);
    }

    public void displayImage(String url, ImageView view, int defaultRes) {
        display(url, view, defaultRes, null);
    }

    public void display(String url, ImageView view) {
        display(url, view, 0, null);
    }

    public void display(String url, ImageView view, int defaultRes) {
        display(url, view, defaultRes, null);
    }

    public void display(String url, ImageView view, ImageLoadCallback callback) {
        display(url, view, 0, callback);
    }

    /** Shows url in view; defaultRes (0 for none) stands while loading and on failure. */
    public void display(String url, final ImageView view, int defaultRes,
                        final ImageLoadCallback callback) {
        if (view == null) {
            return;
        }
        // A null or empty URL starts no request; the view keeps its current picture unless a
        // default is given.
        if (TextUtils.isEmpty(url)) {
            if (defaultRes != 0) {
                view.setImageResource(defaultRes);
            }
            return;
        }
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(view.getContext()).load(url)
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL);
        // Placeholder and error share the one default picture; with 0, neither is set.
        if (defaultRes != 0) {
            request = request.placeholder(defaultRes).error(defaultRes);
        }
        request.into(new BitmapImageViewTarget(view) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                // The super call puts the bitmap into the view first, so the callback sees it
                // already shown.
                super.onResourceReady(resource, animation);
                if (callback != null) {
                    callback.onFinishedImageLoader(view, resource);
                }
            }
        });
    }
}
