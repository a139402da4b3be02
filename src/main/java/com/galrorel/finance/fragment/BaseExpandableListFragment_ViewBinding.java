/*
 * ButterKnife binder for BaseExpandableListFragment: the constructor looks up the list and the
 * empty view in the inflated layout and assigns them to the fragment's fields, and unbind clears
 * them so the fragment no longer holds the views.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class BaseExpandableListFragment_ViewBinding<T extends BaseExpandableListFragment> implements Unbinder {
	protected T target;

	@UiThread
	public BaseExpandableListFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
		target.tvEmpty = Utils.findRequiredView(source, R.id.empty, "field 'tvEmpty'");
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call finds target already null and throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.listview = null;
		target.tvEmpty = null;

		this.target = null;
	}
}
