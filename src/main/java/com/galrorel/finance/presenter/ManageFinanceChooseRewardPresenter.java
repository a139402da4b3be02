/*
 * Requests reward figures for ManageFinanceChooseRewardActivity from two service endpoints,
 * calculateReward and estimateReward, each taking the same four strings in order. Both replies are
 * cast to FinanceInfoRewardCalculateJsonModel and go to the same handleCalculateResult. The
 * activity therefore gets no sign from the callback of which request produced a given result.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.ManageFinanceChooseRewardActivity;
import com.galrorel.finance.model.FinanceInfoRewardCalculateJsonModel;

public class ManageFinanceChooseRewardPresenter extends e<ManageFinanceChooseRewardActivity> {
    public ManageFinanceChooseRewardPresenter() {
    }

    public void calculateReward(String first, String second, String third, String fourth) {
        FinanceApiProvider.getDefaultService().calculateReward(first, second, third, fourth).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceInfoRewardCalculateJsonModel)result);
            }

            public void handleResult(FinanceInfoRewardCalculateJsonModel model) {
                ManageFinanceChooseRewardPresenter.this.b().handleCalculateResult(model);
            }
        });
    }

    /**
     * Differs from calculateReward only in the service method it calls; the subscriber and the
     * handling of the reply are the same.
     */
    public void estimateReward(String first, String second, String third, String fourth) {
        FinanceApiProvider.getDefaultService().estimateReward(first, second, third, fourth).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceInfoRewardCalculateJsonModel)result);
            }

            public void handleResult(FinanceInfoRewardCalculateJsonModel model) {
                ManageFinanceChooseRewardPresenter.this.b().handleCalculateResult(model);
            }
        });
    }
}
