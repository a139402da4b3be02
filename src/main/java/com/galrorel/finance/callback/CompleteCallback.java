/*
 * Single-method listener whose onFinish takes no arguments and returns nothing.
 */
package com.galrorel.finance.callback;

public interface CompleteCallback {

    void onFinish();

}
