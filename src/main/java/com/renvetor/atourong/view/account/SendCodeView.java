package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * A screen that has a code sent: told when sending starts and of the server's answer.
 */
public interface SendCodeView {

    void onSendStart();

    void onSendCodeResult(BaseJson json);
}
