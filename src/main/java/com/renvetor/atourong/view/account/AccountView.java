package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.AccountJson;

/**
 * The account tab told of the user's account figures, or that loading failed.
 */
public interface AccountView {

    void onAccountLoaded(AccountJson json);

    void onLoadFailed();
}
