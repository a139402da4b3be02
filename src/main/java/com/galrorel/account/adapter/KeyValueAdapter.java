/*
 * Shows generic key/value pairs as a list, one row per KeyValueBean, with the key and value in two
 * text views of the equipment-detail row layout. createView inflates the row, createHolder looks
 * up both text views once into a KeyValueViewHolder, and bindHolder copies the pair at that
 * position into them.
 */
package com.galrorel.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.bean.KeyValueBean;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;

import java.util.List;

public class KeyValueAdapter extends ViewHolderListAdapter<KeyValueBean, KeyValueAdapter.KeyValueViewHolder> {

    public KeyValueAdapter(Context cxt, List<KeyValueBean> data) {
        super(cxt, data);

    }

    @Override
    protected View createView(LayoutInflater inflater, KeyValueBean item, int position) {
        return inflateView(R.layout.listitem_equipment_detail);
    }

    @Override
    public KeyValueViewHolder createHolder(View convertView, KeyValueBean keyValueBean, int position) {
        KeyValueViewHolder holder = new KeyValueViewHolder();
        holder.keyView = (TextView) convertView.findViewById(R.id.tvKey);
        holder.valueView = (TextView) convertView.findViewById(R.id.tvValue);
        return holder;
    }

    @Override
    public void bindHolder(KeyValueViewHolder holder, KeyValueBean keyValueBean, int position) {
        // Takes the pair from the data list by position rather than from the keyValueBean
        // argument.
        KeyValueBean equipment = data.get(position);
        holder.keyView.setText(equipment.getKey());
        holder.valueView.setText(equipment.getValue());
    }

    public static class KeyValueViewHolder {
        TextView keyView;
        TextView valueView;
    }
}
