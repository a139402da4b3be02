/*
 * Single-method listener passing an order id and project id through onBind.
 */
package com.galrorel.finance.callback;

public interface SmsCallback {
    void onBind(String orderId, String projectId);
}
