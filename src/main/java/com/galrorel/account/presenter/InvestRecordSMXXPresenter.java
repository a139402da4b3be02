/*
 * Presenter that loads a page through getSmxxList and passes the reply, cast to
 * ManageFinanceSmxxListInfoItemModel, to onInvestListLoaded on b(). It calls onRequestFailed when
 * onError fires.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.fragment.InvestRecordSMXXFragment;
import com.galrorel.account.model.ManageFinanceSmxxListInfoItemModel;
import com.galrorel.common.net.ProgressSubscriber;

public class InvestRecordSMXXPresenter extends e<InvestRecordSMXXFragment> {
    /**
     * There is no showError override, so a reply reported as an error is left to
     * ProgressSubscriber and this class adds no call to b() for it.
     */
    public void loadSmxxList(String ss8, String status, String pageNo) {
        AccountApiProvider.getDefaultApi().getSmxxList(ss8, status, pageNo)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        onInvestListLoaded((ManageFinanceSmxxListInfoItemModel) baseResult);
                    }

                    public void onInvestListLoaded(ManageFinanceSmxxListInfoItemModel model) {
                        InvestRecordSMXXPresenter.this.b().onInvestListLoaded(model);
                    }

                    @Override
                    protected void onError(d exception) {
                        super.onError(exception);
                        // Runs after the superclass hook and passes no argument, so the receiver
                        // learns of the failure but not its cause.
                        InvestRecordSMXXPresenter.this.b().onRequestFailed();
                    }
                });
    }
}
