/*
 * ButterKnife binding for the procedure fragment: the constructor looks up eight views in source
 * and assigns them to the fragment's fields, and unbind sets them back to null. The fields hold
 * views only between these two calls.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;
import com.galrorel.finance.widget.CustomListView;

public class FinanceItemPrjProcedureFragment_ViewBinding<T extends FinanceItemPrjProcedureFragment> implements Unbinder {
	protected T target;

	@UiThread
	public FinanceItemPrjProcedureFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.tvTopRemark = Utils.findRequiredViewAsType(source, R.id.tvTopRemark, "field 'tvTopRemark'", TextView.class);
		// The list field is the app's CustomListView, so the lookup casts to that class.
		target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CustomListView.class);
		// vLine is declared as a plain View, so the untyped lookup is enough; it still fails if
		// the id is absent.
		target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
		target.tvBottomRemark = Utils.findRequiredViewAsType(source, R.id.tvBottomRemark, "field 'tvBottomRemark'", TextView.class);
		target.llLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'llLine'", LinearLayout.class);
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
		target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A binding can be cleared only once; a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvTopRemark = null;
		target.listview = null;
		target.vLine = null;
		target.tvBottomRemark = null;
		target.llLine = null;
		target.ivEmpty = null;
		target.tvEmpty = null;
		target.rlEmpty = null;

		// Nulling target is what makes a later unbind throw.
		this.target = null;
	}
}
