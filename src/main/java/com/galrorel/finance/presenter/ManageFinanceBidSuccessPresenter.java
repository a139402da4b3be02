/*
 * Loads integral data for one order from one of two endpoints: getInvestGainIntegral or
 * getBidGainIntegral. Either result goes to handleGainIntegral on the
 * ManageFinanceBidSuccessActivity returned by b(). Both methods use the same g.c(), g.d() and
 * lifecycle-bound pipeline. Because they share one callback, the activity cannot tell which
 * request answered.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.ManageFinanceBidSuccessActivity;
import com.galrorel.finance.model.GainIntegralData;

public class ManageFinanceBidSuccessPresenter extends e<ManageFinanceBidSuccessActivity> {
    public ManageFinanceBidSuccessPresenter() {
    }

    public void loadInvestIntegral(String orderId) {
        // The response is cast to GainIntegralData. Any other b_2 subtype throws
        // ClassCastException in onSuccess.
        FinanceApiProvider.getDefaultService().getInvestGainIntegral(orderId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onIntegralLoaded((GainIntegralData)response);
            }

            void onIntegralLoaded(GainIntegralData result) {
                ManageFinanceBidSuccessPresenter.this.b().handleGainIntegral(result);
            }
        });
    }

    public void loadBidIntegral(String orderId) {
        // Same flow as loadInvestIntegral, but against the bid endpoint.
        FinanceApiProvider.getDefaultService().getBidGainIntegral(orderId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onIntegralLoaded((GainIntegralData)response);
            }

            void onIntegralLoaded(GainIntegralData result) {
                ManageFinanceBidSuccessPresenter.this.b().handleGainIntegral(result);
            }
        });
    }
}
