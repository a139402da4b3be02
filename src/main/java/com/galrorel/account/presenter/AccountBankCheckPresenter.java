/*
 * Serves the bank-card check screen with three account API requests: load the check info, load the
 * check result and submit the check. Each request passes through g.c(), g.d() and
 * b().bindToLifecycle(). A ProgressSubscriber then forwards success, through deliver, to a
 * different method on b() for each request. The presenter keeps no state between the calls, so the
 * screen alone sets their order. Nothing here stops a submit before the info has loaded.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.AccountBanInfoCheckActivity;
import com.galrorel.account.model.AccountBankCheckModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

public class AccountBankCheckPresenter extends e<AccountBanInfoCheckActivity> {
    /**
     * A successful AccountBankCheckModel is handed to b().showPicCodeIfNeeded. Errors get only the
     * inherited handling.
     */
    public void loadBankCheckInfo() {
        AccountApiProvider.getDefaultApi()
                .getBankCheckInfo()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AccountBankCheckModel>(b()) {
                    public void deliver(AccountBankCheckModel model) {
                        AccountBankCheckPresenter.this.b().showPicCodeIfNeeded(model);
                    }

                    @Override
                    public void onSuccess(AccountBankCheckModel data) {
                        deliver(data);
                    }
                });
    }

    /**
     * Success arrives as a plain BaseModel and is reported to b().onCodeSent. No result-specific
     * model type is involved.
     */
    public void loadBankCheckResult() {
        AccountApiProvider.getDefaultApi()
                .getBankCheckResult()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                    public void deliver(BaseModel model) {
                        AccountBankCheckPresenter.this.b().onCodeSent(model);
                    }

                    @Override
                    public void onSuccess(BaseModel data) {
                        deliver(data);
                    }


                });
    }

    /**
     * The five strings go to submitBankCheck in the order received, and all are of one type.
     * Swapping two of them still compiles but sends the wrong fields. The reply is an
     * AccountBankCheckModel, the same type loadBankCheckInfo yields, and it goes to
     * b().handleBankCheck.
     */
    public void submitBankCheck(String cardCode, String mobile, String mobileCode, String sign, String telecomCode) {
        AccountApiProvider.getDefaultApi()
                .submitBankCheck(cardCode, mobile, mobileCode, sign, telecomCode)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AccountBankCheckModel>(b()) {
                    public void deliver(AccountBankCheckModel model) {
                        AccountBankCheckPresenter.this.b().handleBankCheck(model);
                    }

                    @Override
                    public void onSuccess(AccountBankCheckModel data) {
                        deliver(data);

                    }
                });
    }
}
