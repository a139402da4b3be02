/*
 * Posts id and money to Mobile2/Xjh/xReward through OldRequest. It routes the answer to each
 * callback interface the host object implements, checked with instanceof. A host may implement
 * several; on success PageCallback is told first, then DataCallback.
 */
package com.renvetor.atourong.request.finance;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.listener.DataCallback;
import com.renvetor.atourong.listener.finance.PageCallback;
import com.renvetor.atourong.listener.finance.ProgressCallback;
import com.renvetor.atourong.model.finance.FinaceSmxxRecommendRewardJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Checks a savings-plan purchase before it is confirmed: asks which reward the server recommends
 * for the amount and how many rewards the user may use (PageCallback.onRecommendRewardResult),
 * then tells the host that the check is over (DataCallback.onCheckFinished).
 */
public class BuyPresenter {

    private final Activity activity;
    /**
     * Typed as Object so one presenter can serve hosts with any mix of PageCallback, DataCallback
     * and ProgressCallback. A host implementing none of them hears nothing of the result.
     */
    private final Object host;

    public BuyPresenter(Activity activity, Object host) {
        this.activity = activity;
        this.host = host;
    }

    public void checkBuy(String id, String money) {
        OldRequest.post("Mobile2/Xjh/xReward", OldRequest.params("id", id, "money", money),
                FinaceSmxxRecommendRewardJson.class, new OldRequest.Callback<FinaceSmxxRecommendRewardJson>() {
                    @Override
                    public void onSuccess(FinaceSmxxRecommendRewardJson json) {
                        // PageCallback gets the json as it is, including a null or failed answer.
                        if (host instanceof PageCallback) {
                            ((PageCallback) host).onRecommendRewardResult(json);
                        }
                        // The check counts as passed only when json is non-null and boolen is "1".
                        // A null json gives false rather than a NullPointerException.
                        if (host instanceof DataCallback) {
                            ((DataCallback) host).onCheckFinished(json != null && "1".equals(json.getBoolen()));
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // On failure only ProgressCallback is told. A DataCallback host gets no
                        // onCheckFinished call on this path.
                        if (host instanceof ProgressCallback) {
                            ((ProgressCallback) host).onNetworkError();
                        }
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
