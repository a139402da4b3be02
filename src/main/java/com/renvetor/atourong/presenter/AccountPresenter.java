/*
 * Runs the account screen's network calls and passes their outcomes to methods on the object b()
 * returns. loadAccount fetches all account information and reports success, server error and
 * refresh completion separately. submit and refreshAccount send updates whose results are mostly
 * ignored; refreshAccount hides the regain layout on success. The createBindCardSubscriber
 * override routes bind-card state to handleBindCardState.
 */
package com.renvetor.atourong.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;

import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BindCardPresenter;
import com.renvetor.atourong.ApiClient;
import com.renvetor.atourong.fragment.AccountFragment;
import com.renvetor.atourong.model.AccountModel;

public class AccountPresenter extends BindCardPresenter<AccountFragment> {


    /**
     * 我的->账户信息
     */
    public void loadAccount() {
        ApiClient.getDefaultService().getAllAccountInfo()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AccountModel>(b()) {
                    @Override
                    public void onNext(AccountModel o) {
                        // Every emitted model goes through onResponse, so setRefreshFinished(true)
                        // runs for each response the server returns.
                        onResponse(o);
                    }

                    @Override
                    public void onSuccess(AccountModel response) {
                        AccountPresenter.this.b().onAccountLoaded(response);
                    }

                    @Override
                    public void onResponse(AccountModel response) {
                        super.onResponse(response);
                        // This runs after super.onResponse, so true marks a finished round trip
                        // even when the response is then treated as an error; only onNetError
                        // passes false.
                        AccountPresenter.this.b().setRefreshFinished(true);
                    }

                    @Override
                    protected void showError(AccountModel response) {
                        super.showError(response);
                        // super.showError runs first, and then onAccountFailed receives the same
                        // response.
                        AccountPresenter.this.b().onAccountFailed(response);
                    }

                    @Override
                    protected void onNetError(d throwable) {
                        super.onNetError(throwable);
                        // false tells the receiver the refresh ended without a response, which
                        // separates it from the true set in onResponse.
                        AccountPresenter.this.b().setRefreshFinished(false);
                    }
                });
    }

    /**
     * The arguments are forwarded unchanged to setCornerRead and the result is ignored. This call
     * has no lifecycle binding, so it is not ended by that lifecycle.
     */
    public void submit(String bankId, String bankCardName) {
        ApiClient.getDefaultService().setCornerRead(bankId, bankCardName)
                .compose(g.c())
                .compose(g.d())
                .subscribe(new ProgressSubscriber<BaseModel>(b(), false) {
                    @Override
                    public void onSuccess(BaseModel response) {

                    }
                });
    }

    /**
     * Sends setRepayHint and hides the regain layout only on success; on failure the layout stays
     * visible.
     */
    public void refreshAccount() {
        ApiClient.getDefaultService().setRepayHint()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<BaseModel>(b(), false) {
                    @Override
                    public void onSuccess(BaseModel response) {
                        AccountPresenter.this.b().hideRegainLayout();
                    }
                });
    }

    @Override
    protected ProgressSubscriber<BindCardStateModel> createBindCardSubscriber() {
        // Success forwards the bind-card state to handleBindCardState; errors are left to
        // ProgressSubscriber's own handling.
        return new ProgressSubscriber<BindCardStateModel>(b(), false) {
            @Override
            public void onSuccess(BindCardStateModel response) {
                AccountPresenter.this.b().handleBindCardState(response);
            }
        };
    }
}
