/*
 * Posts the request that moves the yield into the balance, with no parameters, and forwards the
 * reply to GoldFinanceYieldView. No success status is checked here, so onYieldLoaded receives
 * refused replies too. A transport failure calls onNetworkFailure only, leaving any loading state
 * and message to the view.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.renvetor.atourong.model.account.GoldFinanceYieldJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.GoldFinanceYieldView;

/**
 * Takes the yield earned with the exclusive finance money into the user's balance.
 */
public class GoldFinanceWithdrawPresenter {

    private final Activity activity;
    private final GoldFinanceYieldView view;

    public GoldFinanceWithdrawPresenter(Activity activity, GoldFinanceYieldView view) {
        this.activity = activity;
        this.view = view;
    }

    public void requestWithdraw() {
        OldRequest.post("Mobile2/Tyj/getYield", OldRequest.params(), GoldFinanceYieldJson.class,
                new OldRequest.Callback<GoldFinanceYieldJson>() {
                    @Override
                    public void onSuccess(GoldFinanceYieldJson json) {
                        // The view has to tell a success from a refusal itself, since every reply
                        // is passed through unchanged.
                        view.onYieldLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onNetworkFailure();
                    }
                });
    }
}
