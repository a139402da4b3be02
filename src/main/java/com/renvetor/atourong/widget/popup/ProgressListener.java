package com.renvetor.atourong.widget.popup;

/**
 * Told how far a running count-up of the account figures has come.
 */
public interface ProgressListener {

    void onProgress(int progress);
}
