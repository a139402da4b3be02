/*
 * Posts one account-settings request and hands the parsed answer to the view. On any failure the
 * view gets null instead, so onAccountSettingLoaded must handle a null argument.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.renvetor.atourong.contract.account.AccountInfoView;
import com.renvetor.atourong.model.account.AccountSettingJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Loads the signed-in user's account settings.
 */
public class AccountInfoPresenter {

    private final Activity activity;
    private final AccountInfoView view;

    public AccountInfoPresenter(Activity activity, AccountInfoView view) {
        this.activity = activity;
        this.view = view;
    }

    public void load() {
        // The request sends OldRequest.params() with no extra keys.
        OldRequest.post("Mobile2/User/userInfo", OldRequest.params(), AccountSettingJson.class,
                new OldRequest.Callback<AccountSettingJson>() {
                    @Override
                    public void onSuccess(AccountSettingJson json) {
                        view.onAccountSettingLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Null stands for failure, since this presenter has no separate error
                        // callback.
                        view.onAccountSettingLoaded(null);
                    }
                });
    }
}
