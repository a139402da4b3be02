/*
 * Queues dialog beans per page qualifier and shows them one at a time. enqueue stores a bean,
 * replacing any entry with the same priority, then calls showNext. showNext sorts the list, drops
 * heads already marked as shown, checks the context, the dialog, the current tab and the login
 * rule, and then shows the head. On dismissal, showDialog's listener clears the busy flag, removes
 * the bean and runs the bean's own listener. The busy flag belongs to the single instance, so one
 * showing dialog blocks all three queues.
 */
package com.galrorel.common.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;

import com.galrorel.common.bean.DialogManagerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps one list per qualifier: 10005, 10003 or 10007. Shows at most one dialog at a time, the
 * smallest priority value first, and only while GlobalState.current.currentTabCode equals the qualifier.
 */
public class DialogQueueManager {
    /**
     * Set from the first getInstance call only; a null context stops showNext from showing
     * anything.
     */
    private Context context;
    /**
     * True from showDialog until that dialog is dismissed; while it is true, showNext does
     * nothing.
     */
    private boolean dialogShowing;
    /**
     * Static lists, each created on the first getQueue call for its qualifier and shared by all
     * callers.
     */
    public static List<DialogManagerBean> queue10005;
    public static List<DialogManagerBean> queue10003;
    public static List<DialogManagerBean> queue10007;
    private static DialogQueueManager instance;

    private DialogQueueManager(Context context) {
        this.context = context;
    }

    public static DialogQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new DialogQueueManager(context);

        }
        return instance;
    }

    /**
     * Beans match by priority only; enqueue removes a match first, so a queue holds at most one
     * bean per priority value.
     */
    private boolean containsPriority(List<DialogManagerBean> queue, DialogManagerBean cancel) {
        boolean flag = false;
        for (int i = 0; i < queue.size(); i++) {
            if (cancel.getPriority() == queue.get(i).getPriority()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns the first bean with the same priority, or null when none matches.
     */
    private DialogManagerBean findByPriority(List<DialogManagerBean> queue, DialogManagerBean cancel) {
        DialogManagerBean dialogManagerBean = null;
        for (int i = 0; i < queue.size(); i++) {
            if (cancel.getPriority() == queue.get(i).getPriority()) {
                dialogManagerBean = queue.get(i);
                break;
            }
        }
        return dialogManagerBean;
    }

    /**
     * A null bean, or one without a dialog, is not queued, but showNext still runs. Example: with
     * priorities 2 and 5 queued, a new priority-5 bean replaces the old one, leaving 2 and the new
     * 5.
     */
    public void enqueue(DialogManagerBean cancel, int qualifier, boolean showing) {
        // An unknown qualifier yields null, so nothing is stored and showNext finds no queue.
        List<DialogManagerBean> queue = getQueue(qualifier);

        if (cancel != null && cancel.getDialog() != null) {
            if (queue != null && containsPriority(queue, cancel)) {
                queue.remove(findByPriority(queue, cancel));
            }
            if (queue != null) {
                queue.add(cancel);
            }

        }
        showNext(qualifier, showing);
    }

    @Nullable
    private List<DialogManagerBean> getQueue(int qualifier) {
        List<DialogManagerBean> qq = null;
        if (qualifier == 10005) {
            if (queue10005 == null) {
                queue10005 = new ArrayList<>();
            }
            qq = queue10005;
        } else if (qualifier == 10003) {
            if (queue10003 == null) {
                queue10003 = new ArrayList<>();
            }
            qq = queue10003;
        } else if(qualifier == 10007){
            if (queue10007 == null){
                queue10007 = new ArrayList<>();
            }
            qq = queue10007;
        }
        return qq;
    }

    /**
     * A null queue is swapped for a new local list that is not stored, so nothing is removed.
     * Removal goes by priority, so it takes whichever bean shares that value.
     */
    public void removeExisting(List<DialogManagerBean> queue, DialogManagerBean cancel) {
        if (queue == null) {
            queue = new ArrayList<>();
        }
        if (cancel != null) {
            if (containsPriority(queue, cancel)) {

                queue.remove(findByPriority(queue, cancel));

            }
        }
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    public synchronized void showNext(int qualifier, boolean showing) {
        // Returns at once when a dialog is already up or showing is false.
        if (!isDialogShowing() && showing) {
            final List<DialogManagerBean> queue = getQueue(qualifier);
            if (queue != null && queue.size() > 0) {
                // Sorts ascending by priority value in the stored list itself, e.g. priorities 5
                // and 2 become 2, 5, so priority 2 is tried first.
                Collections.sort(queue, new Comparator<DialogManagerBean>() {
                    @Override
                    public int compare(DialogManagerBean cancel1, DialogManagerBean cancel2) {
                        return cancel1.getPriority() - cancel2.getPriority();
                    }
                });
                final DialogManagerBean cancel = queue.get(0);
                // A head marked not to show is dropped, and the next entry is tried.
                if (!cancel.isNotShowed()) {
                    removeExisting(queue, cancel);
                    showNext(qualifier, showing);
                    return;
                }
                // If the head fails any other check, nothing is shown and it stays at the head.
                if (cancel.isNotShowed() && context != null && cancel.getDialog() != null && GlobalState.current.currentTabCode == qualifier) {
                    // Login-only beans need AppUtils.isLoggedIn. When the user is not logged in,
                    // the bean is marked and removed with no further showNext, so the next entry
                    // waits for a later call.
                    if (cancel.isNeedLogin()) {
                        if (AppUtils.isLoggedIn()) {
                            showDialog(queue, cancel);
                        } else {  //没登陆下的提示不弹出，
                            setDialogShowing(false);
                            cancel.setNotShowed(false);
                            removeExisting(queue, cancel);
                        }
                    } else {
                        showDialog(queue, cancel);
                    }

                }
            }
        }
    }

    private void showDialog(final List<DialogManagerBean> queue, final DialogManagerBean cancel) {
        // The dialog is shown before the busy flag is set. Its dismiss listener is then replaced,
        // for example the one DeviceAddView sets, so the bean's own DialogDismissListener is the
        // callback that still runs.
        cancel.getDialog().show();
        setDialogShowing(true);
        cancel.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // No showNext follows, so the next queued dialog appears only on a later enqueue,
                // showNext, setReady or dismiss call.
                setDialogShowing(false);
                cancel.setNotShowed(false);
                removeExisting(queue, cancel);
                if (cancel.getListener() != null) {
                    cancel.getListener().doOnDismiss();
                }
            }
        });
    }

    // The queue under the names the pages use.

    public static DialogQueueManager getManager(Context context) {
        return getInstance(context);
    }

    /**
     * addDialog and show only enqueue; showDialogs, setReady and dismiss only run showNext.
     */
    public void addDialog(DialogManagerBean bean, int qualifier, boolean showing) {
        enqueue(bean, qualifier, showing);
    }

    public void show(DialogManagerBean bean, int qualifier, boolean showing) {
        enqueue(bean, qualifier, showing);
    }

    public void showDialogs(int qualifier, boolean showing) {
        showNext(qualifier, showing);
    }

    /** The page is ready for its dialogs: the next queued one may show. */
    public void setReady(int qualifier, boolean showing) {
        showNext(qualifier, showing);
    }

    /** The bean was not queued; the next queued dialog may show instead. */
    public void dismiss(int qualifier, boolean showing) {
        showNext(qualifier, showing);
    }
}
