/*
 * Callback passing a tag string together with a value string.
 */
package com.galrorel.account.callback;

public interface InputListener {
    void onInput(String tag, String value);
}
