package com.renvetor.atourong.contract;

import android.view.View;

import com.renvetor.atourong.model.finance.FinaceInfoData;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinaceInfoInvestDetailXJson;
import com.renvetor.atourong.model.finance.FinanceMaxInvestMoneyJson;

/**
 * A screen that shows a project's detail and the figures loaded for it.
 */
public interface ProjectDetailView {

    void onFinanceInfoLoaded(FinaceInfoData financeInfo);

    /** Shows the detail; parent is the view it was bound from, fromInvest when an amount changed. */
    void bindDetail(FinaceInfoDetailData detail, View parent, boolean fromInvest);

    void onInvestDetailLoaded(FinaceInfoInvestDetailXJson result);

    void onMaxInvestMoneyLoaded(FinanceMaxInvestMoneyJson result);
}
