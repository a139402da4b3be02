// Stand-in for the XDroidMvp library: the image loader factory. a() gives the loader, which hands
// every load on to Glide 3.7.
package cn.droidlover.xdroidmvp.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class b_2 {

    private static c loader;

    public static c a() {
        synchronized (b_2.class) {
            if (loader == null) {
                loader = new GlideLoader();
            }
            return loader;
        }
    }

    static final class GlideLoader implements c {

        @Override
        public void a(ImageView target, String url) {
            a(target, url, null);
        }

        @Override
        public void a(ImageView target, String url, c.a_2 options) {
            if (target == null) {
                return;
            }
            DrawableRequestBuilder<?> request = options != null && options.session != null
                    ? Glide.with(target.getContext()).load(withSession(url, options.session))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    : Glide.with(target.getContext()).load(url);
            if (options != null) {
                if (options.loadingResId > 0) {
                    request.placeholder(options.loadingResId);
                }
                if (options.loadErrorResId > 0) {
                    request.error(options.loadErrorResId);
                }
            }
            request.into(target);
        }

        @Override
        public void a(ImageView target, int resId, c.a_2 options) {
            if (target == null) {
                return;
            }
            DrawableRequestBuilder<Integer> request = Glide.with(target.getContext()).load(resId);
            if (options != null) {
                if (options.loadingResId > 0) {
                    request.placeholder(options.loadingResId);
                }
                if (options.loadErrorResId > 0) {
                    request.error(options.loadErrorResId);
                }
            }
            request.into(target);
        }

        @Override
        public void a(Context context, String url, c.a_2 options, final d callback) {
            BitmapRequestBuilder<?, Bitmap> request = options != null && options.session != null
                    ? Glide.with(context).load(withSession(url, options.session)).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    : Glide.with(context).load(url).asBitmap();
            if (options != null) {
                if (options.loadingResId > 0) {
                    request.placeholder(options.loadingResId);
                }
                if (options.loadErrorResId > 0) {
                    request.error(options.loadErrorResId);
                }
            }
            request.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (callback != null) {
                        callback.a(resource);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                    if (callback != null) {
                        callback.a();
                    }
                }
            });
        }

        private static GlideUrl withSession(String url, String session) {
            return new GlideUrl(url, new LazyHeaders.Builder().addHeader("Cookie", session).build());
        }
    }
}
