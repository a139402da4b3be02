/*
 * Renders a list of investment records as Android list rows, using a caller-supplied list held in
 * the public items field rather than ArrayAdapter's own storage. getCount stores the record count
 * in itemCount, and getView reads it to tell record rows from the trailing loading row, so
 * getCount must run before getView. Each record row is inflated fresh and filled from the record's
 * string fields, and zt_status, prj_type and is_jjs decide which buttons it shows. Taps either
 * start activities directly, navigate through Router with a Bundle, or go to the registered
 * ItemClickListener, and the loading row asks the LoadMoreListener for more data.
 */
package com.galrorel.account.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.account.R;
import com.galrorel.account.activity.ManageFinancePrjProcedureActivity;
import com.galrorel.account.activity.RepaymentListActivity;
import com.galrorel.account.callback.ItemClickListener;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.model.ManageFinanceListInfoItemModel;
import com.galrorel.account.model.ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.router.routerlib.Router;

import java.util.Collection;
import java.util.List;

/**
 * The superclass is built without a list of its own, and add, addAll, getItem and getCount are
 * redirected to items.
 */
public class ManageFinanceListAdapter extends ArrayAdapter {

    /**
     * Hosting activity, used to inflate rows, read resources, start activities and act as the
     * Router navigation context.
     */
    private Activity activity;
    private LoadMoreListener loadMoreListener;
    private ItemClickListener itemClickListener;
    /**
     * Scratch flags shared by all rows. Only the finance-detail click writes them, and it
     * recomputes both from the tapped record just before putting them in the Bundle.
     */
    private boolean haveRepayPlan;
    private boolean haveContract;

    /**
     * The constructor's caller shares this list by reference, so changes made through either side
     * land in the same list. Call notifyDataSetChanged after changing it.
     */
    public List<ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem> items;

    /**
     * getCount caches items.size() here, and getView treats any position at or beyond this value
     * as the loading row.
     */
    private int itemCount;
    /**
     * When true, getCount reports one more row than items holds.
     */
    private boolean showLoadingItem;

    /**
     * Created once per adapter and used to record named click events for the help icon and the
     * repayment-list button.
     */
    private EventPresenter clickTracker;

    /**
     * Routes ArrayAdapter.add into items. The cast throws ClassCastException for anything other
     * than a ManageFinanceListInfoItem, and no notification is sent here, so call
     * notifyDataSetChanged afterwards.
     */
    @Override
    public void add(Object object) {
        addItem((ManageFinanceListInfoItem) object);
    }

    /**
     * Reads from items, so only positions below items.size() are valid; the loading-row position
     * has no record behind it.
     */
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Replaces any earlier listener. Rows read this field at tap time, so a listener set after
     * rows exist still receives their taps.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Passes resource id 0 and no objects to the superclass because rows are inflated by hand in
     * getView, which is why the overrides read items instead.
     */
    public ManageFinanceListAdapter(Activity context,
                                    List<ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem> objects)

    {
        super(context, 0);
        activity = context;
        // Keeps the caller's list itself, not a copy.
        items = objects;
        clickTracker = new EventPresenter(activity);

    }

    /**
     * This is where itemCount is refreshed, so it must be called before getView for the current
     * data. Example: 10 records with showLoadingItem true give 11 rows, where positions 0 to 9 are
     * records and position 10 is the loading row.
     */
    @Override
    public int getCount() {
        itemCount = items.size();
        // one extra row for the loading footer
        return itemCount + (showLoadingItem ? 1 : 0);
    }

    /**
     * Appends without notifying; the caller has to trigger the redraw.
     */
    public void addItem(ManageFinanceListInfoItem item) {
        items.add(item);
    }

    /**
     * The raw Collection is added unchecked, so it must hold only ManageFinanceListInfoItem
     * values; getView later reads every element as one.
     */
    @Override
    public void addAll(Collection collection) {
        items.addAll(collection);
    }

    /**
     * Empties the shared list first and then the superclass list. super.clear also notifies
     * observers while notify-on-change is enabled, which is ArrayAdapter's default.
     */
    @Override
    public void clear() {
        items.clear();
        super.clear();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * List.get throws IndexOutOfBoundsException for any position outside items, including the
     * loading row.
     */
    public ManageFinanceListInfoItem getItemAt(int position) {
        return items.get(position);
    }

    /**
     * convertView is not reused: every call inflates a new row, so per-row state such as the
     * profit-panel toggle resets whenever a row is bound again.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = null;
        // Separates record rows from the loading row using the itemCount cached by the latest
        // getCount call.
        if (position < itemCount) {
            // Declared final so the click listeners below can reach this row's views.
            final ViewHolder2 mHolder = new ViewHolder2();
            // Inflated without a parent, so the root layout parameters from the XML are not
            // resolved against the list.
            view = LayoutInflater.from(activity).inflate(R.layout.listitem_account_invest_record, null);
            mHolder.prjName = (TextView) view.findViewById(R.id.tvPrjName);
            mHolder.businessTypeName = (TextView) view.findViewById(R.id.tvPrjBusinessTypeName);
            mHolder.investmentAccount = (TextView) view.findViewById(R.id.tvInvestmentAccount);
            mHolder.takeOff = (TextView) view.findViewById(R.id.tvTakeOff);
            mHolder.reward = (TextView) view.findViewById(R.id.tvReward);
            mHolder.addition = (TextView) view.findViewById(R.id.tvAddition);
            mHolder.reward1 = (TextView) view.findViewById(R.id.tvReward1);
            mHolder.reward2 = (TextView) view.findViewById(R.id.tvReward2);
            mHolder.viewArgButton = (Button) view.findViewById(R.id.btnViewArg);
            mHolder.repayListButton = (Button) view.findViewById(R.id.btnRepayList);
            mHolder.projectProgressButton = (Button) view.findViewById(R.id.btnProjectProgress);
            mHolder.financeDetailButton = (Button) view.findViewById(R.id.btnFinanceDetail);
            mHolder.repaymentDateValue = (TextView) view.findViewById(R.id.tvRepaymentDateValue);
            mHolder.helpIcon = (ImageView) view.findViewById(R.id.ivHelp);
            mHolder.btnListLayout = (LinearLayout) view.findViewById(R.id.llBtnList);
            mHolder.markLayout = (LinearLayout) view.findViewById(R.id.llMark);
            mHolder.rewardLayout = (LinearLayout) view.findViewById(R.id.llReward);
            mHolder.contentLayout = (LinearLayout) view.findViewById(R.id.llContent);
            mHolder.profitContentLayout = (LinearLayout) view.findViewById(R.id.llProfitContent);
            mHolder.totalProfit = (TextView) view.findViewById(R.id.tvTotalProfit);
            mHolder.profit = (TextView) view.findViewById(R.id.tvProfit);
            mHolder.backIcon = (ImageView) view.findViewById(R.id.ivBack);
            mHolder.typeIcon = (ImageView) view.findViewById(R.id.ivType);
            mHolder.mark = (TextView) view.findViewById(R.id.tvMark);
            mHolder.depositoryIcon = (TextView) view.findViewById(R.id.tvDepositoryIcon);
            // 根据position获取datas中的值，显示在列表的item中
            view.setTag(mHolder);

            // Every listener in this row captures this record, so taps act on the record bound
            // when the row was created.
            final ManageFinanceListInfoItem item = items.get(position);
            // Picks the type badge for prj_type values A, F and H. Any other value, or null,
            // leaves the background from the layout.
            if (item.getPrj_type() != null && item.getPrj_type().equals("A")) {
                mHolder.typeIcon.setBackgroundResource(R.mipmap.account_iv_bg_rys_icon);
            } else if (item.getPrj_type() != null && item.getPrj_type().equals("F")) {
                mHolder.typeIcon.setBackgroundResource(R.mipmap.account_iv_bg_yys_icon);
            } else if (item.getPrj_type() != null && item.getPrj_type().equals("H")) {
                mHolder.typeIcon.setBackgroundResource(R.mipmap.account_iv_bg_sdt_icon);
            }


            mHolder.prjName.setText(item.getPrj_name());
            if (item.getPrj_business_type_name() != null) {
                mHolder.businessTypeName.setText(item.getPrj_business_type_name());
            }
            String is_jjs = item.getIs_jjs();
            // Status "5" hides the whole button bar and shows the mark area without setting mark
            // text, so the mark keeps the text from the layout.
            if (item.getZt_status() != null && item.getZt_status().equals("5")) {
                mHolder.btnListLayout.setVisibility(View.GONE);
                mHolder.markLayout.setVisibility(View.VISIBLE);
                mHolder.viewArgButton.setVisibility(View.GONE);
                mHolder.repayListButton.setVisibility(View.GONE);
                mHolder.projectProgressButton.setVisibility(View.GONE);
            } else {
                // Status "2" shows the button bar with financeDetailButton, and
                // projectProgressButton appears only when prj_type is not "H".
                if (item.getZt_status() != null && item.getZt_status().equals("2")) {
                    mHolder.btnListLayout.setVisibility(View.VISIBLE);
                    mHolder.markLayout.setVisibility(View.GONE);
                    mHolder.viewArgButton.setVisibility(View.GONE);
                    mHolder.repayListButton.setVisibility(View.GONE);
                    if (item.getPrj_type() != null && item.getPrj_type().equals("H")) {
                        mHolder.btnListLayout.setVisibility(View.VISIBLE);
                        mHolder.projectProgressButton.setVisibility(View.GONE);
                        mHolder.financeDetailButton.setVisibility(View.VISIBLE);
                        mHolder.markLayout.setVisibility(View.GONE);
                    } else {
                        mHolder.btnListLayout.setVisibility(View.VISIBLE);
                        mHolder.projectProgressButton.setVisibility(View.VISIBLE);
                        mHolder.financeDetailButton.setVisibility(View.VISIBLE);
                        mHolder.markLayout.setVisibility(View.GONE);
                    }
                } else if (item.getZt_status() != null && item.getZt_status().equals("6")) {
                    mHolder.btnListLayout.setVisibility(View.GONE);
                    mHolder.markLayout.setVisibility(View.VISIBLE);
                    mHolder.mark.setText("项目已流标");
                    mHolder.viewArgButton.setVisibility(View.GONE);
                    mHolder.repayListButton.setVisibility(View.GONE);
                    mHolder.projectProgressButton.setVisibility(View.GONE);
                    mHolder.financeDetailButton.setVisibility(View.GONE);
                } else if ((item.getZt_status() != null && item.getZt_status().equals("3")) || (item.getZt_status() != null && item.getZt_status().equals("4"))) {
                    mHolder.btnListLayout.setVisibility(View.VISIBLE);
                    mHolder.markLayout.setVisibility(View.GONE);
                    mHolder.viewArgButton.setVisibility(View.GONE);
                    mHolder.repayListButton.setVisibility(View.GONE);
                    if (item.getPrj_type() != null && item.getPrj_type().equals("H")) {
                        mHolder.projectProgressButton.setVisibility(View.GONE);
                        mHolder.financeDetailButton.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.projectProgressButton.setVisibility(View.VISIBLE);
                    }
                    // A null rest_income_view becomes an empty suffix, so the label is never
                    // followed by the text "null".
                    String takeOffStatus = item.getRest_income_view() != null ? item.getRest_income_view() : "";
                    mHolder.totalProfit.setText(activity.getResources().getString(R.string.account_txt_benefit_right) + takeOffStatus);

                    // Builds the profit line from up to three labelled parts, each added only when
                    // present. Example: lixi "12.5", an empty income_biding and rewardMoney "3"
                    // give the interest label, "12.5" and the yuan label, followed by the reward
                    // label, "3" and the yuan label. If lixi is null, the line starts with the
                    // later parts or stays empty.
                    String interest = "";
                    if (item.getLixi() != null) {
                        interest = activity.getResources().getString(R.string.account_txt_interest) + item.getLixi() + activity.getResources().getString(R.string.account_txt_yuan);
                    }
                    // Checked with isNotEmpty rather than a plain null test as lixi is, so an
                    // empty string adds nothing.
                    if (StringUtils.isNotEmpty(item.getIncome_biding())) {
                        String jiyue = activity.getResources().getString(R.string.account_txt_include_recruitment_period_occupied) + item.getIncome_biding() + activity.getResources().getString(R.string.account_txt_yuan_right);
                        interest += jiyue;
                    }
                    if (StringUtils.isNotEmpty(item.getRewardMoney())) {
                        String addition = activity.getResources().getString(R.string.account_txt_plus_year_rate_reward) + item.getRewardMoney() + activity.getResources().getString(R.string.account_txt_yuan);
                        interest += addition;
                    }

                    mHolder.profit.setText(interest);

                    // The help icon and the takeOff text both swap this row's contentLayout for
                    // profitContentLayout, but only the help icon records a click event.
                    mHolder.helpIcon.setVisibility(View.VISIBLE);
                    mHolder.helpIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            clickTracker.onEvent(activity, "click", "pageFinancialRecord_btnWenHao");
                            mHolder.contentLayout.setVisibility(View.GONE);
                            mHolder.profitContentLayout.setVisibility(View.VISIBLE);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    mHolder.takeOff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            mHolder.contentLayout.setVisibility(View.GONE);
                            mHolder.profitContentLayout.setVisibility(View.VISIBLE);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    // Restores the main content. The toggle lives only in this row's views and is
                    // lost when the row is inflated again.
                    mHolder.backIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            mHolder.contentLayout.setVisibility(View.VISIBLE);
                            mHolder.profitContentLayout.setVisibility(View.GONE);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });


                    // A repay-plan flag of "1" styles the button as active and opens
                    // RepaymentListActivity with the order id under "id". Any other value,
                    // including null, gives the pressed style, white text and no click listener.
                    if (item.getIs_have_repayplan() != null && item.getIs_have_repayplan().equals("1")) {
                        mHolder.repayListButton.setBackgroundResource(R.drawable.account_btn_bg_corner_one);
                        mHolder.repayListButton.setTextColor(activity.getResources().getColor(R.color.account_cash_btn_text));
                        mHolder.repayListButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                clickTracker.onEvent(activity, "click", "pageFinancialRecord_btnRepaymentList");
                                Intent intent = new Intent(activity, RepaymentListActivity.class);
                                intent.putExtra("id", item.getOrder_id());
                                activity.startActivity(intent);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                    } else {
                        mHolder.repayListButton.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                        mHolder.repayListButton.setTextColor(Color.WHITE);
                        mHolder.repayListButton.setOnClickListener(null);
                    }
                    // The agreement button follows the same pattern: "1" routes to the agreement
                    // screen with an empty title and the order id, and anything else leaves the
                    // button inactive.
                    if (item.getIs_have_contract() != null && item.getIs_have_contract().equals("1")) {
                        mHolder.viewArgButton.setBackgroundResource(R.drawable.account_btn_bg_corner_one);
                        mHolder.viewArgButton.setTextColor(activity.getResources().getColor(R.color.account_cash_btn_text));
                        mHolder.viewArgButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                Bundle b = new Bundle();
                                b.putString("title", "");
                                b.putString("id", item.getOrder_id());
                                Router.build("skip://AgreementActivity").create()
                                        .withBundle(b).navigate(activity);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });

                    } else {
                        mHolder.viewArgButton.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                        mHolder.viewArgButton.setTextColor(Color.WHITE);
                        mHolder.viewArgButton.setOnClickListener(null);
                    }
                } else {
                    // Any other status, including null, compares the display name with a string
                    // resource rather than checking prj_type. Matching rows show the agreement and
                    // repayment-list buttons and set the mark text while the mark area stays
                    // hidden.
                    if (item.getPrj_type_display() != null && item.getPrj_type_display().equals(activity.getResources().getString(R.string.account_txt_su_dui_tong))) {
                        mHolder.btnListLayout.setVisibility(View.VISIBLE);
                        mHolder.markLayout.setVisibility(View.GONE);
                        mHolder.projectProgressButton.setVisibility(View.GONE);
                        mHolder.viewArgButton.setVisibility(View.VISIBLE);
                        mHolder.repayListButton.setVisibility(View.VISIBLE);
                        mHolder.mark.setText(R.string.account_txt_no_create_repayment_plan);

                    } else {
                        // For any other display name, projectProgressButton is the only button
                        // shown in the bar.
                        mHolder.btnListLayout.setVisibility(View.VISIBLE);
                        mHolder.viewArgButton.setVisibility(View.GONE);
                        mHolder.repayListButton.setVisibility(View.GONE);
                        mHolder.projectProgressButton.setVisibility(View.VISIBLE);
                        mHolder.markLayout.setVisibility(View.GONE);
                    }
                }
                // This runs after every status branch except "5": is_jjs "1" also hides
                // projectProgressButton; otherwise the status branch's choice stands.
                if (!StringUtils.isEmpty(is_jjs) && is_jjs.equals("1")) {
                    mHolder.projectProgressButton.setVisibility(View.GONE);
                }
            }

            // These fields are filled after the status branches, for every status. takeOff shows
            // "--" whenever rest_income_view is null or empty.
            mHolder.repaymentDateValue.setText(StringUtils.valueOrEmpty(item.getDate_next_repayment()));
            mHolder.investmentAccount.setText(StringUtils.valueOrEmpty(item.getMoney()));
            if (StringUtils.isNotEmpty(item.getRest_income_view())) {
                mHolder.takeOff.setText(item.getRest_income_view());

            } else {
                mHolder.takeOff.setText("--");
            }
            mHolder.reward.setText(StringUtils.valueOrEmpty(item.getBid_status_display()));
            mHolder.addition.setText(StringUtils.valueOrEmpty(item.getDate_deal()));

            // Set on every row whether or not the status branches left the button visible; it
            // sends the record's prj_id under "prj_id".
            mHolder.projectProgressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(activity, ManageFinancePrjProcedureActivity.class);
                    intent.putExtra("prj_id", item.getPrj_id());
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // The Bundle is built at tap time from the record captured when the row was bound.
            mHolder.financeDetailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (item.getIs_have_repayplan() != null && item.getIs_have_repayplan().equals("1")) {
                        haveRepayPlan = true;
                    } else {
                        haveRepayPlan = false;
                    }
                    // haveContract is false only when prj_type is "H" and is_have_contract is
                    // exactly "0". A null flag or any other type counts as having a contract; for
                    // example, type "A" with flag "0" still sends true.
                    if (item.getPrj_type() != null && item.getPrj_type().equals("H") && item.getIs_have_contract() != null && item.getIs_have_contract().equals("0")) {
                        haveContract = false;
                    } else {
                        haveContract = true;
                    }

                    Bundle b = new Bundle();
                    b.putBoolean("is_have_repayPlan", haveRepayPlan);
                    b.putBoolean("is_have_contract", haveContract);
                    b.putString("qixi_day", StringUtils.valueOrEmpty(item.getQixi_day()));
                    b.putString("repay_way_display", StringUtils.valueOrEmpty(item.getRepay_way_display()));
                    b.putString("id", item.getOrder_id());
                    b.putString("cash_money", item.getCash_money());
                    b.putString("pId", item.getPrj_id());
                    // jjsFilelist is added only when non-empty, so the receiving screen gets no
                    // key at all rather than an empty list.
                    if (item.getJJSFilelist() != null && item.getJJSFilelist().size() > 0) {
                        b.putSerializable("jjsFilelist", item.getJJSFilelist());
                    }
                    b.putString("is_jjs", item.getIs_jjs());
                    Router.build("skip://FinancialDetailsActivity").create()
                            .withBundle(b).navigate(activity);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // Reward types "1" and "2" show the tip in reward1, and type "3" shows it in reward2,
            // each wrapped in the bracket strings. A null tip or any other type hides the whole
            // reward layout. The unused slot is INVISIBLE rather than GONE, so it still takes up
            // its space.
            if (item.getReward_type() != null && item.getReward_type().equals("1") && item.getReward_type_tips() != null) {
                mHolder.rewardLayout.setVisibility(View.VISIBLE);
                mHolder.reward1.setVisibility(View.VISIBLE);
                mHolder.reward1.setText(activity.getResources().getString(R.string.common_txt_left_bracket) + item.getReward_type_tips() + activity.getResources().getString(R.string.common_txt_right_bracket));
                mHolder.reward2.setVisibility(View.INVISIBLE);
            } else if (item.getReward_type() != null && item.getReward_type().equals("2") && item.getReward_type_tips() != null) {
                mHolder.rewardLayout.setVisibility(View.VISIBLE);
                mHolder.reward1.setVisibility(View.VISIBLE);
                mHolder.reward1.setText(activity.getResources().getString(R.string.common_txt_left_bracket) + item.getReward_type_tips() + activity.getResources().getString(R.string.common_txt_right_bracket));
                mHolder.reward2.setVisibility(View.INVISIBLE);
            } else if (item.getReward_type() != null && item.getReward_type().equals("3") && item.getReward_type_tips() != null) {
                mHolder.rewardLayout.setVisibility(View.VISIBLE);
                mHolder.reward2.setVisibility(View.VISIBLE);
                mHolder.reward2.setText(activity.getResources().getString(R.string.common_txt_left_bracket) + item.getReward_type_tips() + activity.getResources().getString(R.string.common_txt_right_bracket));
                mHolder.reward1.setVisibility(View.INVISIBLE);
            } else {
                mHolder.reward1.setVisibility(View.INVISIBLE);
                mHolder.reward2.setVisibility(View.INVISIBLE);
                mHolder.rewardLayout.setVisibility(View.GONE);
            }

            if (item.getIcon_activity() != null && item.getIcon_activity().equals("1") && item.getExt() != null
                    && item.getExt().getIcon() != null && item.getExt().getIcon().equals("")) {
            }
            // A null or empty is_zs leaves the depository badge at its layout visibility;
            // otherwise the badge is shown only for "1".
            if (!TextUtils.isEmpty(item.getIs_zs())) {
                if (item.getIs_zs().equals("1")) {
                    mHolder.depositoryIcon.setVisibility(View.VISIBLE);
                } else {
                    mHolder.depositoryIcon.setVisibility(View.GONE);
                }
            }

            // A tap on the whole row passes its record to itemClickListener; with no listener set,
            // the tap does nothing else.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            Log.e("time_show", "position: " + position + " time:" + System.currentTimeMillis());
        } else {
            // loadMore runs every time this row is bound, not once per page.
            // setShowLoadingItem(false) followed by a refresh removes the row, so no further calls
            // happen.
            view = View.inflate(activity, R.layout.listitem_loading, null);
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
        }


        return view;

    }

    /**
     * Takes effect on the next getCount call, so call notifyDataSetChanged after changing it.
     */
    public void setShowLoadingItem(boolean showLoadingItem) {
        this.showLoadingItem = showLoadingItem;
    }

    /**
     * May be null, in which case the loading row appears without requesting any data.
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Holds the views found once per inflated row and is stored as that row's tag. Its fields are
     * package-private, so the listeners in getView read them directly.
     */
    public class ViewHolder2 {

        TextView prjName;
        TextView businessTypeName;
        TextView investmentAccount;
        TextView takeOff;
        TextView reward;
        TextView addition;
        TextView reward1;
        TextView reward2;
        TextView totalProfit;
        TextView profit;
        TextView mark;
        TextView depositoryIcon;
        Button viewArgButton;
        Button repayListButton;
        Button projectProgressButton;
        Button financeDetailButton;
        TextView repaymentDateValue;
        ImageView helpIcon;
        ImageView backIcon;
        ImageView typeIcon;
        LinearLayout btnListLayout;
        LinearLayout markLayout;
        LinearLayout rewardLayout;
        LinearLayout profitContentLayout;
        LinearLayout contentLayout;
    }
}
