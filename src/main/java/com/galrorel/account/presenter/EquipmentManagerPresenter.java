/*
 * Presenter that loads the equipment list with no parameters and hands the reply, cast to
 * EquipmentModel, to showEquipments on b().
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.EquipmentManagerActivity;
import com.galrorel.account.model.EquipmentModel;
import com.galrorel.common.net.ProgressSubscriber;

public class EquipmentManagerPresenter extends e<EquipmentManagerActivity> {

    /**
     * The chain is composed with g.c(), g.d() and b()'s lifecycle binding before subscribing. Only
     * success is overridden, so failures get ProgressSubscriber's default hooks and never call
     * showEquipments.
     */
    public void loadEquipments() {
        AccountApiProvider.getDefaultApi()
                .getEquipments()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        showEquipments((EquipmentModel) baseResult);
                    }

                    public void showEquipments(EquipmentModel equipmentModel) {
                        EquipmentManagerPresenter.this.b().showEquipments(equipmentModel);
                    }
                });
    }
}
