/*
 * Presenter built on BindCardPresenter for a two-request cash flow. addCashCheck posts an iou id,
 * amount and deposit amount and passes the CashCheckAddModel reply to showConfirmPage on b().
 * loadCashCheckStatus posts an id, amount and verify code and passes the CashCheckModel reply to
 * showCheckResult, or to showCheckError when the reply arrives through showError.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.CashActivity;
import com.galrorel.account.model.CashCheckAddModel;
import com.galrorel.account.model.CashCheckModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BindCardPresenter;

public class CashPresenter extends BindCardPresenter<CashActivity> {

    /**
     * delpoitMoney is sent as the third argument exactly as given; all three values are strings,
     * so no numeric parsing or checking happens here.
     */
    public void addCashCheck(String iouId, String money, String delpoitMoney) {
        AccountApiProvider.getDefaultApi()
                .addCashCheck(iouId, money, delpoitMoney)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    // There is no showError or onError override, so failures of this request are
                    // left to ProgressSubscriber.
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        showConfirmPage((CashCheckAddModel) baseResult);
                    }

                    public void showConfirmPage(CashCheckAddModel verifyModel) {
                        CashPresenter.this.b().showConfirmPage(verifyModel);
                    }

                });
    }

    public void loadCashCheckStatus(String id, String amount, String borrowVerifyCode) {
        AccountApiProvider.getDefaultApi()
                .getCashCheckStatus(id, amount, borrowVerifyCode)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        showCheckResult((CashCheckModel) baseResult);
                    }

                    @Override
                    protected void showError(b_2 result) {
                        showCheckError((CashCheckModel) result);
                    }

                    public void showCheckResult(CashCheckModel cashCheckModel) {
                        CashPresenter.this.b().showCheckResult(cashCheckModel);
                    }

                    protected void showCheckError(CashCheckModel cashCheckModel) {
                        // The explicit super.showError call avoids re-entering the showError
                        // override, which would loop back into this method.
                        super.showError(cashCheckModel);
                        CashPresenter.this.b().showCheckError(cashCheckModel);
                    }
                });
    }

}
