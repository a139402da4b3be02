/*
 * Callback receiving the confirmed investMoney and bankId, both as strings.
 */
package com.galrorel.account.callback;

public interface InputConfirmListener {
    void onInputConfirm(String investMoney, String bankId);
}
