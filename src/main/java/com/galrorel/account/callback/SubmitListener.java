/*
 * Callback with the same six string parameters as ConfirmListener, delivered through submit.
 */
package com.galrorel.account.callback;

public interface SubmitListener {
    void submit(String tag, String credits, String couponID, String couponType, String percentMoney, String couponAmount);
}
