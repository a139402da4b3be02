/*
 * Supplies the bank card state subscriber for MainWebActivity. A successful BindCardStateModel
 * goes to gainBindCardStateSuccess, while error models go to handleError, whose empty body makes
 * no activity call.
 */
package com.galrorel.common.presenter;

import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.net.ProgressSubscriber;

public class BindCardStatePresenter extends BindCardPresenter<MainWebActivity> {


    @Override
    protected ProgressSubscriber<BindCardStateModel> createBindCardSubscriber() {
        // A new subscriber is built on each loadBindCardState call, so none is shared between
        // requests.
        return new ProgressSubscriber<BindCardStateModel>(b(), false) {

            @Override
            public void onSuccess(BindCardStateModel bindCardStateModel) {
                handleBindCardState(bindCardStateModel);
            }

            @Override
            protected void showError(BindCardStateModel bindCardStateModel) {
                handleError(bindCardStateModel);
            }

            public void handleBindCardState(BindCardStateModel bindCardStateModel) {
                    BindCardStatePresenter.this.b().gainBindCardStateSuccess(bindCardStateModel);
            }

            public void handleError(BindCardStateModel bindCardStateModel) {

            }
        };
    }

}
