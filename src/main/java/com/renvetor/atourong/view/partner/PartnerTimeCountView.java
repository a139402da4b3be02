package com.renvetor.atourong.view.partner;

import com.renvetor.atourong.model.partner.PartnerTimeCountJson;

/**
 * The partner application's waiting page: told of the time left.
 */
public interface PartnerTimeCountView {

    void onRequestStart();

    void onTimeCountLoaded(PartnerTimeCountJson json);

    void onRequestFailed();
}
