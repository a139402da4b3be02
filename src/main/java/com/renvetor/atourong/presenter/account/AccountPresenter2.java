/*
 * Loads the account summary in one request. It signals a load start if the view is also a
 * LoadingView, converts the raw JSON answer with AccountRequester.toAccountJson, and passes the
 * result to onAccountLoaded. When the request fails it calls onLoadFailed instead.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.renvetor.atourong.model.account.AccountJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.request.account.AccountRequester;
import com.renvetor.atourong.view.account.AccountView;
import com.renvetor.atourong.view.account.LoadingView;

/**
 * Loads the user's account figures for the account tab (the same summary as AccountRequester).
 */
public class AccountPresenter2 {

    private final Activity activity;
    private final AccountView view;

    public AccountPresenter2(Activity activity, AccountView view) {
        this.activity = activity;
        this.view = view;
    }

    public void load() {
        if (view instanceof LoadingView) {
            ((LoadingView) view).onLoadStart();
        }
        OldRequest.post("Mobile2/User/getAllAccountInfo", OldRequest.params(), JsonObject.class,
                new OldRequest.Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject json) {
                        AccountJson result = AccountRequester.toAccountJson(json);
                        // onNoData fires only when conversion gave a result whose data is null,
                        // and it runs before onAccountLoaded, which still receives that result. A
                        // null result skips onNoData and is passed on as null.
                        if (result != null && result.getData() == null && view instanceof LoadingView) {
                            ((LoadingView) view).onNoData();
                        }
                        view.onAccountLoaded(result);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onLoadFailed();
                    }
                });
    }
}
