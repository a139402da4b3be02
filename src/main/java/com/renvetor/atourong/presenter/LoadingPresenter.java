/*
 * Issues the startup requests for LoadingActivity: two stats posts, the launch picture fetch and a
 * device activation report. Only loadLoadingPic reports back, calling getLoadingPicData on success
 * and getLoadingPicDataFail from showError. The other three ignore their results. No call depends
 * on another, so they can be made in any order.
 */
package com.renvetor.atourong.presenter;

import cn.droidlover.xdroidmvp.e.g;

import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BaseModelPresenter;
import com.galrorel.common.utils.ChannelUtils;
import com.renvetor.atourong.ApiClient;
import com.renvetor.atourong.activity.LoadingActivity;
import com.renvetor.atourong.model.LoadModel;

public class LoadingPresenter extends BaseModelPresenter<LoadingActivity> {
    public void reportStart() {
        // The response is ignored, and any error handling is left to ProgressSubscriber's
        // defaults.
        ApiClient.getDefaultService().postStatsOne()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<BaseModel>(b(), false) {
                    @Override
                    public void onSuccess(BaseModel response) {
                    }
                });
    }

    public void syncStart() {
        // Same shape as reportStart but posts the second stats endpoint; the result is likewise
        // ignored.
        ApiClient.getDefaultService().postStatsTwo()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<BaseModel>(b(), false) {
                    @Override
                    public void onSuccess(BaseModel response) {
                    }
                });
    }

    /**
     * 获取启动页图片数据
     */
    public void loadLoadingPic() {
        // Only showError triggers getLoadingPicDataFail. onNetError is not overridden, so a
        // network failure reaches neither callback from this subscriber.
        ApiClient.getDefaultService().getMonthActivityBanner("1")
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<LoadModel>(b(), false) {
                    @Override
                    protected void showError(LoadModel response) {
                        super.showError(response);
                        LoadingPresenter.this.b().getLoadingPicDataFail();
                    }

                    @Override
                    public void onSuccess(LoadModel response) {
                        LoadingPresenter.this.b().getLoadingPicData(response);
                    }
                });
    }

    /**
     * 上报设备的 active 状态
     */
    public void reportActive() {
        // The device id is read through ChannelUtils with b()'s result as argument and sent with
        // the fixed status "active".
        String deviceIdentifier= ChannelUtils.getDeviceId(b());
        ApiClient.getDefaultService().reportAndroidActive(deviceIdentifier,"active")
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<BaseModel>(b(), false) {
                    @Override
                    public void onSuccess(BaseModel response) {
                    }

                    // An empty override that skips super, so server errors from this report reach
                    // no handling at all.
                    @Override
                    protected void showError(BaseModel response) {
                    }
                });
    }
}
