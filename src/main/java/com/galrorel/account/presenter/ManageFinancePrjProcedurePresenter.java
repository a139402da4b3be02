/*
 * Fetches the procedure data for one project number and passes it to showProcedureData on b()'s
 * object. Only success is handled here, and the stream goes through g.c(), g.d() and lifecycle
 * binding first.
 */
package com.galrorel.account.presenter;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.ManageFinancePrjProcedureActivity;
import com.galrorel.account.model.FinancePrjProcedureModel;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class ManageFinancePrjProcedurePresenter extends e<ManageFinancePrjProcedureActivity> {
    /**
     * prjNo is forwarded as given; this method does not check it for null or empty.
     */
    public void loadProcedure(String prjNo) {
        AccountApiProvider.getDefaultApi().getFinancePrjProcedure(prjNo)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverProcedure((FinancePrjProcedureModel) data);
                               }

                               public void deliverProcedure(FinancePrjProcedureModel procedureModel) {
                                   // The qualified this reaches the presenter's b() from inside
                                   // the anonymous subscriber.
                                   ManageFinancePrjProcedurePresenter.this.b().showProcedureData(procedureModel);
                               }
                           }
                );
    }
}
