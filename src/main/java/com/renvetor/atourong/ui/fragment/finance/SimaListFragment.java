package com.renvetor.atourong.ui.fragment.finance;

import com.galrorel.account.fragment.InvestRecordSMXXFragment;

/**
 * The user's savings-plan records, as the new version lists them.
 */
public class SimaListFragment extends InvestRecordSMXXFragment {
}
