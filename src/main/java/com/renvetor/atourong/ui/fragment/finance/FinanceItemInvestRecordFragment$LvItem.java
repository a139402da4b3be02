package com.renvetor.atourong.ui.fragment.finance;

/**
 * Holder for one record row, all fields strings, bound to its fragment.
 */
class FinanceItemInvestRecordFragment$LvItem {
    public String ctime;
    public String is_appoint;
    public String money;
    public String uname;
    final FinanceItemInvestRecordFragment fragment;

    FinanceItemInvestRecordFragment$LvItem(FinanceItemInvestRecordFragment fragment) {
        this.fragment = fragment;
    }
}
