/*
 * Posts the sign-out request with no parameters and reports to AccountSettingView. Any reply goes
 * to onLogoutResult without a status check, leaving the view to decide from it whether to clear
 * the local sign-in. A transport failure calls onLogoutError and toasts a fixed network message.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.AccountSettingView;

/**
 * Signs the user out on the server; the screen clears the local sign-in when the answer is a
 * success.
 */
public class LogoutPresenter {

    private final Activity activity;
    private final AccountSettingView view;

    public LogoutPresenter(Activity activity, AccountSettingView view) {
        this.activity = activity;
        this.view = view;
    }

    public void logout() {
        OldRequest.post("Mobile2/Auth/logout", OldRequest.params(), BaseJson.class,
                new OldRequest.Callback<BaseJson>() {
                    @Override
                    public void onSuccess(BaseJson json) {
                        view.onLogoutResult(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // onLogoutError runs before the toast, so the view can reset its state
                        // even though no reply was received.
                        view.onLogoutError();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
