/*
 * A single no-argument callback, reset, with no return value.
 */
package com.galrorel.account.callback;

public interface ResetListener {
    void reset();
}
