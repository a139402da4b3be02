package com.renvetor.atourong.view.more;

import com.renvetor.atourong.model.more.RecommendListJson;

/**
 * The "More" tab told of its recommended items and of a feedback answer.
 */
public interface MoreView {

    void onRecommendLoaded(RecommendListJson json);

    void onFeedbackResult(String result);
}
