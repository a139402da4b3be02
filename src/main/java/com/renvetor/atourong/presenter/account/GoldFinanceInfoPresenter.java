/*
 * Requests the exclusive finance money summary with no parameters and forwards the parsed reply to
 * GoldFinanceView unchecked. A transport failure calls onNetworkError and nothing else, so any
 * loading state and any failure message are the view's to handle.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.renvetor.atourong.model.account.GoldFinanceJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.GoldFinanceView;

/**
 * Loads the summary of the user's exclusive finance money.
 */
public class GoldFinanceInfoPresenter {

    private final Activity activity;
    private final GoldFinanceView view;

    public GoldFinanceInfoPresenter(Activity activity, GoldFinanceView view) {
        this.activity = activity;
        this.view = view;
    }

    public void requestInfo() {
        OldRequest.post("Mobile2/Tyj/myTyj", OldRequest.params(), GoldFinanceJson.class,
                new OldRequest.Callback<GoldFinanceJson>() {
                    @Override
                    public void onSuccess(GoldFinanceJson json) {
                        // The reply, whatever its status, reaches onInfoLoaded; checking it is the
                        // view's job.
                        view.onInfoLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onNetworkError();
                    }
                });
    }
}
