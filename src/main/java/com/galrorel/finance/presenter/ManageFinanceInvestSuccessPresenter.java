/*
 * Loads integral data for one order from either the investment or the bid endpoint and passes it
 * to handleIntegralData on ManageFinanceInvestSuccessActivity. Both methods share the g.c(), g.d()
 * and lifecycle-bound pipeline. Both also share one callback, so the activity receives the same
 * GainIntegralData type whichever request answered.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.ManageFinanceInvestSuccessActivity;
import com.galrorel.finance.model.GainIntegralData;

public class ManageFinanceInvestSuccessPresenter extends e<ManageFinanceInvestSuccessActivity> {
    public ManageFinanceInvestSuccessPresenter() {
    }

    public void loadInvestIntegral(String orderId) {
        // The b_2 response is cast to GainIntegralData, and any other subtype throws
        // ClassCastException. Failures get only the base ProgressSubscriber handling.
        FinanceApiProvider.getDefaultService().getInvestGainIntegral(orderId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onIntegralLoaded((GainIntegralData)response);
            }

            void onIntegralLoaded(GainIntegralData result) {
                ManageFinanceInvestSuccessPresenter.this.b().handleIntegralData(result);
            }
        });
    }

    public void loadBidIntegral(String orderId) {
        // Same flow as loadInvestIntegral, but against getBidGainIntegral.
        FinanceApiProvider.getDefaultService().getBidGainIntegral(orderId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onIntegralLoaded((GainIntegralData)response);
            }

            void onIntegralLoaded(GainIntegralData result) {
                ManageFinanceInvestSuccessPresenter.this.b().handleIntegralData(result);
            }
        });
    }
}
