// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp), kept under the shortened name the
// code uses: the presenter contract (attach a view with a(view), detach it with a()).
package cn.droidlover.xdroidmvp.mvp;

public interface a_2<V> {
    /** Attaches the view. */
    void a(V view);

    /** Detaches the view. */
    void a();
}
