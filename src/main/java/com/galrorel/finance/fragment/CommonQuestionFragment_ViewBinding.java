/*
 * ButterKnife binder that assigns the fragment's web view and main layout from the inflated view
 * by id; unbind nulls both fields and the target, and calling it twice throws
 * IllegalStateException.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.galrorel.finance.R;

public class CommonQuestionFragment_ViewBinding<T extends CommonQuestionFragment> implements Unbinder {
	protected T target;

	@UiThread
	public CommonQuestionFragment_ViewBinding(T target, View source) {
		this.target = target;

		// A missing id or a view of another type makes this lookup throw, so the layout must
		// contain both views.
		target.wvMain = Utils.findRequiredViewAsType(source, R.id.wvMain, "field 'wvMain'", WebView.class);
		target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.wvMain = null;
		target.llMain = null;

		this.target = null;
	}
}
