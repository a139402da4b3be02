/*
 * Loads the recommend screen from two independent requests, the recommend info and the project
 * lists. Each reports the end of refreshing through onRefreshComplete on b()'s result, passing
 * both loaded flags. The flags are shared by the two subscribers. Each request sets its own flag
 * true on success and false on a network error, but reports both flags, so the receiver also sees
 * the other request's last known state. loadPwdTip is separate and reports only a successful
 * check.
 */
package com.renvetor.atourong.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;

import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BindCardPresenter;
import com.renvetor.atourong.ApiClient;
import com.renvetor.atourong.fragment.RecommendFragment;
import com.renvetor.atourong.model.RecommendModel;
import com.renvetor.atourong.model.RecommendPrjModel;
import com.renvetor.atourong.model.UpdatePwdTipModel;

public class RecommendPresenter extends BindCardPresenter<RecommendFragment> {
    /**
     * This flag is not reset when a load starts; only onNetError sets it false. After one success,
     * a later server error through showError still reports true.
     */
    private boolean recommendLoaded = false;
    private boolean prjLoaded = false;

    public void loadRecommend() {
        // The "208" literal is forwarded as it is to getRecommendInfo.
        ApiClient.getDefaultService().getRecommendInfo("208")
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<RecommendModel>(b()) {
                    @Override
                    public void onSuccess(RecommendModel response) {
                        RecommendPresenter.this.b().showHome(response);
                        recommendLoaded = true;
                    }

                    @Override
                    protected void showError(RecommendModel response) {
                        super.showError(response);
                        // Server errors show the banner error but leave recommendLoaded unchanged.
                        RecommendPresenter.this.b().showBannerError();
                    }

                    @Override
                    protected void onNetError(d throwable) {
                        super.onNetError(throwable);
                        recommendLoaded = false;
                        RecommendPresenter.this.b().showBannerError();
                        RecommendPresenter.this.b().onRefreshComplete(recommendLoaded,prjLoaded);
                    }


                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Reports both flags when this request finishes; prjLoaded may still hold
                        // the previous run's value if loadProjects has not completed yet.
                        RecommendPresenter.this.b().onRefreshComplete(recommendLoaded,prjLoaded);
                    }
                });
    }


    /**
     * 首页特色项目信息
     */
    public void loadProjects() {
        ApiClient.getDefaultService().getDailyRecommendAndYouLike()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<RecommendPrjModel>(b()) {
                    @Override
                    public void onSuccess(RecommendPrjModel response) {
                        RecommendPresenter.this.b().showProjects(response);
                        // The flag is set after showProjects, so true marks projects that were
                        // handed on for display.
                        prjLoaded = true;
                    }

                    @Override
                    protected void onNetError(d throwable) {
                        super.onNetError(throwable);
                        // There is no showError override here, so a server error leaves prjLoaded
                        // unchanged and only the base subscriber reacts.
                        prjLoaded = false;
                        RecommendPresenter.this.b().onRefreshComplete(recommendLoaded,prjLoaded);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        RecommendPresenter.this.b().onRefreshComplete(recommendLoaded,prjLoaded);
                    }
                });
    }

    /**
     * 获取密码更新状态
     */
    public void loadPwdTip() {
        ApiClient.getDefaultService().checkNewPwd()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<UpdatePwdTipModel>(b(), false) {
                    // An empty override without super, so a failed password check shows nothing
                    // and showPwdTip is not called.
                    @Override
                    protected void showError(UpdatePwdTipModel response) {
                    }

                    @Override
                    public void onSuccess(UpdatePwdTipModel response) {
                        RecommendPresenter.this.b().showPwdTip(response);
                    }
                });
    }

}
