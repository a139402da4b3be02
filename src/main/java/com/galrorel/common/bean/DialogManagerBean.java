/*
 * Describes one dialog waiting to be shown: the Dialog instance, its priority, whether it still
 * has to be shown, whether it needs a logged-in user, and an optional callback for when it is
 * dismissed. The constructors cover combinations of these values, and any field a constructor
 * leaves out keeps its default. That means isNeedLogin is false, listener is null, and the no-arg
 * constructor also leaves isNotShowed false and dialog null.
 */
package com.galrorel.common.bean;

import android.app.Dialog;

public class DialogManagerBean {
    private boolean isNeedLogin = false;//是否需要登录，true，需要，false，不需要
    /**
     * The sense is inverted: true means not shown yet, so a bean from the no-arg constructor reads
     * as already shown until setNotShowed(true) is called.
     */
    private boolean isNotShowed;//是否展示过，true，没展示过，false，展示过
    private Dialog dialog;//dialog的实例
    private int priority;//优先级
    /**
     * Null when built with a constructor that takes no listener.
     */
    private DialogDismissListener listener;

    public DialogManagerBean() {
    }

    public DialogManagerBean(boolean isNotShowed, Dialog dialog, int priority) {
        this.isNotShowed = isNotShowed;
        this.dialog = dialog;
        this.priority = priority;
    }

    public DialogManagerBean(boolean isNotShowed, Dialog dialog, int priority, DialogDismissListener listener) {
        this.isNotShowed = isNotShowed;
        this.dialog = dialog;
        this.priority = priority;
        this.listener = listener;
    }

    public DialogManagerBean(boolean isNotShowed, Dialog dialog, int priority, boolean isNeedLogin) {
        this.isNotShowed = isNotShowed;
        this.dialog = dialog;
        this.priority = priority;
        this.isNeedLogin = isNeedLogin;
    }

    public DialogManagerBean(boolean isNotShowed, Dialog dialog, int priority, boolean isNeedLogin, DialogDismissListener listener) {
        this.isNotShowed = isNotShowed;
        this.dialog = dialog;
        this.priority = priority;
        this.isNeedLogin = isNeedLogin;
        this.listener = listener;
    }

    public boolean isNeedLogin() {
        return isNeedLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        isNeedLogin = needLogin;
    }

    public boolean isNotShowed() {
        return isNotShowed;
    }

    public void setNotShowed(boolean notShowed) {
        isNotShowed = notShowed;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public DialogDismissListener getListener() {
        return listener;
    }

    public void setListener(DialogDismissListener listener) {
        this.listener = listener;
    }

    /**
     * Single no-argument callback; nothing in this class invokes it.
     */
    public interface DialogDismissListener {
        void doOnDismiss();
    }
}
