/*
 * Pages a fixed list through a PagerAdapter, using each item itself as the page key.
 * instantiateItem returns the item, and isViewFromObject compares keys by identity. Only items
 * that are Views are added to or removed from the container; other item types are returned as keys
 * but never shown.
 */
package com.renvetor.atourong.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class MultiPagerAdapter<T> extends PagerAdapter {
    /**
     * The list is kept by reference without a copy, so getCount reflects later changes made to it
     * by the caller.
     */
    private List<T> items;

    public MultiPagerAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (items.get(position) instanceof View) {
            container.addView((View) items.get(position));
        } else if (items.get(position) instanceof ImageView) {
            container.addView((ImageView) items.get(position));
        }
        return items.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        if (items.get(position) instanceof View) {
            container.removeView((View) items.get(position));
        } else if (items.get(position) instanceof ImageView) {
            container.removeView((ImageView) items.get(position));
        }
    }
}
