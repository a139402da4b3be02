/*
 * Asks the server whether an update exists for the given app key and version. It passes the
 * UpdateModel together with the caller's showDialog flag to the view's handleUpdateResponse.
 */
package com.galrorel.common.presenter;

import com.galrorel.common.net.ApiService;
import com.galrorel.common.model.UpdateModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.utils.UpdateView;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class UpdatePresenter extends e<UpdateView> {
    /**
     * showDialog is final so the subscriber can carry it unchanged to handleUpdateResponse; the
     * presenter itself does not read it.
     */
    public void checkUpdate(String appKey, String version, final boolean showDialog) {
        // 向服务器发一个当前是否有更新的请求
        ApiService.getService()
                .checkUpdate(appKey, version)
                .compose(g.c())
                .compose(g.d())
                .subscribe(new ProgressSubscriber<UpdateModel>(b(),false){
                    @Override
                    public void onSuccess(UpdateModel updateModel) {
                        handleUpdate(updateModel);
                    }
                    public void handleUpdate(UpdateModel updateModel) {
                        UpdatePresenter.this.b().handleUpdateResponse(updateModel,showDialog);
                    }
                });

    }
}
