/*
 * Loads one page of the projects under order xoid and forwards it to ListDetailView. The page
 * number, page size and xoid are sent as "p", "size" and "xoid". The reply goes to showDetail
 * unchecked, while a transport failure hides loading and toasts a fixed network message.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.ListDetailView;

/**
 * Loads one page of the projects a savings-plan order (xoid) is invested in.
 */
public class ListDetailPresenter {

    private final Activity activity;
    private final ListDetailView view;

    public ListDetailPresenter(Activity activity, ListDetailView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * page and size are turned into decimal strings with String.valueOf, so page 2 with size 10
     * sends "2" and "10"; xoid is sent as given, with no empty check here.
     */
    public void loadDetail(int page, int size, String xoid) {
        OldRequest.post("Mobile2/Xjh/getMyOrderInXjh",
                OldRequest.params("p", String.valueOf(page), "size", String.valueOf(size), "xoid", xoid),
                ManageFinanceSmxxListDetailJson.class,
                new OldRequest.Callback<ManageFinanceSmxxListDetailJson>() {
                    @Override
                    public void onSuccess(ManageFinanceSmxxListDetailJson json) {
                        view.showDetail(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
