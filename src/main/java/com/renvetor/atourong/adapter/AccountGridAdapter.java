/*
 * Fills a grid of account entries, one cell per AccountGridItemData, picks each cell's icon from
 * the entry id and reports taps through an ObjectCallback. The public recommendMode flag switches
 * between two renderings. In recommend mode the tag container gets vertical margins, the recommend
 * icon set is used and the corner mark is hidden. Otherwise the data's corner text is shown when
 * present and the account icon set is used. The flag is read in both createView and bindHolder, so
 * it has to be set before the grid asks for views.
 */
package com.renvetor.atourong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.common.adapter.base.ViewHolder;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;
import com.galrorel.common.callback.ObjectCallback;
import com.renvetor.atourong.R;
import com.renvetor.atourong.model.AccountModel;

import java.util.List;

public class AccountGridAdapter extends ViewHolderListAdapter<AccountModel.DataBean.AccountGridItemData,ViewHolder> {

    /**
     * Margins depend on this flag only in createView, while icons and the corner mark follow it in
     * bindHolder. A change after cells exist therefore affects the two differently.
     */
    public boolean recommendMode = false;
    private ObjectCallback clickListener;
    public AccountGridAdapter(Context context, List<AccountModel.DataBean.AccountGridItemData> data) {
        super(context, data);
    }

    @Override
    public int getCount() {
        // Every element of data becomes exactly one cell; there is no extra header or footer cell.
        return data.size();
    }

    @Override
    protected View createView(LayoutInflater inflater, AccountModel.DataBean.AccountGridItemData data, int position) {
        View view = inflateView(R.layout.item_grid_account);
        if (recommendMode){
            RelativeLayout rlTag = (RelativeLayout)view.findViewById(R.id.rlTag);
            // Replaces the tag container's params with MATCH_PARENT in both directions; setMargins
            // takes raw pixels, so the 16 top and bottom margins do not scale with screen density.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0,16,0,16);
            rlTag.setLayoutParams(layoutParams);
        }
        return view;
    }

    @Override
    protected ViewHolder createHolder(View view, AccountModel.DataBean.AccountGridItemData data, int position) {
        // Each child id is looked up on the holder here; the returned views are not used in this
        // method.
        ViewHolder holder = new ViewHolder(view);
        holder.getView(R.id.ivCornerMark);
        holder.getView(R.id.tvTag);
        holder.getView(R.id.ivTag);
        holder.getView(R.id.rlModule);
        return holder;
    }

    @Override
    protected void bindHolder(ViewHolder holder, final AccountModel.DataBean.AccountGridItemData data, int position) {
        if (recommendMode){
            bindRecommendIcon(data.getId(),(ImageView) holder.getView(R.id.ivTag));
            // In recommend mode the corner mark is hidden whatever the data's corner value is.
            holder.setVisibility(R.id.ivCornerMark,View.GONE);
        }else {
            // The mark is shown only for a corner that is non-null, non-empty and not "0". For
            // example "3" shows the mark, while null, empty or "0" hides it; the "".equals check
            // tolerates null, so its place before the null check does no harm.
            if (!"".equals(data.getCorner()) && data.getCorner() != null && !"0".equals(data.getCorner())){
                holder.setText(R.id.ivCornerMark,data.getCorner());
                holder.setVisibility(R.id.ivCornerMark,View.VISIBLE);
            }else {
                holder.setVisibility(R.id.ivCornerMark,View.GONE);
            }
            bindAccountIcon(data.getId(),(ImageView) holder.getView(R.id.ivTag));
        }
        holder.setText(R.id.tvTag,data.getModelName());
        // A new click listener replaces the old one on every bind, so a reused cell reports the
        // item it now shows.
        holder.getView(R.id.rlModule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit trace calls bracket the callback, so the tap is traced even
                // when no listener is set.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // clickListener is read when the tap happens, not at bind time, so a listener set
                // later still reaches cells that are already bound.
                if (clickListener != null) {
                    clickListener.onResult(data);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 设置推荐项的相印的icon
     */
    private void bindRecommendIcon(String id, ImageView imageView) {
        // Calling id.equals means a null id throws. An id with no match sets no image, so the
        // ImageView keeps whatever drawable it already had.
        if (id.equals("1014")) {
            imageView.setImageResource(R.mipmap.recommend_iv_src_safety_icon);
        } else if (id.equals("1015")) {
            imageView.setImageResource(R.mipmap.recommend_iv_src_pilu_icon);
        } else if (id.equals("1016")) {
            imageView.setImageResource(R.mipmap.recommend_iv_src_xinbake_icon);
        } else if (id.equals("1006")) {
            imageView.setImageResource(R.mipmap.recommend_iv_src_invite_icon);
        } else if (id.equals("1004")) {
            imageView.setImageResource(R.mipmap.recommend_iv_src_vipclub_icon);
        } else if (id.equals("1017")) {
            imageView.setImageResource(R.mipmap.recommend_iv_src_integral_icon);
        } else if (id.equals("1005")) {
            imageView.setImageResource(R.mipmap.recommend_iv_src_growtask_icon);
        }else if (id.equals("1002")) {
            imageView.setImageResource(R.mipmap.recommend_iv_src_myreward_icon);
        }
    }

    /**
     * 设置我的账户的相印的icon
     */
    private void bindAccountIcon(String id, ImageView imageView) {
        // Covers 1000 to 1013 and 999, while 1014 to 1017 exist only in the recommend map. Ids
        // 1002, 1004, 1005 and 1006 appear in both maps with different drawables, so the same
        // entry changes icon with recommendMode.
        if (id.equals("1000")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_finance_record);
        } else if (id.equals("1001")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_fund_record);
        } else if (id.equals("1002")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_my_reward);
        } else if (id.equals("1003")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_my_integral);
        } else if (id.equals("1004")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_vip);
        } else if (id.equals("1005")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_growth_task);
        }else if (id.equals("1006")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_xpd);
        }else if (id.equals("1007")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_xfl);
        }else if (id.equals("1008")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_bank_card);
        }else if (id.equals("1009")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_monthly_bill);
        }else if (id.equals("1010")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_customized_financial);
        }else if (id.equals("1011")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_online);
        }else if (id.equals("1012")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_cash_loan);
        }else if (id.equals("1013")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_setting);
        }else if (id.equals("999")) {
            imageView.setImageResource(R.mipmap.account_iv_src_item_risk);
        }
    }

    /**
     * There is no getter; the field is read only by the click listener installed in bindHolder.
     */
    public void setClickListener(ObjectCallback clickListener) {
        this.clickListener = clickListener;
    }
}
