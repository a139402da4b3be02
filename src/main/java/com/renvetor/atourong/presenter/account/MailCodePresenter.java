/*
 * Sends the mailbox address and the typed code to the server and reports the reply to
 * MailVerifyView. The reply goes to onVerifyResult without a status check, so the view decides
 * whether the code was accepted. On a transport failure, loading is hidden and a fixed network
 * message is toasted.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.MailVerifyView;

/**
 * Checks the code sent to the user's current mailbox.
 */
public class MailCodePresenter {

    private final Activity activity;
    private final MailVerifyView view;

    public MailCodePresenter(Activity activity, MailVerifyView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * email and code are posted as given, with no empty or null check here.
     */
    public void verify(String email, String code) {
        OldRequest.post("Mobile2/User/checkEmailCode", OldRequest.params("email", email, "code", code),
                BaseJson.class, new OldRequest.Callback<BaseJson>() {
                    @Override
                    public void onSuccess(BaseJson json) {
                        view.onVerifyResult(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
