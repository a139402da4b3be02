/*
 * One tab of the partner's commission records for the server type held in type. It supplies the
 * paged list base with the endpoint, the fields for each page, and how one answer's rows are added
 * to the shared items list. Each row shows a signed change with the balance after it, above the
 * record's time.
 */
package com.renvetor.atourong.ui.fragment.record;

import android.widget.TextView;

import com.renvetor.atourong.model.partner.PartnerCommissionJson;
import com.renvetor.atourong.model.partner.PartnerCommissionListEntity;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.fragment.PagedListFragment;

import java.util.Map;

/**
 * One tab of the partner's commission records: all (type 0), received (1) or moved out (2).
 */
public class RecordFragment extends PagedListFragment<PartnerCommissionListEntity, PartnerCommissionJson> {

    /**
     * Sent as its decimal string under "type", so it must be set before the first page is
     * requested.
     */
    public int type;

    public RecordFragment() {
        super(PartnerCommissionJson.class, "暂无记录");
    }

    @Override
    protected String path() {
        return "Mobile2/Partner/getCommissionList";
    }

    @Override
    protected Map<String, String> params(int page) {
        // The page size key here is "page_size", unlike the question tab's "pagesize".
        return OldRequest.params("type", String.valueOf(type), "p", String.valueOf(page), "page_size", "10");
    }

    @Override
    protected int addPage(PartnerCommissionJson json, int page) {
        if (!"1".equals(json.getBoolen()) || json.getData() == null) {
            return -1;
        }
        if (json.getData().getData() != null) {
            items.addAll(json.getData().getData());
        }
        // Returns the server's total_page as it is, without passing it through number() the way
        // the question tab does.
        return json.getData().getTotal_page();
    }

    @Override
    protected String message(PartnerCommissionJson json) {
        return json.getMessage();
    }

    @Override
    protected void bind(PartnerCommissionListEntity item, TextView first, TextView second) {
        // Only in_or_out "2" gives "-". Any other value, null included, gives "+". For example,
        // "2" with change 50 and balance 1200 shows "-50  余额 1200".
        String sign = "2".equals(item.getIn_or_out()) ? "-" : "+";
        first.setText(sign + item.getChange_amount() + "  余额 " + item.getTo_amount());
        second.setText(item.getCtime());
    }
}
