package com.renvetor.atourong.widget.cacheiv;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The picture cache a screen sets up while it shows many pictures and releases when it closes
 * (the loader's memory cache is cleared).
 */
public class ImageCacheManager {

    private static ImageCacheManager instance;

    private final Context context;
    private final DefaultCacheOptions options;

    private ImageCacheManager(Context context, DefaultCacheOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    public static synchronized void init(Context context, DefaultCacheOptions options) {
        instance = new ImageCacheManager(context, options);
    }

    public static synchronized ImageCacheManager getInstance() {
        return instance;
    }

    public void release() {
        Glide.get(context).clearMemory();
    }
}
