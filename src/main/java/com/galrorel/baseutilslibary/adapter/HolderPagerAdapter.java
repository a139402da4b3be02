/*
 * A ViewPager adapter that builds pages through an ItemViewFactory and reuses removed page views.
 * destroyItem pushes each removed view onto a stack. instantiateItem pops a view from that stack
 * before asking the factory for a new one, then binds the item and records the view by position.
 * Because getItemPosition returns POSITION_NONE, after setItems the existing pages are destroyed
 * and instantiated again.
 */
package com.galrorel.baseutilslibary.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Stack;

public class HolderPagerAdapter<E> extends PagerAdapter {
    private LayoutInflater inflater;
    private ItemViewFactory<E> viewFactory;
    private List<E> items;
    private SparseArray<View> views;
    private Stack<View> recycled;

    public HolderPagerAdapter(Context context, ItemViewFactory<E> viewFactory) {
        this.viewFactory = viewFactory;
        inflater = LayoutInflater.from(context);
        views = new SparseArray<>();
        recycled = new Stack<>();
    }

    public void setItems(List<E> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged sends all
        // pages through destroyItem and instantiateItem again.
        return POSITION_NONE;
    }

    public E getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so a page matches only
        // its own view.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        recycled.push((View) object);
        views.remove(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A recycled view is reused when one is available, else a new one is created. The item is null when no list is set.
        View view = recycled.isEmpty()
                ? viewFactory.createView(inflater, container, position, getItem(position))
                : recycled.pop();
        viewFactory.bindView(view, position, getItem(position));
        ((ViewPager) container).addView(view, 0);
        views.put(position, view);
        return view;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter saves no state with the pager.
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }
}
