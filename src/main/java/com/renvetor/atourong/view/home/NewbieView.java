package com.renvetor.atourong.view.home;

import com.renvetor.atourong.model.home.NewbieDataPrjJson;

/**
 * The newbie area told of its products, or that there are none.
 */
public interface NewbieView {

    void showEmptyView();

    void onDataLoaded(NewbieDataPrjJson json);
}
