/*
 * Lists the investment records for one product, page by page, with an empty view when there are
 * none. Each resume clears the records and requests page 1 for productId. Later pages are
 * requested when the adapter calls onCancel, since this fragment is the adapter's load-more
 * listener. showRecords appends the returned items to the records list the adapter was built with,
 * decides whether the footer stays, and shows or hides the list. While the list is dragged,
 * rlState is hidden.
 */
package com.galrorel.finance.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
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
import com.galrorel.finance.adapter.InvestRecordAdapter2;
import com.galrorel.finance.callback.EmptyCallback;
import com.galrorel.finance.model.FinaceItemInvestRecordData;
import com.galrorel.finance.model.FinanceItemInvestRecordItem;
import com.galrorel.finance.model.FinanceItemInvestRecordListJsonModel;
import com.galrorel.finance.presenter.InvestRecordPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class InvestRecordFragment extends BaseFragment<InvestRecordPresenter> implements EmptyCallback {
    @BindView(R.id.tvBidder)
    TextView tvBidder;
    @BindView(R.id.tvBidAmount)
    TextView tvBidAmount;
    @BindView(R.id.tvBidDate)
    TextView tvBidDate;
    @BindView(R.id.lvRecord)
    ListView lvRecord;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rlState)
    RelativeLayout rlState;
    /**
     * Sent unchanged with every request, so setProductId should be called before the fragment
     * resumes.
     */
    private String productId;
    private List<FinanceItemInvestRecordItem> records = new ArrayList<>();
    private InvestRecordAdapter2 adapter;
    private int pageSize = 10;
    /**
     * The number of the next page to request; requestPage increments it after each use.
     */
    private int pageNo = 1;
    /**
     * detached is false after onAttach and true after onDetach.
     */
    private boolean detached;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_smxx_invesrecord;
    }

    @Override
    public InvestRecordPresenter newP() {
        return new InvestRecordPresenter();
    }

    @Override
    public void initView() {
        lvRecord.setCacheColorHint(0);
        adapter = new InvestRecordAdapter2(getActivity(), records);
        adapter.setLoadMoreListener(this);
        lvRecord.setAdapter(adapter);

        // rlState is hidden only during ACTION_MOVE and shown for any other action. Returning
        // false lets the list still handle the touch and scroll.
        lvRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    rlState.setVisibility(View.GONE);
                } else {
                    rlState.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

    }

    public void setProductId(String productId){
        this.productId = productId;
    }



    @Override
    public void onResume() {
        super.onResume();
        reloadRecords();
    }

    private void loadNextPage() {
        requestPage();
    }

    private void requestPage() {
        // Post-increment: after a reload, the first request sends "1" and leaves pageNo at 2, so
        // the next onCancel asks for page 2.
        getP().loadInvestRecords(productId, String.valueOf(pageNo++), pageSize + "");
    }

    /**
     * The footer is hidden and the list emptied before page 1 is requested, so old rows are not
     * shown while it loads.
     */
    private void reloadRecords() {
        pageNo = 1;
        adapter.setShowFooter(false);
        records.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadNextPage();
    }

    private void updateEmptyView() {
        if (records != null && records.size() <= 0) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
    }


    /**
     * Only a response whose getBoolen is "1" adds records and updates the empty view. A null
     * model, any other flag or an exception hides the footer instead. The finally block always
     * sets the list's visibility from the adapter's count and notifies the adapter.
     */
    public void showRecords(FinanceItemInvestRecordListJsonModel jsonModel) {
        try {
            if (jsonModel != null) {
                if (jsonModel.getBoolen().equals("1")) {
                    FinaceItemInvestRecordData data = jsonModel.getData();
                    if (data != null) {
                        List<FinanceItemInvestRecordItem> temp = data.getList();
                        if (temp != null) {
                            int count = temp.size();
                            // The footer stays only for a full page that is not the last. Example:
                            // 10 items on page 2 of 3 keep it; 10 items on page 3 of 3, or 7 items
                            // on any page, hide it.
                            adapter.setShowFooter(count >= pageSize);
                            if (adapter.isShowFooter()) {
                                Page page = jsonModel.getData().getPage();
                                int totalPage = page.getTotalPages();
                                int currentPage = page.getCurrentPage();
                                if (currentPage >= totalPage) {
                                    adapter.setShowFooter(false);
                                }
                            }
                            records.addAll(temp);
                        }
                    }
                    // This is reached even when data or its list is null, so the empty view
                    // reflects the records gathered so far.
                    updateEmptyView();
                } else {
                    adapter.setShowFooter(false);
                }
            } else {
                adapter.setShowFooter(false);
            }
        } catch (Exception e) {
            adapter.setShowFooter(false);
            e.printStackTrace();
        } finally {
            // lvRecord is hidden while the adapter is empty and shown again once it has records.
            if (adapter.getCount() == 0) {
                lvRecord.setVisibility(View.GONE);
            } else {
                lvRecord.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void disableLoadMore() {
        adapter.setShowFooter(false);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        detached = false;
    }

    /**
     * Sets detached, then clears the support Fragment's private mChildFragmentManager field by
     * reflection. If that field cannot be found or written, a RuntimeException is thrown.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onDetach() {
        super.onDetach();
        detached = true;
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCancel() {
        // The adapter calls this as its load-more callback, and it requests the next page.
        loadNextPage();
    }
}
