/*
 * A single no-argument callback, refresh, with no return value.
 */
package com.galrorel.account.callback;

public interface RefreshListener {
    void refresh();
}
