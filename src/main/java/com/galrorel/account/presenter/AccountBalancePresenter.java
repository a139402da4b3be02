/*
 * Fetches the account balance for AccountBalanceActivity and supplies the subscriber this
 * presenter uses for bind-card state, whose flow comes from BindCardPresenter. Both paths have the
 * same shape. A request goes through g.c(), g.d() and b().bindToLifecycle(). Then a
 * ProgressSubscriber's onSuccess calls deliver, which passes the model to a handler on b().
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.AccountBalanceActivity;
import com.galrorel.account.model.AccountBalanceModel;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BindCardPresenter;

public class AccountBalancePresenter extends BindCardPresenter<AccountBalanceActivity> {
    /**
     * Each call sends a new getAccountBalance request. A successful AccountBalanceModel reaches
     * b().handleAccountBalance, and failures are left to ProgressSubscriber's inherited handling.
     */
    public void loadAccountBalance() {
        AccountApiProvider.getDefaultApi()
                .getAccountBalance()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AccountBalanceModel>(b()) {
                    public void deliver(AccountBalanceModel model) {
                        AccountBalancePresenter.this.b().handleAccountBalance(model);
                    }

                    @Override
                    public void onSuccess(AccountBalanceModel data) {
                        deliver(data);
                    }
                });

    }

    /**
     * Replaces the inherited hook for the bind-card subscriber. It is built with false as its
     * second argument, unlike the one-argument subscriber used for the balance, and a success goes
     * to b().handleBindCardState.
     */
    @Override
    protected ProgressSubscriber<BindCardStateModel> createBindCardSubscriber() {
        return new ProgressSubscriber<BindCardStateModel>(b(), false) {
            public void deliver(BindCardStateModel model) {
                AccountBalancePresenter.this.b().handleBindCardState(model);
            }

            @Override
            public void onSuccess(BindCardStateModel data) {
                deliver(data);
            }

        };
    }
}
