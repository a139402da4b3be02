/*
 * Feeds a list of ManageFinanceSmxxListInfoItem entries to a ListView and adds one loading row at
 * the end when showLoadingItem is set. Drawing that loading row asks the LoadMoreListener for the
 * next page. Each data row gets click handlers that open the agreement screen, the detail activity
 * or the advance-quit screen, or go through handleDialogAction. handleDialogAction builds confirm
 * dialogs and passes the user's choice to the reinvest or quit listeners that the host set. One
 * dialog field is shared by every row, so one dialog is tracked at a time and each button path
 * sets it back to null. getCount must run before getView, because it refreshes the itemCount that
 * getView uses to tell data rows from the loading row.
 */
package com.galrorel.account.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.account.R;
import com.galrorel.account.activity.ManageFinanceSMXXListDetailActivity;
import com.galrorel.account.callback.FilterListener;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.callback.SearchListener;
import com.galrorel.account.callback.SmxxActionListener;
import com.galrorel.account.model.ManageFinanceSmxxListInfoItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.NewSwitchButton;
import com.galrorel.router.routerlib.Router;

import java.util.Collection;
import java.util.List;

public class ManageFinanceSmxxListAdapter extends ArrayAdapter {

    /**
     * Shared by every row and every dialog kind. Null means no dialog is tracked, and the "open"
     * and "close" branches of handleDialogAction only build a new dialog in that state.
     */
    Dialog dialog;
    /**
     * Set by getCount to items.size() and read by getView. It changes only when getCount runs.
     */
    private int itemCount;
    /**
     * Backing list that the adapter reads and writes directly. The ArrayAdapter's own list starts
     * empty through super(context, 0) and is not used for rows.
     */
    public List<ManageFinanceSmxxListInfoItem> items;
    private Activity activity;
    /**
     * Set by the host. handleDialogAction("open") shows the confirm dialog only when this is "0";
     * any other non-empty value shows tipMessage instead.
     */
    public String autoInvestStatus;     //---判断是否已经开启了自动复投
    /**
     * Text for the small message dialog that the "open" request shows when autoInvestStatus is not
     * "0". Nothing is shown when it is empty.
     */
    public String tipMessage;         //---提示
    /**
     * When true, getCount adds one extra row after the items, and getView draws it with the
     * loading layout.
     */
    private boolean showLoadingItem;
    private LoadMoreListener loadMoreListener;
    /**
     * Receives the item id with "1" to turn auto-reinvest on or "2" to turn it off, after the user
     * confirms a dialog.
     */
    private FilterListener autoReinvestListener;
    /**
     * Receives the item id and appoint id when the user confirms cancelling an advance quit or a
     * scheduled quit.
     */
    private SearchListener advanceQuitListener;
    /**
     * Called when an unchecked reinvest switch is tapped, with the repay date, the item and its
     * row holder. This adapter does not re-enable the row on that path.
     */
    private SmxxActionListener reinvestListener;

    /**
     * The list is kept by reference, so entries the caller adds to the same list appear after
     * notifyDataSetChanged.
     */
    public ManageFinanceSmxxListAdapter(Activity context,
                                        List<ManageFinanceSmxxListInfoItem> items) {
        super(context, 0);
        this.activity = context;
        this.items = items;
    }

    public void setShowLoadingItem(boolean showLoadingItem) {
        this.showLoadingItem = showLoadingItem;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setAutoReinvestListener(FilterListener listener) {
        autoReinvestListener = listener;
    }
    public void setAdvanceQuitListener(SearchListener listener) {
        advanceQuitListener = listener;
    }
    public void setReinvestListener(SmxxActionListener reinvestListener) {
        this.reinvestListener = reinvestListener;
    }

    @Override
    public int getCount() {
        // Refreshes itemCount so getView, which ListView calls after getCount, can split data rows
        // from the loading row. For example, 20 items with showLoadingItem true gives 21 rows, and
        // position 20 is the loading row.
        itemCount = items.size();
        return itemCount + (showLoadingItem ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below items.size(). The loading row has no item, and List.get
        // throws for it.
        return getListItem(position);
    }

    /**
     * Appends to the backing list without notifying; call notifyDataSetChanged to redraw.
     */
    public void addItem(ManageFinanceSmxxListInfoItem item) {
        items.add(item);
    }

    @Override
    public void add(Object object) {
        // Sends writes to items instead of the base list. The cast throws ClassCastException for
        // any other type.
        addItem((ManageFinanceSmxxListInfoItem) object);
    }

    @Override
    public void addAll(Collection items) {
        // Redirected to the backing list like add, again without notifying.
        this.items.addAll(items);
    }

    @Override
    public void clear() {
        // Empties the backing list first. super.clear then clears the empty base list and, with
        // ArrayAdapter's default notify-on-change, refreshes the list.
        items.clear();
        super.clear();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public ManageFinanceSmxxListInfoItem getListItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ItemViewHolder holder;
        // Positions below itemCount are data rows; all others get the loading layout. A new row
        // and holder are inflated on every call and the recycled view argument is replaced, so
        // visibility set to GONE for one item never carries over to another.
        if (position < itemCount) {
            holder = new ItemViewHolder();
            view = LayoutInflater.from(activity).inflate(
                    R.layout.listitem_invest_record_smxx, null);
            holder.repayDateText = (TextView) view.findViewById(R.id.tvRepayDate);
            holder.nameText = (TextView) view.findViewById(R.id.tvPrjBusinessTypeName);
            holder.moneyText = (TextView) view.findViewById(R.id.tvEntrustMoneyInfo);
            holder.incomeText = (TextView) view.findViewById(R.id.tvRepayIncomeInfo);
            holder.entrustRewardText = (TextView) view.findViewById(R.id.tvEntrustReward);
            holder.incomeRewardText = (TextView) view.findViewById(R.id.tvIncomeReward);
            holder.entrustDateText = (TextView) view.findViewById(R.id.tvEntrustDateInfo);
            holder.stateText = (TextView) view.findViewById(R.id.tvEntrustStateInfo);
            holder.jiaXiRewardText = (TextView) view.findViewById(R.id.tvJiaXiReward);
            holder.serviceProtocolButton = (Button) view.findViewById(R.id.btnServiceProtocol);              //----服务协议
            holder.detailButton = (Button) view.findViewById(R.id.btnFinanceDetail);            //---详情
            holder.rewardLayout = (LinearLayout) view.findViewById(R.id.llReward);
            holder.contentLayout = (LinearLayout) view.findViewById(R.id.llContent);
            holder.buttonListLayout = (LinearLayout) view.findViewById(R.id.llBtnList);
            holder.reinvestSwitch = (NewSwitchButton) view.findViewById(R.id.nsbIsReInvest);              //---是否复投
            holder.quitDateText = (TextView) view.findViewById(R.id.tvQuiteDate);           //---退出日期
            holder.reinvestTimesText = (TextView) view.findViewById(R.id.tvReInvestTimes);           //---复投次数
            holder.quitButton = (Button) view.findViewById(R.id.btnQuite);             //---退出
            holder.autoReinvestLayout = (RelativeLayout) view.findViewById(R.id.rlAutoReInvest);
            holder.reinvestLayout = (LinearLayout) view.findViewById(R.id.llIsReInvest);
            holder.cgTagText = (TextView) view.findViewById(R.id.tvCgTag);
            view.setTag(holder);
            // set data
            final ManageFinanceSmxxListInfoItem item = items.get(position);
            // A null entry leaves the row as inflated, with no text and no click handlers.
            if (item != null) {
                // The tag shows only when is_cg is exactly "1". Null or any other value hides it,
                // and calling equals on the literal avoids a null dereference.
                if ("1".equals(item.getIs_cg())){
                    holder.cgTagText.setVisibility(View.VISIBLE);
                }else {
                    holder.cgTagText.setVisibility(View.GONE);
                }
                holder.nameText.setText(StringUtils.safeText(item.getName()));
                holder.repayDateText.setText(StringUtils.safeText(item.getRepay_date()) + activity.getResources().getString(R.string.account_txt_entrust_expire));
                holder.moneyText.setText(StringUtils.safeText(item.getMoney()));
                holder.incomeText.setText(StringUtils.safeText(item.getPossible_yield()));
                holder.stateText.setText(StringUtils.safeText(item.getStatus_show()));
                holder.entrustDateText.setText(StringUtils.safeText(item.getCtime()));
                // The quit date and the reinvest count hide when empty. A count of "0" also hides,
                // while for example "3" shows as 已复投3次.
                if (!StringUtils.isEmpty(item.getAppoint_quit_date())) {
                    holder.quitDateText.setText(item.getAppoint_quit_date());
                } else {
                    holder.quitDateText.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(item.getInvest_periods()) && !item.getInvest_periods().equals("0")){
                    holder.reinvestTimesText.setText("已复投" + item.getInvest_periods() +"次");
                }else {
                    holder.reinvestTimesText.setVisibility(View.GONE);
                }

                // Reinvest controls change only when both is_display_reinvest and reinvest_flag
                // are non-empty; otherwise the block keeps its inflated visibility. A display flag
                // of "0" hides the whole block. The switch itself appears only when
                // is_display_reinvest_button is "1", and it is checked for any reinvest_flag other
                // than "0".
                if (!StringUtils.isEmpty(item.getIs_display_reinvest()) && !StringUtils.isEmpty(item.getReinvest_flag())){
                    if (item.getIs_display_reinvest().equals("0")){
                        holder.autoReinvestLayout.setVisibility(View.GONE);
                    }else {
                        holder.autoReinvestLayout.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(item.getIs_display_reinvest_button()) && item.getIs_display_reinvest_button().equals("1")){
                            holder.reinvestSwitch.setVisibility(View.VISIBLE);
                            if (item.getReinvest_flag().equals("0")){
                                holder.reinvestSwitch.setCheckedImmediatelyNoEvent(false);
                            }else {
                                holder.reinvestSwitch.setCheckedImmediatelyNoEvent(true);
                            }
                        }else {
                            holder.reinvestSwitch.setVisibility(View.GONE);
                        }
                    }
                }

                // An exit_support of "0" hides the quit button; any other non-empty value shows
                // it, with its label and clickability taken from quit_content. A missing
                // quit_content hides the button again, and an empty exit_support leaves it as
                // inflated.
                if (!StringUtils.isEmpty(item.getExit_support())) {
                    if (item.getExit_support().equals("0")) {
                        holder.quitButton.setVisibility(View.GONE);
                    } else {
                        holder.quitButton.setVisibility(View.VISIBLE);
                        if (item.getQuit_content() != null) {
                            if (!StringUtils.isEmpty(item.getQuit_content().getContent())) {
                                holder.quitButton.setText(item.getQuit_content().getContent());
                            }
                            if (!StringUtils.isEmpty(item.getQuit_content().getStatus())) {
                                // A status of "0" makes the button unclickable and grey. The
                                // rounded background is set only on API 16 and up, where
                                // View.setBackground exists.
                                if (item.getQuit_content().getStatus().equals("0")) {
                                    holder.quitButton.setClickable(false);
                                    holder.quitButton.setTextColor(activity.getResources().getColor(R.color.common_txt_gray_one));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        holder.quitButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_bg_corner_two));
                                    }
                                } else {
                                    holder.quitButton.setClickable(true);
                                    // The quit type picks the action. "1" opens the advance-quit
                                    // screen with the item id under xoid, "2" and "3" show the
                                    // matching cancel dialog, and any other type does nothing.
                                    holder.quitButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Each click handler in this class brackets its body
                                            // with the trace engine's enter and exit calls.
                                            NBSEventTraceEngine.onClickEventEnter(view, this);
                                            if (!StringUtils.isEmpty(item.getQuit_content().getType())) {
                                                String type = item.getQuit_content().getType();
                                                if (type.equals("1")) {                  //------提前退出
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("xoid", item.getId());
                                                    Router.build("skip://ManageFinanceAdvanceQuitActivity")
                                                            .create().with(bundle).navigate(activity);
                                                } else if (type.equals("2")) {             //------取消提前退出
                                                    handleDialogAction("cancel_advance_quit", item, holder);
                                                } else if (type.equals("3")) {            //------取消预约退出
                                                    handleDialogAction("cancel_order_quit", item, holder);
                                                }
                                            }
                                            NBSEventTraceEngine.onClickEventExit();
                                        }
                                    });
                                }
                            }
                        } else {
                            holder.quitButton.setVisibility(View.GONE);
                        }
                    }
                }
                // Reward types "1" and "2" both fill entrustRewardText, and "3" fills
                // jiaXiRewardText, each wrapped in bracket strings; the other text becomes
                // INVISIBLE rather than GONE, so it keeps its space. When reward_type is set but
                // the tips are empty, both texts keep their inflated visibility.
                if (!StringUtils.isEmpty(item.getReward_type())) {
                    if (!StringUtils.isEmpty(item.getReward_type_tips())) {
                        if (item.getReward_type().equals("1")) {
                            holder.entrustRewardText.setVisibility(View.VISIBLE);
                            holder.jiaXiRewardText.setVisibility(View.INVISIBLE);
                            holder.entrustRewardText.setText(activity.getResources()
                                    .getString(
                                            R.string.common_txt_left_bracket)
                                    + item.getReward_type_tips() + activity.getResources()
                                    .getString(R.string.common_txt_right_bracket));
                        } else if (item.getReward_type().equals("2")) {
                            holder.jiaXiRewardText.setVisibility(View.INVISIBLE);
                            holder.entrustRewardText.setVisibility(View.VISIBLE);
                            holder.entrustRewardText.setText(activity.getResources()
                                    .getString(
                                            R.string.common_txt_left_bracket)
                                    + item.getReward_type_tips() + activity.getResources()
                                    .getString(R.string.common_txt_right_bracket));
                        } else if (item.getReward_type().equals("3")) {
                            holder.entrustRewardText.setVisibility(View.INVISIBLE);
                            holder.jiaXiRewardText.setVisibility(View.VISIBLE);
                            holder.jiaXiRewardText.setText(activity.getResources()
                                    .getString(R.string.common_txt_left_bracket)
                                    + item.getReward_type_tips() +
                                    activity.getResources().getString(
                                            R.string.common_txt_right_bracket));
                        } else if (item.getReward_type().equals("")) {
                            holder.entrustRewardText.setVisibility(View.GONE);
                            holder.jiaXiRewardText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.entrustRewardText.setVisibility(View.GONE);
                    holder.jiaXiRewardText.setVisibility(View.GONE);
                }
                // Opens the agreement screen with an empty title, intent_flag 2 and the item id.
                holder.serviceProtocolButton.setOnClickListener(new View.OnClickListener() { //------服务协议
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "");
                        bundle.putInt("intent_flag",
                                2);
                        bundle.putString("id", item.getId());
                        Router.build("skip://AgreementActivity")
                                .create().with(bundle).navigate(activity);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                holder.detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        // The detail screen gets the item id under the xoid key, the same key the
                        // advance-quit route uses.
                        Intent intent = new Intent(activity,
                                ManageFinanceSMXXListDetailActivity.class);
                        intent.putExtra("xoid", item.getId());
                        activity.startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

                // The switch takes no touches itself. Taps go through reinvestLayout, whose
                // handler either calls the host or shows the close dialog.
                holder.reinvestSwitch.setEnabled(false);
                holder.reinvestLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        // Disabled first to block repeat taps while a request or dialog is
                        // pending. It is re-enabled here only when the request cannot be sent;
                        // otherwise the dialog cancel buttons or the message dismiss listener in
                        // this class re-enable it.
                        holder.reinvestLayout.setEnabled(false);
                        // An unchecked switch means a request to turn reinvest on, which goes to
                        // reinvestListener when a repay date exists. A checked switch asks to turn
                        // it off through the close dialog.
                        if (!holder.reinvestSwitch.isChecked()) {
                            if (item != null && !StringUtils.isEmpty(item.getRepay_date()) && reinvestListener != null) {
                                reinvestListener.onSmxxAction(item.getRepay_date(), item, holder);
                            } else {
                                holder.reinvestLayout.setEnabled(true);
                            }
                        } else {                                    //--------显示取消自动复投对话框
                            holder.reinvestSwitch.setCheckEnable(false);
                            handleDialogAction("close", item, holder);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        } else {
            // The loading row calls loadMore each time it is drawn, and only when a listener is
            // set.
            view = View.inflate(activity, R.layout.listitem_loading, null);
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
        }
        return view;
    }

    /**
     * Dispatches on code. "open" and "close" confirm turning auto-reinvest on or off and build a
     * dialog only when none is tracked, so a second request while one is up does nothing. The two
     * cancel codes always build a new dialog and overwrite the field. Every dialog is
     * non-cancelable, so only its buttons end it, and they reset the field to null. In this
     * document, getView uses "close" and the two cancel codes; "open" comes from outside callers.
     */
    public void handleDialogAction(String code, final ManageFinanceSmxxListInfoItem item, final ItemViewHolder holder) {
        if (code.equals("open")) {
            // "open" does nothing when the item is null or autoInvestStatus is empty. A status of
            // "0" leads to the confirm dialog; any other value shows the tip message and forces
            // the switch back off.
            if (item != null && !StringUtils.isEmpty(autoInvestStatus)) {
                if (autoInvestStatus.equals("0")) {
                    if (dialog == null) {
                        dialog = DialogUtils.createNoMessageDialog(activity, activity.getResources().getString(R.string.account_dialog_if_open_auto_invest), activity.getResources().getString(R.string.account_txt_ok), activity.getResources().getString(R.string.common_txt_cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        NBSEventTraceEngine.onClickEventEnter(view, this);
                                        // Confirm dismisses the dialog and reports "1" only when a
                                        // listener is set; without one the dialog stays up.
                                        if (autoReinvestListener != null) {
                                            dialog.dismiss();
                                            dialog = null;
                                            autoReinvestListener.onFilter(item.getId(), "1");
                                        }
                                        NBSEventTraceEngine.onClickEventExit();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        NBSEventTraceEngine.onClickEventEnter(view, this);
                                        dialog.dismiss();
                                        dialog = null;
                                        // Cancel sets both the switch and the item's reinvest_flag
                                        // back to off, then re-enables the row so it can be tapped
                                        // again.
                                        holder.reinvestSwitch.setCheckedImmediatelyNoEvent(false);
                                        item.setReinvest_flag("0");
                                        holder.reinvestLayout.setEnabled(true);
                                        NBSEventTraceEngine.onClickEventExit();
                                    }
                                });
                        dialog.setCancelable(false);
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                } else {
                    if (!StringUtils.isEmpty(tipMessage)) {
                        showMessageDialog(holder, tipMessage);
                        holder.reinvestSwitch.setCheckedImmediatelyNoEvent(false);
                    }
                }
            }
        } else if (code.equals("close")) {
            if (dialog == null) {
                dialog = DialogUtils.createNoMessageDialog(activity, activity.getResources().getString(R.string.account_dialog_cancel_auto_invest), activity.getResources().getString(R.string.account_txt_ok), activity.getResources().getString(R.string.common_txt_cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSEventTraceEngine.onClickEventEnter(view, this);
                                if (autoReinvestListener != null) {
                                    // Confirm reports "2" to turn reinvest off, and the dialog
                                    // stays open if no listener is set.
                                    autoReinvestListener.onFilter(item.getId(), "2");
                                    dialog.dismiss();
                                    dialog = null;
                                }
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSEventTraceEngine.onClickEventEnter(view, this);
                                // Cancel sets the switch and reinvest_flag back to on, undoing the
                                // pending close, and re-enables the row.
                                holder.reinvestSwitch.setCheckedImmediatelyNoEvent(true);
                                item.setReinvest_flag("1");
                                dialog.dismiss();
                                dialog = null;
                                holder.reinvestLayout.setEnabled(true);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                dialog.setCancelable(false);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else if (code.equals("cancel_advance_quit")) {
            // Unlike "open" and "close", this replaces any tracked dialog without checking the
            // field first.
            dialog = DialogUtils.createNoMessageDialog(activity, activity.getResources().getString(R.string.account_dialog_cancel_advance_quit), activity.getResources().getString(R.string.account_txt_ok), activity.getResources().getString(R.string.common_txt_cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            if (advanceQuitListener != null) {
                                // The listener gets the item id and the appoint id, and the dialog
                                // stays open if no listener is set.
                                advanceQuitListener.onSearch(item.getId(), item.getAppoint_id());
                                dialog.dismiss();
                                dialog = null;
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            dialog.dismiss();
                            dialog = null;
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
            dialog.setCancelable(false);
            dialog.show();
        } else if (code.equals("cancel_order_quit")) {
            dialog = DialogUtils.createNoMessageDialog(activity, activity.getResources().getString(R.string.account_dialog_cancel_order_quit), activity.getResources().getString(R.string.account_txt_ok), activity.getResources().getString(R.string.common_txt_cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            // Same callback and the same two ids as the advance-quit cancel.
                            advanceQuitListener.onSearch(item.getId(), item.getAppoint_id());
                            dialog.dismiss();
                            dialog = null;
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            dialog.dismiss();
                            dialog = null;
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Creates the small message dialog only when none is tracked. Either way, it sets a dismiss
     * listener on the tracked dialog that clears the field and re-enables the given row.
     */
    public void showMessageDialog(final ItemViewHolder holder, String content) {
        if (dialog == null) {
            dialog = DialogUtils.createSmallShowMessageDialog(activity, content);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
                holder.reinvestLayout.setEnabled(true);
            }
        });
    }

    /**
     * Row views found in getView and captured by that row's click handlers and by
     * handleDialogAction, which sets reinvestSwitch and reinvestLayout.
     */
    public static class ItemViewHolder {
        TextView nameText;
        TextView repayDateText;
        TextView moneyText;
        TextView incomeText;
        TextView entrustRewardText;
        TextView jiaXiRewardText;
        TextView incomeRewardText;
        TextView entrustDateText;
        TextView stateText;
        TextView quitDateText;         //---退出时间
        TextView reinvestTimesText;         //---复投次数
        Button serviceProtocolButton;           // 服务协议
        Button quitButton;
        Button detailButton;
        LinearLayout rewardLayout;
        LinearLayout contentLayout;
        LinearLayout buttonListLayout;
        LinearLayout reinvestLayout;
        NewSwitchButton reinvestSwitch;
        RelativeLayout autoReinvestLayout;
        TextView cgTagText;
    }
}
