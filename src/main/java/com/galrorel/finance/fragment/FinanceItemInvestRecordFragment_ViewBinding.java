/*
 * ButterKnife binding for the investment-record fragment: the constructor looks up each view in
 * source by id and stores it in the fragment's package-visible fields, and unbind clears them. The
 * constructor must run on the UI thread before the fragment touches any of these views.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class FinanceItemInvestRecordFragment_ViewBinding<T extends FinanceItemInvestRecordFragment> implements Unbinder {
	protected T target;

	@UiThread
	public FinanceItemInvestRecordFragment_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType raises an error naming the quoted field when the id is missing
		// from the layout or the view is of another type.
		target.tvDemandAmount = Utils.findRequiredViewAsType(source, R.id.tvDemandAmount, "field 'tvDemandAmount'", TextView.class);
		target.tvLimitMoney = Utils.findRequiredViewAsType(source, R.id.tvLimitMoney, "field 'tvLimitMoney'", TextView.class);
		target.tvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tvRemainingAmount, "field 'tvRemainingAmount'", TextView.class);
		target.tvCountPrjOrder = Utils.findRequiredViewAsType(source, R.id.tvCountPrjOrder, "field 'tvCountPrjOrder'", TextView.class);
		target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lvRecord, "field 'lvRecord'", ListView.class);
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
		target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
		target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind fails instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvDemandAmount = null;
		target.tvLimitMoney = null;
		target.tvRemainingAmount = null;
		target.tvCountPrjOrder = null;
		target.lvRecord = null;
		target.ivEmpty = null;
		target.tvEmpty = null;
		target.rlEmpty = null;
		target.ivState = null;

		// Dropping target marks the binding as cleared and releases the fragment.
		this.target = null;
	}
}
