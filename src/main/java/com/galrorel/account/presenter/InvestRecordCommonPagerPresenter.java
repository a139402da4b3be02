/*
 * Presenter built on BindCardPresenter that loads one page of a finance list for the given filter
 * and paging strings. A successful reply, cast to ManageFinanceListInfoItemModel, goes to
 * showInvestList on b(). A reply delivered through showError is cast the same way and goes first
 * to the superclass showError, then to showLoadFailed.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.fragment.InvestRecordCommonPagerFragment;
import com.galrorel.account.model.ManageFinanceListInfoItemModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BindCardPresenter;

public class InvestRecordCommonPagerPresenter extends BindCardPresenter<InvestRecordCommonPagerFragment> {
    /**
     * All four arguments are strings passed unchanged to getManageFinanceList; no parsing or
     * checks happen here.
     */
    public void loadManageFinanceList(String ss8, String status, String nowPage, String ps) {
        AccountApiProvider.getDefaultApi().getManageFinanceList(ss8, status, nowPage, ps)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        showInvestList((ManageFinanceListInfoItemModel) baseResult);
                    }

                    @Override
                    protected void showError(b_2 baseResult) {
                        showLoadFailed((ManageFinanceListInfoItemModel) baseResult);
                    }

                    public void showInvestList(ManageFinanceListInfoItemModel manageFinanceListInfoItemModel) {
                        InvestRecordCommonPagerPresenter.this.b().showInvestList(manageFinanceListInfoItemModel);
                    }

                    @Override
                    protected void onError(d exception) {
                        // This override adds nothing beyond the superclass hook and makes no call
                        // to b(); the same holds for onComplete below.
                        super.onError(exception);
                    }

                    protected void showLoadFailed(ManageFinanceListInfoItemModel manageFinanceListInfoItemModel) {
                        // Called by name on the superclass so the showError override above is not
                        // re-entered.
                        super.showError(manageFinanceListInfoItemModel);
                        InvestRecordCommonPagerPresenter.this.b().showLoadFailed(manageFinanceListInfoItemModel);
                    }

                    @Override
                    protected void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
