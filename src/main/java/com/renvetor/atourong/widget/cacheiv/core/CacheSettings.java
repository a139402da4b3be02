package com.renvetor.atourong.widget.cacheiv.core;

/**
 * How many pictures the picture loader fetches at once.
 */
public class CacheSettings {

    private static int threads = 3;

    public static void configure(int threadCount) {
        threads = Math.max(1, threadCount);
    }
}
