/*
 * Forwards the b_2 callbacks to a host screen and lazily keeps a presenter built by the subclass.
 * The host is kept only when the constructing Context is a BaseActivity. Without a host, each
 * forwarded call falls back to doing nothing, 0 or null, so a delegate can still run.
 */
package com.galrorel.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.b_2;
import cn.droidlover.xdroidmvp.mvp.e;

public abstract class ActivityDelegate<P extends e> implements b_2 {
    private b_2 host;
    private P presenter;

    public ActivityDelegate(Context context) {
        // Any other Context, and the no-argument constructor, leave host null.
        if (context instanceof BaseActivity) {
            host = ((BaseActivity) context);
        }
    }

    public ActivityDelegate() {
    }

    public abstract P createPresenter();

    @Override
    public Object newP() {
        // Returns a fresh presenter on each call, unlike getPresenter, which caches its result.
        return createPresenter();
    }

    protected final P getPresenter() {
        // Built on first use and then kept; if createPresenter returns null, a is not called and
        // the next call tries again.
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null) {
                presenter.a(this);
            }
        }
        return presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (host != null) {
            host.initData(savedInstanceState);
        }
    }

    @Override
    public int getLayoutId() {
        return host != null ? host.getLayoutId() : 0;
    }

    @Override
    public Dialog showProgressDialog(boolean cancelable, String msg) {
        return host != null ? host.showProgressDialog(cancelable, msg) : null;
    }

    @Override
    public void dismissProgressDialog() {
        if (host != null) {
            host.dismissProgressDialog();
        }
    }

    @Override
    public void onNetError() {
        if (host != null) {
            host.onNetError();
        }
    }

    @Override
    public void showToast(String msg) {
        if (host != null) {
            host.showToast(msg);
        }
    }
}
