/*
 * Shows a drop-down list of payment record types and reports the tapped one as an index from 0 to
 * 7. The constructor gathers the row layouts, labels and icons, gives one shared TypeClickListener
 * to every row in tabLayouts and marks the All row selected. A click hides the previous choice's
 * icon, tells the listener the index, marks only the clicked row selected, shows its icon and
 * dismisses. The dismiss listener then calls onDismissed, so onTypeSelected comes first. Row
 * labels come from the caller through setTexts, and the VIP notice row joins the list only when
 * both the flag and the VIP status allow it.
 */
package com.galrorel.account.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.baseutilslibary.widget.popup.BasePopupWindow;
import com.galrorel.common.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypeWindow extends BasePopupWindow {

    private View contentView;
    private RelativeLayout allLayout;
    private RelativeLayout rechargeLayout;
    private RelativeLayout investLayout;
    private RelativeLayout huiKuanLayout;
    private RelativeLayout withdrawalLayout;
    private RelativeLayout rewardLayout;
    private RelativeLayout cashDealLayout;
    private RelativeLayout vipNoticeLayout;
    /**
     * Rows that get the click listener, at indexes 0 to 6, plus the VIP row when shown; only rows
     * in this list are clickable through it or deselected by it.
     */
    private List<RelativeLayout> tabLayouts;

    private TextView allText;
    private TextView rechargeText;
    private TextView investText;
    private TextView huiKuanText;
    private TextView withdrawalText;
    private TextView rewardText;
    private TextView cashDealText;
    private TextView vipNoticeText;
    /**
     * Labels filled by setTexts in the same order; its size sets how many strings setTexts reads.
     */
    private List<TextView> tabTexts;

    private ImageView allIcon;
    private ImageView rechargeIcon;
    private ImageView investIcon;
    private ImageView huiKuanIcon;
    private ImageView withdrawalIcon;
    private ImageView rewardIcon;
    private ImageView cashDealIcon;
    private ImageView vipNoticeIcon;
    /**
     * Icon of the current choice, starting at allIcon; a click hides it before pointing it at the
     * new row's icon.
     */
    private ImageView selectedIcon;

    /**
     * Must not be null, because both a row click and every dismissal call it.
     */
    private OnTypeSelectedListener listener;
    private TypeClickListener tabClickListener;


    /**
     * showVipNoticeOption decides whether the VIP label goes into tabTexts and, together with the
     * VIP status, whether the VIP row is shown and clickable.
     */
    public PaymentTypeWindow(Activity context, OnTypeSelectedListener listener, int marginRightInDp, final boolean showVipNoticeOption) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.listener = listener;
        contentView = inflater.inflate(R.layout.ppw_balance_payments_type, null);

        allLayout = (RelativeLayout) contentView.findViewById(R.id.rlAll);
        // The All row starts selected, matching selectedIcon starting at allIcon.
        allLayout.setSelected(true);
        rechargeLayout = (RelativeLayout) contentView.findViewById(R.id.rlRecharge);
        investLayout = (RelativeLayout) contentView.findViewById(R.id.rlInvest);
        huiKuanLayout = (RelativeLayout) contentView.findViewById(R.id.rlHuiKuan);
        withdrawalLayout = (RelativeLayout) contentView.findViewById(R.id.rlWithdrawal);
        rewardLayout = (RelativeLayout) contentView.findViewById(R.id.rlReward);
        cashDealLayout = (RelativeLayout) contentView.findViewById(R.id.rlCashDeal);
        vipNoticeLayout = (RelativeLayout) contentView.findViewById(R.id.rlVipNotice);
        tabLayouts = new ArrayList<RelativeLayout>();
        tabLayouts.add(allLayout);
        tabLayouts.add(rechargeLayout);
        tabLayouts.add(investLayout);
        tabLayouts.add(huiKuanLayout);
        tabLayouts.add(withdrawalLayout);
        tabLayouts.add(rewardLayout);
        tabLayouts.add(cashDealLayout);
        // AppUtils.getVipStatus must return "1" for the row to show; with the flag on but any
        // other status, the row keeps its layout visibility and gets no click listener.
        if (showVipNoticeOption && "1".equals(AppUtils.getVipStatus())) {
            vipNoticeLayout.setVisibility(View.VISIBLE);
            tabLayouts.add(vipNoticeLayout);
        }
        allText = (TextView) contentView.findViewById(R.id.tvAll);
        rechargeText = (TextView) contentView.findViewById(R.id.tvRecharge);
        investText = (TextView) contentView.findViewById(R.id.tvInvest);
        huiKuanText = (TextView) contentView.findViewById(R.id.tvHuiKuan);
        withdrawalText = (TextView) contentView.findViewById(R.id.tvWithdrawal);
        rewardText = (TextView) contentView.findViewById(R.id.tvReward);
        cashDealText = (TextView) contentView.findViewById(R.id.tvCashDeal);
        vipNoticeText = (TextView) contentView.findViewById(R.id.tvVipNotice);
        tabTexts = new ArrayList<TextView>();
        tabTexts.add(allText);
        tabTexts.add(rechargeText);
        tabTexts.add(investText);
        tabTexts.add(huiKuanText);
        tabTexts.add(withdrawalText);
        tabTexts.add(rewardText);
        tabTexts.add(cashDealText);
        // This check uses only the flag, so with the flag on tabTexts holds eight labels even when
        // the VIP row was not added.
        if (showVipNoticeOption) {
            tabTexts.add(vipNoticeText);
        }

        allIcon = (ImageView) contentView.findViewById(R.id.ivAll);
        rechargeIcon = (ImageView) contentView.findViewById(R.id.ivRecharge);
        investIcon = (ImageView) contentView.findViewById(R.id.ivInvest);
        huiKuanIcon = (ImageView) contentView.findViewById(R.id.ivHuiKuan);
        withdrawalIcon = (ImageView) contentView.findViewById(R.id.ivWithdrawal);
        rewardIcon = (ImageView) contentView.findViewById(R.id.ivReward);
        cashDealIcon = (ImageView) contentView.findViewById(R.id.ivCashDeal);
        vipNoticeIcon = (ImageView) contentView.findViewById(R.id.ivVipNotice);
        selectedIcon = allIcon;

        tabClickListener = new TypeClickListener();
        // One listener object serves every row and tells them apart by view identity.
        for (RelativeLayout tabLayout : tabLayouts) {
            tabLayout.setOnClickListener(tabClickListener);
        }

        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Full width, with the height wrapped to the list, and outside touches close the popup.
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x7F000000));
        this.setOutsideTouchable(true);
        // A release on the content view above its top edge dismisses the popup; returning true
        // consumes every touch that reaches the content view itself.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = contentView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // The shadow view dismisses on tap, and only while the popup is still showing.
        contentView.findViewById(R.id.vShadowBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (isShowing()) {
                    dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Every dismissal, whether from a row, the shadow, an outside touch or the touch listener,
        // reaches onDismissed.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PaymentTypeWindow.this.listener.onDismissed();
            }
        });
    }

    /**
     * texts must hold at least tabTexts.size() strings, seven or eight; extra entries are ignored.
     * For example, with showVipNoticeOption true, texts[7] labels the VIP row and a seven-entry
     * array throws ArrayIndexOutOfBoundsException.
     */
    public void setTexts(String[] texts) {
        for (int i = 0; i < tabTexts.size(); i++) {
            tabTexts.get(i).setText(texts[i]);
        }
    }

    /**
     * Shows the list as a drop-down below the anchor, shifted by xOffset and yOffset in pixels.
     */
    public void showAtAnchor(View anchor, int xOffset, int yOffset, int unusedOffset) {
        PaymentTypeWindow.this.showAsDropDown(anchor, xOffset, yOffset);
    }

    /**
     * Shared by all rows; the selection lives in the rows' selected flags and in selectedIcon.
     */
    @NBSInstrumented
    private class TypeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Hiding first lets the same icon be shown again below when the same row is tapped
            // twice.
            selectedIcon.setVisibility(View.GONE);
            if (v == allLayout) {
                // Index for each row: All 0, Recharge 1, Invest 2, HuiKuan 3, Withdrawal 4, Reward
                // 5, CashDeal 6, VipNotice 7. The listener is told before the rows' selected
                // states change.
                listener.onTypeSelected(0);
                // Selects the listed row whose id matches the clicked row and clears the rest, so
                // at most one listed row is selected.
                for (int i = 0; i < tabLayouts.size(); i++) {
                    if (tabLayouts.get(i).getId() == R.id.rlAll) {
                        allLayout.setSelected(true);
                    } else {
                        tabLayouts.get(i).setSelected(false);
                    }
                }
                selectedIcon = allIcon;

            } else if (v == rechargeLayout) {
                listener.onTypeSelected(1);
                for (int i = 0; i < tabLayouts.size(); i++) {
                    if (tabLayouts.get(i).getId() == R.id.rlRecharge) {
                        rechargeLayout.setSelected(true);
                    } else {
                        tabLayouts.get(i).setSelected(false);
                    }
                }
                selectedIcon = rechargeIcon;

            } else if (v == investLayout) {
                listener.onTypeSelected(2);
                for (int i = 0; i < tabLayouts.size(); i++) {
                    if (tabLayouts.get(i).getId() == R.id.rlInvest) {
                        investLayout.setSelected(true);
                    } else {
                        tabLayouts.get(i).setSelected(false);
                    }
                }
                selectedIcon = investIcon;

            } else if (v == huiKuanLayout) {
                listener.onTypeSelected(3);
                for (int i = 0; i < tabLayouts.size(); i++) {
                    if (tabLayouts.get(i).getId() == R.id.rlHuiKuan) {
                        huiKuanLayout.setSelected(true);
                    } else {
                        tabLayouts.get(i).setSelected(false);
                    }
                }
                selectedIcon = huiKuanIcon;

            } else if (v == withdrawalLayout) {
                listener.onTypeSelected(4);
                for (int i = 0; i < tabLayouts.size(); i++) {
                    if (tabLayouts.get(i).getId() == R.id.rlWithdrawal) {
                        withdrawalLayout.setSelected(true);
                    } else {
                        tabLayouts.get(i).setSelected(false);
                    }
                }
                selectedIcon = withdrawalIcon;

            } else if (v == rewardLayout) {
                listener.onTypeSelected(5);
                for (int i = 0; i < tabLayouts.size(); i++) {
                    if (tabLayouts.get(i).getId() == R.id.rlReward) {
                        rewardLayout.setSelected(true);
                    } else {
                        tabLayouts.get(i).setSelected(false);
                    }
                }
                selectedIcon = rewardIcon;

            } else if (v == cashDealLayout) {
                listener.onTypeSelected(6);
                for (int i = 0; i < tabLayouts.size(); i++) {
                    if (tabLayouts.get(i).getId() == R.id.rlCashDeal) {
                        cashDealLayout.setSelected(true);
                    } else {
                        tabLayouts.get(i).setSelected(false);
                    }
                }
                selectedIcon = cashDealIcon;
            } else if (v == vipNoticeLayout) {
                listener.onTypeSelected(7);
                for (int i = 0; i < tabLayouts.size(); i++) {
                    if (tabLayouts.get(i).getId() == R.id.rlVipNotice) {
                        vipNoticeLayout.setSelected(true);
                    } else {
                        tabLayouts.get(i).setSelected(false);
                    }
                }
                selectedIcon = vipNoticeIcon;
            }
            // Shows the icon of the new choice, or the old one again if no branch matched.
            selectedIcon.setVisibility(View.VISIBLE);
            // Dismissing here triggers onDismissed right after onTypeSelected.
            dismiss();
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * onTypeSelected gets the row index from 0 to 7; onDismissed runs on every dismissal, with or
     * without a selection.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(int typePosition);
        void onDismissed();
    }
}
