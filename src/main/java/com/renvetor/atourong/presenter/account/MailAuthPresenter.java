package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.UserMailAuthView;

/**
 * Asks the server to send the mail that binds (verifies) an e-mail address to the user.
 */
public class MailAuthPresenter {

    private final Activity activity;
    private final UserMailAuthView view;

    public MailAuthPresenter(Activity activity, UserMailAuthView view) {
        this.activity = activity;
        this.view = view;
    }

    /** type tells the server which binding this is (first binding or a change). */
    public void sendMail(String email, int type) {
        OldRequest.post("Mobile2/User/sendEmailAuth", OldRequest.params("email", email, "type", String.valueOf(type)),
                BaseJson.class, new OldRequest.Callback<BaseJson>() {
                    @Override
                    public void onSuccess(BaseJson json) {
                        view.onSubmitResult(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideProgress();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
