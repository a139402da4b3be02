/*
 * Shows a list of AccountBankListData entries by name. Callers fill the public bankList directly,
 * and getCount, getItem and getView all read that list rather than the ArrayAdapter's own storage.
 * Each row view is inflated once and then reused through a ViewHolder2 kept as its tag.
 */
package com.galrorel.account.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.bean.AccountBankListData;

import java.util.ArrayList;

public class AccountBankAdapter extends ArrayAdapter {


    /**
     * Callers change this list directly; the list redraws only after notifyDataSetChanged is
     * called on the adapter.
     */
    public ArrayList<AccountBankListData> bankList = new ArrayList<AccountBankListData>();

    private Context context;

    public AccountBankAdapter(Activity context) {
        super(context, 0);
        this.context = context;
    }


    @Override
    public Object getItem(int index) {
        return getBank(index);
    }

    @Override
    public int getCount() {
        return bankList.size();
    }

    public AccountBankListData getBank(int index) {
        return bankList.get(index);
    }


    @Override
    public View getView(final int index, View view, ViewGroup arg2) {
        final ViewHolder2 holder;
        // A recycled view is reused only when it carries a holder tag; otherwise a fresh
        // listitem_bank row is inflated and its tvName is looked up once.
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder2) view.getTag();
        } else {
            holder = new ViewHolder2();
            view = LayoutInflater.from(context).inflate(R.layout.listitem_bank, null);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            view.setTag(holder);
        }
        AccountBankListData info = getBank(index);
        // getBank throws IndexOutOfBoundsException when index is outside bankList.
        holder.nameView.setText(info.mName);

        return view;


    }

    public class ViewHolder2 {
        TextView nameView;
    }
}
