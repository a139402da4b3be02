package com.renvetor.atourong.contract.account;

import com.renvetor.atourong.model.account.AccountSettingJson;

/**
 * A screen that shows the signed-in user's account settings.
 */
public interface AccountInfoView {

    void onAccountSettingLoaded(AccountSettingJson json);
}
