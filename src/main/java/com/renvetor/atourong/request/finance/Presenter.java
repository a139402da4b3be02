/*
 * Sends a reward calculation through OldRequest and reports its course to a PageCallback:
 * onCalculateStart first, then onCalculateSuccess or onCalculateError. The static post is shared
 * with RewardDetailPresenter, which differs only in path and id key.
 */
package com.renvetor.atourong.request.finance;

import android.app.Activity;

import com.renvetor.atourong.callback.finance.PageCallback;
import com.renvetor.atourong.model.finance.FinaceInfoRewardCalculateJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.utils.StringUtils;

/**
 * Works out a project purchase's figures with the chosen reward (Mobile2/Invest/rewardCalculate)
 * for the reward picker in confirm mode.
 */
public class Presenter {

    private final Activity activity;
    private final PageCallback callback;

    public Presenter(Activity activity, PageCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void calculateReward(String prjId, String money, String rewardType, String rewardId) {
        // Projects are identified here by the key prj_id, while the savings-plan caller sends the
        // same value as id.
        post(callback, "Mobile2/Invest/rewardCalculate", "prj_id", prjId, money, rewardType, rewardId);
    }

    /** Posts the calculation to path (the project named by idKey) and tells callback. */
    static void post(final PageCallback callback, String path, String idKey, String id, String money,
                     String rewardType, String rewardId) {
        // Called before the request is sent, so the callback can show progress before any answer
        // can arrive.
        callback.onCalculateStart();
        OldRequest.post(path, OldRequest.params(idKey, id, "money", money, "reward_type", rewardType,
                "reward_id", rewardId), FinaceInfoRewardCalculateJson.class,
                new OldRequest.Callback<FinaceInfoRewardCalculateJson>() {
                    @Override
                    public void onSuccess(FinaceInfoRewardCalculateJson json) {
                        // Success needs boolen "1"; any other answer, including null, is an error.
                        if (json != null && "1".equals(json.getBoolen())) {
                            callback.onCalculateSuccess(json);
                        } else {
                            // A null json or an empty message gives 计算失败. Otherwise the server's
                            // own message is passed on.
                            callback.onCalculateError(json == null || StringUtils.isEmpty(json.getMessage())
                                    ? "计算失败" : json.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Network failures use the fixed 网络不给力 text, because there is no server
                        // message.
                        callback.onCalculateError("网络不给力");
                    }
                });
    }
}
