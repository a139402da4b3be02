package com.galrorel.finance.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.galrorel.finance.R;
import com.galrorel.finance.adapter.SimpleMonthAdapter;

import java.util.ArrayList;

/**
 * Vertical list of months (one SimpleMonthView per month) from which a work day can be picked.
 * The DayPickerView attributes of the layout tag style the month views.
 */
public class DayPickerView extends RecyclerView {
    private TypedArray typedArray;
    private SimpleMonthAdapter adapter;
    private MonthPickerCallback callback;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayPickerView);
        setLayoutManager(new LinearLayoutManager(context));
        setVerticalScrollBarEnabled(false);
        setFadingEdgeLength(0);
    }

    /**
     * Shows the months that hold the given work days (keys of the form yyyyMMdd) and reports a
     * picked day to the callback.
     */
    public void bindData(MonthPickerCallback callback, ArrayList workDays) {
        this.callback = callback;
        adapter = new SimpleMonthAdapter(getContext(), callback, typedArray, workDays);
        setAdapter(adapter);
        callback.setAdapterCallback(adapter.getSelection());
    }
}
