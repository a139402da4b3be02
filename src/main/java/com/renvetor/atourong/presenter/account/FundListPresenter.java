/*
 * Fetches the account funds summary with no parameters and passes it to FundListView. On success,
 * loading is hidden and the reply goes to onFundListLoaded without a status check. On failure,
 * loading is hidden and a fixed network message is toasted, but the view gets no error callback.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.account.FundListJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.FundListView;

/**
 * Loads the account's funds page (money available, latest movements, red packets).
 */
public class FundListPresenter {

    private final Activity activity;
    private final FundListView view;

    public FundListPresenter(Activity activity, FundListView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadFundList() {
        OldRequest.post("Mobile2/Account/fundList", OldRequest.params(), FundListJson.class,
                new OldRequest.Callback<FundListJson>() {
                    @Override
                    public void onSuccess(FundListJson json) {
                        // hideLoading comes first on both paths, so the loading state ends
                        // whatever the reply holds.
                        view.hideLoading();
                        view.onFundListLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
