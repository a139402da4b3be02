package com.renvetor.atourong.listener.api;

import com.renvetor.atourong.model.GtFirstJson;

/**
 * Hears the answer of the captcha's first step (GtCheckRequest).
 */
public interface GtCheckListener {
    /** No answer (network error or unreadable reply). */
    void gainGtCheckFail();

    void gainGtCheckSuccess(GtFirstJson jsonBean);
}
