/*
 * ButterKnife binding for the project-detail fragment: the constructor stores the list, empty text
 * and state image found in source, and unbind clears them once.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class FinanceItemPrjDetailFragment_ViewBinding<T extends FinanceItemPrjDetailFragment> implements Unbinder {
	protected T target;

	@UiThread
	public FinanceItemPrjDetailFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails with the quoted field name when the id is missing or the view has
		// another type.
		target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
		target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Calling unbind twice throws rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.listview = null;
		target.tvEmpty = null;
		target.ivState = null;

		this.target = null;
	}
}
