/*
 * Binds the amount field, the commit button and two labels of the balance move screen to an
 * AccountBalanceMoveActivity. It routes clicks on the commit button and the take-all label to the
 * activity's onClick. unbind clears the fields and both listeners, and may be called only once.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class AccountBalanceMoveActivity_ViewBinding<T extends AccountBalanceMoveActivity> implements Unbinder {
    protected T target;
    private View viewBtnCommitApply;
    private View viewTvAllCommonAmount;

    @UiThread
    public AccountBalanceMoveActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etInputAmount = Utils.findRequiredViewAsType(source, R.id.etInputAmount, "field 'etInputAmount'", EditText.class);
        // The commit button is found once, cast for the field and kept privately, so unbind
        // removes the listener from the same object. DebouncingOnClickListener suppresses a second
        // click that arrives before the first has been handled.
        view = Utils.findRequiredView(source, R.id.btnCommitApply, "field 'btnCommitApply' and method 'onClick'");
        target.btnCommitApply = Utils.castView(view, R.id.btnCommitApply, "field 'btnCommitApply'", Button.class);
        viewBtnCommitApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCommonAccountBalanceValue = Utils.findRequiredViewAsType(source, R.id.tvCommonAccountBalanceValue, "field 'tvCommonAccountBalanceValue'", TextView.class);
        target.tvPleaseInputMoneyLess = Utils.findRequiredViewAsType(source, R.id.tvPleaseInputMoneyLess, "field 'tvPleaseInputMoneyLess'", TextView.class);
        // tvAllCommonAmount gets only a listener and no target field, so the activity identifies
        // it by id in onClick.
        view = Utils.findRequiredView(source, R.id.tvAllCommonAmount, "method 'onClick'");
        viewTvAllCommonAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target becomes null only on the last line; the listener
        // fields are read without null checks since the constructor always sets both.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.etInputAmount = null;
        target.btnCommitApply = null;
        target.tvCommonAccountBalanceValue = null;
        target.tvPleaseInputMoneyLess = null;

        viewBtnCommitApply.setOnClickListener(null);
        viewBtnCommitApply = null;
        viewTvAllCommonAmount.setOnClickListener(null);
        viewTvAllCommonAmount = null;

        this.target = null;
    }
}
