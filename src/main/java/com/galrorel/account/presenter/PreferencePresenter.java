/*
 * Reads and saves investment preferences for PreferenceActivity and inherits the bind-card flow
 * from BindCardPresenter. Unlike the account presenters, it builds its requests on
 * ApiServiceProvider.getApiService(). Both requests still pass through g.c(), g.d() and
 * b().bindToLifecycle(). Success goes through deliver to b().showPreferences or b().onSaveSuccess.
 * createBindCardSubscriber is not overridden, so bind-card replies use what BindCardPresenter
 * supplies.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;

import com.galrorel.account.activity.PreferenceActivity;
import com.galrorel.common.ApiServiceProvider;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.InvestPreferenceModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BindCardPresenter;

import java.util.Map;

public class PreferencePresenter extends BindCardPresenter<PreferenceActivity> {

    /**
     * t is passed straight to getInvestPreference, and its range is not checked here. Errors get
     * only the inherited handling.
     */
    public void loadPreference(int t) {
        ApiServiceProvider.getApiService()
                .getInvestPreference(t)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<InvestPreferenceModel>(b()) {

                    public void deliver(InvestPreferenceModel model) {
                        PreferencePresenter.this.b().showPreferences(model);
                    }

                    @Override
                    public void onSuccess(InvestPreferenceModel data) {
                        deliver(data);
                    }
                });
    }

    /**
     * The map is sent as given, so its keys and values must already be what saveInvestPreference
     * expects. A success is reported to b().onSaveSuccess with the plain BaseModel.
     */
    public void savePreference(Map<String, Integer> params) {
        ApiServiceProvider.getApiService()
                .saveInvestPreference(params)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                    @Override
                    public void onSuccess(BaseModel data) {
                        deliver(data);
                    }

                    public void deliver(BaseModel model) {
                        PreferencePresenter.this.b().onSaveSuccess(model);
                    }

                });
    }
}
