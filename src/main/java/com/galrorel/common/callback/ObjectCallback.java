/*
 * Callback delivering either one result object or a pair of values.
 */
package com.galrorel.common.callback;

/**
 * 功能：带有一个参数的回调
 */
public interface ObjectCallback {
  void onResult(Object result);

  void onResultPair(Object param1, Object param2);
}
