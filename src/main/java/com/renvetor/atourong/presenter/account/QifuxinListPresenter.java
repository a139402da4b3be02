/*
 * Loads the company figures with no parameters and forwards the reply to QifuxinListView. The
 * reply reaches onTopDataLoaded without a status check. A transport failure hides loading and
 * toasts a fixed network message but gives the view no error call, so its content stays as it was.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.account.QifuxinTopDataJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.QifuxinListView;

/**
 * Loads the figures of the user's company in 企福鑫 (staff, projects, income, logo).
 */
public class QifuxinListPresenter {

    private final Activity activity;
    private final QifuxinListView view;

    public QifuxinListPresenter(Activity activity, QifuxinListView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadTopData() {
        OldRequest.post("Mobile2/CompanySalary/getTotalByCompanyId", OldRequest.params(),
                QifuxinTopDataJson.class, new OldRequest.Callback<QifuxinTopDataJson>() {
                    @Override
                    public void onSuccess(QifuxinTopDataJson json) {
                        // Unlike the failure path, loading is not hidden here by the presenter, so
                        // ending it is up to onTopDataLoaded.
                        view.onTopDataLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
