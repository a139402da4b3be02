/*
 * Supplies pages to the gallery's ViewPager, creating and binding each one through an
 * ItemViewFactory. Attached views are recorded by position in activeViews, so the gallery can look
 * them up with getViewAt while scrolling. New pages start at the gallery's shared scale and alpha.
 * setPrimaryItem then brings the current page to full size and shrinks its enlarged neighbours
 * back.
 */
package com.galrorel.baseutilslibary.view.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrorel.baseutilslibary.adapter.ItemViewFactory;

import java.util.List;
import java.util.Stack;

public class XHHGalleryPagerAdapter<T> extends PagerAdapter {
	private List<T> items;
	private LayoutInflater inflater;
	private Stack<View> recycledViews;
	/**
	 * Maps each position to its currently attached page view. instantiateItem adds entries and
	 * destroyItem removes them.
	 */
	private SparseArray<View> activeViews;
	private ItemViewFactory<T> itemAdapter;

	// Keeps the caller's list itself, not a copy; after changing it, call notifyDataSetChanged.
	public XHHGalleryPagerAdapter(Context context, ItemViewFactory<T> itemAdapter, List<T> items) {
		this.inflater = LayoutInflater.from(context);
		this.itemAdapter = itemAdapter;
		this.items = items;
		recycledViews = new Stack<>();
		activeViews = new SparseArray<>();
	}

	public T getItem(final int position) {
		// Positions at or past the end yield null instead of an index error.
		if (position >= getCount()) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Each page is keyed by its own view, because instantiateItem returns the view itself.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		container.removeView((View) object);
		recycledViews.push(((View) object));
		activeViews.remove(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = itemAdapter.createView(inflater, container, position, getItem(position));
		itemAdapter.bindView(view, position, getItem(position));
		((ViewPager) container).addView(view,0);
		// New pages start shrunk and faded to the gallery scale, for example 0.9 size and 0.9
		// alpha.
		ViewScaler.setScaleYAndAlpha(view, XHHGallery.scale);
		ViewScaler.setScaleXAndAlpha(view, XHHGallery.scale);
		activeViews.put(position, view);

		return view;
	}


	// Shrinks the neighbouring pages and shows the primary page at full size
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {

		// A neighbour counts as enlarged when its X scale is above 0.93, for example a page left
		// at 1.0 after being primary. It is reset to a fixed 0.9, whatever the gallery scale is.
		if (activeViews.get(position - 1) != null && activeViews.get(position - 1).getScaleX() > 0.93) {
			ViewScaler.setScaleYAndAlpha(activeViews.get(position - 1), 0.9f);
			ViewScaler.setScaleXAndAlpha(activeViews.get(position - 1), 0.9f);

		}
		if (activeViews.get(position + 1) != null && activeViews.get(position + 1).getScaleX() > 0.93) {
			ViewScaler.setScaleYAndAlpha(activeViews.get(position + 1), 0.9f);
			ViewScaler.setScaleXAndAlpha(activeViews.get(position + 1), 0.9f);
		}

		// The primary page is set to full size every time. If the position is not attached, get
		// returns null and ViewScaler ignores it.
		ViewScaler.setScaleYAndAlpha(activeViews.get(position), 1);
		ViewScaler.setScaleXAndAlpha(activeViews.get(position), 1);

		super.setPrimaryItem(container, position, object);
	}

	public View getViewAt(final int position) {
		// Returns null when nothing is attached or when the position has no view.
		return activeViews == null || activeViews.size() <= 0 ? null : activeViews.get(position);
	}
}
