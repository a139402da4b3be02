package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.QifuxinApplyJson;

/**
 * The company-welfare (企福鑫) binding form: told when the request is over and of its answer.
 */
public interface QifuxinApplyView {

    void onRequestDone();

    void onApplyResult(QifuxinApplyJson json);
}
