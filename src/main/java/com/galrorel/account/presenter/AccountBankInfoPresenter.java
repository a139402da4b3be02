/*
 * Loads the details of one bank card for AccountBankListInfoActivity. The getBankInfo request runs
 * through g.c(), g.d() and b().bindToLifecycle(). The ProgressSubscriber's onSuccess then hands
 * the AccountBankInfoModel, through deliver, to b().showBankInfo.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.AccountBankListInfoActivity;
import com.galrorel.account.model.AccountBankInfoModel;
import com.galrorel.common.net.ProgressSubscriber;

public class AccountBankInfoPresenter extends e<AccountBankListInfoActivity> {
    /**
     * cardcode is passed to getBankInfo unchanged, with no null or empty check here. Only success
     * is overridden, so a failure produces no callback on b().
     */
    public void loadBankInfo(String cardcode) {
        AccountApiProvider.getDefaultApi()
                .getBankInfo(cardcode)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AccountBankInfoModel>(b()) {
                    @Override
                    public void onSuccess(AccountBankInfoModel data) {
                        deliver(data);
                    }

                    public void deliver(AccountBankInfoModel model) {
                        AccountBankInfoPresenter.this.b().showBankInfo(model);
                    }
                });
    }
}
