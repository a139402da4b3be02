/*
 * Single-method listener passing order id, project id and pay through onVerify.
 */
package com.galrorel.finance.callback;

public interface VerifyCallback {

    void onVerify(String orderId, String projectId, String pay);
}
