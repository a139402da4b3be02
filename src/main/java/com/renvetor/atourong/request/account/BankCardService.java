/*
 * Posts the cash-out card list request through OldRequest and hands the parsed WithdrawalsJson to
 * the DataCallback given at construction. The Activity is kept only for showing toasts.
 */
package com.renvetor.atourong.request.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.callback.DataCallback;
import com.renvetor.atourong.model.account.WithdrawalsJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Loads the user's withdrawal cards with the amounts that may be withdrawn.
 */
public class BankCardService {

    private final Activity activity;
    private final DataCallback callback;

    public BankCardService(Activity activity, DataCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void requestWithdrawInfo() {
        OldRequest.post("Mobile2/PayAccount/getCashoutFundAccountList", OldRequest.params(),
                WithdrawalsJson.class, new OldRequest.Callback<WithdrawalsJson>() {
                    @Override
                    public void onSuccess(WithdrawalsJson json) {
                        // When boolen is anything other than "1" and a message is present, that
                        // message is shown as a toast. The json still reaches the callback below,
                        // so the callback also sees failed answers.
                        if (json != null && !"1".equals(json.getBoolen()) && json.getMessage() != null) {
                            ToastUtils.show(activity, json.getMessage());
                        }
                        callback.onDataLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // onDataLoaded is not called on this path, so hideLoading is the
                        // callback's only signal that the request ended.
                        callback.hideLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
