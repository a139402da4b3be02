// Stand-in for the XDroidMvp library: the presenter base. a(view) attaches the view, a() detaches
// it, b() returns the attached view.
package cn.droidlover.xdroidmvp.mvp;

import java.lang.ref.WeakReference;

public class e<V extends b_2> implements IPresent<V> {

    private WeakReference<V> v;

    @Override
    public void a(V view) {
        v = new WeakReference<V>(view);
    }

    @Override
    public void a() {
        if (v != null) {
            v.clear();
        }
        v = null;
    }

    /** The attached view; throws IllegalStateException when none is attached. */
    public V b() {
        if (v == null || v.get() == null) {
            throw new IllegalStateException("v can not be null");
        }
        return v.get();
    }
}
