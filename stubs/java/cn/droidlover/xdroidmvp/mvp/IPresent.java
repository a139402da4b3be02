// Stand-in for the XDroidMvp library: the presenter contract under its long name. Every presenter
// base (mvp.e) is one, so screens typed on IPresent accept the shortened contract too.
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V> extends a_2<V> {
}
