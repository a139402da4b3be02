/*
 * Single-method listener reporting a finished payment: message, order id, order type, sku id and
 * FinancePayResultData.
 */
package com.galrorel.finance.callback;

import com.galrorel.common.model.FinancePayResultData;

public interface PayResultCallback {

    void onPayFinished(String messageAll, String orderId, String orderType, String skuId, FinancePayResultData data);

}
