package com.renvetor.atourong.listener;

import com.renvetor.atourong.model.BaseJson;

/**
 * Hears the answer of a verification-code request (SendCodeRequest).
 */
public interface SendCodeListener {
    /** No answer (network error or unreadable reply). */
    void gainUserRegisterSendcodefail();

    /** The server's answer; boolen "1" means the code was sent. */
    void gainUserRegisterSendcodesuccess(BaseJson obj);
}
