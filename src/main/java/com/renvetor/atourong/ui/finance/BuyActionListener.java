package com.renvetor.atourong.ui.finance;

import android.view.View;

import com.galrorel.baseutilslibary.widget.ToastUtils;

/**
 * The detail's "立即投资" bar. With too little balance (isBalanceLess "1") it starts a recharge;
 * otherwise the first tap slides the invest panel up, and a tap while it is up checks the purchase
 * of the amount typed there.
 */
public class BuyActionListener implements View.OnClickListener {

    private final ManageFinanceInfoNewActivity activity;
    private final String isBalanceLess;

    public BuyActionListener(ManageFinanceInfoNewActivity activity, String isBalanceLess) {
        this.activity = activity;
        this.isBalanceLess = isBalanceLess;
    }

    @Override
    public void onClick(View v) {
        activity.trackerHelper.trackEvent(activity, "click", "pageProjectDetails_btnInvest");
        if ("1".equals(isBalanceLess)) {
            activity.topUpPresenter.start();
            return;
        }
        invest(activity, false);
    }

    /** Slides the invest panel up, or, when it is up, checks the purchase of its amount. */
    static void invest(ManageFinanceInfoNewActivity activity, boolean preSale) {
        if (!activity.isBottomShown) {
            activity.bottomLayout.startAnimation(activity.slideUpAnimation);
            return;
        }
        String amount = InvestAmountClickListener.amountEdit(activity).getText().toString().trim();
        if (amount.length() == 0) {
            ToastUtils.show(activity, "请输入投资金额");
            return;
        }
        activity.financePresenter.checkBuy(amount, activity.projectId, preSale);
    }
}
