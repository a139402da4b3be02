/*
 * Runs a bank search for AccountBankListSearchActivity. The four arguments go to searchBank
 * unchanged, and the request passes through g.c(), g.d() and b().bindToLifecycle(). A success goes
 * through deliver to b().showSearchResult. The override of a adds a call to b().resetSearchButton.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.AccountBankListSearchActivity;
import com.galrorel.account.model.AccountBankSearchModel;
import com.galrorel.common.net.ProgressSubscriber;

public class AccountBankListSearchPresenter extends e<AccountBankListSearchActivity> {

    public void searchBank(String tag, String cardcode, String citycode, String searchKey) {
        AccountApiProvider.getDefaultApi()
                .searchBank(tag, cardcode, citycode, searchKey)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AccountBankSearchModel>(b()) {
                    @Override
                    public void onSuccess(AccountBankSearchModel data) {
                        deliver(data);
                    }

                    public void deliver(AccountBankSearchModel model) {
                        AccountBankListSearchPresenter.this.b().showSearchResult(model);
                    }

                    // super.a runs first, so the inherited handling is kept. b().resetSearchButton
                    // is called only on this path and never after a successful search.
                    @Override
                    protected void a(d error) {
                        super.a(error);
                        AccountBankListSearchPresenter.this.b().resetSearchButton();
                    }
                });
    }
}
