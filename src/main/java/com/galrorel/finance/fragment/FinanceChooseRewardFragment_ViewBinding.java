/*
 * ButterKnife binder for the reward fragment: it assigns the list and the three views of its empty
 * state by id, throwing if any is missing or of another type, and unbind nulls them and the target
 * so a second call throws IllegalStateException.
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

public class FinanceChooseRewardFragment_ViewBinding<T extends FinanceChooseRewardFragment> implements Unbinder {
	protected T target;

	@UiThread
	public FinanceChooseRewardFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.lvReward = Utils.findRequiredViewAsType(source, R.id.lvReward, "field 'lvReward'", ListView.class);
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
		target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.lvReward = null;
		target.ivEmpty = null;
		target.tvEmpty = null;
		target.rlEmpty = null;

		// Clearing target is what makes a repeated unbind fail the check above.
		this.target = null;
	}
}
