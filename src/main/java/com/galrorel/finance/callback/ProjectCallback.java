/*
 * Single-method listener passing order id, project id, count and pay way through onConfirm.
 */
package com.galrorel.finance.callback;

public interface ProjectCallback {

    void onConfirm(String orderId, String projectId, String count, String payWay);

}
