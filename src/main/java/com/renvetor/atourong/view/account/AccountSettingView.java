package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * A screen with the logout button: told of the logout answer, or that the request failed and the
 * button may be used again.
 */
public interface AccountSettingView {

    void onLogoutResult(BaseJson json);

    default void onLogoutError() {
        enableSubmit();
    }

    default void enableSubmit() {
    }
}
