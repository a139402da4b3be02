/*
 * Single-method listener passing a data string and an extra string through onInput.
 */
package com.galrorel.finance.callback;

public interface TextCallback {

    void onInput(String data, String extra);
}
