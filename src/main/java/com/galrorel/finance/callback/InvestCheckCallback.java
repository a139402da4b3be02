/*
 * Single-method listener passing a FinanceInvestPBuyCheckJsonModel with gold, fund and voucher
 * strings.
 */
package com.galrorel.finance.callback;

import com.galrorel.finance.model.FinanceInvestPBuyCheckJsonModel;

public interface InvestCheckCallback {

    void onInvestCheck(FinanceInvestPBuyCheckJsonModel model, String gold, String fund, String voucher);

}
