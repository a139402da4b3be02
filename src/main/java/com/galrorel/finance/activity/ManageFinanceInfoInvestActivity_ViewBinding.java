/*
 * Binds the views of the invest-screen layout to the fields of a ManageFinanceInfoInvestActivity,
 * following Butterknife's Unbinder contract. The constructor looks up each view id in the source
 * view and writes it into the matching field of the target. unbind() later nulls those same fields
 * and drops the target reference. The two must run in that order, and unbind() only once, because
 * a second call finds target null and throws.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;
import com.galrorel.finance.widget.CustomChangeLineLinearlayout;

/**
 * Generic over T so that a subclass of the activity can use these bindings too. Every bound field
 * must be non-private in the activity for these direct assignments to compile.
 */
public class ManageFinanceInfoInvestActivity_ViewBinding<T extends ManageFinanceInfoInvestActivity> implements Unbinder {
    /**
     * Set only between construction and unbind(); null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread once the layout holding every listed id is reachable from source.
     * Each findRequired call throws, naming the field in its message, if its id is missing. A
     * layout without R.id.rlOK therefore fails here, not with a null later.
     */
    @UiThread
    public ManageFinanceInfoInvestActivity_ViewBinding(T target, View source) {
        this.target = target;

        // vTop and vDottedLine2 are bound as plain View with no type check. Every other field is
        // cast to the listed class and fails if the layout declares a different widget type under
        // that id.
        target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
        target.tvPrjTypeDisplay = Utils.findRequiredViewAsType(source, R.id.tvPrjTypeDisplay, "field 'tvPrjTypeDisplay'", TextView.class);
        target.tvPrjName = Utils.findRequiredViewAsType(source, R.id.tvPrjName, "field 'tvPrjName'", TextView.class);
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
        target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimit, "field 'tvTimeLimit'", TextView.class);
        target.tvBaseRate = Utils.findRequiredViewAsType(source, R.id.tvBaseRate, "field 'tvBaseRate'", TextView.class);
        target.tvRewardMoneyRate = Utils.findRequiredViewAsType(source, R.id.tvRewardMoneyRate, "field 'tvRewardMoneyRate'", TextView.class);
        target.tvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tvRemainingAmount, "field 'tvRemainingAmount'", TextView.class);
        target.tvZuiYou = Utils.findRequiredViewAsType(source, R.id.tvZuiYou, "field 'tvZuiYou'", TextView.class);
        target.etInvestMoney = Utils.findRequiredViewAsType(source, R.id.etInvestMoney, "field 'etInvestMoney'", EditText.class);
        target.vDottedLine2 = Utils.findRequiredView(source, R.id.vDottedLine2, "field 'vDottedLine2'");
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
        target.llRewardNew = Utils.findRequiredViewAsType(source, R.id.llRewardNew, "field 'llRewardNew'", LinearLayout.class);
        target.tvMoneyAccount = Utils.findRequiredViewAsType(source, R.id.tvMoneyAccount, "field 'tvMoneyAccount'", TextView.class);
        target.tvTopAmountView = Utils.findRequiredViewAsType(source, R.id.tvTopAmountView, "field 'tvTopAmountView'", TextView.class);
        target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
        target.tvChongZhi = Utils.findRequiredViewAsType(source, R.id.tvChongZhi, "field 'tvChongZhi'", TextView.class);
        target.rlOK = Utils.findRequiredViewAsType(source, R.id.rlOK, "field 'rlOK'", RelativeLayout.class);
        // Bound as the app's own CustomChangeLineLinearlayout, so the layout must declare that
        // widget (or a subclass) under this id.
        target.llProtocolContainer = Utils.findRequiredViewAsType(source, R.id.llProtocolContainer, "field 'llProtocolContainer'", CustomChangeLineLinearlayout.class);
        target.llIsJJS = Utils.findRequiredViewAsType(source, R.id.llIsJJS, "field 'llIsJJS'", LinearLayout.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() stops here, because the last step below sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the activity drop its references into the view tree, so the
        // activity no longer keeps those views reachable.
        target.vTop = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.tvService = null;
        target.tvPrjTypeDisplay = null;
        target.tvPrjName = null;
        target.tvDeposit = null;
        target.tvTimeLimit = null;
        target.tvBaseRate = null;
        target.tvRewardMoneyRate = null;
        target.tvRemainingAmount = null;
        target.tvZuiYou = null;
        target.etInvestMoney = null;
        target.vDottedLine2 = null;
        target.tvReward = null;
        target.llRewardNew = null;
        target.tvMoneyAccount = null;
        target.tvTopAmountView = null;
        target.tvYuan = null;
        target.tvChongZhi = null;
        target.rlOK = null;
        target.llProtocolContainer = null;
        target.llIsJJS = null;
        target.mainView = null;

        // Cleared last, so the guard above trips only after every field has been reset.
        this.target = null;
    }
}
