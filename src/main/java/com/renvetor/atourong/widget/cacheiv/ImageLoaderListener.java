package com.renvetor.atourong.widget.cacheiv;

/**
 * The picture loader's callback under the name some screens use.
 */
public interface ImageLoaderListener extends ImageLoadCallback {
}
