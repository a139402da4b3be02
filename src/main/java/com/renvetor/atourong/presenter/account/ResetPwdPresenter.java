/*
 * Posts the new password, typed twice, with the set type and reports to ResetPwdView. resetPwd
 * calls onRequestStart before posting. onResetPwdResult is then called on both paths: with the
 * reply on success and with null on a transport failure. A refusal that carries a message is
 * toasted before the reply is passed on.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.account.ResetPwdJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.ResetPwdView;

/**
 * Sets the new login password (typed twice) for the mobile verified in the first step; a refusal
 * shows the server's message.
 */
public class ResetPwdPresenter {

    private final Activity activity;
    private final ResetPwdView view;

    public ResetPwdPresenter(Activity activity, ResetPwdView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * setType and both passwords are sent as given; no match or empty check is made here.
     */
    public void resetPwd(String setType, String password, String passwordRepeat) {
        view.onRequestStart();
        OldRequest.post("Mobile2/Password/setPassword", OldRequest.params("set_type", setType,
                "password", password, "password_repeat", passwordRepeat), ResetPwdJson.class,
                new OldRequest.Callback<ResetPwdJson>() {
                    @Override
                    public void onSuccess(ResetPwdJson json) {
                        if (json != null && !"1".equals(json.getBoolen()) && json.getMessage() != null) {
                            ToastUtils.show(activity, json.getMessage());
                        }
                        view.onResetPwdResult(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        ToastUtils.show(activity, "网络不给力");
                        // null tells the view that no reply came, so it can end the state begun by
                        // onRequestStart; onResetPwdResult must accept null.
                        view.onResetPwdResult(null);
                    }
                });
    }
}
