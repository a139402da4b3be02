package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * The mailbox change's first step told whether the code for the current mailbox was right.
 */
public interface MailVerifyView {

    void hideLoading();

    void onVerifyResult(BaseJson json);
}
