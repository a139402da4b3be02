/*
 * Posts id, amount and jiaxi_rate to Mobile2/Xjh/getYieldByAmount, the path
 * RateXCalculatorRequest.calculate uses without a rate, and parses the answer as
 * FinaceInfoInvestDetailXJson. What is delivered depends on which interfaces the Object host
 * implements.
 */
package com.renvetor.atourong.request.finance;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.listener.finance.PageCallback;
import com.renvetor.atourong.listener.finance.ProgressCallback;
import com.renvetor.atourong.model.finance.FinaceInfoInvestDetailXJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Loads a savings-plan amount's figures with the recommended interest coupon's rate
 * (PageCallback.onInvestDetailXResult).
 */
public class RewardPresenter {

    private final Activity activity;
    private final Object host;

    public RewardPresenter(Activity activity, Object host) {
        this.activity = activity;
        this.host = host;
    }

    /**
     * money is sent under the key amount, not money.
     */
    public void fetchRewards(String id, String money, String jiaxiRate) {
        OldRequest.post("Mobile2/Xjh/getYieldByAmount",
                OldRequest.params("id", id, "amount", money, "jiaxi_rate", jiaxiRate),
                FinaceInfoInvestDetailXJson.class, new OldRequest.Callback<FinaceInfoInvestDetailXJson>() {
                    @Override
                    public void onSuccess(FinaceInfoInvestDetailXJson json) {
                        // The json is passed unchecked, so a null or boolen-failed answer reaches
                        // the host as it is. No progress-complete call is made on success.
                        if (host instanceof PageCallback) {
                            ((PageCallback) host).onInvestDetailXResult(json);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Failures tell only a ProgressCallback host, and the network toast is
                        // shown regardless.
                        if (host instanceof ProgressCallback) {
                            ((ProgressCallback) host).onNetworkError();
                        }
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
