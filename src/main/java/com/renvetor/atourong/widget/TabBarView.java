package com.renvetor.atourong.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;

/**
 * The main screen's bottom tab bar: home, products and account. Each tab's view id is 10000 plus
 * its index; a click listener set on the bar is given the tapped tab's view.
 */
public class TabBarView extends LinearLayout {

    private static final int[] TITLES = {R.string.main_tab_home, R.string.main_tab_finance, R.string.main_tab_account};

    private OnClickListener tabListener;

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds the tabs, the first one selected. */
    public void init() {
        removeAllViews();
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setId(10000 + i);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v.getId() - 10000, true);
                    if (tabListener != null) {
                        tabListener.onClick(v);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0, true);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        tabListener = listener;
    }

    /** Marks the tab at index as selected and the others as not. */
    public void select(int index, boolean selected) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = (i == index) == selected;
            tab.setSelected(on);
            tab.setTextColor(on ? Color.parseColor("#FB8C00") : Color.parseColor("#666666"));
        }
    }
}
