package com.renvetor.atourong.ui.fragment.account;

/**
 * The cash-out records screen told by its tabs: load the tab counts again, a tab was shown.
 */
public interface CashTabListener {

    void loadData();

    void onFragmentSelected(int position);
}
