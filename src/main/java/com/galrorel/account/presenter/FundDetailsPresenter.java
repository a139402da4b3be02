/*
 * Presenter that fetches one fund-detail record by id and hands the reply, cast to
 * FundDetailModel, to showDetail on b().
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.FundDetailsActivity;
import com.galrorel.account.model.FundDetailModel;
import com.galrorel.common.net.ProgressSubscriber;

public class FundDetailsPresenter extends e<FundDetailsActivity> {

    /**
     * id goes to getFundDetail unchanged. A reply of another runtime type would make the cast in
     * onSuccess throw ClassCastException, and errors are left to ProgressSubscriber's defaults.
     */
    public void loadFundDetail(String id) {
        AccountApiProvider.getDefaultApi()
                .getFundDetail(id)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        showDetail((FundDetailModel) baseResult);
                    }

                    public void showDetail(FundDetailModel fundDetailModel) {
                        FundDetailsPresenter.this.b().showDetail(fundDetailModel);
                    }
                });
    }
}
