/*
 * Loads project information and detail for ManageFinanceInfoFirstFragment and submits one action
 * value, each through a separate service request keyed on the string passed in. The info and
 * detail subscribers are built with true as the second ProgressSubscriber argument, while the
 * action submit uses the single-argument form. Replies go to handleInfoJson, handleDetailJson and
 * onRiskSaved respectively.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.ManageFinanceInfoFirstFragment;
import com.galrorel.finance.model.FinanceInfoDetailJsonModel;
import com.galrorel.finance.model.FinanceInfoJsonModel;

public class ManageFinanceInfoFirstPresenter extends e<ManageFinanceInfoFirstFragment> {
    public ManageFinanceInfoFirstPresenter() {
    }

    public void loadFinanceInfo(String prjId) {
        FinanceApiProvider.getDefaultService().getFinanceInfo(prjId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b(), true) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceInfoJsonModel)result);
            }

            // The override narrows showError to FinanceInfoJsonModel and then, through
            // handleError, calls the inherited showError with the same object. The result matches
            // the base class, except that a reply of another type throws ClassCastException at the
            // cast.
            @Override
            protected void showError(b_2 result) {
                this.handleError((FinanceInfoJsonModel)result);
            }

            public void handleResult(FinanceInfoJsonModel model) {
                ManageFinanceInfoFirstPresenter.this.b().handleInfoJson(model);
            }

            protected void handleError(FinanceInfoJsonModel model) {
                super.showError(model);
            }

            @Override
            protected void a(d error) {
                super.a(error);
            }
        });
    }

    public void loadFinanceDetail(String prjId) {
        FinanceApiProvider.getDefaultService().getFinanceInfoDetail(prjId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b(), true) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceInfoDetailJsonModel)result);
            }

            public void handleResult(FinanceInfoDetailJsonModel model) {
                ManageFinanceInfoFirstPresenter.this.b().handleDetailJson(model);
            }
        });
    }

    /**
     * The reply to submitFinanceAction is read only as BaseModel and handed to onRiskSaved.
     */
    public void submitFinanceAction(String value) {
        FinanceApiProvider.getDefaultService().submitFinanceAction(value).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((BaseModel)result);
            }

            public void handleResult(BaseModel model) {
                ManageFinanceInfoFirstPresenter.this.b().onRiskSaved(model);
            }
        });
    }
}
