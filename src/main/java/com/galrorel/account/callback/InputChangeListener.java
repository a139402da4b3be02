/*
 * Callback receiving an investMoney amount and a bankId, both as strings.
 */
package com.galrorel.account.callback;

public interface InputChangeListener {
    void onInputChange(String investMoney, String bankId);
}
