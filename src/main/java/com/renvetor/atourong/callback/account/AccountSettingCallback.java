package com.renvetor.atourong.callback.account;

import com.renvetor.atourong.model.account.AccountSettingJson;

/**
 * A screen told of the user's account details (name, mobile, e-mail, real name, avatar).
 */
public interface AccountSettingCallback {

    void onAccountInfoLoaded(AccountSettingJson json);
}
