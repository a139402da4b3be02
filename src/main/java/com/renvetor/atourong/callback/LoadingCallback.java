package com.renvetor.atourong.callback;

/**
 * A screen told to show or hide its loading state.
 */
public interface LoadingCallback {

    void showLoading();

    void hideLoading();
}
