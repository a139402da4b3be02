/*
 * Loads a project's procedure for ManageFinancePrjProcedureActivity. loadProcedure sends prjId to
 * getPrjProcedure and applies the g.c() and g.d() transformers with the lifecycle binding from
 * b(). On success it casts the reply to FinancePrjProcedureJsonModel and passes it to
 * onProcedureLoaded. Each call starts a new request.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.ManageFinancePrjProcedureActivity;
import com.galrorel.finance.model.FinancePrjProcedureJsonModel;

public class ManageFinancePrjProcedurePresenter extends e<ManageFinancePrjProcedureActivity> {
    public ManageFinancePrjProcedurePresenter() {
    }

    public void loadProcedure(String prjId) {
        FinanceApiProvider.getDefaultService().getPrjProcedure(prjId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinancePrjProcedureJsonModel)result);
            }

            public void handleResult(FinancePrjProcedureJsonModel model) {
                ManageFinancePrjProcedurePresenter.this.b().onProcedureLoaded(model);
            }
        });
    }
}
