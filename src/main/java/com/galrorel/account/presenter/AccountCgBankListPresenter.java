/*
 * Loads the bank list for AccountCgBankListActivity through the shared getBankList call. The
 * request passes through g.c(), g.d() and b().bindToLifecycle(). A successful AccountBankListModel
 * reaches b().onBankListLoaded through deliver.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.AccountCgBankListActivity;
import com.galrorel.account.model.AccountBankListModel;
import com.galrorel.common.net.ProgressSubscriber;

public class AccountCgBankListPresenter extends e<AccountCgBankListActivity> {
    /**
     * Takes no arguments and re-requests the full list on each call. Only success is forwarded to
     * b(), and errors get the inherited handling.
     */
    public void loadCgBankList() {
        AccountApiProvider.getDefaultApi()
                .getBankList()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AccountBankListModel>(b()) {
                    @Override
                    public void onSuccess(AccountBankListModel data) {
                        deliver(data);
                    }

                    public void deliver(AccountBankListModel model) {
                        AccountCgBankListPresenter.this.b().onBankListLoaded(model);
                    }
                });
    }
}
