/*
 * Loads the counts of joined companies and staff, with no parameters, for QifuxinTotalView. A
 * reply goes unchecked to onTotalLoaded. A transport failure instead hides loading and toasts a
 * fixed network message, with no error call to the view.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.account.QifuxingetTotalJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.QifuxinTotalView;

/**
 * Loads the numbers of companies and staff that have joined 企福鑫.
 */
public class QifuxinTotalPresenter {

    private final Activity activity;
    private final QifuxinTotalView view;

    public QifuxinTotalPresenter(Activity activity, QifuxinTotalView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadTotal() {
        OldRequest.post("Mobile2/CompanySalary/getTotal", OldRequest.params(),
                QifuxingetTotalJson.class, new OldRequest.Callback<QifuxingetTotalJson>() {
                    @Override
                    public void onSuccess(QifuxingetTotalJson json) {
                        // The presenter does not hide loading on this path, so ending it is left
                        // to onTotalLoaded; onFailure does it itself.
                        view.onTotalLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
