/*
 * Presenter that fetches city lists and passes them to showCityList on b(). loadCityList asks for
 * the list under a given id, and loadAllCities asks for the full list. Both replies are cast to
 * CityListModel and go to the same receiver method with no separate flag saying which request
 * produced them.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.CityListActivity;
import com.galrorel.account.model.CityListModel;
import com.galrorel.common.net.ProgressSubscriber;

public class CityListPresenter2 extends e<CityListActivity> {

    /**
     * Only success is handled; errors are left to ProgressSubscriber's default hooks.
     */
    public void loadCityList(String id) {
        AccountApiProvider.getDefaultApi()
                .getCityList(id)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        showCityList((CityListModel) baseResult);
                    }

                    public void showCityList(CityListModel cityListModel) {
                        CityListPresenter2.this.b().showCityList(cityListModel);
                    }

                });
    }

    /**
     * Has the same subscriber body as loadCityList. Nothing here orders the two replies, so if
     * both requests are in flight, showCityList receives them as they arrive.
     */
    public void loadAllCities() {
        AccountApiProvider.getDefaultApi()
                .getAllCities()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        showCityList((CityListModel) baseResult);
                    }

                    public void showCityList(CityListModel cityListModel) {
                        CityListPresenter2.this.b().showCityList(cityListModel);
                    }
                });
    }
}
