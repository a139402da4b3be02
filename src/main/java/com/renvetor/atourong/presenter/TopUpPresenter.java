package com.renvetor.atourong.presenter;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.callback.TipView;
import com.renvetor.atourong.model.Loading.TestLogin2Json;
import com.renvetor.atourong.request.OldRequest;

/**
 * Starts a recharge: checks the sign-in and whether a bank card is bound, and tells the screen,
 * which opens the recharge or the card binding page.
 */
public class TopUpPresenter {

    private final Activity activity;
    private final TipView view;

    public TopUpPresenter(Activity activity, TipView view) {
        this.activity = activity;
        this.view = view;
    }

    public void start() {
        OldRequest.post("Mobile2/Auth/isLogin2", OldRequest.params(), TestLogin2Json.class,
                new OldRequest.Callback<TestLogin2Json>() {
                    @Override
                    public void onSuccess(TestLogin2Json json) {
                        view.onTestLoginResult(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
