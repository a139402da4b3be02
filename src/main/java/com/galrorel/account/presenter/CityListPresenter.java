/*
 * Loads city lists for AccountBankListCityListActivity in two ways: filtered by a search key
 * through getCityList, or unfiltered through getAllCityList. Both requests pass through g.c(),
 * g.d() and b().bindToLifecycle(). Both subscribers send a successful CityListModel to the same
 * b().showCityList, so the callback alone does not show which load produced the list.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.AccountBankListCityListActivity;
import com.galrorel.account.model.CityListModel;
import com.galrorel.common.net.ProgressSubscriber;

public class CityListPresenter extends e<AccountBankListCityListActivity> {

    /**
     * searchKey goes to getCityList unchanged, with no null or empty check here. For the
     * unfiltered list the screen calls loadCityListAll instead.
     */
    public void loadCityList(String searchKey) {
        AccountApiProvider.getDefaultApi()
                .getCityList(searchKey)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<CityListModel>(b()) {
                    @Override
                    public void onSuccess(CityListModel data) {
                        deliver(data);
                    }

                    public void deliver(CityListModel model) {
                        CityListPresenter.this.b().showCityList(model);
                    }
                });
    }

    /**
     * Sends no key and uses getAllCityList. The result lands in the same b().showCityList as the
     * filtered load.
     */
    public void loadCityListAll() {
        AccountApiProvider.getDefaultApi()
                .getAllCityList()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<CityListModel>(b()) {
                    @Override
                    public void onSuccess(CityListModel data) {
                        deliver(data);
                    }

                    public void deliver(CityListModel model) {
                        CityListPresenter.this.b().showCityList(model);
                    }
                });
    }
}
