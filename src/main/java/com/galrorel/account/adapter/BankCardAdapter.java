/*
 * Shows a list of bank cards with logo, name plus short card number, withdrawal limit and a check
 * mark on the selected index, built on ViewHolderListAdapter's create-then-bind cycle. createView
 * inflates the row, createHolder looks up its child views and attaches one click listener, and
 * bindHolder fills the row for the current position. Binding reads from bankList, the same list
 * given to the superclass, and writes the position into the check mark's tag so the click listener
 * reports the right index after the row is reused. With showAccountNo set, the full account number
 * replaces the name and the logo and limit are hidden.
 */
package com.galrorel.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galrorel.account.R;
import com.galrorel.account.model.BankInfo;
import com.galrorel.common.adapter.base.ViewHolder;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;
import com.galrorel.common.callback.ObjectCallbackAdapter;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardAdapter extends ViewHolderListAdapter<BankInfo, ViewHolder> {
    private List<BankInfo> bankList;
    private Context context3;
    /**
     * A value that matches no position, such as -1, leaves every check mark hidden.
     */
    private int selectedIndex; //默认选中的卡
    private ObjectCallbackAdapter clickListener;
    /**
     * Set only in the constructor, so every row of one adapter is laid out the same way.
     */
    private boolean showAccountNo = false;

    public BankCardAdapter(Context context3, List<BankInfo> bankList, int selectedIndex,boolean showAccountNo ) {
        super(context3, bankList);
        this.bankList = bankList;
        this.context3 = context3;
        this.selectedIndex = selectedIndex;
        this.showAccountNo = showAccountNo;
    }

    public void setClickListener(ObjectCallbackAdapter clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only stores the index; rows change when next bound, for example after notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    @Override
    public View createView(LayoutInflater inflater, BankInfo item, int position) {
        return inflateView(R.layout.listitem_bank_card);
    }

    @Override
    public ViewHolder createHolder(final View view, final BankInfo item, final int position) {
        ViewHolder holder = new ViewHolder(view);
        holder.getView(R.id.ivBankIcon);
        holder.getView(R.id.ivBankIcon);
        holder.getView(R.id.tvBankName);
        holder.getView(R.id.tvBankMoney);
        holder.getView(R.id.ivChoosed);
        // The listener reports the position last bound to this row; bindHolder keeps it as a tag on
        // the check mark view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    Object tag = v.findViewById(R.id.ivChoosed).getTag();
                    // Falls back to the position captured at creation when the tag is not yet an
                    // Integer, such as before the first bind.
                    clickListener.onResult(tag instanceof Integer ? (Integer) tag : position);
                }
            }
        });
        return holder;
    }

    @Override
    public void bindHolder(ViewHolder holder, BankInfo item, int position) {
        BankInfo bankInfo = bankList.get(position);
        // Set before any branch so every bind refreshes the index the click listener reads.
        holder.getView(R.id.ivChoosed).setTag(position);

        // 设置银行名称和缩略卡号
        if (null != bankInfo.name  && null != bankInfo.short_account_no) {
            // Name and short number are set only when both are non-null; otherwise tvBankName
            // is cleared.
            holder.setText(R.id.tvBankName,bankInfo.name + bankInfo.short_account_no);
        } else {
            holder.setText(R.id.tvBankName, "");
        }

        // 设置提现限额
        if (null != bankInfo.bankCashoutAmountTotal) {
            // The limit line is built as the limit label, then the amount, then the currency unit;
            // when the amount is null this field is not set.
            holder.setText(R.id.tvBankMoney,context.getResources().getString(R.string.finance_txt_withdraw_limit) + bankInfo.bankCashoutAmountTotal + context.getResources().getString(R.string.finance_txt_yuan));
        }

        // 加载银行LOGO
        if (null != bankInfo.logo_url) {
            cn.droidlover.xdroidmvp.b.b_2.a().a((ImageView) holder.getView(R.id.ivBankIcon),bankInfo.logo_url,new cn.droidlover.xdroidmvp.b.c.a_2(R.mipmap.account_iv_src_bankcard_default, 0));
        } else {
            // With no logo URL, any earlier image is cleared and the default card image is set as the background instead.
            ((ImageView) holder.getView(R.id.ivBankIcon)).setImageDrawable(null);
            holder.setBackgroundRes(R.id.ivBankIcon,R.mipmap.account_iv_src_bankcard_default);
        }

        // 如果需要显示卡号，则显示卡号
        if (showAccountNo) {
            // This runs after the name and logo are set, so a non-null account_no overrides the
            // name text; with a null account_no the name and short number set above stay.
            if (null != bankInfo.account_no) {
                holder.setText(R.id.tvBankName,bankInfo.account_no);
            }
            holder.setVisibility(R.id.ivBankIcon, View.GONE);
            holder.setVisibility(R.id.tvBankMoney,View.GONE);
        }

        // 更新默认选中的银行卡的位置
        if (position == selectedIndex) {
            // Each bind sets the mark explicitly; INVISIBLE rather than GONE keeps the mark's
            // space in the row layout.
            holder.setVisibility(R.id.ivChoosed, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.ivChoosed, View.INVISIBLE);
        }

    }
}
