/*
 * Callback receiving the index of a selected item.
 */
package com.galrorel.common.callback;

public interface IntCallback {
  void onSelected(int index);
}
