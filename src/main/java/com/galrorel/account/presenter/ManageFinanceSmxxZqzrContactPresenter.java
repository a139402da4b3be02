/*
 * Loads one page of contract records for an id. Successes go to onContractLoaded, and error
 * responses go to onLoadFailed on b()'s object after the inherited showError. Outright request
 * failures are left to ProgressSubscriber's own handling.
 */
package com.galrorel.account.presenter;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.ManageFinanceSMXXZQZRContractActivity;
import com.galrorel.account.model.ManageFinanceSmxxZqzrContactModel;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class ManageFinanceSmxxZqzrContactPresenter extends e<ManageFinanceSMXXZQZRContractActivity> {
    public void loadContacts(String id, String page, String pageSize) {
        AccountApiProvider.getDefaultApi().getManageFinanceSmxxZqzrContact(id, page, pageSize)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverContacts((ManageFinanceSmxxZqzrContactModel) data);
                               }

                               @Override
                               protected void showError(b_2 data) {
                                   // The error payload is cast to the success model type; another
                                   // b_2 type would throw ClassCastException.
                                   deliverError((ManageFinanceSmxxZqzrContactModel) data);
                               }

                               public void deliverContacts(ManageFinanceSmxxZqzrContactModel page_data) {
                                   ManageFinanceSmxxZqzrContactPresenter.this.b().onContractLoaded(page_data);
                               }

                               protected void deliverError(ManageFinanceSmxxZqzrContactModel page_data) {
                                   // onLoadFailed takes no argument, so the error model reaches
                                   // only the inherited showError, which runs first.
                                   super.showError(page_data);
                                   ManageFinanceSmxxZqzrContactPresenter.this.b().onLoadFailed();
                               }
                           }
                );
    }
}
