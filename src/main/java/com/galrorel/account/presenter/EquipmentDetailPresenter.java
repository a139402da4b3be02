/*
 * Presenter with one request: it sends a device id to the API's deleteEquipment call and passes
 * the BaseModel reply to onDeleteSuccess on b().
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.EquipmentDetailActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

public class EquipmentDetailPresenter extends e<EquipmentDetailActivity> {

    /**
     * The request issued is deleteEquipment with deviceId. Only onSuccess is overridden, so errors
     * get ProgressSubscriber's default handling and onDeleteSuccess is not called for them.
     */
    public void loadEquipmentDetail(String deviceId) {
        AccountApiProvider.getDefaultApi()
                .deleteEquipment(deviceId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        onDeleteSuccess((BaseModel) baseResult);
                    }

                    public void onDeleteSuccess(BaseModel baseModel) {
                        EquipmentDetailPresenter.this.b().onDeleteSuccess(baseModel);
                    }
                });
    }
}
