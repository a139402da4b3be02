/*
 * Configures Glide to decode images as full 32-bit ARGB_8888 bitmaps, using more memory per pixel
 * for full colour and alpha, and registers no components of its own.
 */
package com.galrorel.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class XhhGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Apply options to the builder
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    /**
     * Left empty, so Glide keeps its own built-in loaders and decoders.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
