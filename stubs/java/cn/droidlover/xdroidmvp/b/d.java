// Stand-in for the XDroidMvp library: the callback of an image load into memory.
package cn.droidlover.xdroidmvp.b;

import android.graphics.Bitmap;

public abstract class d {
    /** The image is ready. */
    public abstract void a(Bitmap bitmap);

    /** The image could not be loaded. */
    public void a() {
    }
}
