/*
 * Fetches the bank list for AccountBankListActivity. The getBankList request goes through g.c(),
 * g.d() and b().bindToLifecycle(), and a ProgressSubscriber hands a successful
 * AccountBankListModel, via deliver, to b().showBankList.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.AccountBankListActivity;
import com.galrorel.account.model.AccountBankListModel;
import com.galrorel.common.net.ProgressSubscriber;

public class AccountBankListPresenter extends e<AccountBankListActivity> {

    /**
     * Each call issues a fresh request. Because only onSuccess is overridden, a failure gets the
     * inherited ProgressSubscriber handling and reaches no method on b().
     */
    public void loadBankList() {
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
                        AccountBankListPresenter.this.b().showBankList(model);
                    }

                });
    }
}
