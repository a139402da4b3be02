/*
 * ButterKnife binder for the calendar fragment: it assigns the picker, the container and the
 * cancel text view, and routes cancel taps to the fragment's onClick. unbind clears the fields,
 * detaches the click listener and drops the target; a second call throws IllegalStateException.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.finance.R;
import com.galrorel.finance.widget.DayPickerView;

public class FinanceCalendarFragment_ViewBinding<T extends FinanceCalendarFragment> implements Unbinder {
	protected T target;

	/**
	 * Kept so unbind can remove the listener it installed.
	 */
	private View clickView;

	@UiThread
	public FinanceCalendarFragment_ViewBinding(final T target, View source) {
		this.target = target;

		target.dayPickerView = Utils.findRequiredViewAsType(source, R.id.pickerView, "field 'dayPickerView'", DayPickerView.class);
		target.rlCalendarFragmentView = Utils.findRequiredViewAsType(source, R.id.rlCalendarFragmentView, "field 'rlCalendarFragmentView'", RelativeLayout.class);
		// The same view is looked up once and then cast, serving both the field and the click
		// handler.
		clickView = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
		target.tvCancel = Utils.castView(clickView, R.id.tvCancel, "field 'tvCancel'", TextView.class);

		// The debouncing listener drops further taps until the current one has been handled.
		clickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.dayPickerView = null;
		target.rlCalendarFragmentView = null;
		target.tvCancel = null;

		clickView.setOnClickListener(null);
		clickView = null;

		this.target = null;
	}
}
