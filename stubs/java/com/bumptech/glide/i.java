// Thin adapter under the shortened name the code uses for Glide 3.7's entry point and request
// chain: i.a(context) / i.b(context) = Glide.with(context); .a(url or resource id) = load;
// .j() = crossFade(); .k() = asGif(); .a(resId) = placeholder; .b(resId) = error; .a(imageView) =
// into.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class i {

    private final RequestManager manager;

    private i(RequestManager manager) {
        this.manager = manager;
    }

    public static i a(Context context) {
        return new i(Glide.with(context));
    }

    public static i b(Context context) {
        return new i(Glide.with(context));
    }

    public Builder a(String url) {
        return new Builder(manager.load(url));
    }

    public Builder a(Integer resourceId) {
        return new Builder(manager.load(resourceId));
    }

    /** A load being set up. */
    public static class Builder {
        private final DrawableTypeRequest<?> drawable;
        private GifTypeRequest<?> gif;

        Builder(DrawableTypeRequest<?> drawable) {
            this.drawable = drawable;
        }

        public Builder j() {
            drawable.crossFade();
            return this;
        }

        public Builder k() {
            gif = drawable.asGif();
            return this;
        }

        public Builder a(int placeholderResId) {
            if (gif != null) {
                gif.placeholder(placeholderResId);
            } else {
                drawable.placeholder(placeholderResId);
            }
            return this;
        }

        public Builder b(int errorResId) {
            if (gif != null) {
                gif.error(errorResId);
            } else {
                drawable.error(errorResId);
            }
            return this;
        }

        public void a(ImageView target) {
            if (gif != null) {
                gif.into(target);
            } else {
                drawable.into(target);
            }
        }
    }
}
