package com.renvetor.atourong.contract.more;

import com.renvetor.atourong.model.more.InviteListJson;

/**
 * The invite records told of each page, or that loading failed.
 */
public interface InviteListView {

    void hideLoading();

    void onInviteListLoaded(InviteListJson json);

    void onLoadError();
}
