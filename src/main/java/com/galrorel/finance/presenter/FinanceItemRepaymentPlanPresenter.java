package com.galrorel.finance.presenter;

/**
 * The presenter FinanceItemRepaymentPlanFragment names: RepaymentPlanPresenter's request under the
 * name the fragment calls.
 */
public class FinanceItemRepaymentPlanPresenter extends RepaymentPlanPresenter {

    public void loadRepayPlan(String prjId) {
        loadRepaymentPlan(prjId);
    }
}
