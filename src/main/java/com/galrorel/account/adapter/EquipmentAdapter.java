/*
 * Lists devices, one row per item, with the device name as the key and its last login time as the
 * value. createView inflates the row layout, createHolder looks up its two text views once into an
 * EquipmentViewHolder, and bindHolder copies the item's fields into them.
 */
package com.galrorel.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.model.EquipmentModel;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;

import java.util.List;

public class EquipmentAdapter extends ViewHolderListAdapter<EquipmentModel.DataBean.ListBean, EquipmentAdapter.EquipmentViewHolder> {

    public EquipmentAdapter(Context cxt, List<EquipmentModel.DataBean.ListBean> data) {
        super(cxt, data);

    }

    @Override
    protected View createView(LayoutInflater inflater, EquipmentModel.DataBean.ListBean item, int position) {
        return inflateView(R.layout.listitem_equipment);
    }

    @Override
    public EquipmentViewHolder createHolder(View convertView, EquipmentModel.DataBean.ListBean listBean, int position) {
        EquipmentViewHolder holder = new EquipmentViewHolder();
        holder.keyView = (TextView) convertView.findViewById(R.id.tvKey);
        holder.valueView = (TextView) convertView.findViewById(R.id.tvValue);
        return holder;
    }

    @Override
    public void bindHolder(EquipmentViewHolder holder, EquipmentModel.DataBean.ListBean listBean, int position) {
        // Reads the item from the data list by position rather than using the listBean argument.
        EquipmentModel.DataBean.ListBean equipment = data.get(position);
        holder.keyView.setText(equipment.getDeviceName());
        // The value is a fixed label followed by the login time, joined by string concatenation.
        holder.valueView.setText("最后登录时间：" + equipment.getLastLoginTime());
    }

    public static class EquipmentViewHolder{
        TextView keyView;
        TextView valueView;
    }
}
