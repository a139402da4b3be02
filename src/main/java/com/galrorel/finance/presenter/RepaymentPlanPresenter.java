/*
 * Fetches the repayment plan for an item id and passes the FinanceItemRepaymentPlayListJsonModel
 * to FinanceItemRepaymentPlanFragment's showRepayPlan.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.FinanceItemRepaymentPlanFragment;
import com.galrorel.finance.model.FinanceItemRepaymentPlayListJsonModel;

public class RepaymentPlanPresenter extends e<FinanceItemRepaymentPlanFragment> {

    /**
     * Only onSuccess is overridden, so showRepayPlan runs only for a response that reached
     * onSuccess, and any failure is left to ProgressSubscriber.
     */
    public void loadRepaymentPlan(String id) {
        FinanceApiProvider.getDefaultService().getRepaymentPlan(id)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((FinanceItemRepaymentPlayListJsonModel) baseModel);
                    }

                    public void handleResult(FinanceItemRepaymentPlayListJsonModel model) {
                        RepaymentPlanPresenter.this.b().showRepayPlan(model);
                    }
                });
    }

}
