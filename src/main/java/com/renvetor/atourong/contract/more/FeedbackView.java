package com.renvetor.atourong.contract.more;

import com.renvetor.atourong.model.more.FeedbackJson;

/**
 * The feedback form told how sending went.
 */
public interface FeedbackView {

    void hideLoading();

    void onFeedbackResult(FeedbackJson json);
}
