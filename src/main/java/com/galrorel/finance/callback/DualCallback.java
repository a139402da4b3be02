/*
 * Two-method listener: onOrderSubmit carries eight order strings, and onOrderInput carries an
 * account and a voucher.
 */
package com.galrorel.finance.callback;

public interface DualCallback {

    void onOrderSubmit(String orderId, String projectId, String address, String pay, String goldUse, String fundUser, String voucher, String gold);

    void onOrderInput(String account, String voucher);
}
