package com.renvetor.atourong.widget.xlvfresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' pull-to-refresh list: the new version's XListView, with resetState to end a
 * refresh and a load together.
 */
public class XListView extends com.galrorel.common.widget.xlvfresh.XListView {

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Ends a running refresh and load of more. */
    public void resetState() {
        stopRefresh();
        stopLoadMore();
    }
}
