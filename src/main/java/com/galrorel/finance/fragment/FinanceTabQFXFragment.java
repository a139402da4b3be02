/*
 * Shows a single-group-per-page product list with pull-to-refresh and push-to-load-more, and loads
 * the first page as soon as data is initialised. loadData sends pageNo and a page size of 10 to
 * the presenter, and showData takes the result. Page 1 clears the adapter, each later page adds
 * another group, and the last page disables load-more and appends an end footer group. Tapping a
 * product opens its detail screen, and each resume scrolls back to the top.
 */
package com.galrorel.finance.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.galrorel.common.callback.ObjectCallbackAdapter;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.widget.MyExpandableListView;
import com.galrorel.common.widget.recycleview.SuperSwipeRefreshLayout;
import com.galrorel.finance.R;
import com.galrorel.finance.adapter.FinanceItemQFXAdapter;
import com.galrorel.finance.model.FinanceTabItemProductItem;
import com.galrorel.finance.model.FinanceTabItemQFXModel;
import com.galrorel.finance.presenter.FinanceTabPresenter;
import com.galrorel.finance.widget.SortStickView;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : finance tab qfx(全部)
 * </pre>
 */
public class FinanceTabQFXFragment extends BaseFragment<FinanceTabPresenter> {
    @BindView(R.id.lvFinance)
    MyExpandableListView lvFinance;
    @BindView(R.id.refreshLayout)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.ssvSort)
    SortStickView ssvSort;
    private int pageNo = 1;
    private FinanceItemQFXAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance_tab_all;
    }

    @Override
    public FinanceTabPresenter newP() {
        return new FinanceTabPresenter();
    }

    @Override
    public void initView() {
        adapter = new FinanceItemQFXAdapter(context, 0);
        lvFinance.setAdapter(adapter);
        refreshLayout.setFooterView(R.layout.listitem_loading);
        refreshLayout.setTargetScrollWithLayout(true);
        // The sort bar stays in the layout but is hidden.
        ssvSort.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        adapter.setItemClickListener(new ObjectCallbackAdapter() {
            @Override
            public void onResult(Object o) {
                // Sends the product id and an isSMXX flag, which is true only when is_xjh is "1".
                FinanceTabItemProductItem item = (FinanceTabItemProductItem) o;
                Bundle bundle = new Bundle();
                bundle.putString("prj_id", item.getId());
                if ("1".equals(item.getIs_xjh())) {
                    bundle.putBoolean("isSMXX", true);
                } else {
                    bundle.putBoolean("isSMXX", false);
                }
                Router.open("skip://ManageFinanceInfoActivity")
                        .prepare()
                        .with(bundle)
                        .start(getActivity());
            }
        });

        refreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting pageNo before loadData makes the refresh fetch page 1, and showData
                // then clears the old groups.
                pageNo = 1;
                loadData();
            }
        });

        refreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                loadData();
            }
        });
    }

    public void loadData() {
        // The page size is fixed at 10 here.
        getP().loadFinanceTab(String.valueOf(pageNo), String.valueOf(10));
    }

    /**
     * Uses the response's page and total_page, not pageNo. Example: page 2 of 2 disables
     * load-more, stops the load-more indicator, adds the products as a new group and then the end
     * footer. On page 1 with a count of 0, the groups are cleared, the empty background is shown
     * and nothing is added.
     */
    public void showData(FinanceTabItemQFXModel tabModel) {
        if (tabModel.getData().getPage() >= tabModel.getData().getTotal_page()) {
            refreshLayout.setLoadMoreEnabled(false); // last page reached: no further loading

        } else {
            refreshLayout.setLoadMoreEnabled(true);
        }

        if (tabModel.getData().getPage() <= 1) {
            refreshLayout.stopRefresh(0);
            adapter.clearGroups();
            if (tabModel.getData().getCount() == 0) {
                adapter.notifyDataSetChanged();
                lvFinance.setBackgroundResource(R.mipmap.finance_lv_bg_list_item_empty);
                return;
            } else {
                lvFinance.setBackgroundColor(context.getResources().getColor(R.color.common_common_gray_one));
            }
        } else {
            refreshLayout.stopLoadMore();
        }

        List<FinanceTabItemProductItem> productList = tabModel.getData().getProject_list();

        // Each page becomes its own group, so the list grows by one group per loaded page.
        adapter.addGroup(new FinanceItemQFXAdapter.GroupInfo(), productList);
        if (tabModel.getData().getPage() >= tabModel.getData().getTotal_page()) {
            appendEndFooter();
        }
        adapter.notifyDataSetChanged();

    }

    public void finishRefresh() {
        refreshLayout.stopRefresh(1);
    }

    @Override
    public void onResume() {
        // Each resume scrolls to the top but does not reload.
        super.onResume();
        scrollToTop();
    }

    public void scrollToTop() {
        if (lvFinance != null) {
            lvFinance.setSelection(0);
            lvFinance.smoothScrollToPosition(0);
        }
    }

    /**
     * The footer is an empty group with atBottom set, added after the last page's products.
     */
    private void appendEndFooter() {
        FinanceItemQFXAdapter.GroupInfo divGroup = new FinanceItemQFXAdapter.GroupInfo();
        divGroup.atBottom = true;
        adapter.addGroup(divGroup, new ArrayList<FinanceTabItemProductItem>());
        adapter.notifyDataSetChanged();
    }
}
