package com.renvetor.atourong.ui.fragment.finance;

/**
 * A screen whose tabs each hold a reward list fragment (FinanceRewardFragment): told which tab
 * became current.
 */
public interface FinanceFragmentListener {

    void onTabChanged(int position);
}
