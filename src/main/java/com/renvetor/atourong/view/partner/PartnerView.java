package com.renvetor.atourong.view.partner;

import com.renvetor.atourong.model.partner.PartnerJudgeJson;

/**
 * A screen told whether the user is (or may become) a partner. The loader calls onPartnerJudged;
 * a screen takes the answer under the name it overrides (handlePartnerJudge, onJudgeLoaded,
 * onJudgeResult all hear it when onPartnerJudged is not overridden).
 */
public interface PartnerView {

    default void onPartnerJudged(PartnerJudgeJson json) {
        handlePartnerJudge(json);
        onJudgeLoaded(json);
        onJudgeResult(json);
    }

    default void handlePartnerJudge(PartnerJudgeJson json) {
    }

    default void onJudgeLoaded(PartnerJudgeJson json) {
    }

    default void onJudgeResult(PartnerJudgeJson json) {
    }
}
