/*
 * Loads the bank list for the modify screen. It uses the same getBankList call as
 * AccountBankListPresenter and AccountCgBankListPresenter. The request passes through g.c(), g.d()
 * and b().bindToLifecycle(), and a successful AccountBankListModel goes to b().showBankList.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.AccountBankListModifyActivity;
import com.galrorel.account.model.AccountBankListModel;
import com.galrorel.common.net.ProgressSubscriber;

public class AccountBankListModifyPresenter extends e<AccountBankListModifyActivity> {
    /**
     * Takes no arguments, so every call fetches the whole list again. Errors get only the
     * inherited handling.
     */
    public void loadBankListForModify() {
        AccountApiProvider.getDefaultApi()
                .getBankList()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AccountBankListModel>(b()) {
                    public void deliver(AccountBankListModel model) {
                        AccountBankListModifyPresenter.this.b().showBankList(model);
                    }

                    @Override
                    public void onSuccess(AccountBankListModel data) {
                        deliver(data);
                    }
                });
    }
}
