package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * The e-mail unbinding screen: told when sending is over and of the server's answer.
 */
public interface UserMailUnbindView {

    void hideProgress();

    void onUnbindResult(BaseJson json);
}
