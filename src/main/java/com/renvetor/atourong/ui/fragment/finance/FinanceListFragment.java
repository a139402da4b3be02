package com.renvetor.atourong.ui.fragment.finance;

import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.fragment.OrderListFragment;

import java.util.Map;

/**
 * One tab of the investment records: bid orders of a status (0 all, 5 pre-sale, 2 bid ended,
 * 3 repaying, 4 repaid), or savings-plan orders of a status in sima mode.
 */
public class FinanceListFragment extends OrderListFragment {

    public boolean isLoaded;
    public boolean isSimaMode;
    public String type;
    public String status;

    @Override
    protected String path() {
        return isSimaMode ? "Mobile2/Xjh/getMyXjhOrders" : "Mobile2/FinancList/ilist";
    }

    @Override
    protected Map<String, String> params(int page) {
        if (isSimaMode) {
            return OldRequest.params("p", String.valueOf(page), "size", "10", "status", status);
        }
        return OldRequest.params("prj_type", type, "p", String.valueOf(page), "page_size", "10",
                "status", status);
    }
}
