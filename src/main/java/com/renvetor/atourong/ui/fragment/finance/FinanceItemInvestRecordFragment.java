/*
 * Shows a paged list of investment records for the project id passed in the fragment arguments.
 * Each resume calls refresh(), which resets paging and clears the adapter, and then asks
 * InvestRecordPresenter for page 1. The presenter answers through onRecordListLoaded or
 * onRequestFailed. Each answer appends rows, recomputes hasMore, switches the list and empty
 * views, and dismisses the loading dialog that onResume showed.
 */
package com.renvetor.atourong.ui.fragment.finance;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.model.Page;
import com.renvetor.atourong.model.finance.FinaceInfoData;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinaceItemInvestRecordData;
import com.renvetor.atourong.model.finance.FinaceItemInvestRecordItem;
import com.renvetor.atourong.model.finance.FinaceItemInvestRecordListJson;
import com.renvetor.atourong.presenter.finance.InvestRecordPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.base.BaseFragment;
import com.renvetor.atourong.ui.finance.ManageFinanceInfoActivity_2;
import com.renvetor.atourong.view.ProjectDetailView;
import com.renvetor.atourong.view.finance.InvestRecordView;

import java.lang.reflect.Field;
import java.util.List;

public class FinanceItemInvestRecordFragment extends BaseFragment implements
		ProjectDetailView, InvestRecordView {
	private String prjId;
	private ListView listView;
	private int pageSize = 10;
	/**
	 * Next page number to request; loadPage sends the current value and then increments it, so
	 * after refresh() requests page 1 this holds 2.
	 */
	private int page = 1;
	/**
	 * Built at field initialisation so dataList exists before any view or callback; only refresh()
	 * clears it.
	 */
	InvestRecordAdapter adapter = new InvestRecordAdapter(this);
	InvestRecordPresenter presenter;
	public View rootView;
	/**
	 * True only when the last response held at least pageSize rows and its current page was below
	 * the total page count.
	 */
	boolean hasMore;
	private boolean detached = false;
	public View bottomView;
	Dialog loadingDialog;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		detached = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arg = getArguments();
		if (arg != null) {
			prjId = arg.getString("prj_id");
		}
		// The host activity must be a ManageFinanceInfoActivity_2, otherwise this cast throws
		// ClassCastException during onCreate.
		presenter = new InvestRecordPresenter((ManageFinanceInfoActivity_2) getActivity(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_account_invest_list_item,
				container, false);
		listView = (ListView) rootView
				.findViewById(R.id.acc_message_detail_lv);
		bottomView = rootView.findViewById(R.id.bottom_loading);
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);

		rootView.findViewById(R.id.acc_message_detail_lv).setOnTouchListener(
				new RecordListTouchListener(this));

		// onResume shows this dialog, and both presenter callbacks dismiss it.
		loadingDialog = BaseActivity2.createLoadingDialog(getActivity(), "加载中...", true);

		return rootView;
	}

	@Override
	public void showFinanceInfo(FinaceInfoData info) {

	}

	@Override
	public void showFinanceDetail(FinaceInfoDetailData product,
			View curentView, boolean setOrientation) {

	}

	@Override
	public void onRecordListLoaded(FinaceItemInvestRecordListJson recordList) {
		try {
			if (recordList == null) {
				hasMore = false;
				return;
			}
			// A response counts only when getBoolen() is "1"; if it returns null, the
			// NullPointerException is caught below and hasMore becomes false.
			if (recordList.getBoolen().equals("1")) {
				FinaceItemInvestRecordData data = recordList.getData();
				if (data != null) {
					List<FinaceItemInvestRecordItem> list = data.getList();
					if (list != null) {
						// With pageSize 10, a list of 7 rows means no more pages without checking
						// paging. A list of 10 rows with currentPage "3" and totalPages 3 also
						// ends at false through the check below.
						if (list.size() >= pageSize) {
							hasMore = true;
						} else {
							hasMore = false;
						}
						if (hasMore) {
							Page pageObj = recordList.getData().getPage();
							int totalPage = pageObj.getTotalPages();
							// The current page arrives as a string; a non-numeric value throws
							// here, before addAll, so that page's rows are dropped and hasMore is
							// set false in the catch.
							int currentPage = Integer.parseInt(pageObj
									.getCurrentPage());
							if (currentPage >= totalPage) {
								hasMore = false;
							}
						}
						// Rows are appended so earlier pages stay visible; only refresh() starts
						// the list over.
						adapter.dataList.addAll(list);
					}
				}
				
				updateEmptyView();
			} else {
				hasMore = false;
			}
		} catch (Exception e) {
			hasMore = false;
			e.printStackTrace();
		} finally {
			// An empty adapter hides the list; records make it visible again.
			if (adapter.getCount() == 0) {
				listView.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.VISIBLE);
			}
			// Runs on every path, including a null or failed response, so the dialog never stays
			// up after a response.
			loadingDialog.dismiss();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onRequestFailed() {
		loadingDialog.dismiss();
		hasMore = false;
	}

	public void loadPage(String prjId) {
		if (presenter != null) {
			// Uses the prjId argument rather than the field, and the post-increment sends the old
			// page value.
			presenter.loadInvestRecords(prjId, String.valueOf(page++), pageSize, false);
		}
	}

	void loadInitial() {
		loadPage(prjId);
	}

	public void refresh() {
		// Paging resets before loadInitial so the request asks for page 1, and the adapter is
		// emptied first so the new rows are not appended to stale ones.
		page = 1;
		hasMore = false;
		adapter.dataList.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		loadInitial();
	}

	void updateEmptyView() {
		// A null dataList is treated like a non-empty one and hides the empty view.
		if (adapter.dataList == null || adapter.dataList.size() > 0) {
			rootView.findViewById(R.id.prj_record_ll_empty).setVisibility(
					View.GONE);
		} else {
			rootView.findViewById(R.id.prj_record_ll_empty).setVisibility(
					View.VISIBLE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		detached = true;
		try {
			// Clears the support Fragment's private child manager field by reflection; if the
			// field name is absent, detach fails with a RuntimeException.
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!loadingDialog.isShowing())
			loadingDialog.show();
		// Every resume reloads from page 1, discarding any pages appended earlier.
		refresh();
	}

	/**
	 * Holds paging figures as strings together with a reference to the fragment.
	 */
	static class Item {
		public String current_page;
		public String remaining_amount;
		public String total;
		public String total_page;
		final FinanceItemInvestRecordFragment fragment;

		Item(FinanceItemInvestRecordFragment fragment) {
			this.fragment = fragment;
		}
	}

	/**
	 * Holds one record's time, appointment flag, amount and user name as strings, with a reference
	 * to the fragment.
	 */
	static class LvItem {
		public String ctime;
		public String is_appoint;
		public String money;
		public String uname;
		final FinanceItemInvestRecordFragment fragment;

		LvItem(FinanceItemInvestRecordFragment fragment) {
			this.fragment = fragment;
		}
	}
}
