package com.renvetor.atourong.ui.fragment.account;

import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.fragment.OrderListFragment;

import java.util.Map;

/**
 * One tab of the cash-out (transfer) records: orders that may be cashed out (cashStatus "1"),
 * being cashed out ("2") or cashed out ("3").
 */
public class CashDetailsFragment extends OrderListFragment {

    public boolean isTransfer;
    public String cashStatus;
    /** Page the tab starts from as the screen set it; the list counts its own pages. */
    public String pageNo;
    public CashTabListener tabListener;

    @Override
    protected String path() {
        return "Mobile2/FastCash/FastCashList";
    }

    @Override
    protected Map<String, String> params(int page) {
        return OldRequest.params("type", cashStatus, "p", String.valueOf(page), "page_size", "10",
                "prj_type", isTransfer ? "1" : "");
    }
}
