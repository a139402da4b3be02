/*
 * Single-method listener whose onRefresh takes no arguments.
 */
package com.galrorel.finance.callback;

public interface RefreshCallback {

    void onRefresh();

}
