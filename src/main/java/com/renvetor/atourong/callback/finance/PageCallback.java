package com.renvetor.atourong.callback.finance;

import com.renvetor.atourong.model.finance.FinaceInfoRewardCalculateJson;

/**
 * The reward picker: the figures of the amount with the chosen reward are being worked out, came
 * back, or could not be had (with the message to show).
 */
public interface PageCallback {

    void onCalculateStart();

    void onCalculateSuccess(FinaceInfoRewardCalculateJson calculateJson);

    void onCalculateError(String errorMsg);
}
