package com.renvetor.atourong.view.partner;

import com.renvetor.atourong.model.partner.PartnerJoinJson;

/**
 * The partner application screen: told when the request starts and of its answer.
 */
public interface PartnerJoinView {

    void onJoinStart();

    void showJoinWelcome(PartnerJoinJson joinJson);
}
