/*
 * Registers the device with the server through addDevice. The DeviceAddModel goes to showAddResult
 * when the view implements DeviceAddView; other views still send the request but get no result.
 */
package com.galrorel.common.presenter;

import com.galrorel.common.net.ApiService;
import com.galrorel.common.model.DeviceAddModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.utils.DeviceAddView;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.b_2;
import cn.droidlover.xdroidmvp.mvp.e;
import rx.Observable;

public class DeviceAddPresenter<V extends b_2>  extends e<V> {

    public void loadDeviceAddState() {
        Observable observable = ApiService.getService().addDevice()
                .compose(g.c())
                .compose(g.d());

        // An IllegalStateException from g.a is printed, and the request proceeds on the chain
        // built above.
        try{
            observable=g.a(b(),observable);
        }catch(IllegalStateException ex){
            ex.printStackTrace();
        }

        observable.subscribe(new ProgressSubscriber<DeviceAddModel>(b(),false){

            @Override
            public void onSuccess(DeviceAddModel deviceAddModel) {
                handleDeviceAdd(deviceAddModel);
            }

            public void handleDeviceAdd(DeviceAddModel deviceAddModel) {
                // The instanceof check lets V be any view type; the cast happens only after the
                // check succeeds.
                if(DeviceAddPresenter.this.b() instanceof DeviceAddView){
                    ((DeviceAddView)DeviceAddPresenter.this.b()).showAddResult(deviceAddModel);
                }

            }
        });

    }
}
