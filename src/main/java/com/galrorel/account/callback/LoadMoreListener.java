/*
 * No-argument callback; AbortiveProjectActivity implements it by requesting its next page.
 */
package com.galrorel.account.callback;

public interface LoadMoreListener {
    void loadMore();
}
