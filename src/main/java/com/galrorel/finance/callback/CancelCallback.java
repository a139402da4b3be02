/*
 * Single-method listener told through onDismiss, with no arguments.
 */
package com.galrorel.finance.callback;

public interface CancelCallback {
    void onDismiss();
}
