package com.renvetor.atourong.utils;

/**
 * A screen told to close its loading dialog (after a check that answers elsewhere, such as the
 * update check).
 */
public interface ViewCallback {

    void hideLoadingDialog();
}
