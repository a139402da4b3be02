/*
 * Base for ObjectCallback users that need only onResult; onResultPair does nothing.
 */
package com.galrorel.common.callback;

/**
 * 功能：带有一个参数的回调
 */
public abstract class ObjectCallbackAdapter implements ObjectCallback {
  @Override
  public void onResultPair(Object param1, Object param2) {
  }
}
