package com.renvetor.atourong.listener.partner;

/**
 * The partner home told to load its figures again.
 */
public interface PartnerActionListener {

    void onRefresh();
}
