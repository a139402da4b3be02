package com.renvetor.atourong.view.finance;

import com.renvetor.atourong.model.finance.FinanceTabItemJson;

/**
 * The home tab told of its recommended products, and of a refresh starting and ending.
 */
public interface HomeView {

    void onEmptyData();

    void onRefreshStart();

    void onRefreshEnd();

    void onHomeDataLoaded(FinanceTabItemJson json);
}
