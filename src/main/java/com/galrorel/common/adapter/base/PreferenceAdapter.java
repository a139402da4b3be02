/*
 * Renders each DataBean question as a title plus a FlowTagLayout of its options. It builds on the
 * header/footer recycler base. layoutType chooses both the row layout and the way options are
 * bound. Mode 2, the default, uses FlowOptionAdapter with the user's saved setting pre-accepted,
 * and it reads the question at position - 1, expecting a header view at position 0. Mode 1 uses
 * FlowTagAdapter and maps positions directly to questions. Tag selections are turned back into the
 * chosen FinancePrjListItem and passed to the callback.
 */
package com.galrorel.common.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrorel.common.R;
import com.galrorel.common.bean.FinancePrjListItem;
import com.galrorel.common.callback.ObjectCallback;
import com.galrorel.common.model.InvestPreferenceModel;
import com.galrorel.common.widget.flowtag.FlowTagLayout;
import com.galrorel.common.widget.flowtag.OnTagsSelectedListener;
import com.galrorel.common.widget.flowtag.TagFilter;

import java.util.List;

/**
 * Binds each preference question to a tag layout of its options and reports picks through
 * ObjectCallback.
 */
public class PreferenceAdapter extends CommonRecyclerAdapter<InvestPreferenceModel.DataBean>
        implements TagFilter {


    /**
     * While this is null, tag selections are ignored. It is read when a selection happens, not
     * when a row is bound.
     */
    private ObjectCallback selectListener;
    private int layoutType = 2; //1为投资偏好界面，2为账户偏好单独界面

    public PreferenceAdapter(Context context, List<InvestPreferenceModel.DataBean> list) {
        super(context, list);
    }

    /**
     * Only 1 and 2 select a row layout and a binding branch.
     */
    public PreferenceAdapter(Context context, List<InvestPreferenceModel.DataBean> list,int layoutType) {
        super(context, list);
        this.layoutType = layoutType;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        if (layoutType==2){
            view = LayoutInflater.from(viewGroup.getContext()).inflate
                    (R.layout.listitem_account_preferences,viewGroup,false);

        }else if (layoutType == 1){
            view = LayoutInflater.from(viewGroup.getContext()).inflate
                    (R.layout.listitem_finance_preferences,viewGroup,false);
        }

        return new PreferenceViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof PreferenceViewHolder){
            final InvestPreferenceModel.DataBean selectedBean;
            FlowTagLayout tlOption = ((PreferenceViewHolder) holder).tagLayout;
            tlOption.setTagCheckedMode(1);
            if (layoutType == 2){
                // Position 0 belongs to the header in this mode, so adapter position 3 binds
                // dataList.get(2).
                InvestPreferenceModel.DataBean dataBean = dataList.get(i - 1);
                // A question without options gets no new tag adapter, but its title, description
                // and listener are still bound.
                if (dataBean.getItems() != null && dataBean.getItems().size()>0) {
                    FlowOptionAdapter adapter = new FlowOptionAdapter(context,dataBean.getItems());
                    // The user's stored setting is matched against each option's key through
                    // FlowOptionAdapter.accept.
                    adapter.setSelectedValue(dataBean.getUser_setting());
                    tlOption.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                selectedBean = dataBean;
                ((PreferenceViewHolder) holder).titleView.setText(dataBean.getTitle());
                // A null or empty description hides the text view with GONE, so it takes up no
                // space.
                if (dataBean.getDescription() != null && !"".equals(dataBean.getDescription())) {
                    ((PreferenceViewHolder) holder).descView.setText(dataBean.getDescription());
                    ((PreferenceViewHolder) holder).descView.setVisibility(View.VISIBLE);
                } else {
                    ((PreferenceViewHolder) holder).descView.setVisibility(View.GONE);
                }


            }else if (layoutType ==1){
               // In this mode, the adapter position is used directly as the list index.
               InvestPreferenceModel.DataBean dataBean = dataList.get(i);
                if (dataBean.getItems() != null && dataBean.getItems().size()>0) {
                    // The raw FlowTagAdapter copies the option list into its own list. Its accept
                    // never matches, so no option starts selected.
                    FlowTagAdapter adapter = new FlowTagAdapter(context);
                    adapter.setItems(dataBean.getItems());
                    tlOption.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                selectedBean = dataBean;
                ((PreferenceViewHolder) holder).titleView.setText(dataBean.getTitle());
            }else {
                // Any other layoutType binds nothing and registers no listener.
                selectedBean = null;
            }

            // selectedBean is final so the anonymous listener can capture it. Each bind replaces
            // this layout's listener with one tied to the question being bound.
            if (selectedBean != null) {
                tlOption.setOnTagSelectListener(new OnTagsSelectedListener() {
                    @Override
                    public void onTagsSelected(FlowTagLayout parent, List<Integer> selectedList) {
                        if (selectedList != null && selectedList.size() > 0) {

                            // Only the first selected index is used. It indexes the question's own
                            // items list, which has the same order the option adapter displayed.
                            FinancePrjListItem item = selectedBean.getItems().get(selectedList.get(0));

                            if (selectListener != null) {
                                selectListener.onResultPair(selectedBean, item);
                            }
                        }else {
                            if (selectListener != null) {
                                // An empty or null selection reports the question alone, without
                                // an item.
                                selectListener.onResult(selectedBean);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Holds the question's title, option tags and description views, all looked up once when the
     * holder is created.
     */
    class PreferenceViewHolder extends RecyclerView.ViewHolder{

        //标题
        TextView titleView;
        //标签
        FlowTagLayout tagLayout;
        //描述
        TextView descView;
        public PreferenceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvQuestion);
            tagLayout = itemView.findViewById(R.id.ftOption);
            descView = itemView.findViewById(R.id.tvExplain);
        }
    }

    @Override
    public boolean accept(int position) {
        // accept returns false for every position.
        return false;
    }

    public void setSelectListener(ObjectCallback selectListener) {
        this.selectListener = selectListener;
    }
}
