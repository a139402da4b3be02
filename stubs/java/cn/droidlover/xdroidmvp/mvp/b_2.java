// Stand-in for the XDroidMvp library: the view contract (screens, fragments and view delegates)
// that presenters and the progress subscriber talk to.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Dialog;
import android.os.Bundle;

public interface b_2<P> {
    /** Fills the screen with data after the views are set up. */
    void initData(Bundle savedInstanceState);

    /** Layout resource of the screen, 0 for none. */
    int getLayoutId();

    /** Creates the presenter, or null when the screen has none. */
    P newP();

    Dialog showProgressDialog(boolean cancelable, String msg);

    void dismissProgressDialog();

    /** Called when a request failed because there was no connection. */
    void onNetError();

    void showToast(String msg);
}
