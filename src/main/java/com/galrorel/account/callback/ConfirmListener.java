/*
 * Callback passing a tag plus credit and coupon values, all as strings.
 */
package com.galrorel.account.callback;

public interface ConfirmListener {
    void confirm(String tag, String credits, String couponID, String couponType, String percentMoney, String couponAmount);
}
