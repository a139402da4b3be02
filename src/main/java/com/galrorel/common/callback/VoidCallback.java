/*
 * Callback with no arguments, invoked once some work completes.
 */
package com.galrorel.common.callback;

/**
 * 功能：没有参数，没有返回值的回调
 */
public interface VoidCallback {
  void onComplete();
}
