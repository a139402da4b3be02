/*
 * Shows a list of CityItemData entries by name, reusing the listitem_bank row layout and its
 * tvName view. The public cityList is the only data source for getCount, getItem and getView, and
 * each row keeps its ViewHolder2 as its tag for reuse.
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
import com.galrorel.account.bean.CityItemData;

import java.util.ArrayList;

public class CityAdapter extends ArrayAdapter {
    /**
     * Callers change this list directly; the list redraws only after notifyDataSetChanged.
     */
    public ArrayList<CityItemData> cityList = new ArrayList<CityItemData>();

    private Context context;

    public CityAdapter(Activity context) {
        super(context, 0);
        this.context = context;
    }


    @Override
    public Object getItem(int index) {
        return getCity(index);
    }

    @Override
    public int getCount() {
        return cityList.size();
    }

    public CityItemData getCity(int index) {
        return cityList.get(index);
    }


    @Override
    public View getView(final int index, View view, ViewGroup arg2) {
        final ViewHolder2 holder;
        // A recycled view is reused only when it carries a holder tag; otherwise a new row is
        // inflated and tvName is looked up once.
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder2) view.getTag();
        } else {
            holder = new ViewHolder2();
            view = LayoutInflater.from(context).inflate(R.layout.listitem_bank, null);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            view.setTag(holder);
        }
        CityItemData info = getCity(index);
        holder.nameView.setText(info.mName);

        return view;


    }

    public class ViewHolder2 {
        TextView nameView;
    }
}
