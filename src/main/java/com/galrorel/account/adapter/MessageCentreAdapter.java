/*
 * Shows message-centre entries by filling in the createView, createHolder and bindHolder steps of
 * the ViewHolderListAdapter base. Data rows use the message layout, with top padding only on the
 * first row and an icon chosen by remind type. One extra trailing row is counted when showLoadMore
 * is set. That row shows the loading layout and asks the LoadMoreListener for more only when
 * totalPages is above 1. The host sets showLoadMore, totalPages and the listener.
 */
package com.galrorel.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.model.MessageCentreModel.MessageCentreData.MessageCentreInfo;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;
import com.common.utils.display.metrics.density.DensityUtil;

import java.util.List;

public class MessageCentreAdapter extends ViewHolderListAdapter<MessageCentreInfo, MessageCentreAdapter.MessageViewHolder> {
    private LoadMoreListener loadMoreListener;
    private boolean showLoadMore;
    /**
     * Gate for the trailing row: with one page or fewer, createView returns null for that
     * position.
     */
    private int totalPages;
    private Context context;

    public MessageCentreAdapter(Context context, List<MessageCentreInfo> items) {
        super(context, items);
        this.context = context;
        // Keeps its own reference to the same list passed to the base; getCount and createView
        // read it.
        this.items = items;
    }
    private List<MessageCentreInfo> items;

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows even when showLoadMore is set. For example, 10 items
        // with showLoadMore set give 11 rows.
        int count = 0;
        if (items != null && !items.isEmpty()) {
            count = items.size() + (showLoadMore ? 1 : 0);
        }
        return count;
    }

    @Override
    public View createView(LayoutInflater inflater, MessageCentreInfo item, int position) {

        View view = null;
        // Positions past the data are the trailing row, and loadMore fires each time that row is
        // created.
        if (position < items.size()) {
            view = inflateView(R.layout.listitem_message_centre);
        } else if (totalPages > 1) {
            view = inflateView(R.layout.listitem_loading);
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
        }
        return view;
    }

    @Override
    public MessageViewHolder createHolder(View view, MessageCentreInfo item, int position) {
        MessageViewHolder holder = new MessageViewHolder();
        holder.mainLayout = (LinearLayout) view.findViewById(R.id.llMessageCentreListItemMain);
        holder.typeIcon = (ImageView) view.findViewById(R.id.ivMessageCentreListItemType);
        holder.typeTitle = (TextView) view.findViewById(R.id.tvMessageCentreListItemTvType);
        holder.timeText = (TextView) view.findViewById(R.id.tvMessageCentreListItemTime);
        holder.infoText = (TextView) view.findViewById(R.id.tvMessageCentreListItemInfo);
        return holder;
    }

    @Override
    public void bindHolder(MessageViewHolder holder, MessageCentreInfo item, int position) {
        // Reads the entry for this position through getItem rather than the item argument.
        MessageCentreInfo messageList = (MessageCentreInfo) getItem(position);
        // The first row gets 10dp padding on every side. Later rows drop the top padding, so each
        // row's 10dp bottom padding alone sets the gap between rows.
        if (position == 0) {
            holder.mainLayout.setPadding(DensityUtil.dpToPx(context, 10), DensityUtil.dpToPx(context, 10), DensityUtil.dpToPx(context, 10), DensityUtil.dpToPx(context, 10));
        } else {
            holder.mainLayout.setPadding(DensityUtil.dpToPx(context, 10), 0, DensityUtil.dpToPx(context, 10), DensityUtil.dpToPx(context, 10));
        }
        // Remind types map to icons as noted beside each branch, and any unmatched or null type
        // falls back to the system-message icon. equals is called on the literal, so a null type
        // does not throw.
        if ("31".equals(messageList.getRemind_type())) {
            holder.typeIcon.setImageResource(R.mipmap.account_iv_src_kaibiao_icon);   //--账户开标
        } else if ("1".equals(messageList.getRemind_type())) {
            holder.typeIcon.setImageResource(R.mipmap.account_iv_src_touzi_icon);  //--账户投资
        } else if ("33".equals(messageList.getRemind_type())) {
            holder.typeIcon.setImageResource(R.mipmap.account_iv_src_daoqi_icon);   //--账户到期提醒
        } else if ("190".equals(messageList.getRemind_type())) {
            holder.typeIcon.setImageResource(R.mipmap.account_iv_src_bianxian_icon);  //--账户变现
        } else if ("5".equals(messageList.getRemind_type())) {
            holder.typeIcon.setImageResource(R.mipmap.account_iv_src_huikuan_icon);   //--回款通知
        } else if ("81".equals(messageList.getRemind_type())) {
            holder.typeIcon.setImageResource(R.mipmap.account_iv_src_huodong_icon);   //--官方活动
        } else if ("2".equals(messageList.getRemind_type())) {
            holder.typeIcon.setImageResource(R.mipmap.account_iv_src_bespeak_icon);   //--预约计划
        } else if ("63".equals(messageList.getRemind_type())) {
            holder.typeIcon.setImageResource(R.mipmap.account_iv_src_smxx_icon);     //--计划消息
        } else if ("361".equals(messageList.getRemind_type())) {
            holder.typeIcon.setImageResource(R.mipmap.account_iv_src_vip_icon);     //--VIP等级提升
        } else {
            holder.typeIcon.setImageResource(R.mipmap.account_iv_src_system_icon); //--系统消息
        }
        holder.typeTitle.setText(messageList.getRemind_title());
        holder.timeText.setText(messageList.getShow_time());
        holder.infoText.setText(messageList.getRemind_message());
    }

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setLoadMoreListener(
            LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public static class MessageViewHolder {
        LinearLayout mainLayout;
        ImageView typeIcon;
        TextView typeTitle;
        TextView timeText;
        TextView infoText;
    }
}
