/*
 * Single-method listener whose onCancel takes no arguments.
 */
package com.galrorel.finance.callback;

public interface EmptyCallback {

    void onCancel();
}
