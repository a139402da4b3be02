/*
 * Builds the invite record rows in code and binds each InviteList to them. Each row has three
 * equal-width texts for mobile, join time and invest state, plus a reminder button. Tapping the
 * button stores that record and its row's views in the activity's shared selectedItem, then asks
 * the activity's bonus presenter to load data for the friend's uid. Rows are added with addItem
 * and dropped with clear, and the owner calls notifyDataSetChanged.
 */
package com.renvetor.atourong.ui.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.model.more.InviteList;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the invite records: the friend's mobile, the day they joined, whether they invested,
 * and (send_button 1) a button that asks for the reminder text and then sends it by SMS.
 */
public class InviteListAdapter extends BaseAdapter {

    private final InviteListActivity activity;
    /** The rows, each an InviteList. */
    public final List<Object> rows = new ArrayList<Object>();

    public InviteListAdapter(InviteListActivity activity, Object owner) {
        this.activity = activity;
    }

    public void clear() {
        rows.clear();
    }

    public void addItem(InviteList invite) {
        rows.add(invite);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        InviteListRow views;
        if (convertView == null) {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Converts 12 dp to pixels. For example, density 2.0 gives 24 px on each side.
            int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            views = new InviteListRow();
            views.mobileText = new TextView(activity);
            views.timeText = new TextView(activity);
            views.statusText = new TextView(activity);
            views.shareButton = new Button(activity);
            views.shareButton.setText("提醒投资");
            // Width 0 with weight 1 splits the spare width evenly among the three texts. The
            // button, added with default params, keeps its own width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            row.addView(views.mobileText, lp);
            row.addView(views.timeText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(views.statusText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(views.shareButton);
            // The tag carries the views so that a recycled row skips building them again.
            row.setTag(views);
        } else {
            row = (LinearLayout) convertView;
            views = (InviteListRow) row.getTag();
        }
        // Every entry must be an InviteList, or this cast throws.
        final InviteList invite = (InviteList) rows.get(position);
        final InviteListRow rowViews = views;
        views.mobileText.setText(invite.mobile);
        views.timeText.setText(invite.ctime);
        // Only is_invest "1" reads as invested. Any other value, null included, shows 未投资.
        views.statusText.setText("1".equals(invite.is_invest) ? "已投资" : "未投资");
        // send_button is an int here, and only 1 shows the button.
        views.shareButton.setVisibility(invite.send_button == 1 ? View.VISIBLE : View.GONE);
        // Reset on each bind, so a recycled row does not carry a disabled state to another record.
        views.shareButton.setEnabled(true);
        // A new listener is set on every bind, replacing the one from the row's previous record.
        views.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedItem is shared and overwritten by each tap, so the last tapped row's
                // record and views are the ones kept.
                activity.selectedItem.invite = invite;
                activity.selectedItem.views = rowViews;
                activity.bonusPresenter.loadBonus(invite.uid);
            }
        });
        return row;
    }
}
