/*
 * Callback passing a search key string together with a tag string.
 */
package com.galrorel.account.callback;

public interface SearchListener {
    void onSearch(String tag, String key);
}
