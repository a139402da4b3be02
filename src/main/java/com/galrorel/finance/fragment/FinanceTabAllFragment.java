/*
 * Lists all finance products page by page with sorting, a filter popup, pull-to-refresh, load-more
 * and a trailing sold-out section. Every user action adjusts queryParams and pageNo, then calls
 * loadList, which turns them into request parameters for the presenter. The presenter's results
 * come back through showList for regular pages, showSoldOut for the sold-out list and
 * showFilterData for the filter options. itemCount carries the last page's size from showList into
 * showSoldOut so the two together decide whether the screen is empty.
 */
package com.galrorel.finance.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.galrorel.common.callback.ObjectCallbackAdapter;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.widget.MyExpandableListView;
import com.galrorel.common.widget.recycleview.SuperSwipeRefreshLayout;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.ResultCallback;
import com.galrorel.finance.adapter.FinanceItemAdapter;
import com.galrorel.finance.model.FinancePrjListItemJson;
import com.galrorel.finance.model.FinanceTabItemProductItem;
import com.galrorel.finance.model.FinanceTabItemSoldoutModel;
import com.galrorel.finance.model.FinanceTabItemTypeAllModel;
import com.galrorel.finance.presenter.FinanceTabAllPresenter;
import com.galrorel.finance.widget.SortStickView;
import com.galrorel.finance.widget.ppwindow.ProjectFilterPopupWindow;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinanceTabAllFragment extends BaseFragment<FinanceTabAllPresenter> {

  public static String typeFirst;
  public static String typeSecond;
  public static String typeThird;
  public static String typeFourth;

  static {
    typeFirst = "1";
    typeSecond = "2";
    typeThird = "0";
    typeFourth = "7";
  }

  @BindView(R.id.lvFinance)
  MyExpandableListView lvFinance;
  @BindView(R.id.refreshLayout)
  SuperSwipeRefreshLayout refreshLayout;
  @BindView(R.id.ssvSort)
  SortStickView ssvSort;

  private FinanceItemAdapter itemAdapter;
  private int itemCount;

  private ProjectFilterPopupWindow filterPopup;
  /**
   * Holds the current sort and filter choice. Sorting and filtering both call reset first, so
   * choosing one drops the other.
   */
  private SearchParams queryParams = new SearchParams();
  /**
   * One-based page number sent to the server. It is reset to 1 for any new query and incremented
   * only by load-more.
   */
  private int pageNo = 1;

  @Override
  public FinanceTabAllPresenter newP() {
    return new FinanceTabAllPresenter();
  }

  @Override
  public void initView() {
    filterPopup = new ProjectFilterPopupWindow(context);

    itemAdapter = new FinanceItemAdapter(context, 0);
    lvFinance.setAdapter(itemAdapter);
    refreshLayout.setFooterView(R.layout.listitem_loading);
    refreshLayout.setTargetScrollWithLayout(true);
    refreshLayout.setHeaderBackgroundColor(getResources().getColor(R.color.white));
    refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    getP().loadFilterData();
  }


  @Override
  public void initEvent() {
    ssvSort.setOnSortClickListener(new SortStickView.OnSortClickListener() {
      @Override
      public void onSortClick(int position, SortStickView.SortOrder sortOrder) {
        // Runs before the position check, so toggling the filter popup at position 3 also sets the
        // page back to 1 without reloading.
        pageNo = 1;
        if (position == 0) {
          queryParams.reset();
          queryParams.sortField = "0";
          loadList(false, true);
        } else if (position == 1) {
          queryParams.reset();
          queryParams.sortField = "2";
          // A sortOrder that is neither DOWN nor UP keeps the "desc" set by reset.
          if (sortOrder == SortStickView.SortOrder.DOWN) {
            queryParams.sortOrder = "desc";
          } else if (sortOrder == SortStickView.SortOrder.UP) {
            queryParams.sortOrder = "asc";
          }
          loadList(false, true);
        } else if (position == 2) {
          queryParams.reset();
          queryParams.sortField = "3";
          if (sortOrder == SortStickView.SortOrder.DOWN) {
            queryParams.sortOrder = "desc";
          } else if (sortOrder == SortStickView.SortOrder.UP) {
            queryParams.sortOrder = "asc";
          }
          loadList(false, true);
        } else if (position == 3) {
          if (filterPopup.isShowing()) {
            filterPopup.dismiss();
          } else {
            filterPopup.showAt(ssvSort, 0, 0, 1);
          }
        }
      }
    });

    filterPopup.setListener(new ResultCallback() {
      @Override
      public void onLoad(String businessType, String timeLimit, String repayWay) {
        filterPopup.dismiss();
        // reset also clears the sort, so a filtered list always uses sort field "0", descending.
        queryParams.reset();
        queryParams.businessType = businessType;
        queryParams.timeLimit = timeLimit;
        queryParams.repayWay = repayWay;
        pageNo = 1;
        loadList(false, true);
      }
    });

    itemAdapter.setOnProductClickListener(new ObjectCallbackAdapter() {
      @Override
      public void onResult(Object data) {
        FinanceTabItemProductItem product = (FinanceTabItemProductItem) data;
        Bundle bundle = new Bundle();
        bundle.putString("prj_id", product.getId());
        if ("1".equals(product.getIs_xjh())) {
          bundle.putBoolean("isSMXX", true);
        } else {
          bundle.putBoolean("isSMXX", false);
        }
        Router.build("skip://ManageFinanceInfoActivity").create().with(bundle).go(getActivity());
      }
    });

    // 下拉刷新
    refreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
      @Override
      public void onRefresh() {
        pageNo = 1;
        loadList(false, false);
      }
    });

    // 上拉加载更多
    refreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Incremented before the request. For example, after pages 1 and 2 the next push asks for
        // page 3.
        pageNo++;
        loadList(false, false);
      }
    });

    itemAdapter.setOnGroupToggleListener(new FinanceItemAdapter.OnGroupToggleListener() {
      @Override
      public void onGroupToggled(boolean expanded, int position) {
        // Only expansion triggers the sold-out request. Collapsing a group loads nothing.
        if (expanded) {
          loadRecommend();
        }
      }
    });
  }


  /**
   * loadFilters resets both the query and the sort header to defaults. scroll2Top is set by sort
   * and filter changes but not by refresh or load-more, which keep the scroll position. For
   * example, sorting position 1 with UP sends sort_field "2", order "asc", page_no "1", page_size
   * "10", and "0" for the other fields.
   */
  public void loadList(boolean loadFilters, boolean scroll2Top) {
    if (loadFilters) {
      queryParams.reset();
      pageNo = 1;
      // 重置筛选条件
      if (ssvSort != null) { ssvSort.reset(); }// 更新筛选展示
    }
    if (scroll2Top) {
      scrollToTop();
    }

    Map<String, String> params = new HashMap<>();
    params.put("prj_business_type", queryParams.businessType);
    params.put("time_limit", queryParams.timeLimit);
    params.put("repay_way", queryParams.repayWay);
    params.put("recommend_level", "0");
    params.put("sort_field", queryParams.sortField);
    params.put("order", queryParams.sortOrder);

    params.put("page_no", String.valueOf(pageNo));
    params.put("page_size", String.valueOf(10));

    getP().loadAllList(params);
  }

  private void loadRecommend() {
    String pageSize = String.valueOf(10);
    // Asks for the sold-out list with "0" as the first argument and a page size of 10. Its result
    // arrives in showSoldOut.
    getP().loadSoldoutList(String.valueOf(0), pageSize);
  }

  public void showList(FinanceTabItemTypeAllModel model) {
    if (model.getData() != null) {
      List<FinanceTabItemProductItem> list = model.getData().getList();
      if (list == null) {
        itemCount = 0;
      } else {
        itemCount = list.size();
      }

      // Load-more is switched off once the returned page reaches total_page, so page 3 of 3
      // disables it and page 2 of 3 keeps it on.
      if (model.getData().getPage() >= model.getData().getTotal_page()) {
        refreshLayout.setLoadMoreEnabled(false);
      } else {
        refreshLayout.setLoadMoreEnabled(true);
      }

      // The first page replaces all groups and ends the refresh spinner. Later pages only stop the
      // load-more footer and append.
      if (model.getData().getPage() <= 1) {
        refreshLayout.finishRefresh(0);
        itemAdapter.clearGroups();
        if (itemCount == 0) {
          // 空数据页显示
          if (ssvSort.getCurrentPosition() == 3) {
            lvFinance.setBackgroundResource(R.mipmap.finance_lv_bg_list_item_empty);
          } else {
            lvFinance.setBackgroundColor(context.getResources().getColor(R.color.common_common_gray_one));
            // 已售罄
            FinanceItemAdapter.GroupInfo groupInfo = new FinanceItemAdapter.GroupInfo();
            groupInfo.soldOut = true;
            groupInfo.hidden = true;
            groupInfo.autoExpand = true;
            itemAdapter.resetFinishedExpanded();
            itemAdapter.addGroup(groupInfo, new ArrayList<FinanceTabItemProductItem>());
          }
          itemAdapter.notifyDataSetChanged();

          return;
        } else {
          lvFinance.setBackgroundColor(context.getResources().getColor(R.color.common_common_gray_one));
        }
      } else {
        refreshLayout.stopLoadMore();
      }

      // The server signals with all_loaded == 1 that no more regular items exist, which closes the
      // list with either a footer or a sold-out group.
      boolean allLoaded = model.getData().getAll_loaded() == 1;

      itemAdapter.addGroup(new FinanceItemAdapter.GroupInfo(), list);

      if (allLoaded) {
        // With a filter active, the list ends with the no-more footer. Otherwise a sold-out header
        // group follows the products.
        if (ssvSort.getCurrentPosition() == 3) {
          showNoMoreFooter();
        } else {
          // 已售罄
          FinanceItemAdapter.GroupInfo groupInfo = new FinanceItemAdapter.GroupInfo();
          groupInfo.soldOut = true;
          itemAdapter.resetFinishedExpanded();
          itemAdapter.addGroup(groupInfo, new ArrayList<FinanceTabItemProductItem>());
        }
      }

      itemAdapter.notifyDataSetChanged();
    }
  }


  public void finishLoadMore() {
    // Passes 1 to finishRefresh, while the first page in showList passes 0.
    refreshLayout.finishRefresh(1);
  }

  @Override
  public void onResume() {
    super.onResume();
    scrollToTop();
  }

  public void scrollToTop() {
    // Null once the views are unbound, because onResume and loadList may call this at any time.
    // setSelection jumps immediately, and the smooth scroll then settles at the top.
    if (lvFinance != null) {
      lvFinance.setSelection(0);
      lvFinance.smoothScrollToPosition(0);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_finance_tab_all;
  }

  public void showFilterData(FinancePrjListItemJson model) {
    filterPopup.bindData(model);
  }

  public void showSoldOut(FinanceTabItemSoldoutModel model) {
    if (model.getData() != null) {
      // Adds the sold-out count to the last page's size. Zero regular items and zero sold-out
      // items, for example, leave the list cleared with the empty background.
      itemCount += model.getData().size();
      if (itemCount == 0) {
        lvFinance.setBackgroundResource(R.mipmap.finance_lv_bg_list_item_empty);
        itemAdapter.clearGroups();
        itemAdapter.notifyDataSetChanged();

        return;
      } else {
        lvFinance.setBackgroundColor(context.getResources().getColor(R.color.common_common_gray_one));
        // Hidden groups are reset before the sold-out items are appended as a hidden group,
        // followed by the no-more footer.
        itemAdapter.resetHiddenGroups();
      }

      // 已售罄
      FinanceItemAdapter.GroupInfo groupInfo = new FinanceItemAdapter.GroupInfo();
      groupInfo.hiddenGroup = true;
      itemAdapter.addGroup(groupInfo, model.getData());
      showNoMoreFooter();
    }
  }

  /**
   * Adds an empty bottom group as the end marker and refreshes the list.
   */
  private void showNoMoreFooter() {
    FinanceItemAdapter.GroupInfo groupInfo;
    // 没有更多了
    groupInfo = new FinanceItemAdapter.GroupInfo();
    groupInfo.bottomGroup = true;
    itemAdapter.addGroup(groupInfo, new ArrayList<FinanceTabItemProductItem>());
    itemAdapter.notifyDataSetChanged();
  }

  private static class SearchParams {
    String sortField;
    String sortOrder;// 升asc/降desc
    String businessType;//业务类型
    String timeLimit;//投资期限
    String repayWay;//还款方式

    /**
     * The constructor and reset assign identical defaults ("0" for all codes, "desc" for order),
     * so a changed default must be changed in both.
     */
    SearchParams() {
      sortField = "0";
      sortOrder = "desc";
      businessType = "0";
      timeLimit = "0";
      repayWay = "0";
    }

    void reset() {
      sortField = "0";
      sortOrder = "desc";
      businessType = "0";
      timeLimit = "0";
      repayWay = "0";
    }
  }

}
