package com.renvetor.atourong.tabstrip;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.galrorel.common.callback.IntCallback;
import com.renvetor.atourong.listener.OnPageActionListener;

/**
 * The old screens' tab strip over a ViewPager (the new version's strip): the screen's page
 * listener hears the pager's changes, and a listener.OnPageActionListener also hears which tab
 * became current (onTabSwitched).
 */
public class PagerSlidingTabStrip extends com.galrorel.common.widget.tabstrip.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager pager, final ViewPager.OnPageChangeListener listener) {
        setOnPageChangeListener(listener);
        IntCallback tabCallback = null;
        if (listener instanceof OnPageActionListener) {
            tabCallback = new IntCallback() {
                @Override
                public void onSelected(int index) {
                    ((OnPageActionListener) listener).onTabSwitched(index);
                }
            };
        }
        super.setViewPager(pager, tabCallback);
    }
}
