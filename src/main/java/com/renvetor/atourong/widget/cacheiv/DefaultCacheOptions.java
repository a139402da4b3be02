package com.renvetor.atourong.widget.cacheiv;

/**
 * Cache options of the picture loader: keep pictures in memory and on disk.
 */
public class DefaultCacheOptions {

    public boolean memoryCache = true;
    public boolean diskCache = true;
}
