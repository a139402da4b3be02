/*
 * Loads one page of finance list info and hands the typed result to showList on b()'s object. The
 * request passes through g.c(), g.d() and b().bindToLifecycle() in that order, and only onSuccess
 * is overridden, so failures get ProgressSubscriber's default handling.
 */
package com.galrorel.account.presenter;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.AbortiveProjectActivity;
import com.galrorel.account.model.ManageFinanceListInfoItemModel;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;

public class AbortiveProjectPresenter extends BindCardPresenter<AbortiveProjectActivity> {
    /**
     * All four arguments go to the API unchanged, so page values arrive as strings such as "1".
     */
    public void loadAbortiveProjects(String type, String page, String pageSize, String listTitle) {
        AccountApiProvider.getDefaultApi().getManageFinanceListInfo(type, page, pageSize, listTitle)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   // The cast assumes the response is a
                                   // ManageFinanceListInfoItemModel; any other b_2 type throws
                                   // ClassCastException.
                                   deliverAbortiveProjects((ManageFinanceListInfoItemModel) data);
                               }

                               public void deliverAbortiveProjects(ManageFinanceListInfoItemModel financeList) {
                                   AbortiveProjectPresenter.this.b().showList(financeList);
                               }
                           }
                );
    }
}
