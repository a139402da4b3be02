package com.renvetor.atourong.callback;

import com.renvetor.atourong.model.Loading.TestLogin2Json;
import com.renvetor.atourong.model.account.XinLiBaoJson;

/**
 * A screen with a recharge entry and the welfare tip: told whether the user may recharge (bank
 * card bound) and of the exclusive welfare state. The recharge check arrives as
 * onTestLoginResult; a screen that overrides onRechargeInfo hears it there.
 */
public interface TipView {

    default void onTestLoginResult(TestLogin2Json json) {
        onRechargeInfo(json);
    }

    default void onRechargeInfo(TestLogin2Json json) {
    }

    default void onXinLiBaoLoaded(XinLiBaoJson json) {
    }
}
