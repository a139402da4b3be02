/*
 * Sends the partner join request, telling the view onJoinStart before posting. Both outcomes end
 * in showJoinWelcome. Success passes the answer after toasting any message that comes with a
 * boolen other than "1"; failure toasts the network error and passes null.
 */
package com.renvetor.atourong.presenter.partner;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.partner.PartnerJoinJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.partner.PartnerJoinView;

/**
 * Applies for the partner programme for the signed-in user.
 */
public class PartnerJoinPresenter {

    private final Activity activity;
    private final PartnerJoinView view;

    public PartnerJoinPresenter(Activity activity, PartnerJoinView view) {
        this.activity = activity;
        this.view = view;
    }

    public void joinPartner() {
        // Called before the post so the view can enter its waiting state; showJoinWelcome follows
        // on every outcome, so that is where the state can end.
        view.onJoinStart();
        OldRequest.post("Mobile2/Partner/join", OldRequest.params(), PartnerJoinJson.class,
                new OldRequest.Callback<PartnerJoinJson>() {
                    @Override
                    public void onSuccess(PartnerJoinJson json) {
                        if (json != null && !"1".equals(json.getBoolen()) && json.getMessage() != null) {
                            ToastUtils.show(activity, json.getMessage());
                        }
                        view.showJoinWelcome(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        ToastUtils.show(activity, "网络不给力");
                        view.showJoinWelcome(null);
                    }
                });
    }
}
