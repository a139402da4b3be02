/*
 * Sends the partner commission request and routes its outcome to the partner view: a parsed answer
 * goes to onSalaryResult, while a failed call hides the loading state and shows a toast on the
 * activity.
 */
package com.renvetor.atourong.loader.partner;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.listener.partner.PartnerView;
import com.renvetor.atourong.model.partner.PartnerSalaryJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Loads the partner's commission figures (yesterday, this month, in total, the rates).
 */
public class PartnerSalaryLoader {

    private final Activity activity;
    private final PartnerView view;

    public PartnerSalaryLoader(Activity activity, PartnerView view) {
        this.activity = activity;
        this.view = view;
    }

    public void load() {
        // Each call to load() posts a new request with the parameters that OldRequest.params()
        // gives, and the answer is parsed as PartnerSalaryJson.
        OldRequest.post("Mobile2/Partner/salary", OldRequest.params(), PartnerSalaryJson.class,
                new OldRequest.Callback<PartnerSalaryJson>() {
                    @Override
                    public void onSuccess(PartnerSalaryJson json) {
                        // The answer is passed on without checking boolen, so the view decides how
                        // a refused answer is shown and when loading ends.
                        view.onSalaryResult(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
