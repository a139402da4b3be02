/*
 * Single-method listener like PayResultCallback, but with invest before orderId and no order type.
 */
package com.galrorel.finance.callback;

import com.galrorel.common.model.FinancePayResultData;

public interface PayResultListener {

    void onPayComplete(String message, String invest, String orderId, String skuId, FinancePayResultData data);

}
