/*
 * Runs two independent requests. loadNewsDetail fetches an item by id and type and passes it to
 * onDetailLoaded. loadNewsStatus fetches a status for a news id and passes it to shareContent on
 * b()'s object. Neither request overrides error handling, so failures stay with
 * ProgressSubscriber's defaults.
 */
package com.galrorel.account.presenter;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.NewsDetailInfoActivity;
import com.galrorel.account.model.NewsDetailsInfoModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class NewsDetailInfoPresenter extends e<NewsDetailInfoActivity> {
    public void loadNewsDetail(String id, String type) {
        AccountApiProvider.getDefaultApi().getNewsDetailsInfo(id, type)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   // The cast assumes the detail call emits NewsDetailsInfoModel.
                                   deliverNewsDetail((NewsDetailsInfoModel) data);
                               }


                               public void deliverNewsDetail(NewsDetailsInfoModel detailsInfoModel) {
                                   NewsDetailInfoPresenter.this.b().onDetailLoaded(detailsInfoModel);
                               }
                           }
                );

    }

    /**
     * shareContent is reached only from this call's success path, so it runs only after a
     * successful status response and never on failure.
     */
    public void loadNewsStatus(String newsId) {
        AccountApiProvider.getDefaultApi().getNewsStatus(newsId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   // The status result is read only as a BaseModel, and no
                                   // narrower type is assumed.
                                   deliverNewsStatus((BaseModel) data);
                               }

                               public void deliverNewsStatus(BaseModel stringResult) {
                                   NewsDetailInfoPresenter.this.b().shareContent(stringResult);
                               }
                           }
                );
    }
}
