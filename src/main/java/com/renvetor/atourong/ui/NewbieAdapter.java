/*
 * Adapts the activity's product list to rows built in code and recycled through a Holder kept as
 * each row's tag. Each bind reads the activity's bidTimers map to choose between the invest mark
 * and the countdown. It also links the ProductTimerItem to the row, so BidCountdownTimer can
 * update the text in place. The list is the caller's own object, so clearItems empties it for the
 * caller too.
 */
package com.renvetor.atourong.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.model.finance.FinanceTabItemProductItem;
import com.renvetor.atourong.widget.MyProgress;

import java.util.List;

/**
 * Rows of the newbie area: name, rate, term and least amount, the sale progress, and either the
 * invest mark or the countdown to the sale's start. A tap opens the product (or its activity
 * page).
 */
public class NewbieAdapter extends BaseAdapter {

    /** The views of one row. */
    public static class Holder {
        public TextView nameView;
        public TextView infoView;
        public TextView investView;
        public TextView countdownView;
        public TextView startTimeView;
        public MyProgress progressView;
        public LinearLayout percentLayout;
        public TextView scheduleText;
        public TextView percentSignText;
        /**
         * The timer last bound to this row. It is used to unlink that timer when the row is
         * recycled for another product.
         */
        public ProductTimerItem timer;
    }

    private final NewbieAreaActivity activity;
    private final List<FinanceTabItemProductItem> items;

    /**
     * owner is not stored.
     */
    public NewbieAdapter(NewbieAreaActivity activity, Object owner, List<FinanceTabItemProductItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * This does not call notifyDataSetChanged.
     */
    public void clearItems() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private Holder build(LinearLayout row) {
        Holder h = new Holder();
        h.nameView = new TextView(activity);
        h.infoView = new TextView(activity);
        row.addView(h.nameView);
        row.addView(h.infoView);
        h.progressView = new MyProgress(activity);
        // Bar height is 6 dp in pixels; for example, density 2.0 gives 12 px.
        row.addView(h.progressView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (6 * activity.getResources().getDisplayMetrics().density)));
        h.percentLayout = new LinearLayout(activity);
        h.scheduleText = new TextView(activity);
        h.percentSignText = new TextView(activity);
        h.percentLayout.addView(h.scheduleText);
        h.percentLayout.addView(h.percentSignText);
        h.percentLayout.setVisibility(View.GONE);
        row.addView(h.percentLayout);
        // The invest mark and the waiting block share a FrameLayout. getView shows one or the
        // other by visibility.
        FrameLayout state = new FrameLayout(activity);
        h.investView = new TextView(activity);
        h.investView.setText("立即投资");
        h.countdownView = new TextView(activity);
        h.startTimeView = new TextView(activity);
        LinearLayout waiting = new LinearLayout(activity);
        waiting.setOrientation(LinearLayout.VERTICAL);
        waiting.addView(h.startTimeView);
        waiting.addView(h.countdownView);
        state.addView(h.investView);
        state.addView(waiting);
        row.addView(state);
        return h;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        Holder h;
        if (convertView == null) {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            // 12 dp of padding on each side, converted to pixels for the current density.
            int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            h = build(row);
            // The Holder is kept as the tag so a recycled row skips build.
            row.setTag(h);
        } else {
            // Assumes every convertView came from this adapter, as a LinearLayout carrying a
            // Holder tag.
            row = (LinearLayout) convertView;
            h = (Holder) row.getTag();
        }
        final FinanceTabItemProductItem item = items.get(position);
        h.nameView.setText(item.getPrj_name());
        h.infoView.setText("收益" + item.getYear_rate() + "%  " + item.getTime_limit()
                + item.getTime_limit_unit_view() + "  " + item.getMin_bid_amount() + "起投");
        String schedule = item.getSchedule();
        float progress = 0;
        try {
            // schedule is a percent string; for example, "45.5" gives 0.455. A null or unparseable
            // value is caught and leaves the progress at 0.
            progress = Float.parseFloat(schedule) / 100f;
        } catch (Exception e) {
            progress = 0;
        }
        h.progressView.setProgress(progress);
        ProductTimerItem timer = activity.bidTimers.get(item.getId());
        // A row waits only when bid_status is "1", the product has a timer, and that timer has not
        // started. Once BidCountdownTimer marks it started, the next bind shows the invest mark
        // instead.
        boolean waiting = "1".equals(item.getBid_status()) && timer != null && !timer.started;
        h.investView.setVisibility(waiting ? View.GONE : View.VISIBLE);
        h.countdownView.setVisibility(waiting ? View.VISIBLE : View.GONE);
        h.startTimeView.setVisibility(waiting ? View.VISIBLE : View.GONE);
        // When a row is recycled for another product, the old timer's holder is cleared, but only
        // if it still points at this row. Otherwise the countdown would keep writing into a row
        // that now shows a different product.
        if (h.timer != null && h.timer != timer && h.timer.holder == h) {
            h.timer.holder = null;
        }
        h.timer = timer;
        if (timer != null) {
            // The timer now writes into this row. product is set so the timer can start this row
            // when its time runs out.
            timer.holder = h;
            timer.product = item;
            if (waiting) {
                h.startTimeView.setText("即将开售");
                // The text is set here so a freshly bound row shows the current count before the
                // next tick.
                h.countdownView.setText(BidCountdownTimer.format(timer.remainingTime));
            }
        }
        // A new listener is set on every bind, so a click uses this position's item rather than
        // one left from recycling.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewbieAreaActivity.dbTracker.onEvent(activity, "click", "pageNewbie_btnProduct");
                // Products with an activity URL open that page. The rest open the detail screen by
                // class name, with prj_id.
                if (activity.hasActivityUrl(item)) {
                    activity.openActivityPage(item);
                } else {
                    Intent intent = new Intent().setClassName(activity,
                            "com.galrorel.finance.activity.ManageFinanceInfoActivity");
                    intent.putExtra("prj_id", item.getId());
                    activity.startActivity(intent);
                }
            }
        });
        return row;
    }
}
