/*
 * Searches banks for AccountBankSearchActivity with the same searchBank call and flow as
 * AccountBankListSearchPresenter. The arguments are forwarded unchanged through g.c(), g.d() and
 * b().bindToLifecycle(). A result goes to b().showSearchResult.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.AccountBankSearchActivity;
import com.galrorel.account.model.AccountBankSearchModel;
import com.galrorel.common.net.ProgressSubscriber;

public class AccountBankSearchPresenter extends e<AccountBankSearchActivity> {

    public void searchBankList(String tag, String cardcode, String citycode, String searchKey) {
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
                        AccountBankSearchPresenter.this.b().showSearchResult(model);
                    }

                    // Calls super.a before b().resetSearchButton, so the inherited handling
                    // happens first. A successful search does not trigger the reset.
                    @Override
                    protected void a(d error) {
                        super.a(error);
                        AccountBankSearchPresenter.this.b().resetSearchButton();
                    }
                });
    }

}
