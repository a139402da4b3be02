/*
 * Presenter that loads one page of balance-payment records filtered by type. It passes the result,
 * together with the request's type and page number, to showRecords on b().
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.FundRecordActivity;
import com.galrorel.account.model.BalancePaymentsModel;
import com.galrorel.common.net.ProgressSubscriber;

public class FundRecordPresenter extends e<FundRecordActivity> {

    /**
     * page and pageSize go to the API as ints; pageSize is not passed back to the receiver.
     */
    public void loadBalancePayments(String type, int page, int pageSize) {
        AccountApiProvider.getDefaultApi()
                .getBalancePayments(type, page, pageSize)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        showRecords((BalancePaymentsModel) baseResult);
                    }

                    public void showRecords(BalancePaymentsModel balancePaymentsModel) {
                        // type and page are captured from the enclosing call, so each reply
                        // carries the values its own request used. For example, a reply to
                        // loadBalancePayments("x", 2, 20) arrives with "x" and 2 even if a later
                        // call used other values.
                        FundRecordPresenter.this.b().showRecords(balancePaymentsModel, type, page);
                    }

                });
    }
}
