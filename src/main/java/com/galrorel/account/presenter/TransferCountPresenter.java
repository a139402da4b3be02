/*
 * Loads transfer counts for the transfer-record screen. A successful response goes to
 * onCountLoaded. From showError, the model goes to onLoginChecked after the inherited handling has
 * run. Both callbacks receive the same TransferCountModel type.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.ManageTransferRecordActivity;
import com.galrorel.account.model.TransferCountModel;
import com.galrorel.common.net.ProgressSubscriber;

public class TransferCountPresenter extends e<ManageTransferRecordActivity> {

    public void loadTransferCount() {
        AccountApiProvider.getDefaultApi().getTransferCount()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<TransferCountModel>(b()) {
                    @Override
                    public void onSuccess(TransferCountModel transferCountModel) {
                        TransferCountPresenter.this.b().onCountLoaded(transferCountModel);
                    }

                    @Override
                    protected void showError(TransferCountModel transferCountModel) {
                        super.showError(transferCountModel);
                        // The model that reached showError is passed on unchanged, so the screen
                        // can read it there as well.
                        TransferCountPresenter.this.b().onLoginChecked(transferCountModel);
                    }
                });
    }

}
