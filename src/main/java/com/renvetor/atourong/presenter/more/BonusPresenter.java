/*
 * Posts the invited friend's uid to the invite-bonus endpoint and hands the parsed answer to
 * BonusView. When the answer carries a message and a boolen other than "1", the message is toasted
 * first and the model is still delivered.
 */
package com.renvetor.atourong.presenter.more;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.contract.more.BonusView;
import com.renvetor.atourong.model.more.InviteFriendBonusJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Asks whether the invited friend uid may be reminded to invest, and the reminder's text.
 */
public class BonusPresenter {

    private final Activity activity;
    private final BonusView view;

    public BonusPresenter(Activity activity, BonusView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadBonus(String uid) {
        OldRequest.post("Mobile2/Share/inviteFriendBonus", OldRequest.params("uid", uid),
                InviteFriendBonusJson.class, new OldRequest.Callback<InviteFriendBonusJson>() {
                    @Override
                    public void onSuccess(InviteFriendBonusJson json) {
                        if (json != null && !"1".equals(json.getBoolen()) && json.getMessage() != null) {
                            ToastUtils.show(activity, json.getMessage());
                        }
                        view.onBonusLoaded(json);
                    }

                    // On failure only the network-error toast appears; the view gets no callback,
                    // so any loading state it shows is left for it to handle.
                    @Override
                    public void onFailure(Throwable error) {
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
