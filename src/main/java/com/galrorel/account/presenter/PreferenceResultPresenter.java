/*
 * Presenter built on BindCardPresenter that fetches a preference result through ApiService rather
 * than AccountApiProvider. It passes the reply, cast to PreferenceResultModel, to showResult on
 * b().
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.account.activity.PreferenceResultActivity;
import com.galrorel.common.net.ApiService;
import com.galrorel.common.model.PreferenceResultModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BindCardPresenter;

public class PreferenceResultPresenter extends BindCardPresenter<PreferenceResultActivity> {

    /**
     * Takes no arguments. Only onSuccess is overridden, so failures get ProgressSubscriber's
     * default handling and showResult is not called for them.
     */
    public void loadPreferenceResult() {
        ApiService.getInstance().getPreferenceResult()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        showResult((PreferenceResultModel) baseResult);
                    }

                    public void showResult(PreferenceResultModel pm) {
                        PreferenceResultPresenter.this.b().showResult(pm);
                    }

                });
    }
}
