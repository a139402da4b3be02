/*
 * Loads the exclusive welfare state with no parameters and hands the reply, unchecked, to
 * TipView.onXinLiBaoLoaded.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.renvetor.atourong.callback.TipView;
import com.renvetor.atourong.model.account.XinLiBaoJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Loads the user's exclusive welfare (鑫利宝) state for the account menu.
 */
public class TipPresenter {

    private final Activity activity;
    private final TipView view;

    public TipPresenter(Activity activity, TipView view) {
        this.activity = activity;
        this.view = view;
    }

    public void load() {
        OldRequest.post("Mobile2/Xlb/getStatus", OldRequest.params(), XinLiBaoJson.class,
                new OldRequest.Callback<XinLiBaoJson>() {
                    @Override
                    public void onSuccess(XinLiBaoJson json) {
                        view.onXinLiBaoLoaded(json);
                    }

                    // On a transport failure nothing happens: no toast and no view call, so the
                    // view is not told and keeps what it showed before.
                    @Override
                    public void onFailure(Throwable error) {
                    }
                });
    }
}
