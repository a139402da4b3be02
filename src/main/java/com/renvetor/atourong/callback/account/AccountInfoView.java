package com.renvetor.atourong.callback.account;

import com.renvetor.atourong.model.account.AccountSettingJson;

/**
 * The account settings screen contract (contract.account.AccountInfoView, which
 * AccountInfoPresenter tells) under the name the project detail screen uses: the settings arrive
 * as onAccountSettingResult.
 */
public interface AccountInfoView extends com.renvetor.atourong.contract.account.AccountInfoView {

    void onAccountSettingResult(AccountSettingJson json);

    @Override
    default void onAccountSettingLoaded(AccountSettingJson json) {
        onAccountSettingResult(json);
    }
}
