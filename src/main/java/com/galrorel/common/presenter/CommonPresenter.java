/*
 * Submits a type, phone number and content through ApiService.submitData and passes the returned
 * BaseModel to the view's showSentToast.
 */
package com.galrorel.common.presenter;

import com.galrorel.common.net.ApiService;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.utils.CommonView;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class CommonPresenter extends e<CommonView> {

    public void submitData(String type,String phone,String content) {
        // Unlike the agreement and bank card requests, this chain has no lifecycle binding or g.a
        // step before subscribing.
        ApiService.getService().submitData(type,phone,content)
                .compose(g.c())
                .compose(g.d())
                .subscribe(new ProgressSubscriber<BaseModel>(b(), false){
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        handleResult(baseModel);
                    }

                    public void handleResult(BaseModel baseModel) {
                        CommonPresenter.this.b().showSentToast(baseModel);
                    }
                });
    }
}
