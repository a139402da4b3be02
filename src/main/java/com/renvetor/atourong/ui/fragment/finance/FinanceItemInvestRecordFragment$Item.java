package com.renvetor.atourong.ui.fragment.finance;

/**
 * Plain holder of paging fields, all kept as strings, bound to its fragment.
 */
class FinanceItemInvestRecordFragment$Item {
    public String current_page;
    public String remaining_amount;
    public String total;
    public String total_page;
    final FinanceItemInvestRecordFragment fragment;

    FinanceItemInvestRecordFragment$Item(FinanceItemInvestRecordFragment fragment) {
        this.fragment = fragment;
    }
}
