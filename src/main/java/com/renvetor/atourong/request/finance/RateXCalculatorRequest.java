/*
 * Each public method posts to a Mobile2/Xjh path through OldRequest and brackets the request with
 * started(), then finished() or failed(). These fan out to whichever progress interfaces the host
 * implements. Two different FinanceCallback types are in play: the imported callback.finance one
 * only hears the course of requests, while the fully qualified listener.finance one receives
 * results. Every delivery is an instanceof check on the Object host, so a host implementing none
 * of them hears nothing.
 */
package com.renvetor.atourong.request.finance;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.callback.finance.FinanceCallback;
import com.renvetor.atourong.callback.finance.RateCallback;
import com.renvetor.atourong.listener.finance.ProgressCallback;
import com.renvetor.atourong.model.finance.CalculatorRateXJson;
import com.renvetor.atourong.model.finance.FinaceInfoRewardCalculateJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Works out a savings-plan amount's figures: its yield (calculate, calculateRate), and its yield,
 * money to pay and total rate with a reward (calculateReward). The host hears them through the
 * callbacks it implements (listener.finance.FinanceCallback, callback.finance.RateCallback) and
 * the course of each request through ProgressCallback or callback.finance.FinanceCallback.
 */
public class RateXCalculatorRequest {

    private final Activity activity;
    /**
     * Any mix of the callback interfaces; they are checked at each delivery rather than at
     * construction.
     */
    private final Object host;

    public RateXCalculatorRequest(Activity activity, Object host) {
        this.activity = activity;
        this.host = host;
    }

    /** The yield of investing money in savings plan id. */
    public void calculate(String id, String money) {
        // Progress starts before the post, so the host's loading state is up before the request
        // leaves.
        started();
        OldRequest.post("Mobile2/Xjh/getYieldByAmount", OldRequest.params("id", id, "amount", money),
                CalculatorRateXJson.class, new OldRequest.Callback<CalculatorRateXJson>() {
                    @Override
                    public void onSuccess(CalculatorRateXJson json) {
                        // The result goes first to the listener.finance FinanceCallback, then to
                        // RateCallback. A host implementing both gets the same json twice, through
                        // different methods.
                        if (host instanceof com.renvetor.atourong.listener.finance.FinanceCallback) {
                            ((com.renvetor.atourong.listener.finance.FinanceCallback) host)
                                    .onCalculatorRateXResult(json);
                        }
                        if (host instanceof RateCallback) {
                            ((RateCallback) host).onRateXCalculated(json);
                        }
                        // finished() runs after the results are delivered, so a host that hides
                        // its progress there already holds the new figures.
                        finished();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // On failure no result callback fires; failed() reports the error and
                        // shows the toast.
                        failed();
                    }
                });
    }

    public void calculateRate(String id, String money) {
        // Same request and same callbacks as calculate; the two names are interchangeable.
        calculate(id, money);
    }

    /**
     * The figures of investing money in savings plan id with the reward of rewardType ("0" for
     * none) worth rewardAmount, and the interest coupon's jiaxiRate.
     */
    public void calculateReward(String jiaxiRate, String id, String money, String rewardType,
                                String rewardAmount) {
        // Argument order matters here: jiaxiRate is the first parameter but is sent last as
        // jiaxi_rate. A caller passing id first would send the id as the rate.
        started();
        OldRequest.post("Mobile2/Xjh/xRewardCalculate",
                OldRequest.params("id", id, "money", money, "reward_type", rewardType,
                        "reward_amount", rewardAmount, "jiaxi_rate", jiaxiRate),
                FinaceInfoRewardCalculateJson.class, new OldRequest.Callback<FinaceInfoRewardCalculateJson>() {
                    @Override
                    public void onSuccess(FinaceInfoRewardCalculateJson json) {
                        // Only the listener.finance FinanceCallback receives this result;
                        // RateCallback is not told of reward calculations.
                        if (host instanceof com.renvetor.atourong.listener.finance.FinanceCallback) {
                            ((com.renvetor.atourong.listener.finance.FinanceCallback) host)
                                    .onRewardCalculateResult(json);
                        }
                        finished();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        failed();
                    }
                });
    }

    /**
     * A host implementing both progress interfaces hears each event twice, ProgressCallback first.
     * The same holds for finished() and failed().
     */
    private void started() {
        if (host instanceof ProgressCallback) {
            ((ProgressCallback) host).onRequestStart();
        }
        if (host instanceof FinanceCallback) {
            ((FinanceCallback) host).onRequestStart();
        }
    }

    private void finished() {
        if (host instanceof ProgressCallback) {
            ((ProgressCallback) host).onRequestComplete();
        }
        if (host instanceof FinanceCallback) {
            ((FinanceCallback) host).onRequestFinish();
        }
    }

    private void failed() {
        if (host instanceof ProgressCallback) {
            ((ProgressCallback) host).onNetworkError();
        }
        if (host instanceof FinanceCallback) {
            ((FinanceCallback) host).onRequestError();
        }
        // The toast is unconditional, so it shows even when the host implements neither progress
        // interface.
        ToastUtils.show(activity, "网络不给力");
    }
}
