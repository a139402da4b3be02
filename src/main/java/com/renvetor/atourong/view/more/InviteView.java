package com.renvetor.atourong.view.more;

import com.renvetor.atourong.model.more.InviteTextJson;

/**
 * The invite page told of its texts (the two ways to earn and the red packet rules).
 */
public interface InviteView {

    void hideLoading();

    void showInviteText(InviteTextJson json);

    void onEmpty();
}
