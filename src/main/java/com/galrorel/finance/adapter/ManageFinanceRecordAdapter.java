/*
 * Binds a list of finance order records to ListView rows, with an optional loading row after the
 * last record. The caller's list is kept by reference in items. getCount caches its size in
 * itemCount, and getView uses that cached size to decide whether a position is a record or the
 * footer, so getCount must run before getView for the current data. Each record row is inflated
 * fresh, and its buttons and labels are chosen from the record's status and type strings. Click
 * listeners start screens with the record's ids or log events through eventStore, and binding the
 * footer fires the load-more callback.
 */
package com.galrorel.finance.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.EmptyCallback;
import com.galrorel.finance.activity.FinancialDetailsActivity;
import com.galrorel.finance.activity.ManageFinanceInfoActivity;
import com.galrorel.finance.activity.ManageFinancePrjProcedureActivity;
import com.galrorel.finance.model.ManageFinanceListInfoItem;
import com.galrorel.router.routerlib.Router;

import java.util.Collection;
import java.util.List;

/**
 * Extends the raw ArrayAdapter but keeps its data in items rather than in the superclass storage;
 * add, addAll, getItem and getCount are overridden so they all go through items.
 */
public class ManageFinanceRecordAdapter extends ArrayAdapter {
    /**
     * Same list object the caller passed in, not a copy, so changes made on either side show up on
     * the other; being public, it can also be replaced from outside.
     */
    public List<ManageFinanceListInfoItem> items;
    /**
     * Typed as FragmentActivity but set only from the BaseActivity constructor argument, which is
     * what makes the (BaseActivity) casts in the click listeners hold.
     */
    private FragmentActivity activity;
    /**
     * When true, getCount reports one extra position for the loading row.
     */
    private boolean footerShown;
    private EmptyCallback loadMoreListener;
    /**
     * Size of items as of the last getCount call; getView compares positions against this cached
     * value, not against items.size().
     */
    private int itemCount;
    /**
     * This flag and hasContract are written only inside the detail-button listener, just before
     * they go into the intent, so they hold the values of the most recent click on any row.
     */
    private boolean hasRepayPlan;
    private boolean hasContract;

    /**
     * Records click events asynchronously for the help icon and the repayment list button.
     */
    private EventPresenter eventStore;

    @Override
    public void add(Object item) {
        // Casts without checking, so adding anything other than a ManageFinanceListInfoItem throws
        // ClassCastException.
        addItem((ManageFinanceListInfoItem)item);
    }

    @Override
    public Object getItem(int position) {
        // Reads from items, so the superclass's own empty storage is never consulted.
        return getItemAt(position);
    }

    public ManageFinanceRecordAdapter(BaseActivity activity, List<ManageFinanceListInfoItem> items) {
        // Layout resource 0 is never inflated by the superclass because getView is fully
        // overridden.
        super(activity, 0);
        this.activity = activity;
        this.items = items;

        eventStore = new EventPresenter(activity);
    }

    @Override
    public int getCount() {
        // Refreshes the cached size that getView relies on. Example: 10 records with the footer
        // shown give a count of 11, and position 10 is the footer.
        itemCount = items.size();
        return (footerShown) ? itemCount + 1 : itemCount;
    }

    public void addItem(ManageFinanceListInfoItem item) {
        // Changes items only and sends no notification; call notifyDataSetChanged afterwards so
        // the list view redraws.
        items.add(item);
    }

    @Override
    public void addAll(Collection collection) {
        // As with addItem, no change notification is sent here.
        items.addAll(collection);
    }

    @Override
    public void clear() {
        // Clears the shared list first; super.clear then empties the unused superclass storage
        // and, with ArrayAdapter's default notify-on-change, tells the list view the data changed.
        items.clear();
        super.clear();
    }

    @Override
    public void notifyDataSetChanged() {
        // Only delegates; itemCount is not recomputed here but when the list view calls getCount
        // again.
        super.notifyDataSetChanged();
    }

    public ManageFinanceListInfoItem getItemAt(int position) {
        // Throws IndexOutOfBoundsException at the footer position, so callers must not ask for
        // position itemCount while the footer is shown.
        return items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Positions below the cached size are record rows; the only other position the list view
        // asks for is the footer at index itemCount.
        if (position < itemCount) {
            final ViewHolder2 holder = new ViewHolder2();
            // convertView is ignored and a new row is inflated on every call, so per-row state
            // such as the opened profit panel is lost whenever the row is rebound.
            final View itemView = LayoutInflater.from(activity).inflate(R.layout.listitem_account_investrecord, null);
            holder.tvPrjName = (TextView) itemView.findViewById(R.id.tvPrjName);
            holder.tvBusinessTypeName = (TextView) itemView.findViewById(R.id.tvPrjBusinessTypeName);
            holder.tvInvestmentAccount = (TextView) itemView.findViewById(R.id.tvInvestmentAccount);
            holder.tvTakeOff = (TextView) itemView.findViewById(R.id.tvTakeOff);
            holder.tvReward = (TextView) itemView.findViewById(R.id.tvReward);
            holder.tvAddition = (TextView) itemView.findViewById(R.id.tvAddition);
            holder.tvReward1= (TextView) itemView.findViewById(R.id.tvReward1);
            holder.tvReward2 = (TextView) itemView.findViewById(R.id.tvReward2);
            holder.btnViewArg = (Button) itemView.findViewById(R.id.btnViewArg);
            holder.btnRepayList = (Button) itemView.findViewById(R.id.btnRepayList);
            holder.btnProjectProgress = (Button) itemView.findViewById(R.id.btnProjectProgress);
            holder.btnFinanceDetail = (Button) itemView.findViewById(R.id.btnFinanceDetail);
            holder.tvRepaymentDateValue = (TextView) itemView.findViewById(R.id.tvRepaymentDateValue);
            holder.ivHelp = (ImageView) itemView.findViewById(R.id.ivHelp);
            holder.llBtnList = (LinearLayout) itemView.findViewById(R.id.llBtnList);
            holder.llMark = (LinearLayout) itemView.findViewById(R.id.llMark);
            holder.llReward = (LinearLayout) itemView.findViewById(R.id.llReward);

            holder.llContent = (LinearLayout) itemView.findViewById(R.id.llContent);
            holder.llProfitContent = (LinearLayout) itemView.findViewById(R.id.llProfitContent);
            holder.tvTotalProfit = (TextView) itemView.findViewById(R.id.tvTotalProfit);
            holder.tvProfit = (TextView) itemView.findViewById(R.id.tvProfit);
            holder.ivBack = (ImageView) itemView.findViewById(R.id.ivBack);

            holder.ivType = (ImageView) itemView.findViewById(R.id.ivType);
            holder.tvMark = (TextView) itemView.findViewById(R.id.tvMark);
            holder.tvDepositoryIcon = (TextView) itemView.findViewById(R.id.tvDepositoryIcon);
            // The click listeners below capture this holder, so they change the views of this very
            // row.
            itemView.setTag(holder);
            final ManageFinanceListInfoItem item = items.get(position);

            // Only types A, F and H set a background; any other type, including null, leaves the
            // layout's default.
            if(item.getPrj_type() != null && item.getPrj_type().equals("A")){//锐益盈
                holder.ivType.setBackgroundResource(R.mipmap.account_iv_bg_rys_icon);
            }else if(item.getPrj_type() != null && item.getPrj_type().equals("F")){//优益盈
                holder.ivType.setBackgroundResource(R.mipmap.account_iv_bg_yys_icon);
            }else if(item.getPrj_type() != null && item.getPrj_type().equals("H")){//苏E贷
                holder.ivType.setBackgroundResource(R.mipmap.account_iv_bg_sdt_icon);
            }

            holder.tvPrjName.setText(item.getPrj_name());
            // When the name is null the text view keeps its layout text.
            if(item.getPrj_business_type_name() != null)
                holder.tvBusinessTypeName.setText(item.getPrj_business_type_name());
            final String is_jjs = item.getIs_jjs();//0表示可用 1表示不可用
            //计算按钮列表的显示隐藏
            if(item.getZt_status() != null && item.getZt_status().equals("5")){//当项目已回款时，操作按钮全部隐藏
                holder.llBtnList.setVisibility(View.GONE);
                holder.llMark.setVisibility(View.VISIBLE);
                holder.btnViewArg.setVisibility(View.GONE);
                holder.btnRepayList.setVisibility(View.GONE);
                holder.btnProjectProgress.setVisibility(View.GONE);
            }else{//项目未回款
                if (item.getZt_status() != null && item.getZt_status().equals("2")) {//当项目已放款时

                    holder.llBtnList.setVisibility(View.VISIBLE);
                    holder.llMark.setVisibility(View.GONE);
                    holder.btnViewArg.setVisibility(View.GONE);
                    holder.btnRepayList.setVisibility(View.GONE);
                    //当苏e贷项目是时隐藏项目进度这个按钮
                    if(item.getPrj_type() != null && item.getPrj_type().equals("H")){//苏e贷
                        holder.llBtnList.setVisibility(View.VISIBLE);
                        holder.btnProjectProgress.setVisibility(View.GONE);
                        holder.btnFinanceDetail.setVisibility(View.VISIBLE);
                        holder.llMark.setVisibility(View.GONE);
                    }else
                    {
                        holder.llBtnList.setVisibility(View.VISIBLE);
                        holder.btnProjectProgress.setVisibility(View.VISIBLE);
                        holder.btnFinanceDetail.setVisibility(View.VISIBLE);
                        holder.llMark.setVisibility(View.GONE);
                    }

                    //判断项目是否已流标
                }else if(item.getZt_status() != null && item.getZt_status().equals("6")){//流标
                    holder.llBtnList.setVisibility(View.GONE);
                    holder.llMark.setVisibility(View.VISIBLE);
                    holder.tvMark.setText("项目已流标");
                    holder.btnViewArg.setVisibility(View.GONE);
                    holder.btnRepayList.setVisibility(View.GONE);
                    holder.btnProjectProgress.setVisibility(View.GONE);
                    holder.btnFinanceDetail.setVisibility(View.GONE);

                }
                else if(item.getZt_status() != null && item.getZt_status().equals("3") || (item.getZt_status() != null && item.getZt_status().equals("4"))){//当项目是计息补息或正在回款时
                    holder.llBtnList.setVisibility(View.VISIBLE);
                    holder.llMark.setVisibility(View.GONE);
                    holder.btnViewArg.setVisibility(View.GONE);
                    holder.btnRepayList.setVisibility(View.GONE);
                    if(item.getPrj_type() != null && item.getPrj_type().equals("H")){
                        holder.btnProjectProgress.setVisibility(View.GONE);
                        holder.btnFinanceDetail.setVisibility(View.VISIBLE);
                    }else
                    {
                        holder.btnProjectProgress.setVisibility(View.VISIBLE);
                    }

                    String strShouYiContent = "";
                    // A null remaining income becomes an empty suffix rather than the word null.
                    if(item.getRest_income_view() != null) strShouYiContent =  item.getRest_income_view();

                    holder.tvTotalProfit.setText(activity.getResources().getString(R.string.account_txt_benefit_right)+strShouYiContent);
                    String strLiXi = "";
                    // Builds the profit line in three stages: interest, then the
                    // recruitment-period income, then the yearly reward. Example: lixi 10,
                    // income_biding 2 and rewardMoney 1 give the interest label, 10, yuan, the
                    // include label, 2, the closing label, the reward label, 1, yuan. With
                    // rewardMoney empty the text stops after the recruitment part, and with lixi
                    // null the interest part is empty.
                    if(item.getLixi() != null)   strLiXi = activity.getResources().getString(R.string.account_txt_interest)+item.getLixi()+activity.getResources().getString(R.string.account_txt_yuan);


                    String strCashIncome = strLiXi;
                    if(StringUtils.isNotEmpty(item.getIncome_biding())) strCashIncome = strLiXi + activity.getResources().getString(R.string.account_txt_include_recruitment_period_occupied)+item.getIncome_biding() + activity.getResources().getString(R.string.account_txt_yuan_right);

                    String strInvestIncome = "";
                    if(StringUtils.isNotEmpty(item.getRewardMoney())) strInvestIncome = strCashIncome + activity.getResources().getString(R.string.account_txt_plus_year_rate_reward)+item.getRewardMoney()+activity.getResources().getString(R.string.account_txt_yuan);
                    else strInvestIncome = strCashIncome;
                    holder.tvProfit.setText(strInvestIncome);//这个字符串既包含现金收益又 包含了投资收益也就是年化奖励

                    // Both the help icon and the remaining-income text open the profit panel by
                    // swapping llContent for llProfitContent, and ivBack swaps them back; only the
                    // help icon logs an event.
                    holder.ivHelp.setVisibility(View.VISIBLE);

                    holder.ivHelp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            eventStore.saveEventAsync((BaseActivity) activity,"click","pageFinancialRecord_btnWenHao");
                            holder.llContent.setVisibility(View.GONE);
                            holder.llProfitContent.setVisibility(View.VISIBLE);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    holder.tvTakeOff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            holder.llContent.setVisibility(View.GONE);
                            holder.llProfitContent.setVisibility(View.VISIBLE);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    holder.ivBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            holder.llContent.setVisibility(View.VISIBLE);
                            holder.llProfitContent.setVisibility(View.GONE);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    // A value of exactly 1 styles the button as active and routes to the repayment
                    // list with the order id; anything else, including null, gives the pressed
                    // style with white text and no listener.
                    if(item.getIs_have_repayplan() != null && item.getIs_have_repayplan().equals("1")){
                        holder.btnRepayList.setBackgroundResource(R.drawable.account_btn_bg_corner_one);
                        holder.btnRepayList.setTextColor(activity.getResources().getColor(R.color.account_cash_btn_text));

                        holder.btnRepayList.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                eventStore.saveEventAsync((BaseActivity) activity,"click","pageFinancialRecord_btnRepaymentList");
                                Bundle bundle = new Bundle();
                                bundle.putString("id",item.getOrder_id());

                                Router.build("skip://RepaymentListActivity")
                                        .create()
                                        .with(bundle)
                                        .navigate(activity);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });

                    }else{
                        holder.btnRepayList.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                        holder.btnRepayList.setTextColor(Color.WHITE);
                        holder.btnRepayList.setOnClickListener(null);
                    }

                    // Same pattern for the agreement button; its router bundle carries an empty
                    // title next to the order id.
                    if(item.getIs_have_contract() != null && item.getIs_have_contract().equals("1")){
                        holder.btnViewArg.setBackgroundResource(R.drawable.account_btn_bg_corner_one);
                        holder.btnViewArg.setTextColor(activity.getResources().getColor(R.color.account_cash_btn_text));

                        holder.btnViewArg.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                Bundle bundle = new Bundle();
                                bundle.putString("title","");
                                bundle.putString("id",item.getOrder_id());
                                Router.build("skip://AgreementActivity")
                                        .create()
                                        .with(bundle)
                                        .navigate(activity);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });

                    }else{
                        holder.btnViewArg.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                        holder.btnViewArg.setTextColor(Color.WHITE);
                        holder.btnViewArg.setOnClickListener(null);
                    }

                }else if(item.getPrj_type_display() != null && item.getPrj_type_display().equals(activity.getResources().getString(R.string.account_txt_su_dui_tong))){
                    holder.llBtnList.setVisibility(View.VISIBLE);
                    holder.llMark.setVisibility(View.GONE);
                    holder.btnProjectProgress.setVisibility(View.GONE);
                    holder.btnViewArg.setVisibility(View.VISIBLE);
                    holder.btnRepayList.setVisibility(View.VISIBLE);

                    holder.tvMark.setText(R.string.account_txt_no_create_repayment_plan);
                }else {
                    // Default for any other status: only the progress button is offered.
                    holder.llBtnList.setVisibility(View.VISIBLE);
                    holder.btnViewArg.setVisibility(View.GONE);
                    holder.btnRepayList.setVisibility(View.GONE);
                    holder.btnProjectProgress.setVisibility(View.VISIBLE);
                    holder.llMark.setVisibility(View.GONE);
                }


                //用是否是结集所联合判断项目进度按钮是不是要隐藏
                if(!StringUtils.isEmpty(is_jjs) && is_jjs.equals("1")){
                    // Applied after the status branches, so it overrides any of them that showed
                    // the progress button; an empty or null is_jjs leaves the earlier choice.
                    holder.btnProjectProgress.setVisibility(View.GONE);//1是不可用，所以把项目的进度隐藏，0是可用
                }
            }
            // These fields are filled for every status, including 5; nullToEmpty keeps nulls from
            // showing as text.
            holder.tvRepaymentDateValue.setText(StringUtils.nullToEmpty(item.getDate_next_repayment()));//下次回款日

            holder.tvInvestmentAccount.setText(StringUtils.nullToEmpty(item.getMoney()));
            // An empty or null remaining income shows a dash placeholder.
            if(StringUtils.isNotEmpty(item.getRest_income_view())) holder.tvTakeOff.setText(item.getRest_income_view());
            else holder.tvTakeOff.setText("--");

            holder.tvReward.setText(StringUtils.nullToEmpty(item.getBid_status_display()));



            holder.tvAddition.setText(StringUtils.nullToEmpty(item.getDate_deal()));

            // Attached for every row even when the button is hidden; it opens the progress screen
            // with the project id.
            holder.btnProjectProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    Intent intent = new Intent(activity, ManageFinancePrjProcedureActivity.class);
                    intent.putExtra("prj_id", item.getPrj_id());
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            holder.btnFinanceDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // Only the exact string 1 counts as having a repayment plan; null or any other
                    // value gives false.
                    if(item.getIs_have_repayplan() != null && item.getIs_have_repayplan().equals("1")){
                        hasRepayPlan = true;
                    }else{
                        hasRepayPlan = false;
                    }
                    // hasContract is false only for type H with is_have_contract exactly 0; a null
                    // value or any other type yields true. Example: type H with 1 gives true, type
                    // F with 0 gives true.
                    if(item.getPrj_type() != null && item.getPrj_type().equals("H") && item.getIs_have_contract() != null && item.getIs_have_contract().equals("0")){//当苏e贷项目提示创建还款计划时的逻辑
                        hasContract = false;
                    }
                    else{
                        hasContract = true;
                    }

                    Intent intent = new Intent(activity, FinancialDetailsActivity.class);
                    intent.putExtra("is_have_repayPlan",hasRepayPlan);
                    intent.putExtra("is_have_contract",hasContract);
                    intent.putExtra("qixi_day",StringUtils.nullToEmpty(item.getQixi_day()));
                    intent.putExtra("repay_way_display",StringUtils.nullToEmpty(item.getRepay_way_display()));
                    intent.putExtra("id",item.getOrder_id());
                    intent.putExtra("cash_money",item.getCash_money());
                    intent.putExtra("pId", item.getPrj_id());

                    // The file list extra is added only when non-empty, so the detail screen must
                    // cope with it being absent.
                    if(item.getJJSFilelist() != null && item.getJJSFilelist().size() > 0)
                         intent.putExtra("jjsFilelist", item.getJJSFilelist());

                    intent.putExtra("is_jjs", item.getIs_jjs());
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });




            // Types 1 and 2 fill the first reward label, type 3 the second, and the unused label
            // becomes INVISIBLE, keeping its space; the container is GONE only when no type
            // matched or the tips are null.
            if(item.getReward_type() != null && item.getReward_type().equals("1") && item.getReward_type_tips() != null){
                holder.llReward.setVisibility(View.VISIBLE);
                holder.tvReward1.setVisibility(View.VISIBLE);
                holder.tvReward1.setText(activity.getResources().getString(R.string.common_txt_left_bracket)+item.getReward_type_tips()+activity.getResources().getString(R.string.common_txt_right_bracket));
                holder.tvReward2.setVisibility(View.INVISIBLE);
            }else if(item.getReward_type() != null && item.getReward_type().equals("2") && item.getReward_type_tips() != null){
                holder.llReward.setVisibility(View.VISIBLE);
                holder.tvReward1.setVisibility(View.VISIBLE);
                holder.tvReward1.setText(activity.getResources().getString(R.string.common_txt_left_bracket)+item.getReward_type_tips()+activity.getResources().getString(R.string.common_txt_right_bracket));
                holder.tvReward2.setVisibility(View.INVISIBLE);
            } else if(item.getReward_type() != null && item.getReward_type().equals("3") && item.getReward_type_tips() != null){
                holder.llReward.setVisibility(View.VISIBLE);
                holder.tvReward2.setVisibility(View.VISIBLE);
                holder.tvReward2.setText(activity.getResources().getString(R.string.common_txt_left_bracket)+item.getReward_type_tips()+activity.getResources().getString(R.string.common_txt_right_bracket));
                holder.tvReward1.setVisibility(View.INVISIBLE);
            }else{
                holder.tvReward1.setVisibility(View.INVISIBLE);
                holder.tvReward2.setVisibility(View.INVISIBLE);
                holder.llReward.setVisibility(View.GONE);
            }

            if (item.getIcon_activity() != null && item.getIcon_activity().equals("1") && item.getExt() != null && item.getExt().getIcon()!= null && item.getExt().getIcon().equals("")) {
            }
            // An empty or null is_zs leaves the depository label at the layout default; otherwise
            // only the value 1 shows it.
            if(!TextUtils.isEmpty(item.getIs_zs()))
            {
                if(item.getIs_zs().equals("1"))
                {
                    holder.tvDepositoryIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.tvDepositoryIcon.setVisibility(View.GONE);
                }
            }

            // This listener starts no screen itself: it stores the target class name as goClass on
            // the host activity's intent and the bundle in GlobalState.current.extras, both
            // overwritten on each click.
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Bundle bundle = new Bundle();
                    bundle.putString("prj_id",item.getPrj_id());
                    if(item.getPrj_type() != null && item.getPrj_type().equals("H")){
                        // isSu is true only for type H; a null type counts as false.
                        bundle.putBoolean("isSu",true);
                    }else{
                        bundle.putBoolean("isSu",false);
                    }
                    bundle.putString("canInvest",item.getCanInvest());

                    activity.getIntent().putExtra("goClass", ManageFinanceInfoActivity.class.getName());
                    GlobalState.current.extras = bundle;
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            return itemView;
        } else {
            // Footer row: show the loading view and ask for the next page
            final View progressBar = View.inflate(activity, R.layout.listitem_loading, null);
            // The callback runs every time the footer row is bound, so a redraw while the footer
            // stays visible fires it again; with no listener set, the row only shows the loading
            // view.
            if (loadMoreListener != null) loadMoreListener.onCancel();
            return progressBar;
        }
    }

    /**
     * Only stores the flag; the count changes once notifyDataSetChanged makes the list view call
     * getCount again.
     */
    public void setFooterShown (boolean footerShown) {
        this.footerShown = footerShown;
    }

    /**
     * Replaces any earlier callback; null turns the load-more trigger off.
     */
    public void setLoadMoreListener(EmptyCallback callback) {
        this.loadMoreListener = callback;
    }

    /**
     * Plain holder for the views looked up in a freshly inflated row; a new one is made on every
     * getView call for a record row.
     */
    public class ViewHolder2 {
        TextView tvPrjName;
        TextView tvBusinessTypeName;
        TextView tvInvestmentAccount;
        TextView tvTakeOff;
        TextView tvReward;
        TextView tvAddition;
        TextView tvReward1;
        TextView tvReward2;
        TextView tvTotalProfit;
        TextView tvProfit;
        TextView tvMark;
        TextView tvDepositoryIcon;

        Button btnViewArg;
        Button btnRepayList;
        Button btnProjectProgress;
        Button btnFinanceDetail;

        TextView tvRepaymentDateValue;
        ImageView ivHelp;
        ImageView ivBack;

        ImageView ivType;

        LinearLayout llBtnList;
        LinearLayout llMark;
        LinearLayout llReward;
        LinearLayout llProfitContent;
        LinearLayout llContent;
    }
}
