/*
 * Sends the same user-info request for two kinds of screen, each posting the given type and
 * handing the parsed answer back. Each constructor sets only its own listener, so loadSetting
 * needs the AccountSettingCallback constructor and requestSettings needs the AccountInfoView one,
 * and the other field stays null. On failure each method hides loading where it can and shows a
 * toast, and no result reaches the listener.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.callback.LoadingCallback;
import com.renvetor.atourong.callback.account.AccountSettingCallback;
import com.renvetor.atourong.model.account.AccountSettingJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.AccountInfoView;

/**
 * Loads the signed-in user's settings (name, mobile, e-mail, real name, verification flags,
 * avatar) for the personal information screen (loadSetting) or the account settings screen
 * (requestSettings).
 */
public class AccountSettingPresenter {

    private static final String PATH = "Mobile2/User/userInfo";

    private final Activity activity;
    /**
     * This field is not final because only one constructor sets it, and it stays null with the
     * other.
     */
    private AccountSettingCallback callback;
    private AccountInfoView infoView;

    public AccountSettingPresenter(Activity activity, AccountSettingCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public AccountSettingPresenter(Activity activity, AccountInfoView view) {
        this.activity = activity;
        this.infoView = view;
    }

    /** type is passed on as the server's "type" (empty for all settings). */
    public void loadSetting(String type) {
        OldRequest.post(PATH, OldRequest.params("type", type), AccountSettingJson.class,
                new OldRequest.Callback<AccountSettingJson>() {
                    @Override
                    public void onSuccess(AccountSettingJson json) {
                        callback.onAccountInfoLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Only a callback that also implements LoadingCallback can hide its
                        // loading indicator, so any other callback just gets the toast.
                        if (callback instanceof LoadingCallback) {
                            ((LoadingCallback) callback).hideLoading();
                        }
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }

    public void requestSettings(String type) {
        // This uses the same path and params as loadSetting, and only the receiver of the answer
        // differs.
        OldRequest.post(PATH, OldRequest.params("type", type), AccountSettingJson.class,
                new OldRequest.Callback<AccountSettingJson>() {
                    @Override
                    public void onSuccess(AccountSettingJson json) {
                        infoView.onSettingsLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // hideLoading is called without a type check because AccountInfoView
                        // itself declares or inherits it.
                        infoView.hideLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
