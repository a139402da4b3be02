/*
 * Posts one page request for the transfer contracts of an order and hands the answer to
 * ContractView.onDataLoaded unchecked. A failed request instead hides the view's loading state and
 * shows the network-error toast.
 */
package com.renvetor.atourong.presenters.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.account.ManageFinanceSmxxZqzrContactJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.views.account.ContractView;

/**
 * Loads one page of the debt-transfer contracts of a savings-plan order.
 */
public class ContractPresenter {

    private final Activity activity;
    private final ContractView view;

    public ContractPresenter(Activity activity, ContractView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * page and size are converted to strings and sent as p and size alongside oid. For example,
     * loadPage(1, 10, oid) posts p=1 and size=10, and a null oid goes out as an empty string.
     */
    public void loadPage(int page, int size, String oid) {
        OldRequest.post("Mobile2/Xjh/getMyTransferProtocolList",
                OldRequest.params("p", String.valueOf(page), "size", String.valueOf(size), "oid", oid),
                ManageFinanceSmxxZqzrContactJson.class,
                new OldRequest.Callback<ManageFinanceSmxxZqzrContactJson>() {
                    @Override
                    public void onSuccess(ManageFinanceSmxxZqzrContactJson json) {
                        view.onDataLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
