/*
 * Requests the partner waiting-time count and reports it to PartnerTimeCountView. onRequestStart
 * is called before the post, and either onTimeCountLoaded or onRequestFailed after it. Success
 * passes the model unchecked, so a null or rejected answer reaches onTimeCountLoaded, and no toast
 * is shown in any case.
 */
package com.renvetor.atourong.presenter.partner;

import android.app.Activity;

import com.renvetor.atourong.model.partner.PartnerTimeCountJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.partner.PartnerTimeCountView;

/**
 * Loads how long the partner application still waits, with its explanation.
 */
public class PartnerTimeCountPresenter {

    private final Activity activity;
    private final PartnerTimeCountView view;

    public PartnerTimeCountPresenter(Activity activity, PartnerTimeCountView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadTimeCount() {
        // Runs synchronously, before any answer can arrive.
        view.onRequestStart();
        OldRequest.post("Mobile2/Partner/countTime", OldRequest.params(), PartnerTimeCountJson.class,
                new OldRequest.Callback<PartnerTimeCountJson>() {
                    @Override
                    public void onSuccess(PartnerTimeCountJson json) {
                        view.onTimeCountLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onRequestFailed();
                    }
                });
    }
}
