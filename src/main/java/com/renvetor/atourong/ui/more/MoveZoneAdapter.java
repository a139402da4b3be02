/*
 * Builds the activity zone rows in code: a full-width picture, then a name line, then a
 * summary-and-dates line. Each bind fills them from the activity's items by child index. The
 * picture goes through the shared image loader, and protocol-relative URLs get an https scheme
 * first.
 */
package com.renvetor.atourong.ui.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.widget.cacheiv.ImageLoader;

/**
 * Rows of the activity zone: the activity's picture, name, summary and dates with its state.
 */
public class MoveZoneAdapter extends BaseAdapter {

    private final MoveZoneActivity activity;

    public MoveZoneAdapter(MoveZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView == null) {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            // 12 dp in pixels, for example 24 px at density 2.0.
            int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            ImageView picture = new ImageView(activity);
            picture.setAdjustViewBounds(true);
            row.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // getView finds the views by index, so this order must stay: picture at 0, name at 1,
            // summary at 2.
            row.addView(new TextView(activity));
            row.addView(new TextView(activity));
        } else {
            row = (LinearLayout) convertView;
        }
        MoveZoneItem item = activity.items.get(position);
        ImageLoader.getInstance().display(item.picUrl == null ? null
                : item.picUrl.startsWith("//") ? "https:" + item.picUrl : item.picUrl,
                (ImageView) row.getChildAt(0), activity);
        ((TextView) row.getChildAt(1)).setText(item.name + ("2".equals(item.status) ? "（已结束）"
                : "0".equals(item.status) ? "（未开始）" : ""));
        ((TextView) row.getChildAt(2)).setText(item.summary + "\n" + item.startTime + " - " + item.endTime);
        return row;
    }
}
