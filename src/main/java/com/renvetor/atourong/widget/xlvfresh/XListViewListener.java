package com.renvetor.atourong.widget.xlvfresh;

/**
 * Hears a pull-down refresh and a load of the next page (the new version's XListView listener
 * under the old screens' name).
 */
public interface XListViewListener extends com.galrorel.common.widget.xlvfresh.XListView.XListViewListener {
}
