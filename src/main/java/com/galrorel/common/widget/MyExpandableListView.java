package com.galrorel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that measures its full content height, for use inside scrolling parents.
 * While it measures, it tells adapters that binding is suspended: rows made then only size the
 * list, and are bound when laid out.
 */
public class MyExpandableListView extends ExpandableListView {

    private boolean measuring;

    public MyExpandableListView(Context context) {
        super(context);
    }

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        measuring = true;
        try {
            super.onMeasure(widthMeasureSpec, expandSpec);
        } finally {
            measuring = false;
        }
    }

    public boolean isBindingSuspended() {
        return measuring;
    }

    public boolean isBindingSkipped() {
        return measuring;
    }
}
