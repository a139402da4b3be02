/*
 * Lists activity-area entries with a status badge, date text, title, summary and picture, plus an
 * optional trailing loading row for paging. Data lives in the list handed to the constructor,
 * which is shared by reference with the caller and returned by getBeans; add and addBean append to
 * it, and clear empties it as well as the inherited store. getCount records the data size in
 * count, and getView compares positions against that field, so a position at or past it yields the
 * loading row, which calls loadMore on the listener each time it is bound. The host turns that row
 * on with setLoadingShown and hears item taps through setItemClickListener.
 */
package com.galrorel.account.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.model.ActivityAreaModel;
import com.galrorel.common.callback.ObjectCallback;

import java.util.List;

/**
 * 活动专区列表
 */
public class ActivityAreaAdapter extends ArrayAdapter {

    private Context context;
    private LoadMoreListener loadingListener;
    private ObjectCallback itemClickListener;
    private boolean loadingShown;
    /**
     * Starts at 0 and is updated only in getCount; getView treats any position at or beyond it as
     * the loading row.
     */
    public int count;
    /**
     * The same list object the caller passed in, not a copy, so changes made through the caller's
     * reference show up here after notifyDataSetChanged.
     */
    private List<ActivityAreaModel.DataBean.ListBean> beans;


    public ActivityAreaAdapter(Activity context, List<ActivityAreaModel.DataBean.ListBean> growthChartsDatas) {
        super(context, 0);
        this.context = context;
        beans = growthChartsDatas;
    }

    /**
     * Routes the inherited add to the bean list; the cast throws ClassCastException for any other
     * type, and since super.add is not called, no change notification is sent here.
     */
    @Override
    public void add(Object object) {
        addBean((ActivityAreaModel.DataBean.ListBean) object);
    }

    @Override
    public Object getItem(int index) {
        return getBean(index);
    }

    @Override
    public int getCount() {
        // Example: with 10 beans and loadingShown true, count becomes 10 and getCount returns 11,
        // so position 10 is the loading row.
        count = beans.size();
        return count + (loadingShown ? 1 : 0);
    }

    public void addBean(ActivityAreaModel.DataBean.ListBean bean) {
        beans.add(bean);
    }

    /**
     * Clearing beans also empties the caller's list because it is shared; super.clear empties the
     * inherited ArrayAdapter store and notifies observers when notifyOnChange is on.
     */
    @Override
    public void clear() {
        beans.clear();
        super.clear();
    }

    public ActivityAreaModel.DataBean.ListBean getBean(int index) {
        return beans.get(index);

    }

    @Override
    public View getView(final int position,
                        View view,
                        ViewGroup parent) {

        // Any exception while binding is logged, and the view is returned as it stands.
        try {
            // Positions at or past count are the footer; a new listitem_loading view is inflated
            // on every such call and never tagged, and loadMore fires each time, so the listener
            // sees one call per bind of the footer.
            if (position >= count) {
                View loadingView = View.inflate(context, R.layout.listitem_loading, null);
                if (loadingListener != null) loadingListener.loadMore();
                view = loadingView;
            } else {
                ViewHolder2 holder;
                // Requiring a holder tag keeps the untagged loading view from being reused as an
                // item row; it is replaced by a freshly inflated row instead.
                if (view != null && view.getTag() != null) {
                    holder = (ViewHolder2) view.getTag();
                } else {
                    holder = new ViewHolder2();
                    view = LayoutInflater.from(context).inflate(R.layout.listitem_activity_area, null);
                    holder.stateText = (TextView) view.findViewById(R.id.tvState);
                    holder.endTimeText = (TextView) view.findViewById(R.id.tvEndTime);
                    holder.titleText = (TextView) view.findViewById(R.id.tvPrjTitle);
                    holder.contentText = (TextView) view.findViewById(R.id.tvPrjContent);
                    holder.picImage = (ImageView) view.findViewById(R.id.ivPrjImg);
                    view.setTag(holder);
                }

                final ActivityAreaModel.DataBean.ListBean bean = beans.get(position);

//                 0 未开始    1 进行中    2结束
                if (bean.getAct_status() == 0) {
                    // Status 0 shows a not-started badge with start and end dates joined by a
                    // to-text; 1 (in progress) and 2 (finished) both show the end date followed by
                    // a stop-text; any other value sets neither field, so they keep what the
                    // reused view showed before.
                    holder.stateText.setBackgroundColor(context.getResources().getColor(R.color.account_common_green_one));
                    holder.stateText.setText(R.string.account_txt_will_open);

                    holder.endTimeText.setText(bean.getStart_time_display() + context.getResources().getString(R.string.account_txt_to) + bean.getEnd_time_display());

                } else if (1 == bean.getAct_status()) {
                    holder.stateText.setBackgroundColor(context.getResources().getColor(R.color.account_common_red_five));
                    holder.stateText.setText(R.string.account_txt_hot_in_progress);

                    holder.endTimeText.setText(bean.getEnd_time_display() + context.getResources().getString(R.string.account_txt_stop));

                } else if (2 == bean.getAct_status()) {
                    holder.stateText.setBackgroundColor(context.getResources().getColor(R.color.common_common_gray_three));
                    holder.stateText.setText(R.string.account_txt_activity_finish);

                    holder.endTimeText.setText(bean.getEnd_time_display() + context.getResources().getString(R.string.account_txt_stop));

                }
                holder.titleText.setText(bean.getName());
                // A null summary becomes empty text so the field is always overwritten; otherwise
                // leading and trailing whitespace is trimmed.
                holder.contentText.setText(bean.getSummary() == null ? "" : bean.getSummary().trim());

                cn.droidlover.xdroidmvp.b.b_2.a().a(holder.picImage, "https:" + bean.getPic_android_url());

                // A new listener is set on every bind, replacing the one from the view's previous
                // item, so a tap reports the bean shown now; taps do nothing until
                // setItemClickListener has been called.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) itemClickListener.onResult(bean);
                    }
                });
            }
        } catch (Exception e) {
            Log.e("ActivityAreaAdapter", "bind failed at position " + position, e);
        }

        return view;
    }

    /**
     * Takes effect on the next getCount call; the footer appears or disappears only after the list
     * is refreshed, for example by notifyDataSetChanged.
     */
    public void setLoadingShown(boolean loadingShown) {
        this.loadingShown = loadingShown;
    }

    /**
     * The listener is called from getView each time the loading row is bound.
     */
    public void setLoadingListener(LoadMoreListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setItemClickListener(ObjectCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder2 {
        TextView titleText;
        TextView stateText;
        TextView endTimeText;
        TextView contentText;
        ImageView picImage;

    }

    /**
     * Returns the live list, so edits made through it change what the adapter shows.
     */
    public List<ActivityAreaModel.DataBean.ListBean> getBeans() {
        return beans;
    }
}
