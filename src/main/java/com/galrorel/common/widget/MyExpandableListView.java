package com.galrorel.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that measures its full content height, for use inside scrolling parents.
 * While it measures, it tells adapters that binding is suspended: rows made then only size the
 * list, and are bound when laid out. Every group of its adapter shows expanded, also after the
 * adapter's data changes.
 */
public class MyExpandableListView extends ExpandableListView {

    private boolean measuring;

    private ExpandableListAdapter observedAdapter;

    private DataSetObserver expandObserver;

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
    public void setAdapter(final ExpandableListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(expandObserver);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            expandObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    expandAll(adapter);
                }
            };
            adapter.registerDataSetObserver(expandObserver);
            observedAdapter = adapter;
            expandAll(adapter);
        }
    }

    private void expandAll(ExpandableListAdapter adapter) {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (!isGroupExpanded(i)) {
                expandGroup(i);
            }
        }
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
