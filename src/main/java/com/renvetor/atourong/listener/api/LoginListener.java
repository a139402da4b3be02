package com.renvetor.atourong.listener.api;

import com.renvetor.atourong.model.BaseJson;

/**
 * Hears the answer of a login (LoginRequest).
 */
public interface LoginListener {
    /** No answer (network error or unreadable reply). */
    void gainBaseLoginfail();

    /**
     * The server's answer: a BaseLoginJson when boolen is "1", otherwise a BaseLoginStrJson whose
     * data is the server's text.
     */
    void gainBaseLoginsuccess(BaseJson json);
}
