package com.renvetor.atourong.ui.fragment.finance;

import com.galrorel.account.fragment.InvestRecordCommonFragment;

/**
 * The user's records of bid projects, as the new version lists them.
 */
public class BidListFragment extends InvestRecordCommonFragment {
}
