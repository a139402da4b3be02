package com.renvetor.atourong.callback.account;

import com.renvetor.atourong.model.account.AccountJson;

/**
 * The account screen told of the user's account figures, or that loading failed.
 */
public interface AccountLoadListener {

    void onAccountLoaded(AccountJson json);

    void onAccountLoadFailed();
}
