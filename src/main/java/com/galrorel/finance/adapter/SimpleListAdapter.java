/*
 * Base list adapter holding a context, an item list and an inflater, with an optional footer row
 * counted after the items. getItem returns null for the footer position, so subclasses can tell
 * the footer apart by position or by a null item.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleListAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> items;
	LayoutInflater inflater;

	private boolean showFooter; // 是否显示 Footer

	SimpleListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		int count = 0;

		if (items == null) {
			count = 0;
		} else {
			count = items.size();
			if (showFooter) {
				count++;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Null also for the footer position and for a null list.
		Object item = null;
		if (items != null) {
			if (position < items.size()) {
				item = items.get(position);
			}
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	protected View inflateItemView(int resId) {
		// Inflating with no parent means the root's layout params from XML are not applied.
		return inflater.inflate(resId, null);
	}

	public boolean isShowFooter() {
		return showFooter;
	}

	public void setShowFooter(boolean showFooter) {
		this.showFooter = showFooter;
	}
}
