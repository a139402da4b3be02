package com.renvetor.atourong.listener.partner;

import com.renvetor.atourong.model.partner.PartnerSalaryJson;

/**
 * The partner home: told whether the user is a partner and of the commission figures.
 */
public interface PartnerView extends com.renvetor.atourong.view.partner.PartnerView {

    void hideLoading();

    void onSalaryResult(PartnerSalaryJson json);
}
