package com.renvetor.atourong.widget.cacheiv;

/**
 * The picture loader under the name some screens use.
 */
public class CacheImageLoader {

    public static ImageLoader getInstance() {
        return ImageLoader.getInstance();
    }
}
