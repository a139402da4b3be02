/*
 * Single-method listener passing zeroUrl, order id and project id through onDelete.
 */
package com.galrorel.finance.callback;

public interface OrderCallback {

    void onDelete(String zeroUrl, String orderId, String projectId);


}
