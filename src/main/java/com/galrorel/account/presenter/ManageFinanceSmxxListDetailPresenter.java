/*
 * Loads one page of detail records for an id and reports three outcomes to b()'s object:
 * onDetailLoaded on success, onDetailFailed after the inherited showError when the response
 * reports an error, and updateEmptyState when the request fails outright. Each path is a
 * subscriber override that casts or forwards the payload before making its call.
 */
package com.galrorel.account.presenter;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.ManageFinanceSMXXListDetailActivity;
import com.galrorel.account.model.ManageFinanceSmxxListDetailModel;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;

public class ManageFinanceSmxxListDetailPresenter extends BindCardPresenter<ManageFinanceSMXXListDetailActivity> {
    public void loadDetailList(String id, String page, String pageSize) {
        AccountApiProvider.getDefaultApi().getManageFinanceSmxxListDetail(id, page, pageSize)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverDetail((ManageFinanceSmxxListDetailModel) data);
                               }

                               // The cast assumes error payloads use the same model type as
                               // successes; any other b_2 type throws ClassCastException.
                               @Override
                               protected void showError(b_2 data) {
                                   deliverError((ManageFinanceSmxxListDetailModel) data);
                               }

                               public void deliverDetail(ManageFinanceSmxxListDetailModel page_data) {
                                   ManageFinanceSmxxListDetailPresenter.this.b().onDetailLoaded(page_data);
                               }

                               @Override
                               protected void onFail(d exception) {
                                   // Base failure handling runs first, so updateEmptyState always
                                   // follows whatever the base class does on failure.
                                   super.onFail(exception);
                                   ManageFinanceSmxxListDetailPresenter.this.b().updateEmptyState();
                               }

                               @Override
                               protected void onFinish() {
                                   // This only delegates and adds no update of its own, unlike
                                   // onFail.
                                   super.onFinish();
                               }

                               protected void deliverError(ManageFinanceSmxxListDetailModel page_data) {
                                   // The inherited showError runs before onDetailFailed, so
                                   // default error handling always comes before that reaction.
                                   super.showError(page_data);
                                   ManageFinanceSmxxListDetailPresenter.this.b().onDetailFailed(page_data);
                               }
                           }
                );
    }
}
