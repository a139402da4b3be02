// Stand-in for the XDroidMvp library: the image loader contract, with its options (c.a_2).
package cn.droidlover.xdroidmvp.b;

import android.content.Context;
import android.widget.ImageView;

public interface c {

    /** Loads url into target with the default options. */
    void a(ImageView target, String url);

    /** Loads url into target with options. */
    void a(ImageView target, String url, a_2 options);

    /** Loads a drawable resource into target with options. */
    void a(ImageView target, int resId, a_2 options);

    /** Loads url as a bitmap and hands it to callback. */
    void a(Context context, String url, a_2 options, d callback);

    /** Load options: placeholder and error images (0 for none), and a session cookie to send. */
    class a_2 {
        public int loadingResId;
        public int loadErrorResId;
        /** Cookie header value sent with the request (and the image is then not cached), or null. */
        public String session;

        public a_2(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }

        public a_2(String session) {
            this.session = session;
        }

        /** Default options: no placeholder, no error image. */
        public static a_2 a() {
            return new a_2(0, 0);
        }
    }
}
