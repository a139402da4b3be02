/*
 * Shows invest records in a list, with an optional trailing loading row that asks for more data
 * when it is built. Rows before items.size() get the record layout, whose holder references two
 * parallel copies of every text and tag view; bindHolder fills both and shows only one copy,
 * chosen by the device API level. Positions at items.size() and beyond are the footer, which
 * getCount includes only while setShowExtra(true) is in effect.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorel.common.adapter.base.ViewHolderListAdapter;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.RefreshCallback;
import com.galrorel.finance.model.FinanceItemInvestRecordItem;

import java.util.List;

public class InvestRecordAdapter extends ViewHolderListAdapter<FinanceItemInvestRecordItem, InvestRecordAdapter.RecordViewHolder> {
	private List<FinanceItemInvestRecordItem> items;

	private RefreshCallback listener;
	private boolean showFooter; // 是否显示 Footer
	/**
	 * Read once from the running device so bindHolder can pick the high or low layout copy.
	 */
	private int sdkVersion;

	public InvestRecordAdapter(Context context, List<FinanceItemInvestRecordItem> items, RefreshCallback lazyLoadListener) {
		super(context, items);
		this.items = items;
		this.listener = lazyLoadListener;
		this.sdkVersion = Build.VERSION.SDK_INT;
	}

	@Override
	public int getCount() {
		// A null list counts as empty with no footer; otherwise the footer adds one row, e.g. 20
		// records with the footer on give 21.
		int count = 0;

		if (data == null) {
			count = 0;
		} else {
			count = data.size();
			if (showFooter) {
				count++;
			}
		}
		return count;
	}

	@Override
	public View createView(LayoutInflater inflater, FinanceItemInvestRecordItem item, int position) {
		// Positions past the last record are the footer; building it calls listener.onRefresh when
		// load-more is enabled globally, so the next page is requested as the loading row appears.
		if (position < items.size()) {
			return inflateView(R.layout.listitem_finance_item_invest_record);
		} else {
			// 正在加载中更多
			if (GlobalState.current.loadMoreEnabled) {
				listener.onRefresh();
			}
			return inflateView(R.layout.listitem_loading);
		}
	}

	@Override
	public RecordViewHolder createHolder(View v, FinanceItemInvestRecordItem item, int position) {
		RecordViewHolder holder = new RecordViewHolder();
		// The footer's holder is left empty because the loading layout is not searched for these
		// views.
		if (position < items.size()) {
			holder.bidderText = (TextView) v.findViewById(R.id.tvBidder);
			holder.bidAmountText = (TextView) v.findViewById(R.id.tvBidAmount);
			holder.bidDateText = (TextView) v.findViewById(R.id.tvBidDate);
			holder.bidTimeText = (TextView) v.findViewById(R.id.tvBidTime);
			holder.preSaleLayout = (RelativeLayout) v.findViewById(R.id.rlPreSale);
			holder.smxxLayout = (RelativeLayout) v.findViewById(R.id.rlSmxx);
			holder.clientLayout = (RelativeLayout) v.findViewById(R.id.rlClient);

			holder.bidderLowText = (TextView) v.findViewById(R.id.tvBidderSdkLow);
			holder.bidAmountLowText = (TextView) v.findViewById(R.id.tvBidAmountSdkLow);
			holder.bidDateLowText = (TextView) v.findViewById(R.id.tvBidDateSdkLow);
			holder.bidTimeLowText = (TextView) v.findViewById(R.id.tvBidTimeSdkLow);
			holder.preSaleLowLayout = (RelativeLayout) v.findViewById(R.id.rlPreSaleSdkLow);
			holder.smxxLowLayout = (RelativeLayout) v.findViewById(R.id.rlSmxxSdkLow);
			holder.clientLowLayout = (RelativeLayout) v.findViewById(R.id.rlClientSdkLow);

			holder.sdkHighLayout = (LinearLayout) v.findViewById(R.id.llSdkHigh);
			holder.sdkLowLayout = (LinearLayout) v.findViewById(R.id.llSdkLow);
		}
		return holder;
	}

	@Override
	public void bindHolder(final RecordViewHolder holder, final FinanceItemInvestRecordItem item, final int position) {
		// Footer rows have nothing to bind.
		if (position < items.size()) {
			FinanceItemInvestRecordItem investRecordItem = items.get(position);
			holder.bidderText.setText(investRecordItem.getMobile());
			holder.bidAmountText.setText(investRecordItem.money);

			// The low-API copy gets the same text so either copy can be shown without rebinding.
			holder.bidderLowText.setText(investRecordItem.getMobile());
			holder.bidAmountLowText.setText(investRecordItem.money);
			// Below API 14 the low copy is shown, otherwise the high copy; the other is GONE and
			// takes no space.
			if (sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				holder.sdkHighLayout.setVisibility(View.GONE);
				holder.sdkLowLayout.setVisibility(View.VISIBLE);
			} else {
				holder.sdkHighLayout.setVisibility(View.VISIBLE);
				holder.sdkLowLayout.setVisibility(View.GONE);
			}

			String ctime = investRecordItem.ctime;
			// ctime is read as a date, a space and a time; the date's dash-separated parts are
			// rejoined with the common_txt_slash string, and the text after the first space
			// becomes the time. The dash branch needs at least three parts.
			if (!StringUtils.isEmpty(ctime) && ctime.contains(" ")) {
				String[] strs = ctime.split(" ");
				String date = strs[0];
				if (!StringUtils.isEmpty(date) && date.contains("-")) {
					String[] dates = date.split("-");
					date = dates[0] + context.getString(R.string.common_txt_slash) + dates[1] + context.getString(R.string.common_txt_slash) + dates[2];
				}
				holder.bidDateText.setText(date);
				holder.bidTimeText.setText(strs[1]);

				holder.bidDateLowText.setText(date);
				holder.bidTimeLowText.setText(strs[1]);
			} else {
				// Without a space the whole ctime goes into the date views and the time views are
				// not set.
				holder.bidDateText.setText(investRecordItem.ctime);
				holder.bidDateLowText.setText(investRecordItem.ctime);
			}

			String type_xjh = investRecordItem.getType_xjh();

			String is_pre_sale = investRecordItem.getIs_pre_sale();
			// The pre-sale tag shows only for is_pre_sale "1".
			if (!TextUtils.isEmpty(is_pre_sale) && is_pre_sale.equals("1")) {
				holder.preSaleLayout.setVisibility(View.VISIBLE);
				holder.preSaleLowLayout.setVisibility(View.VISIBLE);
			} else {
				holder.preSaleLayout.setVisibility(View.GONE);
				holder.preSaleLowLayout.setVisibility(View.GONE);
			}

			String from_client = investRecordItem.getFrom_client();
			// The client tag needs both from_client and type_xjh to be "0".
			if (!TextUtils.isEmpty(from_client) && from_client.equals("0") && !TextUtils.isEmpty(type_xjh) && type_xjh.equals("0")) {
				holder.clientLayout.setVisibility(View.VISIBLE);
				holder.clientLowLayout.setVisibility(View.VISIBLE);
			} else {
				holder.clientLayout.setVisibility(View.GONE);
				holder.clientLowLayout.setVisibility(View.GONE);
			}

			// type_xjh "5" shows the smxx tag; since the client tag requires "0", the two never
			// show together.
			if (!TextUtils.isEmpty(type_xjh) && type_xjh.equals("5")) {
				holder.smxxLayout.setVisibility(View.VISIBLE);
				holder.smxxLowLayout.setVisibility(View.VISIBLE);
			} else {
				holder.smxxLowLayout.setVisibility(View.GONE);
				holder.smxxLayout.setVisibility(View.GONE);
			}

			// Keep the row height when no tag is shown
			if (holder.clientLayout.getVisibility() == View.GONE && holder.preSaleLayout.getVisibility() == View.GONE && holder.smxxLayout.getVisibility() == View.GONE) {
				// INVISIBLE, unlike GONE, keeps the pre-sale tag's space, so the row is as tall as
				// one with a tag.
				holder.preSaleLayout.setVisibility(View.INVISIBLE);
				holder.preSaleLowLayout.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void setShowExtra(boolean flag) {
		// Within this class only getCount reads this flag.
		showFooter = flag;
	}

	/**
	 * Holds both copies of each view: the Low fields come from the SdkLow ids and are the visible
	 * ones below API 14.
	 */
	public static class RecordViewHolder {
		RelativeLayout preSaleLayout;
		RelativeLayout smxxLayout;
		RelativeLayout clientLayout;

		LinearLayout sdkHighLayout;
		LinearLayout sdkLowLayout;

		TextView bidderText;
		TextView bidAmountText;
		TextView bidDateText;
		TextView bidTimeText;

		TextView bidderLowText;
		TextView bidAmountLowText;
		TextView bidDateLowText;
		TextView bidTimeLowText;
		RelativeLayout preSaleLowLayout;
		RelativeLayout smxxLowLayout;
		RelativeLayout clientLowLayout;
	}
}
