/*
 * Base subscriber for API calls that shows a progress dialog while a request runs and routes each
 * result to onSuccess or showError. The overridden a(), a(d) and b() are logged as start, onFail
 * and complete; they show the dialog, handle failure and dismiss it. onNext forwards to a(T),
 * which runs isViewActive and then onResponse. A static map counts open requests per view, and a
 * static weak reference tracks the last dialog shown. As a result, overlapping calls from one view
 * share a single dialog that closes when the count for that view returns to zero.
 */
package com.galrorel.common.net;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import cn.droidlover.xdroidmvp.e.d;

import com.galrorel.baseutilslibary.netstatus.NetworkUtils;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.utils.LoginUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProgressSubscriber<T extends cn.droidlover.xdroidmvp.e.b_2> extends cn.droidlover.xdroidmvp.e.a_2<T> {
    /**
     * Shared by all subscribers and keyed by the view object; an entry is removed when its count
     * reaches zero in dismissProgress.
     */
    private static Map<cn.droidlover.xdroidmvp.mvp.b_2, Integer> activeViews = Collections.synchronizedMap(new ConcurrentHashMap<cn.droidlover.xdroidmvp.mvp.b_2, Integer>());
    /**
     * Weak, so the static field does not keep a dialog reachable; a cleared reference is treated
     * as no dialog showing.
     */
    private static WeakReference<Dialog> progressDialogRef;
    private String loadingMessage;
    private cn.droidlover.xdroidmvp.mvp.b_2 view;
    /**
     * When false, neither showProgress nor dismissProgress touches the dialog or the counts.
     */
    private boolean showProgress = true;
    private boolean showNetError = true;
    /**
     * Not reassigned in this class, so every dialog is requested as cancelable.
     */
    private boolean cancelable = true;
    /**
     * Not reassigned in this class, so showError shows the toast for every failed answer.
     */
    private boolean suppressToast = false;

    public ProgressSubscriber(cn.droidlover.xdroidmvp.mvp.b_2 view) {
        this.view = view;
    }

    public ProgressSubscriber(cn.droidlover.xdroidmvp.mvp.b_2 view, String loadingMessage) {
        this.view = view;
        this.loadingMessage = loadingMessage;
    }

    public ProgressSubscriber(cn.droidlover.xdroidmvp.mvp.b_2 view, boolean showProgress) {
        // Delegates with showNetError set to true.
        this(view, showProgress, true);
    }

    public ProgressSubscriber(cn.droidlover.xdroidmvp.mvp.b_2 view, boolean showProgress,
                              boolean showNetError) {
        this.view = view;
        this.showProgress = showProgress;
        this.showNetError = showNetError;
    }

    @Override
    protected void a() {
        cn.droidlover.xdroidmvp.d.b_2.b("--------start------");
        // loadingMessage is null unless the constructor that takes a message set it.
        showProgress(cancelable, loadingMessage);
    }

    @Override
    protected void a(d e) {
        // Dismisses first, so the view's count drops even when the error is not reported to the
        // view.
        dismissProgress();
        cn.droidlover.xdroidmvp.d.b_2.b("--------onFail------" + e.getMessage());
        // The view's onNetError runs only while the device is connected and the error's a() code
        // is 1; failures while offline are left unreported here.
        if (NetworkUtils.isNetworkConnected(BaseAtrApplication.getInstance())) {
            if (e.a() == 1 && showNetError) {
                view.onNetError();
            }
        }
    }

    @Override
    protected void b() {
        cn.droidlover.xdroidmvp.d.b_2.b("--------complete------");
        dismissProgress();
    }

    @Override
    public void onNext(T t) {
        // Forwards straight to a(T), which drops null results.
        a(t);
    }


    private void showProgress(boolean cancelable, String loadingMessage) {
        // A hidden fragment gets no dialog and no count; its later dismissProgress finds no entry
        // and calls dismissProgressDialog directly.
        if (!isViewVisible(view) || !showProgress) {
            // 如果隐藏或者不需要显示对话框
            return;
        }
        // First request for this view: a dialog opens only if no tracked dialog is showing. For
        // example, if another view's dialog is still open, this view gets neither a dialog nor a
        // count.
        if (activeViews.get(view) == null) {
            if (progressDialogRef == null || progressDialogRef.get() == null || !progressDialogRef.get().isShowing()) {
                Dialog dialog = view.showProgressDialog(cancelable, loadingMessage);
                progressDialogRef = new WeakReference<>(dialog);
                activeViews.put(view, 1);
            }
        } else {
            // A counted view whose tracked dialog has closed opens a new dialog and restarts its
            // count at 1. Otherwise, including when the reference was cleared, the count just
            // rises, e.g. from 1 to 2 for a second overlapping call.
            if (progressDialogRef != null && progressDialogRef.get() != null && !progressDialogRef.get().isShowing()) {
                Dialog dialog = view.showProgressDialog(cancelable, loadingMessage);
                progressDialogRef = new WeakReference<>(dialog);
                activeViews.put(view, 1);
            } else {
                int i = activeViews.get(view);
                i++;
                activeViews.put(view, i);
            }
        }
    }

    protected void dismissProgress() {
        if (!showProgress) {
            return;
        }
        // No entry means nothing was counted for this view, so the dialog is dismissed at once.
        if (!activeViews.containsKey(view)) {
            view.dismissProgressDialog();
        } else {
            // For example, a count of 2 becomes 1 and the dialog stays open, while a count of 1
            // becomes 0, which closes the dialog and removes the entry.
            int i = activeViews.get(view);
            i--;
            if (i == 0) {
                view.dismissProgressDialog();
                activeViews.remove(view);
            } else {
                activeViews.put(view, i);
            }
        }
    }

    private boolean isViewVisible(cn.droidlover.xdroidmvp.mvp.b_2 view) {
        boolean isVisible = true;
        // Only Fragments are checked; any other view is treated as visible.
        if (view instanceof Fragment) {
            isVisible = ((Fragment) view).isResumed();
            cn.droidlover.xdroidmvp.d.b_2.a(getClass().getSimpleName(), "IView = " + view.toString()
                    + " isVisible = " + !isVisible);
        }
        return isVisible;
    }

    @Override
    public void a(T result) {
        cn.droidlover.xdroidmvp.d.b_2.b("--------next------");
        // A null result is dropped with no onResponse call and no log.
        if (result != null) {
            // The order is super.a, then isViewActive, then onResponse, then the code and message
            // log.
            super.a(result);
            isViewActive(result);
            onResponse(result);
            cn.droidlover.xdroidmvp.d.b_2.a(ProgressSubscriber.class.getSimpleName(),
                    "code = " + result.getCode(),
                    "message = " + result.getMessage());
        }
    }

    /** Hands every answer to onSuccess or showError; an override that calls super runs around them. */
    public void onResponse(T result) {
        if (result.isSuccess()) {
            onSuccess(result);
        } else {
            showError(result);
        }
    }

    /** Told of every answer, before onSuccess or showError. */
    public void isViewActive(T result) {
    }

    /**
     * Shows the answer's message as a toast, then passes the answer to
     * LoginUtils.handleLoginState.
     */
    protected void showError(T result) {
        if (!suppressToast) {
            view.showToast(result.getMessage());
            if (!LoginUtils.handleLoginState(result)) {
            }
        }
    }

    /**
     * The only method a subclass must implement; with the default onResponse it is called only for
     * answers whose isSuccess is true.
     */
    public abstract void onSuccess(T result);

}
