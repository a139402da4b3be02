/*
 * Loads the repayment list for one time value and gives the RepaymentListModel to
 * showRepaymentList on b(). The request passes through g.c(), g.d() and b().bindToLifecycle()
 * before a ProgressSubscriber is attached. That subscriber overrides only onSuccess.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.RepaymentListActivity;
import com.galrorel.account.model.RepaymentListModel;
import com.galrorel.common.net.ProgressSubscriber;

public class RepaymentListPresenter extends e<RepaymentListActivity> {

    /**
     * No check is made on time here; the value goes straight to getRepaymentList.
     */
    public void loadRepaymentList(String time) {
        AccountApiProvider.getDefaultApi()
                              .getRepaymentList(time)
                              .compose(g.c())
                              .compose(g.d())
                              .compose(b().bindToLifecycle())
                              .subscribe(new ProgressSubscriber<RepaymentListModel>(b()) {
                                  @Override
                                  public void onSuccess(RepaymentListModel repaymentListModel) {
                                      RepaymentListPresenter.this.b().showRepaymentList(repaymentListModel);
                                  }
                              });
    }

}
