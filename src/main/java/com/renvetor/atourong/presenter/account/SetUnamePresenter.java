/*
 * Posts the chosen user name and reports through SetUnameCallback rather than a view. The reply
 * goes to onSetUnameResult without a status check. A transport failure calls onSetUnameFailed with
 * no toast, so any message is the callback's to show.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.renvetor.atourong.callback.account.SetUnameCallback;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Sets the user name of the signed-in user (it can be set once).
 */
public class SetUnamePresenter {

    private final Activity activity;
    private final SetUnameCallback callback;

    public SetUnamePresenter(Activity activity, SetUnameCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * uname is sent as given; no empty or length check is made here.
     */
    public void setUname(String uname) {
        OldRequest.post("Mobile2/User/setUname", OldRequest.params("uname", uname), BaseJson.class,
                new OldRequest.Callback<BaseJson>() {
                    @Override
                    public void onSuccess(BaseJson json) {
                        callback.onSetUnameResult(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        callback.onSetUnameFailed();
                    }
                });
    }
}
