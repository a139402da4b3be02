/*
 * Posts the typed company code and passes the server's reply to QifuxinApplyView. The reply,
 * checked or not, goes to onApplyResult. On a transport failure, the view gets onRequestDone and a
 * fixed network message is toasted.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.account.QifuxinApplyJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.QifuxinApplyView;

/**
 * Binds the user to a company through the company code the user typed.
 */
public class QifuxinApplyPresenter {

    private final Activity activity;
    private final QifuxinApplyView view;

    public QifuxinApplyPresenter(Activity activity, QifuxinApplyView view) {
        this.activity = activity;
        this.view = view;
    }

    public void submitApply(String code) {
        OldRequest.post("Mobile2/CompanySalary/userBindCompanyByCode", OldRequest.params("code", code),
                QifuxinApplyJson.class, new OldRequest.Callback<QifuxinApplyJson>() {
                    @Override
                    public void onSuccess(QifuxinApplyJson json) {
                        view.onApplyResult(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // onRequestDone is the only end signal the view gets on this path, as
                        // onApplyResult is not called here; the view has to leave its busy state
                        // from either callback.
                        view.onRequestDone();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
