/*
 * Holds three independent requests for the transfer-record fragment: a paged record list, a
 * cash-check step and a cancel action. Each one sends its request through g.c(), g.d() and
 * b().bindToLifecycle() and then reports to a fragment method. The record list is the only request
 * with overrides for showError, onError and dismissProgress, so it is the one with the most
 * fragment callbacks.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.fragment.ManageTransferRecordFragment;
import com.galrorel.account.model.CashCheckAddModel;
import com.galrorel.account.model.ManageFinanceListInfoItemModel;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

public class TransferRecordPresenter extends BindCardPresenter<ManageTransferRecordFragment> {

    /**
     * page and pageSize are turned into strings with String.valueOf before the request; for
     * example, page 2 with pageSize 20 is sent as "2" and "20", while type and status pass through
     * unchanged.
     */
    public void loadTransferRecords(String type, int page, int pageSize, String status) {
        AccountApiProvider.getDefaultApi().getTransferRecords(type, String.valueOf(page), String.valueOf(pageSize), status)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<ManageFinanceListInfoItemModel>(b()) {
                              @Override
                              public void onSuccess(ManageFinanceListInfoItemModel manageFinanceListModel) {
                                  TransferRecordPresenter.this.b().showRecords(manageFinanceListModel);
                              }

                              @Override
                              protected void showError(ManageFinanceListInfoItemModel manageFinanceListModel) {
                                  super.showError(manageFinanceListModel);
                                  // The inherited showError runs first, and then the same model
                                  // goes to onRecordsFailed.
                                  TransferRecordPresenter.this.b().onRecordsFailed(manageFinanceListModel);
                              }

                              @Override
                              protected void onError(d throwable) {
                                  super.onError(throwable);
                                  // On onError only updateEmptyState is called, and no model is
                                  // passed, because this hook receives a d and not a
                                  // ManageFinanceListInfoItemModel.
                                  TransferRecordPresenter.this.b().updateEmptyState();
                              }

                              @Override
                              protected void dismissProgress() {
                                  super.dismissProgress();
                                  // onLoadComplete is called after the inherited dismissProgress,
                                  // on every path in which that hook runs.
                                  TransferRecordPresenter.this.b().onLoadComplete();
                              }
                          });
    }

    /**
     * token, code and type go to checkCashAdd unchanged, and the CashCheckAddModel that comes back
     * is handed to openCashActivity.
     */
    public void submitCashCheck(String token, String code, String type) {
        AccountApiProvider.getDefaultApi().checkCashAdd(token, code, type)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<CashCheckAddModel>(b()) {
                              @Override
                              public void onSuccess(CashCheckAddModel cashCheckAddModel) {
                                  TransferRecordPresenter.this.b().openCashActivity(cashCheckAddModel);
                              }
                          });
    }

    /**
     * The endpoint called is cancelTransfer, whatever the method name says; the id is forwarded as
     * given.
     */
    public void requestTransferAction(String id) {
        AccountApiProvider.getDefaultApi().cancelTransfer(id)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  // The BaseModel from the cancel response reaches onCancelSuccess
                                  // unchanged.
                                  TransferRecordPresenter.this.b().onCancelSuccess(baseModel);
                              }
                          });
    }
}
