/*
 * Posts the partner judge request with a type parameter and gives the answer to
 * PartnerView.onPartnerJudged. The three no-argument methods all send type "1", while loadJudge
 * lets a caller choose another type. Any message with a boolen other than "1" is toasted first. A
 * failed request toasts the network error and passes null, so onPartnerJudged must accept null.
 */
package com.renvetor.atourong.presenter.partner;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.partner.PartnerJudgeJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.partner.PartnerView;

/**
 * Asks whether the user is a partner, may apply, and what the partner box shows; the screens call
 * it under several names. type "2" asks again after the application's waiting time.
 */
public class PartnerJudgeLoader {

    private final Activity activity;
    private final PartnerView view;

    public PartnerJudgeLoader(Activity activity, PartnerView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * load, judgePartner and loadPartnerJudge are identical, so changing the default type means
     * changing all three.
     */
    public void load() {
        loadJudge("1");
    }

    public void judgePartner() {
        loadJudge("1");
    }

    public void loadPartnerJudge() {
        loadJudge("1");
    }

    /**
     * type goes out as given, and a null type is sent as an empty string.
     */
    public void loadJudge(String type) {
        OldRequest.post("Mobile2/Partner/judge", OldRequest.params("type", type), PartnerJudgeJson.class,
                new OldRequest.Callback<PartnerJudgeJson>() {
                    @Override
                    public void onSuccess(PartnerJudgeJson json) {
                        if (json != null && !"1".equals(json.getBoolen()) && json.getMessage() != null) {
                            ToastUtils.show(activity, json.getMessage());
                        }
                        view.onPartnerJudged(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        ToastUtils.show(activity, "网络不给力");
                        view.onPartnerJudged(null);
                    }
                });
    }
}
