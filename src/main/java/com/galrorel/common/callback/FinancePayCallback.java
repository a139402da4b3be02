/*
 * Callback reporting whether a finance payment finished successfully, plus its result data.
 */
package com.galrorel.common.callback;

import com.galrorel.common.model.FinancePayResultData;

public interface FinancePayCallback {
  void onPayFinished(boolean isSuccess);

  void onFinancePayResult(FinancePayResultData resultData);
}
