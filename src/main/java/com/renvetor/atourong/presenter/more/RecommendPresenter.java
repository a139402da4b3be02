/*
 * Starts the recommend-list request from the constructor, so creating the presenter is enough to
 * load the list. loadRecommend can also be called again to reload it. Success and failure both end
 * in onRecommendLoaded, with failure passing null.
 */
package com.renvetor.atourong.presenter.more;

import android.app.Activity;

import com.renvetor.atourong.model.more.RecommendListJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.more.MoreView;

/**
 * Loads the "More" tab's recommended items as soon as it is made.
 */
public class RecommendPresenter {

    private final Activity activity;
    private final MoreView view;

    public RecommendPresenter(Activity activity, MoreView view) {
        this.activity = activity;
        this.view = view;
        // The view must already be able to take onRecommendLoaded, since the request is sent while
        // the presenter is being constructed.
        loadRecommend();
    }

    public void loadRecommend() {
        OldRequest.post("Mobile2/Public/recommendList", OldRequest.params(), RecommendListJson.class,
                new OldRequest.Callback<RecommendListJson>() {
                    @Override
                    public void onSuccess(RecommendListJson json) {
                        view.onRecommendLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onRecommendLoaded(null);
                    }
                });
    }
}
