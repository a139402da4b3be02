/*
 * Fetches and clears the coupon red-dot hint for MainActivity. loadCouponsHint passes the hint
 * state to updateCouponsHint and drops server errors silently. markCouponsHintRead sends the given
 * type and reports the result through onCouponsHintRead.
 */
package com.renvetor.atourong.presenter;

import cn.droidlover.xdroidmvp.e.g;

import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BaseModelPresenter;
import com.renvetor.atourong.ApiClient;
import com.renvetor.atourong.activity.MainActivity;
import com.renvetor.atourong.model.GetCouponsHintModel;
import com.renvetor.atourong.model.SetCouponsHintReadModel;

public class MainPresenter extends BaseModelPresenter<MainActivity> {
    /**
     * 获取优惠券红点提示是否存在
     */
    public void loadCouponsHint() {
        ApiClient.getDefaultService().getCouponsHint()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<GetCouponsHintModel>(b(), false) {
                    @Override
                    public void onSuccess(GetCouponsHintModel response) {
                        MainPresenter.this.b().updateCouponsHint(response);
                    }

                    // An empty override without super: a failed lookup shows nothing, and
                    // updateCouponsHint is not called, so the current hint display stays as it
                    // was.
                    @Override
                    protected void showError(GetCouponsHintModel response) {
                    }
                });

    }

    /**
     * 标记优惠券红点提示已读
     */
    public void markCouponsHintRead(String type) {
        // type is forwarded unchanged. Unlike loadCouponsHint, server errors here fall through to
        // the base subscriber's handling.
        ApiClient.getDefaultService().setCouponsHintRead(type)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<SetCouponsHintReadModel>(b(), false) {
                    @Override
                    public void onSuccess(SetCouponsHintReadModel response) {
                        MainPresenter.this.b().onCouponsHintRead(response);
                    }
                });
    }

}
