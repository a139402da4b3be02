/*
 * Shows a list of FinancePrjListItem options as text tags, sized so that two fit across the
 * screen. As a TagFilter, it reports a position as accepted when that option's key equals the
 * value given to setSelectedValue. That value starts at 0 until it is set.
 */
package com.galrorel.common.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.R;
import com.galrorel.common.bean.FinancePrjListItem;
import com.galrorel.common.widget.flowtag.TagFilter;

import java.util.List;

public class FlowOptionAdapter extends BaseAdapter implements TagFilter{

    private Context context;
    private int selectedValue;
    private List<FinancePrjListItem> options;

    public FlowOptionAdapter(Context context, List<FinancePrjListItem> options){
        this.context = context;
        this.options = options;
    }

    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
    }


    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and convertView is not reused.
        View itemView = LayoutInflater.from(context).inflate
                (R.layout.layout_item_option,null);
        TextView tagView = itemView.findViewById(R.id.tvTag);
        // Two options per row
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ScreenUtils.getScreenWidth(context) / 2 -
                         com.a.a.a.a.a.b_2.a(context, 17f) * 2,
                         ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is half the screen width minus twice the side margin m, which is the value
        // returned for 17f. Each tag plus its left and right margins therefore fills exactly half
        // a row. For example, with a 1080 screen width and m = 51, the width is 438, and 438 + 51
        // + 51 = 540.
        layoutParams.setMargins(
                com.a.a.a.a.a.b_2.a(context, 17f),
                com.a.a.a.a.a.b_2.a(context, 21f),
                com.a.a.a.a.a.b_2.a(context, 17f),
                0);
        tagView.setLayoutParams(layoutParams);
        // The label comes from the option's value text, getV.
        tagView.setText(options.get(position).getV());
        return itemView;
    }

    @Override
    public boolean accept(int position) {
        // The key is compared with == against the int set through setSelectedValue. For example,
        // after setSelectedValue(3), only options with getK() equal to 3 are accepted.
        return options.get(position).getK() == selectedValue;
    }
}
