/*
 * Asks the server to mail a code to the current mailbox and reports to SendCodeView. sendCode
 * tells the view it has started before posting with no parameters. Any reply, checked or not, goes
 * to onSendCodeResult.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.SendCodeView;

/**
 * Sends a code to the user's current mailbox, the first step of changing it.
 */
public class MailUpdatePresenter {

    private final Activity activity;
    private final SendCodeView view;

    public MailUpdatePresenter(Activity activity, SendCodeView view) {
        this.activity = activity;
        this.view = view;
    }

    public void sendCode() {
        view.onSendStart();
        OldRequest.post("Mobile2/User/sendEmailCode", OldRequest.params(), BaseJson.class,
                new OldRequest.Callback<BaseJson>() {
                    @Override
                    public void onSuccess(BaseJson json) {
                        view.onSendCodeResult(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Only a toast happens on failure: the view gets no call after
                        // onSendStart, so any state set there stays until the view resets it.
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
