/*
 * Shows a network-status dialog for the current activity and replays held requests when the user
 * taps its button. registerRxHandlers installs two hooks in the xdroidmvp layer. The first, given
 * a Throwable, queues a new PublishSubject in a static set, returns it, and attaches a retry
 * listener to the manager for the current activity. The second completes every queued subject and
 * empties the set. A tap with the network up and subjects queued shows a loading dialog, dismisses
 * the network dialog and pushes a value into each subject. handleServerHeaders picks the
 * server-error or normal dialog state from the Server header.
 */
package com.galrorel.common.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.baseutilslibary.app.AppContext;
import com.galrorel.baseutilslibary.netstatus.NetworkUtils;
import com.galrorel.common.R;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.widget.NetworkStatusDialog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Headers;

import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RetryDialogManager {

    /**
     * Held weakly, so a manager that nothing else references can be collected and is then rebuilt
     * by getInstance.
     */
    private static WeakReference<RetryDialogManager> instanceRef;
    private static OnRetryListener retryListener;
    private static String lastActivityName;
    /**
     * Static and shared by every manager; subjects stay here until the completion hook or
     * clearPendingSubjects empties it, since retrying does not remove them.
     */
    private static Set<PublishSubject> pendingSubjects = new HashSet<>();

    private Activity activity;
    private NetworkStatusDialog networkDialog;

    private RetryDialogManager(Activity activity) {
        this.activity = activity;
        initNetworkDialog();
    }

    public static synchronized RetryDialogManager getInstance(Activity activity) {
        if (activity == null) {
            throw new RuntimeException("activity can't be null.");
        }
        // A new manager, with a new dialog, is built when the cached one is gone or belongs to
        // another activity; asking again from the same activity reuses it.
        if (instanceRef == null || instanceRef.get() == null
                || instanceRef.get().activity != activity) {
            instanceRef = new WeakReference<>(new RetryDialogManager(activity));
        }
        return instanceRef.get();
    }

    public static void clearPendingSubjects() {
        if (!pendingSubjects.isEmpty()) {
            pendingSubjects.clear();
        }
    }

    public static Set<PublishSubject> getPendingSubjects() {
        return pendingSubjects;
    }

    public static void addPendingSubject(PublishSubject subject) {
        pendingSubjects.add(subject);
    }

    private void initNetworkDialog() {
        activity.getWindow().getDecorView();
        networkDialog = new NetworkStatusDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // No network: only a toast is shown, the dialog stays up and nothing is retried.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    ToastUtils.showToast(activity, "无可用网络");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Nothing queued: the dialog just closes.
                if (pendingSubjects.isEmpty()) {
                    networkDialog.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // With subjects queued but no listener set, the tap does nothing and the dialog
                // stays open.
                if (retryListener != null) {
                    showLoadingDialog();
                    networkDialog.dismiss();
                    retryListener.onRetry(v);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        networkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    public void setRetryListener(OnRetryListener retryListener) {
        // The listener field is static, so this assignment replaces it for all managers. It
        // changes only when the activity class differs from the last one recorded or none is set
        // yet. Example: two errors in activity A keep A's first listener; an error after moving to
        // B replaces it.
        if (!activity.getClass().getSimpleName().equals(lastActivityName) || (RetryDialogManager.retryListener == null)) {
            this.retryListener = retryListener;
            lastActivityName = activity.getClass().getSimpleName();
        }
    }

    public void handleServerHeaders(Headers headers) {
        // Returns while the network dialog is showing, so the loading dialog is left as it is in
        // that case.
        if (networkDialog.isShowing()) return;
        dismissLoadingDialog();
        // Becomes true on the first non-empty Server value other than nginx. Example: Server:
        // nginx, or no headers at all, shows the server error; any other non-empty Server value
        // dismisses it.
        boolean isOns = false;
        if (headers != null) {
            for (String s : headers.values("Server")) {
                if (!StringUtils.isEmpty(s) && !s.equals("nginx")) {
                    isOns = true;
                    break;
                }
            }
        }
        if (!isOns && networkDialog != null && !networkDialog.isShowing()) {
            networkDialog.showServerError();
        }
        if (isOns && networkDialog != null && !networkDialog.isShowing()) {
            networkDialog.dismissServerError();
        }
    }

    private void showLoadingDialog() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog(activity.getResources().getString(R.string.common_txt_data_loading));
        }
    }

    private void dismissLoadingDialog() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissProgressDialog();
        }
    }

    public static void registerRxHandlers() {
        cn.droidlover.xdroidmvp.e.g.a(new cn.droidlover.xdroidmvp.e.g.b_2() {
            @Override
            public <T> Subject<T, T> a(Throwable t) {
                //创建一个PublishSubject
                PublishSubject<T> subject = PublishSubject.create();
                //将subject添加至缓存队列中
                addPendingSubject(subject);
                // Without a current activity the subject is still queued and returned, but no
                // listener is attached.
                if (AppContext.getInstance().getCurrentActivity() != null){
                    getInstance(AppContext.getInstance().getCurrentActivity())
                            .setRetryListener(new OnRetryListener() {
                                @Override
                                public void onRetry(View v) {
                                    // Each queued subject receives the value 1, including subjects
                                    // that an earlier retry already fed.
                                    for (PublishSubject pendingSubject : getPendingSubjects()) {
                                        pendingSubject.onNext(1);
                                    }
                                }
                            });
                }
                //最后将subject返回
                return subject;
            }
        });
        cn.droidlover.xdroidmvp.e.g.a(new cn.droidlover.xdroidmvp.e.g.a_2() {
            @Override
            public <T> void a(T t) {
                //终止缓存队列中的Subject
                for (PublishSubject pendingSubject : getPendingSubjects()) {
                    // Completion runs over the whole set first and the clear follows, so the set
                    // is not changed while it is being iterated.
                    pendingSubject.onCompleted();
                }
                //不要忘记将缓存队列清空
                clearPendingSubjects();
            }
        });

    }

    public interface OnRetryListener {
        void onRetry(View v);
    }
}
