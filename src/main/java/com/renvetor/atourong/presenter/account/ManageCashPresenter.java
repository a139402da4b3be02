package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.renvetor.atourong.model.account.ManageFinanceListJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.ManageCashView;

/**
 * Loads how many orders may be cashed out, are being cashed out and were cashed out.
 */
public class ManageCashPresenter {

    private final Activity activity;
    private final ManageCashView view;

    public ManageCashPresenter(Activity activity, ManageCashView view) {
        this.activity = activity;
        this.view = view;
    }

    /** isTransfer and page are sent as the server's transfer flag and page. */
    public void loadFinanceList(boolean isTransfer, int page) {
        OldRequest.post("Mobile2/FastCash/FastCashListCount",
                OldRequest.params("is_transfer", isTransfer ? "1" : "0", "p", String.valueOf(page)),
                ManageFinanceListJson.class, new OldRequest.Callback<ManageFinanceListJson>() {
                    @Override
                    public void onSuccess(ManageFinanceListJson json) {
                        view.onFinanceListLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideLoading();
                        view.showMessage("网络不给力");
                    }
                });
    }
}
