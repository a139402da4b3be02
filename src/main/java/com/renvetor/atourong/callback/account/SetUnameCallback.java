package com.renvetor.atourong.callback.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * The user-name form: told of the server's answer, or that the request failed.
 */
public interface SetUnameCallback {

    void onSetUnameFailed();

    void onSetUnameResult(BaseJson json);
}
