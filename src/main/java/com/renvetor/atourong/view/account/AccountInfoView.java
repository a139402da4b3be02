package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.AccountSettingJson;

/**
 * A screen showing the user's settings and verification states.
 */
public interface AccountInfoView {

    void onSettingsLoaded(AccountSettingJson json);

    void hideLoading();
}
