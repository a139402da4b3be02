/*
 * Shows a member's financial product detail as one list that mixes three kinds of rows:
 * reinvestment plan records, a start-of-interest marker, and investment order entries, plus an
 * optional trailing loading row. Callers fill the shared items list, then the list view asks
 * getCount, which refreshes the cached itemCount; getItemViewType and getView read that cached
 * count to tell real rows from the footer. Each row keeps its expanded or collapsed state on its
 * model object as an arrow status string, so rebuilding a row shows the same state again. Button
 * clicks open contract screens, log a tracking event, or forward to an item listener, and binding
 * the footer asks the load-more listener for another page.
 */
package com.galrorel.account.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.account.R;
import com.galrorel.account.activity.ManageFinanceSMXXZQZRContractActivity;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.callback.SmxxItemListener;
import com.galrorel.account.model.ManageFinanceSmxxListDetailXjhBegin;
import com.galrorel.account.model.ManageFinanceSmxxListInfoItem;
import com.galrorel.account.model.ReInvestRecordListData;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * Row layouts are chosen by the model's class, so items must be ReInvestRecordListData,
 * ManageFinanceSmxxListDetailXjhBegin or ManageFinanceSmxxListInfoItem instances to get their own
 * row.
 */
public class FinanceDetailAdapter extends BaseAdapter {

    /**
     * Used to inflate layouts, read resources, start screens and as the tracking context.
     */
    private BaseActivity activity;
    /**
     * Holds all three model kinds in display order; the add and clear methods change it without
     * notifying the list.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Copy of items.size() taken in getCount, so positions are classified against the size seen at
     * the last getCount call rather than the live list.
     */
    private int itemCount;
    /**
     * When true, one extra loading row is counted after the last item.
     */
    private boolean showLoadingFooter;
    private LoadMoreListener loadMoreListener;
    private SmxxItemListener itemClickListener;
    /**
     * Records the rights transfer contract click event in the background.
     */
    private EventPresenter trackHelper;
    /**
     * Passed as the "mId" extra when a plan row opens its agreement.
     */
    private String memberId;

    public FinanceDetailAdapter(BaseActivity activity, String memberId) {
        super();
        this.activity = activity;
        trackHelper = new EventPresenter(activity);
        this.memberId = memberId;
    }

    public void setItemClickListener(SmxxItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < itemCount && items.get(position) instanceof ReInvestRecordListData) {
            return 0;
        } else if (position < itemCount && items.get(position) instanceof ManageFinanceSmxxListDetailXjhBegin) {
            return 1;
        } else if (position < itemCount && items.get(position) instanceof ManageFinanceSmxxListInfoItem) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    public void setShowLoadingFooter(boolean showLoadingFooter) {
        this.showLoadingFooter = showLoadingFooter;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getCount() {
        itemCount = items.size();
        return itemCount + (showLoadingFooter ? 1 : 0);
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Doesn't notify the list; call notifyDataSetChanged afterwards so getCount refreshes
     * itemCount.
     */
    public void addItem(Object item) {
        items.add(item);
    }

    /**
     * Takes a raw list because items of all three model kinds can be appended in one call.
     */
    public void addItems(List items) {
        this.items.addAll(items);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PlanHolder planHolder = null;
        InfoHolder infoHolder = null;
        BeginHolder beginHolder = null;

        int type = getItemViewType(position);

        View view = convertView;
        // Positions at or beyond itemCount are the loading footer.
        if (position < itemCount) {
            switch (type) {
                case 0: {
                    planHolder = new PlanHolder();
                    // Only the first row of the list uses the plan layout variant with a top
                    // section.
                    if (position == 0) {
                        view = LayoutInflater.from(activity).inflate(R.layout.listitem_smxx_detail_financing_plan_top, null);
                    } else {
                        view = LayoutInflater.from(activity).inflate(R.layout.listitem_smxx_detail_financing_plan, null);
                    }
                    planHolder.topLine = (ImageView) view.findViewById(R.id.topLine);
                    planHolder.financePlanLayout = (LinearLayout) view.findViewById(R.id.llFinancePlan);
                    planHolder.financePlanLeftLine = (LinearLayout) view.findViewById(R.id.llFinancePlanLeftLine);
                    planHolder.reInvestTimeText = (TextView) view.findViewById(R.id.tvReInvestTime);
                    planHolder.prjNameText = (TextView) view.findViewById(R.id.tvPrjName);
                    planHolder.totalRateText = (TextView) view.findViewById(R.id.tvTotalRate);
                    planHolder.rateDetailText = (TextView) view.findViewById(R.id.tvRateDetail);
                    planHolder.investMoneyText = (TextView) view.findViewById(R.id.tvInvestMoney);
                    planHolder.expireBenefitText = (TextView) view.findViewById(R.id.tvExpireBenefit);
                    planHolder.timeText = (TextView) view.findViewById(R.id.tvTime);
                    planHolder.projectProgressButton = (Button) view.findViewById(R.id.btnProjectProgress);
                    planHolder.expandDownLayout = (LinearLayout) view.findViewById(R.id.llExpandDown);
                    planHolder.expandUpLayout = (LinearLayout) view.findViewById(R.id.llExpandUp);
                    planHolder.showLine = view.findViewById(R.id.vShowLine);
                    planHolder.contentLayout = (LinearLayout) view.findViewById(R.id.llContent);
                }
                break;
                case 1: {
                    beginHolder = new BeginHolder();
                    view = LayoutInflater.from(activity).inflate(R.layout.listitem_begin_calc, null);
                    beginHolder.textLayout = (LinearLayout) view.findViewById(R.id.llText);
                    beginHolder.bearRateTimeText = (TextView) view.findViewById(R.id.tvBearRateTime);
                }
                break;
                case 2: {
                    infoHolder = new InfoHolder();
                    view = LayoutInflater.from(activity).inflate(R.layout.listitem_manage_finance_smxx_detail, null);
                    infoHolder.cgTagText = (TextView) view.findViewById(R.id.tvCgTag);
                    infoHolder.prjNameText = (TextView) view.findViewById(R.id.tvPrjName);
                    infoHolder.businessTypeNameText = (TextView) view.findViewById(R.id.tvPrjBusinessTypeName);
                    infoHolder.investmentAccountText = (TextView) view.findViewById(R.id.tvInvestmentAccount);
                    infoHolder.rewardText = (TextView) view.findViewById(R.id.tvReward);
                    infoHolder.additionText = (TextView) view.findViewById(R.id.tvAddition);
                    infoHolder.viewArgButton = (Button) view.findViewById(R.id.btnViewArg);
                    infoHolder.projectProgressButton = (Button) view.findViewById(R.id.btnProjectProgress);
                    infoHolder.repaymentDateText = (TextView) view.findViewById(R.id.tvRepaymentDateValue);
                    infoHolder.btnListLayout = (LinearLayout) view.findViewById(R.id.llBtnList);
                    infoHolder.markLayout = (LinearLayout) view.findViewById(R.id.llMark);
                    infoHolder.expandDownLayout = (LinearLayout) view.findViewById(R.id.llExpandDown);
                    infoHolder.expandUpLayout = (LinearLayout) view.findViewById(R.id.llExpandUp);
                    infoHolder.topContentLayout = (RelativeLayout) view.findViewById(R.id.rlTopContent);
                    infoHolder.typeImage = (ImageView) view.findViewById(R.id.ivType);
                }
                break;

                default:
                    break;
            }

            // The second switch fills the holder created for the same type above, so both switches
            // must agree on the type-to-holder pairing.
            Object item = items.get(position);
            switch (type) {
                case 0:
                    final ReInvestRecordListData reInvest = (ReInvestRecordListData) item;
                    // Each text is set only when its value is non-empty, so a missing value leaves
                    // the layout's default text showing.
                    if (reInvest != null) {
                        //理财计划
                        if (!StringUtils.isEmpty(reInvest.getReinvest_name_show())) {
                            planHolder.topLine.setVisibility(View.VISIBLE);
                        }
                        if (!StringUtils.isEmpty(reInvest.getReinvest_name_show())) {
                            planHolder.reInvestTimeText.setText(reInvest.getReinvest_name_show() + " ");
                        }
                        if (!StringUtils.isEmpty(reInvest.getXjh_name_show())) {
                            planHolder.prjNameText.setText(reInvest.getXjh_name_show());
                        }
                        if (!StringUtils.isEmpty(reInvest.getTotal_rate_show())) {
                            planHolder.totalRateText.setText(reInvest.getTotal_rate_show());
                        }
                        // The rate parts are joined with full-width commas. For example, a base
                        // rate "8%" and an activity rate "1%" give "8%，1%", which is then wrapped
                        // in the prefix and parentheses. If every part is empty, the parentheses
                        // are empty.
                        String des = "";
                        if (!StringUtils.isEmpty(reInvest.getRate_show())) {
                            des = des + reInvest.getRate_show();
                        }
                        if (!StringUtils.isEmpty(reInvest.getActivity_rate_show())) {
                            des = des + "，" + reInvest.getActivity_rate_show();
                        }
                        if (!StringUtils.isEmpty(reInvest.getAddon_rate_show())) {
                            des = des + "，" + reInvest.getAddon_rate_show();
                        }
                        if (!StringUtils.isEmpty(reInvest.getJiaxi_rate_show())) {
                            des = des + "，" + reInvest.getJiaxi_rate_show();
                        }
                        planHolder.rateDetailText.setText("其中(" + des + ")");
                        if (!StringUtils.isEmpty(reInvest.getMoney())) {
                            planHolder.investMoneyText.setText(reInvest.getMoney());
                        }
                        if (!StringUtils.isEmpty(reInvest.getTotal_yield())) {
                            planHolder.expireBenefitText.setText(reInvest.getTotal_yield());
                        }
                        // The period is shown only when both dates exist, as start-end.
                        if (!StringUtils.isEmpty(reInvest.getStart_date()) && !StringUtils.isEmpty(reInvest.getEnd_date())) {
                            planHolder.timeText.setText(reInvest.getStart_date() + "-" + reInvest.getEnd_date());
                        }
                    }

                    //展开状态时显示协议
                    if (reInvest.getArrow_status().equals("0")) {
                        planHolder.expandUpLayout.setVisibility(View.VISIBLE);
                        planHolder.expandDownLayout.setVisibility(View.GONE);
                        planHolder.projectProgressButton.setVisibility(View.VISIBLE);
                        planHolder.showLine.setVisibility(View.VISIBLE);
                        planHolder.contentLayout.setVisibility(View.VISIBLE);
                    }

                    //项目进度查看合同
                    planHolder.projectProgressButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // Opens the agreement page through the router with flag 2, the
                            // record's sid and the member id.
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "");
                            bundle.putInt("intent_flag", 2);
                            bundle.putString("sid", reInvest.getSid());
                            bundle.putString("mId", memberId);
                            Router.build("skip://AgreementActivity").newRequest().withBundle(bundle).navigate(activity);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    //展开
                    planHolder.expandDownLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            reInvest.setArrow_status("0");
                            notifyDataSetChanged();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    //收起
                    final PlanHolder holder = planHolder;
                    // Collapsing sets the state to "1" and hides the sections on this row
                    // directly, without rebuilding the list.
                    planHolder.expandUpLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            reInvest.setArrow_status("1");
                            holder.expandDownLayout.setVisibility(View.VISIBLE);
                            holder.expandUpLayout.setVisibility(View.GONE);
                            holder.projectProgressButton.setVisibility(View.GONE);
                            holder.showLine.setVisibility(View.GONE);
                            holder.contentLayout.setVisibility(View.GONE);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    break;
                case 1:
                    ManageFinanceSmxxListDetailXjhBegin begin = (ManageFinanceSmxxListDetailXjhBegin) item;
                    // The start time appears only when both date and time exist, joined with a
                    // space.
                    if (begin != null && !StringUtils.isEmpty(begin.getValue_day_date()) && !StringUtils.isEmpty(begin.getValue_day_time())) {
                        beginHolder.bearRateTimeText.setText(begin.getValue_day_date() + " " + begin.getValue_day_time());
                    }
                    // The text block under the marker is hidden only when the marker is the last
                    // item in the list.
                    if (position != items.size() - 1) {
                        beginHolder.textLayout.setVisibility(View.VISIBLE);
                    } else {
                        beginHolder.textLayout.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    final ManageFinanceSmxxListInfoItem infoItem = (ManageFinanceSmxxListInfoItem) item;

                    //存管标识
                    if ("1".equals(infoItem.getIs_cg())) {
                        infoHolder.cgTagText.setVisibility(View.VISIBLE);
                    } else {
                        infoHolder.cgTagText.setVisibility(View.GONE);
                    }
                    //订单号
                    infoHolder.repaymentDateText.setText(activity.getResources().getString(R.string.account_txt_invest_project) + StringUtils.safeString(infoItem.getList_no()));
                    //项目类型
                    if (null != infoItem.getPrj_type() && infoItem.getPrj_type().equals("A")) {
                        infoHolder.typeImage.setBackgroundDrawable(activity.getResources().getDrawable(R.mipmap.account_iv_bg_rys_icon));
                    } else if (null != infoItem.getPrj_type() && infoItem.getPrj_type().equals("F")) {
                        infoHolder.typeImage.setBackgroundDrawable(activity.getResources().getDrawable(R.mipmap.account_iv_bg_yys_icon));
                    }
                    //业务类型名称
                    if (null != infoItem.getPrj_business_type_name()) {
                        infoHolder.businessTypeNameText.setText(infoItem.getPrj_business_type_name());
                    }

                    //展开状态时按协议类型显示按钮
                    if (infoItem.getArrow_status().equals("0")) {
                        infoHolder.expandUpLayout.setVisibility(View.VISIBLE);
                        infoHolder.expandDownLayout.setVisibility(View.GONE);

                        if (null != infoItem.getIs_have_protocol() && infoItem.getIs_have_protocol().equals("0")) {
                            //无
                            infoHolder.btnListLayout.setVisibility(View.GONE);
                            infoHolder.markLayout.setVisibility(View.VISIBLE);
                            infoHolder.viewArgButton.setVisibility(View.GONE);
                            infoHolder.projectProgressButton.setVisibility(View.GONE);

                        } else if (null != infoItem.getIs_have_protocol() && infoItem.getIs_have_protocol().equals("1")) {
                            //1:只有借款合同
                            infoHolder.btnListLayout.setVisibility(View.VISIBLE);
                            infoHolder.markLayout.setVisibility(View.GONE);
                            infoHolder.viewArgButton.setVisibility(View.VISIBLE);
                            infoHolder.viewArgButton.setText(R.string.account_txt_loan_contract);
                            infoHolder.projectProgressButton.setVisibility(View.GONE);

                        } else if (null != infoItem.getIs_have_protocol() && infoItem.getIs_have_protocol().equals("2")) {
                            //2:只有债权转让协议
                            infoHolder.btnListLayout.setVisibility(View.VISIBLE);
                            infoHolder.markLayout.setVisibility(View.GONE);
                            infoHolder.viewArgButton.setVisibility(View.GONE);
                            infoHolder.projectProgressButton.setVisibility(View.VISIBLE);
                            // In order rows the project progress button is relabelled as the
                            // rights transfer contract, and its click handler below opens that
                            // contract.
                            infoHolder.projectProgressButton.setText(R.string.account_txt_rights_transfer_contract);

                        } else if (null != infoItem.getIs_have_protocol() && infoItem.getIs_have_protocol().equals("3")) {
                            //3:有借款合同和债权转让两个协议
                            infoHolder.btnListLayout.setVisibility(View.VISIBLE);
                            infoHolder.markLayout.setVisibility(View.GONE);
                            infoHolder.viewArgButton.setVisibility(View.VISIBLE);
                            infoHolder.viewArgButton.setText(R.string.account_txt_loan_contract);

                            infoHolder.projectProgressButton.setVisibility(View.VISIBLE);
                            infoHolder.projectProgressButton.setText(R.string.account_txt_rights_transfer_contract);
                        }
                    }

                    infoHolder.prjNameText.setText(infoItem.getPrj_name());

                    //点击展开
                    infoHolder.expandDownLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            infoItem.setArrow_status("0");

                            notifyDataSetChanged();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    //收起事件
                    final InfoHolder holder1 = infoHolder;
                    infoHolder.expandUpLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            infoItem.setArrow_status("1");
                            holder1.expandDownLayout.setVisibility(View.VISIBLE);
                            holder1.expandUpLayout.setVisibility(View.GONE);
                            holder1.markLayout.setVisibility(View.GONE);
                            holder1.btnListLayout.setVisibility(View.GONE);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    //查看合同
                    infoHolder.viewArgButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // Unlike the plan row, the "mId" extra here carries the order item's
                            // id, and no intent flag or sid is sent.
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "");
                            bundle.putString("mId", infoItem.getId());
                            Router.build("skip://AgreementActivity").newRequest().withBundle(bundle).navigate(activity);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    //债权转让查看合同
                    infoHolder.projectProgressButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // The tracking event is queued before the contract screen starts,
                            // keyed by the order id under "oid".
                            trackHelper.saveEventAsync(activity, "click", "pageFinancialRecordSMXXDetails_btnZhaiQuanHeTong");
                            Intent intent = new Intent(activity,ManageFinanceSMXXZQZRContractActivity.class);
                            intent.putExtra("oid",infoItem.getId());
                            activity.startActivity(intent);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    infoHolder.investmentAccountText.setText(infoItem.getMoney());

                    infoHolder.rewardText.setText(infoItem.getStatus());

                    infoHolder.additionText.setText(infoItem.getFreeze_time_show());


                    // Tapping the top area hands the whole item to the item listener when one is
                    // set; otherwise the tap does nothing.
                    infoHolder.topContentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            if (itemClickListener != null) {
                                itemClickListener.onSmxxItemClick(infoItem);
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    break;
            }
        } else {
            // The loading row asks for more data each time it is bound, so the listener may be
            // called several times for one page. Turning showLoadingFooter off is what stops these
            // calls.
            view = View.inflate(activity, R.layout.listitem_loading, null);
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
        }

        return view;
    }

    /**
     * View references for an investment order row, filled in getView for type 2.
     */
    public class InfoHolder {
        TextView businessTypeNameText;
        TextView prjNameText;
        TextView investmentAccountText;
        TextView rewardText;
        TextView additionText;
        TextView repaymentDateText;
        ImageView typeImage;

        /**
         * Container for the contract buttons, shown only when at least one contract exists.
         */
        LinearLayout btnListLayout;
        /**
         * Shown in place of the buttons when the order has no contract.
         */
        LinearLayout markLayout;
        LinearLayout expandDownLayout;//展开
        LinearLayout expandUpLayout;//收起

        RelativeLayout topContentLayout;

        /**
         * Opens the loan contract through the agreement route.
         */
        Button viewArgButton;
        /**
         * Labelled and used as the rights transfer contract button.
         */
        Button projectProgressButton;

        /**
         * Tag shown when the order's is_cg flag is "1".
         */
        TextView cgTagText;
    }

    /**
     * View references for a reinvestment plan row, filled in getView for type 0.
     */
    public class PlanHolder {
        /**
         * Made visible only when the record has a reinvestment name to show.
         */
        ImageView topLine;

        LinearLayout financePlanLayout;
        LinearLayout financePlanLeftLine;

        TextView reInvestTimeText;
        TextView prjNameText;
        TextView totalRateText;
        TextView rateDetailText;
        TextView investMoneyText;
        TextView expireBenefitText;
        TextView timeText;
        Button projectProgressButton;

        LinearLayout expandDownLayout;//展开
        LinearLayout expandUpLayout;//收起

        /**
         * Divider shown and hidden together with the content section when the row expands or
         * collapses.
         */
        View showLine;

        /**
         * Detail section that is visible only while the row is expanded.
         */
        LinearLayout contentLayout;
    }

    /**
     * View references for the start-of-interest marker row, filled in getView for type 1.
     */
    public class BeginHolder {
        /**
         * Shows the value date and time when both are present.
         */
        TextView bearRateTimeText;
        /**
         * Shown unless the marker is the last item in the list.
         */
        LinearLayout textLayout;
    }

}
