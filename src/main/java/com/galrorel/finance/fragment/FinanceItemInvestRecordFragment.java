/*
 * Shows the investment records of one project as a paged list under three summary figures. Each
 * onResume calls refresh, which resets paging, empties the shared records list and asks the
 * presenter for the first page. onRefresh, the RefreshCallback hook handed to the adapter as this,
 * asks for the next page. The presenter reports back through onRecordsLoaded, which fills the
 * summary views, appends rows to records (the same list the adapter displays) and decides whether
 * more pages follow. setPrjId has to be called before the first request, since every load sends
 * prjId.
 */
package com.galrorel.finance.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.model.Page;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.RefreshCallback;
import com.galrorel.finance.adapter.InvestRecordAdapter;
import com.galrorel.finance.presenter.InvestRecordPresenter2;
import com.galrorel.finance.model.FinaceItemInvestRecordData;
import com.galrorel.finance.model.FinanceItemInvestRecordItem;
import com.galrorel.finance.model.FinanceItemInvestRecordListJsonModel;

import java.util.ArrayList;
import java.util.List;

public class FinanceItemInvestRecordFragment extends BaseFragment<InvestRecordPresenter2> implements RefreshCallback {
    @BindView(R.id.tvDemandAmount)
    TextView tvDemandAmount;

    @BindView(R.id.tvLimitMoney)
    TextView tvLimitMoney;

    @BindView(R.id.tvRemainingAmount)
    TextView tvRemainingAmount;

    @BindView(R.id.tvCountPrjOrder)
    TextView tvCountPrjOrder;

    @BindView(R.id.lvRecord)
    ListView lvRecord;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ivState)
    RelativeLayout ivState;

    /**
     * Rows asked for per request; a reply with fewer rows than this ends paging.
     */
    private int pageSize = 10;
    /**
     * Number of the next page to request; refresh resets it to 1, and each request sends it and
     * then increments it.
     */
    private int page = 1;

    private List<FinanceItemInvestRecordItem> records;
    private InvestRecordAdapter adapter;
    /**
     * Whether another page may follow; after each load it is passed to the adapter as its
     * extra-row flag.
     */
    private boolean hasMore;
    private String prjId;

    private String investType;

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    public String getInvestType() {
        return investType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance_invest_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public InvestRecordPresenter2 newP() {
        return new InvestRecordPresenter2();
    }

    @Override
    public void initView() {
        prjId = getPrjId();
        investType = getInvestType();
        // Only the string "1" selects the sale-amount label; any other value, including null,
        // selects the financial-amount label.
        if ("1".equals(investType)) {
            tvLimitMoney.setText(getActivity().getResources().getString(R.string.finance_txt_sale_amount));
        } else {
            tvLimitMoney.setText(getActivity().getResources().getString(R.string.finance_txt_financial_amount));
        }
        // Zero is a fully transparent cache color hint.
        lvRecord.setCacheColorHint(0);

        // Hides ivState while a finger drags over the list and shows it again on any other touch
        // event.
        lvRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    ivState.setVisibility(View.GONE);
                } else {
                    ivState.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // handles clicks itself.
                return false;
            }
        });

        // records is created here and shared with the adapter, so later addAll and clear calls
        // change what the list shows once notifyDataSetChanged runs.
        records = new ArrayList<>();
        adapter = new InvestRecordAdapter(getActivity(), records, this);
        lvRecord.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onRefresh() {
        requestRecords();
    }

    private void requestRecords() {
        // Post-increment sends the current page and then advances it: after refresh, the first
        // call sends "1" and leaves page at 2.
        getP().loadInvestRecords(prjId, String.valueOf(page++), pageSize);
    }

    private void refresh() {
        page = 1;
        hasMore = false;
        // Clearing before the request keeps a resume from appending the first page again to rows
        // already shown.
        records.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        requestRecords();
    }

    /**
     * This only ever makes the empty view visible. onRecordsLoaded hides it again once rows arrive.
     */
    private void checkEmpty() {
        if (records != null && records.size() <= 0) {
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The body runs inside try/finally, so list visibility and the adapter's extra flag are
     * updated even when reading the reply throws.
     */
    public void onRecordsLoaded(FinanceItemInvestRecordListJsonModel jsonModel) {
        try {
            try {
                FinaceItemInvestRecordData data = jsonModel.getData();
                if (data != null) {
                    tvDemandAmount.setText(data.getDemand_amount());
                    tvRemainingAmount.setText(data.getRemaining_amount());
                    tvCountPrjOrder.setText(data.getCount_prjorder());

                    List<FinanceItemInvestRecordItem> items = data.getList();
                    if (items != null) {
                        // A full page suggests more data: with pageSize 10, a reply of 10 rows
                        // sets hasMore, while a reply of 7 rows clears it.
                        hasMore = items.size() >= pageSize;
                        if (hasMore) {
                            // This local Page hides the int field page. A full page still counts
                            // as the last one when currentPage reaches totalPages, for example
                            // page 3 of 3.
                            Page page = jsonModel.getData().getPage();
                            int total = page.getTotalPages();
                            if (page.getCurrentPage() >= total) {
                                hasMore = false;
                            }
                        }
                        records.addAll(items);
                    }
                }
                checkEmpty();
            } catch (Exception e) {
                hasMore = false;
                e.printStackTrace();
            }
        } finally {
            // An empty adapter hides the list; otherwise the list is shown and the empty view,
            // which checkEmpty may have shown, is hidden.
            if (adapter.getCount() == 0) {
                lvRecord.setVisibility(View.GONE);
            } else {
                lvRecord.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
            }
            if (adapter != null) {
                // setShowExtra receives the final hasMore before the redraw.
                adapter.setShowExtra(hasMore);
                adapter.notifyDataSetChanged();
            }
        }
    }


}
