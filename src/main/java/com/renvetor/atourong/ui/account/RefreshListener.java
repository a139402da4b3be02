/*
 * Links the account tab's pull-to-refresh layout to AccountNewActivity: a pull reloads the tab's
 * data.
 */
package com.renvetor.atourong.ui.account;

import com.renvetor.atourong.widget.refreshlinear.PullToRefreshLayout;

/**
 * Pulling the account tab down loads its figures again.
 */
public class RefreshListener implements PullToRefreshLayout.OnRefreshListener {

    private final AccountNewActivity activity;

    public RefreshListener(AccountNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout layout) {
        activity.reloadData();
    }

    /**
     * Left empty, so a load-more gesture starts no request.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout layout) {
    }
}
