/*
 * Posts the address to unbind and passes the reply to UserMailUnbindView. The reply goes to
 * onUnbindResult unchecked, so the view decides success from it. On a transport failure, only the
 * progress indicator is hidden and a fixed network message toasted, with no separate error
 * callback.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.UserMailUnbindView;

/**
 * Asks the server to send the mail that unbinds the user's e-mail address.
 */
public class MailUnbindPresenter {

    private final Activity activity;
    private final UserMailUnbindView view;

    public MailUnbindPresenter(Activity activity, UserMailUnbindView view) {
        this.activity = activity;
        this.view = view;
    }

    public void unbind(String email) {
        OldRequest.post("Mobile2/User/unbindEmail", OldRequest.params("email", email), BaseJson.class,
                new OldRequest.Callback<BaseJson>() {
                    @Override
                    public void onSuccess(BaseJson json) {
                        view.onUnbindResult(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Hiding progress here is what ends the progress state on failure, because
                        // onUnbindResult is not called on this path.
                        view.hideProgress();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
