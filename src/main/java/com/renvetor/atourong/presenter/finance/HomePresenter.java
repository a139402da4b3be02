/*
 * Fetches the first page of products at recommend level 1, five per page, and feeds the result to
 * HomeView. loadHomeData brackets the request with onRefreshStart and onRefreshEnd, so the view's
 * refresh indicator ends on success and on failure alike. The view must accept a null model in
 * onHomeDataLoaded, because failure passes null.
 */
package com.renvetor.atourong.presenter.finance;

import android.app.Activity;

import com.renvetor.atourong.model.finance.FinanceTabItemJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.finance.HomeView;

/**
 * Loads the home tab's recommended products (up to five) with the newbie banner.
 */
public class HomePresenter {

    private final Activity activity;
    private final HomeView view;

    public HomePresenter(Activity activity, HomeView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadHomeData() {
        view.onRefreshStart();
        OldRequest.post("Mobile2/Invest/plist", OldRequest.params("page_no", "1", "page_size", "5",
                "recommend_level", "1"), FinanceTabItemJson.class,
                new OldRequest.Callback<FinanceTabItemJson>() {
                    @Override
                    public void onSuccess(FinanceTabItemJson json) {
                        // No return follows, so onHomeDataLoaded and onRefreshEnd still run after
                        // onEmptyData, with json possibly null.
                        if (json == null || json.getData() == null) {
                            view.onEmptyData();
                        }
                        view.onHomeDataLoaded(json);
                        view.onRefreshEnd();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onHomeDataLoaded(null);
                        view.onRefreshEnd();
                    }
                });
    }
}
