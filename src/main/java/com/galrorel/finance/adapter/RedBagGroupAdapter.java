/*
 * Shows a group of red-packet rewards through an ArrayAdapter whose built-in storage stays empty.
 * add, addAll, getCount and getItem all go to the private items list instead, and clear empties
 * both. Only clear reaches ArrayAdapter's own notification, so callers must refresh after add or
 * addAll. getView splits the amount at its decimal point and fills the expiry, rate, time limit,
 * source and remaining-days fields.
 */
package com.galrorel.finance.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.model.RedBagGroupListData;

import java.util.Collection;
import java.util.List;

public class RedBagGroupAdapter extends ArrayAdapter {
    @Override
    public void add(Object o) {
        // Anything other than a RedBagGroupListData throws ClassCastException here.
        addData(((RedBagGroupListData) o));
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    private Context                context;
    private List<RedBagGroupListData> items;

    public RedBagGroupAdapter(Activity context, List<RedBagGroupListData> list) {
        // Resource 0 with no objects, because getView inflates its own layout and the data lives
        // in items.
        super(context, 0);
        this.context = context;
        this.items = list;
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void addData(RedBagGroupListData data) {
        items.add(data);
    }

    @Override
    public void addAll(@NonNull Collection collection) {
        // The raw Collection is added as is, and each element must be a RedBagGroupListData for
        // getView.
        items.addAll(collection);
    }

    @Override
    public void clear() {
        items.clear();
        // super.clear empties ArrayAdapter's already-empty storage and lets it notify observers.
        super.clear();
    }

    public RedBagGroupListData getItemAt(int position) {
        return items.get(position);
    }


    @Override
    public View getView(int pos, View v, ViewGroup vg) {
        // A fresh holder is filled only for a new row. For a recycled row it is replaced by the
        // holder in the tag.
        RedBagHolder holder = new RedBagHolder();
        if (v == null || v.getTag() == null) {
            v = LayoutInflater.from(context)
                    .inflate(R.layout.listitem_finance_red_packet_group, null);
            holder.a = (TextView) v.findViewById(R.id.tvRewardValueSymbol);
            holder.b = (TextView) v.findViewById(R.id.tvRewardValue);
            holder.c = (TextView) v.findViewById(R.id.tvRewardValueSmall);
            holder.d = (TextView) v.findViewById(R.id.tvRewardUseRate);
            holder.e = (TextView) v.findViewById(R.id.tvUseExpireDate);
            holder.f = (TextView) v.findViewById(R.id.tvRewardUseTimeLimit);
            holder.g = (TextView) v.findViewById(R.id.tvRemainDate);
            holder.h = (TextView) v.findViewById(R.id.tvRewardFrom);
            v.setTag(holder);
        } else {
            holder = (RedBagHolder) v.getTag();
        }
        RedBagGroupListData data = items.get(pos);

        String amount_show = data.getAmount_show();

        if (!StringUtils.isEmpty(amount_show)) {
            // The dot is escaped because split takes a regex. The amount must contain a dot:
            // "12.50" puts "12" in tvRewardValue and the dot string plus "50" in
            // tvRewardValueSmall.
            String[] ss = amount_show.split("\\.");
            holder.b.setText(ss[0]);
            holder.c.setText(context.getString(R.string.finance_txt_dot) + ss[1]);
        }
        String end_time = data.getEnd_time();
        if (!StringUtils.isEmpty(end_time)) {
            // The end time is shown with a fixed suffix appended.
            holder.e.setText(end_time + "过期 ");
        }

        String rate_show = data.getRate_show();
        if (!StringUtils.isEmpty(rate_show)) {
            holder.d.setText("使用比例" + rate_show);

        }
        String time_limit_tip = data.getTime_limit_tip();
        data.getUse_tip();

        if (!StringUtils.isEmpty(time_limit_tip)) {
            holder.f.setText(time_limit_tip);
        }

        data.getPrj_type_tip();

        String source_channel = data.getSource_channel();
        if (!StringUtils.isEmpty(source_channel)) {
            holder.h.setText(source_channel);

        }
        // "0" shows the expires-today string. Any other value, such as "3", shows the remain
        // string, then "3", then the day string.
        String expire_days = data.getExpire_days();
        if (!StringUtils.isEmpty(expire_days)) {

            holder.g.setVisibility(View.VISIBLE);

            if (expire_days.equals("0")) {
                holder.g.setText(context.getString(R.string.finance_txt_today_expire));

            } else {
                holder.g.setText(context.getString(R.string.finance_txt_remain) + expire_days
                        + context.getString(R.string.common_txt_day));
            }


        } else {
            // With no expiry days the remaining-date line is removed from the layout.
            holder.g.setVisibility(View.GONE);

        }


        return v;
    }

    /**
     * Caches the eight text views of a reward row, stored in the row's tag.
     */
    static class RedBagHolder {
        TextView a;
        TextView b;
        TextView c;
        TextView d;
        TextView e;
        TextView f;
        TextView g;
        TextView h;
    }
}
