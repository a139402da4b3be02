/*
 * Single-method listener passing order id, product id, product name and pay way through onSubmit.
 */
package com.galrorel.finance.callback;

public interface PayStatusCallback {

    void onSubmit(String orderId, String productId, String productName, String payWay);

}
