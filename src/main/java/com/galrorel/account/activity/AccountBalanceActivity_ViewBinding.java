/*
 * Binds the views of the account balance screen to the fields of an AccountBalanceActivity and
 * routes clicks on ten of them to its onClick method. The constructor looks up each view by id in
 * the given root view and stores it in the target's field. It also keeps every clickable view in a
 * private field of its own. unbind reverses all of this in one pass: it clears the target's fields
 * and the click listeners, then drops the target. So it may run only once per binding, and only
 * after the constructor has finished.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

/**
 * T is bounded by the activity so the constructor can write its package-visible view fields and
 * call its onClick directly; target stays non-null from construction until unbind completes.
 */
public class AccountBalanceActivity_ViewBinding<T extends AccountBalanceActivity> implements Unbinder {
    protected T target;
    /**
     * Each view with a click listener is held here, apart from the target's fields, because four
     * of them have no target field at all and unbind still needs them to remove their listeners.
     */
    private View viewBtnOpenDeposit;
    private View viewBtnCgCommonWithdraw;
    private View viewBtnCgOpenDeposit;
    private View viewBtnCgDepositRecharge;
    private View viewBtnCgDepositWithdraw;
    private View viewTvBalanceMove;
    private View viewBtnCommonRecharge;
    private View viewBtnCommonWithdraw;
    private View viewBtnDepositRecharge;
    private View viewBtnDepositWithdraw;

    @UiThread
    public AccountBalanceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class, so a view under this id that is not
        // a TextView fails here with the same description.
        target.tvCommonBalance = Utils.findRequiredViewAsType(source, R.id.tvCommonBalance, "field 'tvCommonBalance'", TextView.class);
        target.tvDepositBalance = Utils.findRequiredViewAsType(source, R.id.tvDepositBalance, "field 'tvDepositBalance'", TextView.class);
        target.llDepositBalance = Utils.findRequiredViewAsType(source, R.id.llDepositBalance, "field 'llDepositBalance'", LinearLayout.class);
        // Views that are both fields and click targets are found once as a plain View, cast for
        // the field, and kept in the private field. The exact object given a listener is then the
        // one unbind later clears.
        view = Utils.findRequiredView(source, R.id.btnOpenDeposit, "field 'btnOpenDeposit' and method 'onClick'");
        target.btnOpenDeposit = Utils.castView(view, R.id.btnOpenDeposit, "field 'btnOpenDeposit'", Button.class);
        viewBtnOpenDeposit = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap reaches onClick once. Every listener in this constructor
        // forwards to the same target.onClick, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // vLine is kept as a plain View, so no cast or type check is applied to it.
        view = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.vLine = view;
        target.llDeposit = Utils.findRequiredViewAsType(source, R.id.llDeposit, "field 'llDeposit'", LinearLayout.class);
        target.llDepositContainer = Utils.findRequiredViewAsType(source, R.id.llDepositContainer, "field 'llDepositContainer'", LinearLayout.class);
        target.llDefaultView = Utils.findRequiredViewAsType(source, R.id.llDefaultView, "field 'llDefaultView'", LinearLayout.class);
        target.tvCgCommonBalance = Utils.findRequiredViewAsType(source, R.id.tvCgCommonBalance, "field 'tvCgCommonBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCgCommonWithdraw, "field 'btnCgCommonWithdraw' and method 'onClick'");
        target.btnCgCommonWithdraw = Utils.castView(view, R.id.btnCgCommonWithdraw, "field 'btnCgCommonWithdraw'", Button.class);
        viewBtnCgCommonWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCgTag = Utils.findRequiredViewAsType(source, R.id.tvCgTag, "field 'tvCgTag'", TextView.class);
        target.tvCgDepositBalance = Utils.findRequiredViewAsType(source, R.id.tvCgDepositBalance, "field 'tvCgDepositBalance'", TextView.class);
        target.llCgDepositBalance = Utils.findRequiredViewAsType(source, R.id.llCgDepositBalance, "field 'llCgDepositBalance'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCgOpenDeposit, "field 'btnCgOpenDeposit' and method 'onClick'");
        target.btnCgOpenDeposit = Utils.castView(view, R.id.btnCgOpenDeposit, "field 'btnCgOpenDeposit'", Button.class);
        viewBtnCgOpenDeposit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vCgLine, "field 'vCgLine'");
        target.vCgLine = view;
        view = Utils.findRequiredView(source, R.id.btnCgDepositRecharge, "field 'btnCgDepositRecharge' and method 'onClick'");
        target.btnCgDepositRecharge = Utils.castView(view, R.id.btnCgDepositRecharge, "field 'btnCgDepositRecharge'", Button.class);
        viewBtnCgDepositRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCgDepositWithdraw, "field 'btnCgDepositWithdraw' and method 'onClick'");
        target.btnCgDepositWithdraw = Utils.castView(view, R.id.btnCgDepositWithdraw, "field 'btnCgDepositWithdraw'", Button.class);
        viewBtnCgDepositWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llCgDeposit = Utils.findRequiredViewAsType(source, R.id.llCgDeposit, "field 'llCgDeposit'", LinearLayout.class);
        target.tvCgMovingAmount = Utils.findRequiredViewAsType(source, R.id.tvCgMovingAmount, "field 'tvCgMovingAmount'", TextView.class);
        target.llCgMovingAmount = Utils.findRequiredViewAsType(source, R.id.llCgMovingAmount, "field 'llCgMovingAmount'", LinearLayout.class);
        target.llCgContainer = Utils.findRequiredViewAsType(source, R.id.llCgContainer, "field 'llCgContainer'", LinearLayout.class);
        target.llDefaultContainer = Utils.findRequiredViewAsType(source, R.id.llDefaultContainer, "field 'llDefaultContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvBalanceMove, "field 'tvBalanceMove' and method 'onClick'");
        target.tvBalanceMove = Utils.castView(view, R.id.tvBalanceMove, "field 'tvBalanceMove'", TextView.class);
        viewTvBalanceMove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llMovingAmount = Utils.findRequiredViewAsType(source, R.id.llMovingAmount, "field 'llMovingAmount'", LinearLayout.class);
        target.tvMovingAmount = Utils.findRequiredViewAsType(source, R.id.tvMovingAmount, "field 'tvMovingAmount'", TextView.class);
        // This button and the next three only carry a click listener: no target field is set, so
        // the activity reaches them only through the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.btnCommonRecharge, "method 'onClick'");
        viewBtnCommonRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCommonWithdraw, "method 'onClick'");
        viewBtnCommonWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDepositRecharge, "method 'onClick'");
        viewBtnDepositRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDepositWithdraw, "method 'onClick'");
        viewBtnDepositWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because target is set to null only at the very
     * end; each binding must be unbound exactly once.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the fields first means the activity no longer holds views from the layout it
        // was bound to.
        target.tvCommonBalance = null;
        target.tvDepositBalance = null;
        target.llDepositBalance = null;
        target.btnOpenDeposit = null;
        target.vLine = null;
        target.llDeposit = null;
        target.llDepositContainer = null;
        target.llDefaultView = null;
        target.tvCgCommonBalance = null;
        target.btnCgCommonWithdraw = null;
        target.tvCgTag = null;
        target.tvCgDepositBalance = null;
        target.llCgDepositBalance = null;
        target.btnCgOpenDeposit = null;
        target.vCgLine = null;
        target.btnCgDepositRecharge = null;
        target.btnCgDepositWithdraw = null;
        target.llCgDeposit = null;
        target.tvCgMovingAmount = null;
        target.llCgMovingAmount = null;
        target.llCgContainer = null;
        target.llDefaultContainer = null;
        target.tvBalanceMove = null;
        target.llMovingAmount = null;
        target.tvMovingAmount = null;

        // Each anonymous listener captures target, so leaving it attached would keep the activity
        // reachable from its views after unbinding. These private fields are read without null
        // checks, which holds because the constructor sets all ten.
        viewBtnOpenDeposit.setOnClickListener(null);
        viewBtnOpenDeposit = null;
        viewBtnCgCommonWithdraw.setOnClickListener(null);
        viewBtnCgCommonWithdraw = null;
        viewBtnCgOpenDeposit.setOnClickListener(null);
        viewBtnCgOpenDeposit = null;
        viewBtnCgDepositRecharge.setOnClickListener(null);
        viewBtnCgDepositRecharge = null;
        viewBtnCgDepositWithdraw.setOnClickListener(null);
        viewBtnCgDepositWithdraw = null;
        viewTvBalanceMove.setOnClickListener(null);
        viewTvBalanceMove = null;
        viewBtnCommonRecharge.setOnClickListener(null);
        viewBtnCommonRecharge = null;
        viewBtnCommonWithdraw.setOnClickListener(null);
        viewBtnCommonWithdraw = null;
        viewBtnDepositRecharge.setOnClickListener(null);
        viewBtnDepositRecharge = null;
        viewBtnDepositWithdraw.setOnClickListener(null);
        viewBtnDepositWithdraw = null;

        // Cleared last, so the guard at the top reports bindings as already cleared only after a
        // complete unbind.
        this.target = null;
    }
}
