package com.renvetor.atourong.request.finance;

import android.app.Activity;

import com.renvetor.atourong.callback.finance.PageCallback;

/**
 * Works out a savings-plan purchase's figures with the chosen reward (Mobile2/Xjh/xRewardCalculate)
 * for the reward picker in detail mode.
 */
public class RewardDetailPresenter {

    private final Activity activity;
    private final PageCallback callback;

    public RewardDetailPresenter(Activity activity, PageCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void calculateReward(String prjId, String money, String rewardType, String rewardId) {
        Presenter.post(callback, "Mobile2/Xjh/xRewardCalculate", "id", prjId, money, rewardType, rewardId);
    }
}
