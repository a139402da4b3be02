package com.renvetor.atourong.contract.more;

import com.renvetor.atourong.model.more.InviteFriendBonusJson;

/**
 * The invite records told whether a friend may be reminded, with the text to send.
 */
public interface BonusView {

    void onBonusLoaded(InviteFriendBonusJson json);
}
