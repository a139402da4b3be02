/*
 * Single-method listener passing a new int index through onIndexChanged.
 */
package com.galrorel.finance.callback;

public interface IndexCallback {

    void onIndexChanged(int index);

}
