/*
 * Lists investment products page by page from Mobile2/Invest/plist. refresh loads page 1, which
 * replaces the list, and the scroll listener loads the next page and appends it when the last row
 * comes into view. The public fields for type, mode, sort and keyword are read at each load, so a
 * host changes them and then calls refresh. The loading flag keeps scrolling from starting another
 * request while one is open. Tapping a row routes to the detail screen with that product's id.
 */
package com.renvetor.atourong.ui.fragment.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galrorel.router.routerlib.Router;
import com.renvetor.atourong.R;
import com.renvetor.atourong.model.finance.FinanceTabItemJson;
import com.renvetor.atourong.model.finance.FinanceTabItemProductItem;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.base.BaseFragment;
import com.renvetor.atourong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A product list of the old version: the products of one business type (projectType), or the
 * company-welfare (企福鑫) products in MODE_QIFUXIN, ten a page, more loaded at the end of the
 * list; a product opens its detail.
 */
public class FinanceFragment extends BaseFragment {

    /**
     * Business type codes a host can put in projectType.
     */
    public static final String TYPE_RI_YI_SHENG = "RYS";
    public static final String TYPE_YUE_YI_SHENG = "YYS";
    public static final String TYPE_SU_DUI_TONG = "SDT";
    /**
     * mode selects between the business-type query and the is_qfx query in load.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_QIFUXIN = 1;

    /** Business type of the products listed ("" for every type). */
    public String projectType = "";
    public int mode = MODE_NORMAL;
    /** Whether the list shows its count line above the products. */
    public boolean showHeader = true;
    /** Set when a screen of its own hosts the list (not a main tab). */
    public boolean fromActivity;
    /**
     * Order of the list while sortEnabled: "1" release, "2" rate, "3" term (longest first), "4"
     * term (shortest first), "5" progress.
     */
    public String sortType = "";
    public boolean sortEnabled;
    /** Words searched for in the products ("" for none). */
    public String keyword = "";

    /**
     * The single list read by both the adapter and the click listener, so a row's position is its
     * index here.
     */
    private final List<FinanceTabItemProductItem> products = new ArrayList<FinanceTabItemProductItem>();
    private ProductAdapter adapter;
    private TextView headerText;
    private TextView emptyText;
    /**
     * The last page loaded successfully; the scroll listener asks for the page after it.
     */
    private int pageNo = 1;
    private boolean allLoaded;
    private boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // When present, the argument overrides any projectType set before onCreate.
        if (args != null && args.getString("prj_business_type") != null) {
            projectType = args.getString("prj_business_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.old_finance_list_fragment, container, false);
        ListView list = (ListView) root.findViewById(R.id.finance_list);
        headerText = (TextView) root.findViewById(R.id.finance_list_header);
        emptyText = (TextView) root.findViewById(R.id.finance_list_empty);
        // showHeader is read only here; changing it later has no effect on the view.
        headerText.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        adapter = new ProductAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to the list, so position indexes products directly.
                FinanceTabItemProductItem product = products.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("prj_id", product.getId());
                Router.build("skip://ManageFinanceInfoActivity").create().with(bundle).go(getActivity());
            }
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // The last row is in view when first + visible reaches total (for example first 5,
                // visible 5, total 10). onScroll fires often, so loading and allLoaded stop
                // repeated requests, and total > 0 keeps an empty list from paging.
                if (total > 0 && first + visible >= total && !allLoaded && !loading) {
                    load(pageNo + 1);
                }
            }
        });
        refresh();
        return root;
    }

    /** Loads the first page again (the flag is the caller's loading hint; the list shows none). */
    public void refresh(boolean showLoading) {
        // The flag is ignored.
        refresh();
    }

    /** Loads the first page again. */
    public void refresh() {
        // pageNo is not reset here; it changes only when a page loads successfully.
        allLoaded = false;
        load(1);
    }

    private void load(final int page) {
        // Cleared in both callbacks.
        loading = true;
        // The page size is fixed at 10 and must match the "ten a page" paging.
        Map<String, String> params = OldRequest.params("page_no", String.valueOf(page),
                "page_size", "10", "recommend_level", "0");
        // Company-welfare mode sends is_qfx in place of the business type.
        if (mode == MODE_QIFUXIN) {
            params.put("is_qfx", "1");
        } else {
            params.put("prj_business_type", projectType == null ? "" : projectType);
        }
        if (sortEnabled && !StringUtils.isEmpty(sortType)) {
            // Sort "4" is sent as field "3" in ascending order; any other value is sent as it is
            // in descending order, for example "2" becomes field "2" desc.
            params.put("sort_field", "4".equals(sortType) ? "3" : sortType);
            params.put("order", "4".equals(sortType) ? "asc" : "desc");
        }
        if (!StringUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        OldRequest.post("Mobile2/Invest/plist", params, FinanceTabItemJson.class,
                new OldRequest.Callback<FinanceTabItemJson>() {
                    @Override
                    public void onSuccess(FinanceTabItemJson json) {
                        // Cleared before the activity check so that a detached fragment does not
                        // stay blocked.
                        loading = false;
                        if (getActivity() == null) {
                            return;
                        }
                        // A refused or empty answer keeps the rows already loaded and leaves
                        // pageNo and allLoaded unchanged, so scrolling asks for the same page
                        // again. The empty text shows only when there are no rows.
                        if (json == null || !"1".equals(json.getBoolen()) || json.getData() == null) {
                            if (json != null && !StringUtils.isEmpty(json.getMessage())) {
                                emptyText.setText(json.getMessage());
                            }
                            emptyText.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                            return;
                        }
                        // Page 1 replaces the rows; later pages are appended.
                        if (page == 1) {
                            products.clear();
                        }
                        if (json.getData().getPrjList() != null) {
                            products.addAll(json.getData().getPrjList());
                        }
                        pageNo = page;
                        // The end is reached when the server flags it, when the page number
                        // reaches total_page, or when a page comes back empty. For example,
                        // total_page 3 and page 3 give true.
                        allLoaded = json.getData().getAll_loaded() == 1
                                || json.getData().getTotal_page() <= page
                                || json.getData().getPrjList() == null
                                || json.getData().getPrjList().isEmpty();
                        // Counts the rows held, not the server's total.
                        headerText.setText("共" + products.size() + "个项目");
                        emptyText.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        loading = false;
                        // On failure the rows are kept and the message shows only when there are
                        // none.
                        if (getActivity() != null && products.isEmpty()) {
                            emptyText.setText("网络不给力");
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private class ProductAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when the list offers one.
            View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.old_finance_list_item, parent, false);
            FinanceTabItemProductItem p = products.get(position);
            ((TextView) row.findViewById(R.id.finance_item_name)).setText(StringUtils.safeText(p.getPrj_name()));
            ((TextView) row.findViewById(R.id.finance_item_rate)).setText(StringUtils.safeText(p.getYear_rate()));
            ((TextView) row.findViewById(R.id.finance_item_term)).setText(
                    StringUtils.safeText(p.getTime_limit()) + StringUtils.safeText(p.getTime_limit_unit_view()));
            return row;
        }
    }
}
