/*
 * Shows the user's bank cards with name, type, masked number, icon, a marker shown when isCg is
 * "1", and a colored background. ViewHolderListAdapter drives the rows: createView inflates
 * listitem_my_bank, createHolder looks up the seven child views once, and bindHolder fills them
 * from bankList at the position. Any exception while binding is caught and printed, leaving the
 * row as far as it was filled.
 */
package com.galrorel.account.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.model.BankInfo;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;
import com.galrorel.common.utils.StringUtils;

import java.util.ArrayList;

/**
 * 功能描述： 我的银行卡
 */
public class MyBankAdapter extends ViewHolderListAdapter<BankInfo, MyBankAdapter.ViewHolder2> {

    private Context context2;

    boolean bankFlag;

    /**
     * The same list given to the superclass, not a copy; bindHolder reads from it by position.
     */
    public ArrayList<BankInfo> bankList;

    public MyBankAdapter(Activity context, ArrayList<BankInfo> dataList, boolean result) {
        super(context, dataList);
        this.context2 = context;
        this.bankList = dataList;
        this.bankFlag = result;
    }

    @Override
    public View createView(LayoutInflater inflater, BankInfo item, int position) {
        return inflateView(R.layout.listitem_my_bank);
    }

    @Override
    public ViewHolder2 createHolder(View view, BankInfo item, int position) {
        final ViewHolder2 holder = new ViewHolder2();
        holder.mainLayout = (RelativeLayout) view.findViewById(R.id.lLMain);
        holder.backImage = (ImageView) view.findViewById(R.id.imgBack);
        holder.backBakImage = (ImageView) view.findViewById(R.id.imgBackBak);
        holder.cgText = (TextView) view.findViewById(R.id.tvIsCg);
        holder.nameText = (TextView) view.findViewById(R.id.tvName);
        holder.typeText = (TextView) view.findViewById(R.id.tvTypeBank);
        holder.coodText = (TextView) view.findViewById(R.id.tvCood);
        return holder;
    }

    @Override
    public void bindHolder(ViewHolder2 holder, BankInfo item, int position) {
        BankInfo info = bankList.get(position);
        try {
            holder.nameText.setText(info.getName());
            // Concatenating with an empty string means setText always receives a String, even if
            // getType returns a number that would otherwise be read as a resource id.
            holder.typeText.setText("" + info.getType());
            holder.coodText.setText(info.getAccountCover());

            cn.droidlover.xdroidmvp.b.b_2.a().a(holder.backImage, info.getIconUrl(), new cn.droidlover.xdroidmvp.b.c.a_2(R.mipmap.account_iv_src_bankcard_default, 0));
            cn.droidlover.xdroidmvp.b.b_2.a().a(holder.backBakImage, info.getIconUrl(), new cn.droidlover.xdroidmvp.b.c.a_2(R.mipmap.account_iv_src_bankcard_default, 0));

            String bgstatus = info.getBgStatus();// 颜色 标识 1 红色 2 蓝色 3绿色
            // backBakImage is hidden on every bind, so only backImage shows even though both
            // receive the same icon URL.
            holder.backBakImage.setVisibility(View.INVISIBLE);
            String isCg = info.getIsCg();
            // Only the exact text "1" shows cgText; null, empty or any other value hides it with
            // GONE, so it takes no space.
            if (!StringUtils.isEmpty(isCg) && isCg.equals("1")) {
                holder.cgText.setVisibility(View.VISIBLE);
            } else {
                holder.cgText.setVisibility(View.GONE);
            }
            // Codes "1", "2" and "3" choose the red, blue and green backgrounds; empty, null or
            // any other code leaves the layout's background as it was.
            if (!StringUtils.isEmpty(bgstatus)) {
                if (bgstatus.equals("1")) {
                    holder.mainLayout.setBackgroundResource(R.mipmap.bg_bank_red);
                } else if (bgstatus.equals("2")) {
                    holder.mainLayout.setBackgroundResource(R.mipmap.bg_bank_blue);
                } else if (bgstatus.equals("3")) {
                    holder.mainLayout.setBackgroundResource(R.mipmap.bg_bank_green);
                }
            }
        } catch (Exception e) {
            System.out.print("" + e);
        }
    }

    class ViewHolder2 {
        RelativeLayout mainLayout;
        ImageView backImage;
        ImageView backBakImage;
        TextView cgText;
        TextView nameText;
        TextView typeText;
        TextView coodText;
    }
}
