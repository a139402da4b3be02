/*
 * Loads a project's procedure data by id and forwards the FinancePrjProcedureJsonModel to
 * FinanceItemPrjProcedureFragment's onProcedureLoaded.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.FinanceItemPrjProcedureFragment;
import com.galrorel.finance.model.FinancePrjProcedureJsonModel;

public class ProcedurePresenter extends e<FinanceItemPrjProcedureFragment> {

    /**
     * Each call subscribes a new ProgressSubscriber, and nothing in this method cancels an earlier
     * one, so repeated calls can each end in onProcedureLoaded.
     */
    public void loadProcedure(String id) {
        FinanceApiProvider.getDefaultService().getPrjProcedure(id)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((FinancePrjProcedureJsonModel) baseModel);
                    }

                    public void handleResult(FinancePrjProcedureJsonModel model) {
                        ProcedurePresenter.this.b().onProcedureLoaded(model);
                    }
                });
    }

}
