/*
 * Shows one finance tab as an expandable, grouped product list with pull-to-refresh and
 * push-to-load-more. Refresh and load-more set pageNo and call loadData, which asks the presenter
 * for a category page. The result comes back through showCategoryData, which rebuilds or extends
 * the adapter's groups. When a sold-out group is toggled open, loadSoldoutPage requests sold-out
 * products, and those arrive in showSoldoutData. Both result methods share listCount to decide
 * when the empty background is shown, and initView must run before initEvent because the listeners
 * are attached to the adapter that initView creates.
 */
package com.galrorel.finance.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.callback.ObjectCallbackAdapter;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.widget.MyExpandableListView;
import com.galrorel.common.widget.recycleview.SuperSwipeRefreshLayout;
import com.galrorel.finance.R;
import com.galrorel.finance.adapter.FinanceItemAdapter;
import com.galrorel.finance.model.FinanceTabItemProductItem;
import com.galrorel.finance.model.FinanceTabItemSoldoutModel;
import com.galrorel.finance.model.FinanceTabItemTypeCategoryModel;
import com.galrorel.finance.presenter.FinanceTabItemPresenter;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : finance tab item
 * </pre>
 */
public class FinanceTabItemFragment extends BaseFragment<FinanceTabItemPresenter> {

    /**
     * Sort codes. sortType starts at SORT_DEFAULT, and its value is passed as is to both the
     * category request and the sold-out request.
     */
    public static int SORT_NONE = 0;
    public static int SORT_DEFAULT = 1;
    public static int SORT_PRICE = 2;
    public static int SORT_SOLDOUT = 7;

    @BindView(R.id.lvFinance)
    MyExpandableListView lvFinance;
    @BindView(R.id.refreshLayout)
    SuperSwipeRefreshLayout refreshLayout;
    private FinanceItemAdapter adapter;

    public int sortType = SORT_DEFAULT;

    /**
     * pageNo goes back to 1 only on pull-to-refresh or loadData(true). Load-more increments it
     * before requesting, so the first push after page 1 asks for page 2.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Product count of the current list. showCategoryData reassigns it on page 1 and adds to it on
     * later pages; showSoldoutData only adds to it.
     */
    private int listCount;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance_tab_item;
    }

    @Override
    public FinanceTabItemPresenter newP() {
        return new FinanceTabItemPresenter();
    }

    @Override
    public void initView() {
        // The adapter is created here, and initEvent attaches its listeners to it.
        adapter = new FinanceItemAdapter(context, 2);
        lvFinance.setAdapter(adapter);
        refreshLayout.setFooterView(R.layout.listitem_loading);
        refreshLayout.setTargetScrollWithLayout(true);
        refreshLayout.setHeaderBackgroundColor(getResources().getColor(R.color.white));
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // reloadFirstPage sends the current pageNo, which has just been set to 1.
                reloadFirstPage();
            }
        });

        refreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                // This is the same call as refresh, but pageNo is now incremented, so it fetches
                // the next page. showCategoryData then appends instead of clearing, because the
                // response's page is above 1.
                reloadFirstPage();
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        adapter.setOnProductClickListener(new ObjectCallbackAdapter() {
            @Override
            public void onResult(Object o) {
                // Products without an id are ignored. Otherwise the id and an isSMXX flag, true
                // only when is_xjh is "1", go to the detail screen through the router.
                FinanceTabItemProductItem product = (FinanceTabItemProductItem) o;
                String id = product.getId();
                if (!TextUtils.isEmpty(id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("prj_id", id);
                    if ("1".equals(product.getIs_xjh())) {
                        bundle.putBoolean("isSMXX", true);
                    } else {
                        bundle.putBoolean("isSMXX", false);
                    }
                    Router.open("skip://ManageFinanceInfoActivity")
                            .prepare()
                            .with(bundle)
                            .start(getActivity());
                }
            }
        });

        adapter.setOnGroupToggleListener(new FinanceItemAdapter.OnGroupToggleListener() {
            @Override
            public void onGroupToggled(boolean toggled, int groupPosition) {
                // Only an opening toggle requests sold-out products; closing a group does nothing.
                if (toggled) {
                    loadSoldoutPage(sortType);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void reloadFirstPage() {
        loadData(false);
    }

    /**
     * scrollToTop also resets pageNo to 1, so loadData(true) always starts from the first page,
     * while loadData(false) keeps the current page.
     */
    public void loadData(boolean scrollToTop) {
        if (scrollToTop) {
            scrollToTop();
            pageNo = 1;
        }
        getP().loadCategoryList(sortType, pageNo, pageSize);
    }

    private void loadSoldoutPage(int seniorSort) {
        // The sold-out request always asks for 10 items, whatever pageSize holds, and sends the
        // sort code as a string.
        getP().loadSoldoutList(String.valueOf(seniorSort), String.valueOf(10));
    }

    /**
     * Applies a category page. The response's page field, not pageNo, decides whether groups are
     * cleared (page 1 or below) or appended, and whether load-more stays on. A null data returns
     * before stopRefresh or stopLoadMore is called.
     */
    public void showCategoryData(FinanceTabItemTypeCategoryModel jsonModel) {
        if (jsonModel.getData() == null) {
            return;
        }

        List<FinanceTabItemTypeCategoryModel.DataBean.ListBeanX> sectionList = jsonModel.getData().getList();
        // Example: page 1 with sections of 3 and 2 products sets listCount to 5, and a page 2 with
        // 4 more makes it 9.
        if (jsonModel.getData().getPage().getPage() <= 1) {
            listCount = countProducts(sectionList);
        } else {
            listCount += countProducts(sectionList);
        }


        // last page reached: no further loading
        if (jsonModel.getData().getPage().getPage() >= jsonModel.getData().getPage().getTotal_page()) {
            refreshLayout.setLoadMoreEnabled(false);
        } else {
            refreshLayout.setLoadMoreEnabled(true);
        }

        if (jsonModel.getData().getPage().getPage() <= 1) {
            refreshLayout.stopRefresh(0);

            adapter.clearGroups();

            // An empty first page shows the empty background and adds one sold-out group marked
            // hidden and autoExpand. It then returns before any sections are added.
            if (listCount == 0) {
                lvFinance.setBackgroundResource(R.mipmap.finance_lv_bg_list_item_empty);
                FinanceItemAdapter.GroupInfo groupInfo = new FinanceItemAdapter.GroupInfo();
                groupInfo.soldOut = true;
                groupInfo.hidden = true;
                groupInfo.autoExpand = true;
                adapter.resetFinishedExpanded();
                adapter.addGroup(groupInfo, new ArrayList<FinanceTabItemProductItem>());
                adapter.notifyDataSetChanged();
                return;
            } else {
                lvFinance.setBackgroundColor(context.getResources().getColor(R.color.common_common_gray_one));
            }
        } else {
            refreshLayout.stopLoadMore();
        }

        // When getAll_loaded is 1, a sold-out group is appended after the sections.
        int isNotXJIncluded = jsonModel.getData().getPage().getAll_loaded();

        if (sectionList == null) {
            sectionList = new ArrayList<>();
        }

        for (FinanceTabItemTypeCategoryModel.DataBean.ListBeanX section : sectionList) {
            FinanceItemAdapter.GroupInfo groupInfo = new FinanceItemAdapter.GroupInfo();
            groupInfo.title = section.getTitle();
            groupInfo.description = section.getTip();
            // keepWhenEmpty is set only for sections whose is_xjh is 1.
            groupInfo.keepWhenEmpty = section.getIs_xjh() == 1;
            List<FinanceTabItemProductItem> products = section.getList();
            if (groupInfo.keepWhenEmpty) {
                // such a group keeps one placeholder item when it has no products
                if (StringUtils.isEmptyList(products)) {
                    products = new ArrayList<>();
                    products.add(new FinanceTabItemProductItem());
                }
            }
            adapter.addGroup(groupInfo, products);
        }

        // resetFinishedExpanded is called before the sold-out group is added, as in the empty case
        // above.
        if (isNotXJIncluded == 1) {
            FinanceItemAdapter.GroupInfo soldoutGroup = new FinanceItemAdapter.GroupInfo();
            soldoutGroup.soldOut = true;
            adapter.resetFinishedExpanded();
            adapter.addGroup(soldoutGroup, new ArrayList<FinanceTabItemProductItem>());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sums the product lists of all sections and skips null lists; a null section list counts as
     * 0.
     */
    private int countProducts(List<FinanceTabItemTypeCategoryModel.DataBean.ListBeanX> sectionList) {
        int length = 0;
        if (sectionList == null) {
            return length;
        }
        for (FinanceTabItemTypeCategoryModel.DataBean.ListBeanX section : sectionList) {
            List<FinanceTabItemProductItem> products = section.getList();
            if (products != null) {
                length += products.size();
            }
        }
        return length;
    }


    /**
     * Appends sold-out products after the category groups and adds their number to listCount. If
     * listCount is still 0, every group is cleared and the empty background is shown. Otherwise
     * resetHiddenGroups runs, then the products are added as a hiddenGroup followed by an empty
     * bottomGroup.
     */
    public void showSoldoutData(FinanceTabItemSoldoutModel jsonModel) {
        if (jsonModel.getData() == null) {
            return;
        }

        listCount += jsonModel.getData().size();

        if (listCount == 0) {
            lvFinance.setBackgroundResource(R.mipmap.finance_lv_bg_list_item_empty);
            adapter.clearGroups();
            adapter.notifyDataSetChanged();
            return;
        } else {
            lvFinance.setBackgroundColor(context.getResources().getColor(R.color.common_common_gray_one));
        }

        adapter.resetHiddenGroups();
        FinanceItemAdapter.GroupInfo soldoutGroup = new FinanceItemAdapter.GroupInfo();
        soldoutGroup.hiddenGroup = true;
        adapter.addGroup(soldoutGroup, jsonModel.getData());

        FinanceItemAdapter.GroupInfo divGroup = new FinanceItemAdapter.GroupInfo();
        divGroup.bottomGroup = true;
        adapter.addGroup(divGroup, new ArrayList<FinanceTabItemProductItem>());

        adapter.notifyDataSetChanged();
    }

    /**
     * Stops the pull-refresh with argument 1, where showCategoryData passes 0.
     */
    public void finishRefresh() {
        refreshLayout.stopRefresh(1);
    }

    /**
     * lvFinance is null after unbind, hence the check. setSelection jumps to the first row before
     * the smooth scroll.
     */
    private void scrollToTop() {
        if (lvFinance != null) {
            lvFinance.setSelection(0);
            lvFinance.smoothScrollToPosition(0);
        }
    }

}
