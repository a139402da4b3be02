/*
 * Requests the newbie product list with no parameters and passes a usable answer to NewbieView, or
 * shows the empty view otherwise. An answer counts as usable only when the answer, its data and
 * the data's list are all present. A network or parse failure shows the empty view and a
 * network-error toast.
 */
package com.renvetor.atourong.presenter.home;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.home.NewbieDataPrjJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.home.NewbieView;

/**
 * Loads the products open to new users, grouped as the server sends them.
 */
public class NewbieDataPresenter {

    private final Activity activity;
    private final NewbieView view;

    public NewbieDataPresenter(Activity activity, NewbieView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadNewbieList() {
        OldRequest.post("Mobile2/Invest/newbieList", OldRequest.params(), NewbieDataPrjJson.class,
                new OldRequest.Callback<NewbieDataPrjJson>() {
                    @Override
                    public void onSuccess(NewbieDataPrjJson json) {
                        if (json == null || json.getData() == null || json.getData().getList() == null) {
                            view.showEmptyView();
                            // Returning here keeps onDataLoaded from ever receiving a model
                            // without a list.
                            return;
                        }
                        view.onDataLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.showEmptyView();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
