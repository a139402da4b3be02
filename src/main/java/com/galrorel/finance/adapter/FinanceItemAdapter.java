/*
 * Draws an expandable list of finance products, with a GroupInfo for each group and product items
 * as children. How headers and rows look depends on listType: 0 and 2 are handled, and any other
 * type returns the passed-in group view, or a placeholder when it is null. A sold-out footer group
 * expands the finished projects once. That happens when it is clicked, when autoExpand is set, or
 * when checkAllFinished finds nothing left on sale, and it is reported through
 * OnGroupToggleListener. Child rows for products with bid status "1" run a CountDownManager
 * countdown keyed by row and then switch to a progress bar. clearGroups cancels every countdown.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorel.common.callback.ObjectCallback;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.MyExpandableListView;
import com.galrorel.finance.R;
import com.galrorel.finance.animation.AnimationHelper;
import com.galrorel.finance.model.FinanceTabItemProductItem;
import com.galrorel.finance.widget.CountDownManager;
import com.galrorel.finance.widget.TagLayout;

public class FinanceItemAdapter extends ExpandableGroupAdapter<FinanceItemAdapter.GroupInfo, FinanceTabItemProductItem> {

	/**
	 * Fixed by the constructor. Only the values 0 and 2 get their own header and row handling.
	 */
	private int listType = 0;

	/**
	 * Filled by the generated binding and stored as the row view's tag, so a recycled row reuses
	 * it without another lookup.
	 */
	class ViewHolder {
		@BindView(R.id.vDivide)
		View vDivide;
		@BindView(R.id.vXjhSoldOut)
		View vXjhSoldOut;
		@BindView(R.id.vProjectContainer)
		View vProjectContainer;
		@BindView(R.id.tvPrjLimit)
		TextView tvPrjLimit;
		@BindView(R.id.tvPrjName)
		TextView tvPrjName;
		@BindView(R.id.tlItemTags)
		TagLayout tlItemTags;
		@BindView(R.id.tvRate)
		TextView tvRate;
		@BindView(R.id.tvPercent)
		TextView tvPercent;
		@BindView(R.id.tvExpectProfit)
		TextView tvExpectProfit;
		@BindView(R.id.tvStartTime)
		TextView tvStartTime;
		@BindView(R.id.llTimeCount)
		LinearLayout llTimeCount;
		@BindView(R.id.tvSurplus)
		TextView tvSurplus;
		@BindView(R.id.tvPrjRest)
		TextView tvPrjRest;
		@BindView(R.id.llRest)
		LinearLayout llRest;
		@BindView(R.id.pbProgress)
		ProgressBar pbProgress;
		@BindView(R.id.vLine)
		View vLine;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public static class GroupInfo {
		public boolean hiddenGroup; // 收起项目
		public boolean bottomGroup; // 底线组数据
		public boolean soldOut; // 已抢光
		public String title;
		public String description;
		public boolean autoExpand; // 是否自动展开
		public boolean keepWhenEmpty; // 空组也保留
		public boolean hidden; // 隐藏
	}

	/**
	 * Called from the sold-out footer's click; expand is always true there, because the footer
	 * cannot collapse.
	 */
	public interface OnGroupToggleListener {
		void onGroupToggled(boolean expand, int groupIndex);
	}

	/**
	 * The footer view inflated most recently; triggerSoldOutFooterClick clicks this view.
	 */
	private View soldOutFooter;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Once true, footer clicks are ignored until resetFinishedExpanded clears it.
	 */
	private boolean finishedExpanded; // 是否已经展开
	/**
	 * Cleared by each footer expansion, so the next hidden group drawn nudges the list once.
	 */
	private boolean footerScrolled; // footer是否已滚动
	private ObjectCallback productClickListener;
	private OnGroupToggleListener groupToggleListener;

	public FinanceItemAdapter(Context context,int ListType) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.listType=ListType;
	}

	public void setOnGroupToggleListener(OnGroupToggleListener groupToggleListener) {
		this.groupToggleListener = groupToggleListener;
	}

	/**
	 * Allows the footer to expand again, by click or automatically; it does not redraw the list.
	 */
	public void resetFinishedExpanded() {
		finishedExpanded = false;
	}

	/**
	 * Cancelling here stops countdown callbacks from writing into rows of groups that no longer
	 * exist.
	 */
	@Override
	public void clearGroups() {
		super.clearGroups();
		CountDownManager.getInstance().cancelAll();
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (groupKeys.isEmpty()) {
			// 初始化
			convertView = createPlaceholderView(0);
		} else {
			GroupInfo groupInfo = getGroup(groupPosition);
			if (groupInfo == null) {
				convertView = createPlaceholderView(0);
			} else if (groupInfo.soldOut) {
				// The footer is inflated anew on every call, ignoring convertView, so the click
				// listener always sees the current groupPosition.
				convertView = inflater.inflate(R.layout.list_finance_tag_sold_out, parent, false);
				soldOutFooter = convertView;
				// After expansion the footer shows the finished-projects title in place of the
				// button that expands them.
				if (finishedExpanded) {
					View showFinishedProjects = convertView.findViewById(R.id.vShowFinishedProjects);
					View finishedProjectsTitle = convertView.findViewById(R.id.vFinishedProjectsTitle);
					showFinishedProjects.setVisibility(View.GONE);
					finishedProjectsTitle.setVisibility(View.VISIBLE);
				}

				if(groupInfo.hidden){
					// INVISIBLE rather than GONE, so the footer keeps its space in the list.
					soldOutFooter.setVisibility(View.INVISIBLE);
				}else{
					soldOutFooter.setVisibility(View.VISIBLE);
				}
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(finishedExpanded){ // 不能收起
							return;
						}
						finishedExpanded=true;
						if (groupToggleListener != null) {
							groupToggleListener.onGroupToggled(finishedExpanded, groupPosition);
						}
						// Lets the next hidden group view scroll the list slightly, so the newly
						// expanded items come into view.
						footerScrolled = false;
					}
				});
				// performClick runs the listener synchronously, so the toggle callback fires while
				// this view is being built.
				if(groupInfo.autoExpand && !finishedExpanded){ // 若还未手动点过 则自动触发一次
					soldOutFooter.performClick();
				}
			} else {
				// Runs on every ordinary group draw, so the footer can expand as soon as every
				// split project is found sold out.
				checkAllFinished();

				if (groupInfo.bottomGroup) {
					// 底线item
					convertView = inflater.inflate(R.layout.layout_list_item_at_bottom, parent, false);
				} else if(groupInfo.hiddenGroup){
					// 已完成的项目
					if(!footerScrolled){ // 滚动一下列表
						if(parent instanceof ListView){
							((ListView)parent).smoothScrollByOffset(2);
						}
						footerScrolled=true;
					}
					convertView = createPlaceholderView(0);
				} else if(listType==2){
					// A group with no children shrinks to a zero-height row unless keepWhenEmpty
					// is set.
					if((!groupInfo.keepWhenEmpty)&&getChildrenCount(groupPosition)<=0){
						convertView=createPlaceholderView(0);
					}else{
						// Stored in a field and read by the header choice below. getChildView
						// works out the same result for its own group.
						sameTitleAsPrevious=isSameTitleAsPrevious(groupPosition);
						if(sameTitleAsPrevious){
							convertView=createPlaceholderView(0);
						}else{
							convertView = inflater.inflate(R.layout.listitem_finance_tag, null);
							// When the parent is a MyExpandableListView that reports binding as
							// skipped, the header is inflated but its texts are left unset.
							if(!(parent instanceof MyExpandableListView) || !((MyExpandableListView) parent).isBindingSkipped()){
								((TextView) convertView.findViewById(R.id.tvTag)).setText(groupInfo.title);
								((TextView) convertView.findViewById(R.id.tvTagDescription)).setText(groupInfo.description);
							}
						}
					}
				}else if(listType==0){
					// List type 0 shows no group headers at all.
					convertView=createPlaceholderView(0);
				}
			}

		}

		// Guarantees a non-null view for the list even when no branch above assigned one.
		return convertView != null ? convertView : createPlaceholderView(0);
	}

	/**
	 * Only sold-out groups are unhidden. The list is not notified, so the change shows on the next
	 * redraw.
	 */
	public void resetHiddenGroups(){
		for(GroupInfo p:groupKeys){
			if(p.soldOut){
				p.hidden=false;
			}
		}
	}

	private boolean sameTitleAsPrevious;
	/**
	 * Example: with titles "A", "A", "B", position 1 gives true and position 2 gives false.
	 * Position 0, a missing group or an empty previous title always gives false.
	 */
	private boolean isSameTitleAsPrevious(int groupPosition){
		int prevGroupPosition=groupPosition-1;
		if(prevGroupPosition>=0){
			GroupInfo prevGroup=getGroup(prevGroupPosition);
			GroupInfo currentGroup=getGroup(groupPosition);
			if(prevGroup!=null && currentGroup!=null){
				String prevGroupTitle=prevGroup.title;
				if(!TextUtils.isEmpty(prevGroupTitle)
						&& prevGroupTitle.equals(currentGroup.title)){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Every caller passes 0, so placeholders are transparent rows of zero height that take no
	 * space.
	 */
	private View createPlaceholderView(int heightPx){
		View placeholder = new View(context);
		placeholder.setBackgroundColor(Color.TRANSPARENT);
		placeholder.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
		return placeholder;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
							 View convertView, ViewGroup parent) {
		if (childrenByGroup.isEmpty()) {
			// 初始化
			convertView = createPlaceholderView(0);
		} else {
			GroupInfo groupInfo = getGroup(groupPosition);
			if(groupInfo==null){
				convertView=createPlaceholderView(0);
			}else{
				final FinanceTabItemProductItem product = getChild(groupPosition, childPosition);
				final ViewHolder holderRef;
				// A new row gets its holder stored as the tag; a recycled row takes it back from
				// the tag.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.list_item_finance_list, null);
					holderRef = new ViewHolder(convertView);
					convertView.setTag(holderRef);
				} else {
					holderRef = (ViewHolder) convertView.getTag();
				}

				if(!(parent instanceof MyExpandableListView) || !((MyExpandableListView) parent).isBindingSkipped()){
					// Row key is countDownKey, so it is unique for every row.
					final int key = countDownKey(groupPosition, childPosition);
					// The key on tvStartTime lets the countdown callbacks tell whether this
					// recycled row still shows the same product.
					holderRef.tvStartTime.setTag(key);
					holderRef.tvPrjLimit.setText(product.getTime_limit() + product.getTime_limit_unit_view());
					holderRef.tvPrjName.setText(product.getPrj_business_type_name());
					holderRef.tvRate.setText(product.getYear_rate());
					holderRef.tlItemTags.replaceData(product.getIcons(), true);

					if ("1".equals(product.getBid_status())) {
						//等待抢购
						holderRef.llTimeCount.setVisibility(View.VISIBLE);
						holderRef.llRest.setVisibility(View.GONE);
						holderRef.pbProgress.setVisibility(View.GONE);

						// A start difference that is missing or unparseable falls back to 0
						// seconds.
						long seconds = 0L;
						try {
							seconds = Long.parseLong(product.getStart_bid_time_diff());
						} catch (NumberFormatException ignored) {
						}
						CountDownManager.getInstance().start(FinanceItemAdapter.this, key, seconds * 1000, new CountDownManager.NoOpCountDownListener() {
							@Override
							public void onTick2(long millisUntilFinished) {
								if ((Integer) holderRef.tvStartTime.getTag() == key) {
									holderRef.tvStartTime.setText(StringUtils.formatCountDown(millisUntilFinished));
								}
							}

							@Override
							public void onFinish2() {
								// When the countdown ends, the row switches to the progress bar in
								// place, if the view still carries this countdown's key.
								if ((Integer) holderRef.tvStartTime.getTag() == key) {
									bindBidProgress(product, holderRef);
								}
							}
						});

					} else {
						// Products not waiting for sale show the remaining amount and the progress
						// bar straight away.
						bindBidProgress(product, holderRef);
					}

					// Rows in the finished group are styled gray, and all others orange.
					if (groupInfo.hiddenGroup) {
						bindFinishedStyle(childPosition, holderRef);
					} else {
						bindOnSaleStyle(childPosition, holderRef);
					}

					if(listType==2){
						// In a group kept when empty, a product with an empty id stands for a
						// sold-out slot and shows that view in place of the project.
						if(groupInfo.keepWhenEmpty && TextUtils.isEmpty(product.getId())){
							holderRef.vProjectContainer.setVisibility(View.GONE);
							holderRef.vXjhSoldOut.setVisibility(View.VISIBLE);
						}else{
							holderRef.vProjectContainer.setVisibility(View.VISIBLE);
							holderRef.vXjhSoldOut.setVisibility(View.GONE);
						}

						// The same-title check is recomputed here, not read from the field. Only
						// groups with their own header decide the line, which is hidden on the
						// last child.
						if(!isSameTitleAsPrevious(groupPosition)){
							int lastPosition=getChildrenCount(groupPosition)-1;
							if(childPosition==lastPosition){
								holderRef.vLine.setVisibility(View.GONE);
							}else{
								holderRef.vLine.setVisibility(View.VISIBLE);
							}
						}
					}else if(listType==0){
						// Runs after the style binding, so for type 0 the divider is shown even
						// though bindOnSaleStyle hides it.
						holderRef.vDivide.setVisibility(View.VISIBLE);
						holderRef.vLine.setVisibility(View.GONE);
					}

					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (productClickListener != null) {
								// Passes the product bound to this row, captured when the row was
								// last bound.
								productClickListener.onResult(product);
							}
						}
					});
				}
			}
		}
		return convertView;
	}

	/**
	 * Skips hidden, bottom and sold-out groups, and returns at once if any other group has more
	 * than one child. Each single-child group adds 1 when its product has an id and 0 when the id
	 * is empty. Example: two groups, each holding one empty-id placeholder, total 0, so the footer
	 * is clicked. A single real product makes the total 1, and nothing happens. With no ordinary
	 * groups the total is also 0.
	 */
	private void checkAllFinished() {
		int groupCount = getGroupCount();
		int emptyCount = 0;
		for (int i = 0; i < groupCount; i++) {
			GroupInfo groupInfo = getGroup(i);
			if (groupInfo.hiddenGroup || groupInfo.bottomGroup || groupInfo.soldOut) {
				continue;
			}
			int childrenCount = getChildrenCount(i);
			if (childrenCount > 1) {
				return;
			} else {
				for (int j = 0; j < childrenCount; j++) {
					FinanceTabItemProductItem p = getChild(i, j);
					emptyCount += TextUtils.isEmpty(p.getId()) ? -1 : 0;
				}
				emptyCount += childrenCount;
			}
		}

		if (emptyCount <= 0) { // 拆分项目全部已投满
			triggerSoldOutFooterClick();
		}
	}

	/**
	 * Does nothing before a footer has been drawn or after the expansion has happened.
	 */
	public void triggerSoldOutFooterClick(){
		if (soldOutFooter != null && !finishedExpanded) {
			soldOutFooter.performClick();
		}
	}

	/**
	 * The position is not used here. Sets the orange on-sale colors, shows the remaining amount
	 * and sets the bar's maximum to 100.
	 */
	private void bindOnSaleStyle(int position, ViewHolder holderRef) {
		holderRef.vDivide.setVisibility(View.GONE);
		holderRef.tvPrjLimit.setBackgroundResource(R.mipmap.finance_tv_bg_rect_orange);
		holderRef.tvPrjLimit.setTextColor(context.getResources().getColor(R.color.common_txt_orange_one));
		holderRef.tvPrjName.setTextColor(context.getResources().getColor(R.color.common_txt_gray_nine));
		holderRef.tvRate.setTextColor(context.getResources().getColor(R.color.common_txt_orange_one));
		holderRef.tvPercent.setTextColor(context.getResources().getColor(R.color.common_txt_orange_one));
		holderRef.tvExpectProfit.setTextColor(context.getResources().getColor(R.color.common_common_gray_five));
		holderRef.tvSurplus.setTextColor(context.getResources().getColor(R.color.common_common_gray_five));
		holderRef.tvSurplus.setText(context.getResources().getString(R.string.finance_txt_surplus_colon_chinese));
		holderRef.tvPrjRest.setVisibility(View.VISIBLE);
		holderRef.pbProgress.setMax(100);
	}

	/**
	 * The divider is shown above every finished row except the first. The remaining amount is
	 * hidden and the bar's maximum is set to 0.
	 */
	private void bindFinishedStyle(int position, ViewHolder holderRef) {
		if (position > 0) {
			holderRef.vDivide.setVisibility(View.VISIBLE);
		} else {
			holderRef.vDivide.setVisibility(View.GONE);
		}
		holderRef.tvPrjLimit.setBackgroundResource(R.mipmap.finance_tv_bg_rect_gray);
		holderRef.tvPrjLimit.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
		holderRef.tvPrjName.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
		holderRef.tvRate.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
		holderRef.tvPercent.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
		holderRef.tvExpectProfit.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
		holderRef.tvSurplus.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
		holderRef.tvSurplus.setText(context.getResources().getString(R.string.common_txt_finished));
		holderRef.tvPrjRest.setVisibility(View.GONE);
		holderRef.pbProgress.setMax(0);
	}

	private void bindBidProgress(FinanceTabItemProductItem product, ViewHolder holderRef) {
		holderRef.llTimeCount.setVisibility(View.GONE);
		holderRef.llRest.setVisibility(View.VISIBLE);
		holderRef.pbProgress.setVisibility(View.VISIBLE);
		holderRef.tvPrjRest.setText(product.getRemaining_amount_view());

		String schedule = product.getSchedule();

		// The schedule is read as a whole number; an empty schedule animates to 0. Example: with
		// "35" and a maximum of 100, the bar fills to 35.
		int process = TextUtils.isEmpty(schedule) ? 0 : Integer.valueOf(schedule);
		// 加入动画
		AnimationHelper.animateProgress(holderRef.pbProgress, 0, process);
	}

	public void setOnProductClickListener(ObjectCallback productClickListener) {
		this.productClickListener = productClickListener;
	}
}
