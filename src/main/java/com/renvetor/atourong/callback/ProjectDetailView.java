package com.renvetor.atourong.callback;

import android.view.View;

import com.renvetor.atourong.model.finance.FinaceInfoData;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinanceMaxInvestMoneyJson;

/**
 * A project detail screen of the old version: told the project's figures, the most the user may
 * invest in it, and a detail bound from a view (isService for the service agreement's view).
 */
public interface ProjectDetailView {

    void onFinanceInfoResult(FinaceInfoData info);

    void onMaxInvestMoneyResult(FinanceMaxInvestMoneyJson data);

    void onFinanceDetailResult(FinaceInfoDetailData info, View view, boolean isService);
}
