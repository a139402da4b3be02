/*
 * Presenter that requests the account repay summary with no parameters and passes the reply, cast
 * to AccountRepayModel, to onRepayModelLoaded on b().
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.InvestRecordActivity;
import com.galrorel.account.model.AccountRepayModel;
import com.galrorel.common.net.ProgressSubscriber;

public class InvestRecordPresenter extends e<InvestRecordActivity> {
    /**
     * Only success is overridden, so errors never call onRepayModelLoaded. A reply of another
     * runtime type would fail the cast with ClassCastException.
     */
    public void loadAccountRepay() {
        AccountApiProvider.getDefaultApi()
                .getAccountRepay()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        onRepayModelLoaded((AccountRepayModel) baseResult);
                    }

                    public void onRepayModelLoaded(AccountRepayModel accountRepayModel) {
                        InvestRecordPresenter.this.b().onRepayModelLoaded(accountRepayModel);
                    }
                });
    }
}
