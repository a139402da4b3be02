package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * The e-mail binding screen: told when sending is over and of the server's answer.
 */
public interface UserMailAuthView {

    void hideProgress();

    void onSubmitResult(BaseJson json);
}
