/*
 * Renders the project-detail expandable list, where each group is a title string and each child is
 * a string whose embedded markers pick its layout. getGroupView recycles group rows and swaps
 * indicator and point icons by expanded state. getChildView inflates a fresh row every time and
 * checks markers in a fixed order: three-column table rows, contract image rows, links to another
 * project or to a product page, then name/value pairs whose look depends on compactMode. A
 * remaining-time pair starts a CountDownTextTimer; only one timer is held at a time, and
 * remainDeadlines keeps its end time stable across rebinds.
 */
package com.galrorel.finance.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.activity.ManageFinanceInfoActivity;
import com.galrorel.finance.activity.MaterialActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 理财详情中标的详情的展开列表适配器
 */

public class ProjectDetailAdapter extends ExpandableGroupAdapter<String, String>{
    private LayoutInflater inflater ;
    private BaseActivity activity ;
    /**
     * Records contract-image click events asynchronously in ContractClickListener.
     */
    private EventPresenter dbHelper;
    /**
     * The single live countdown; binding another remaining-time row cancels it before replacing
     * it, so the replaced timer stops writing to its view.
     */
    private CountDownTextTimer countDownTimer;
    /**
     * Keyed by the raw seconds string from the child text; the first bind fixes the deadline, so
     * later rebinds resume the countdown rather than restart it.
     */
    private final Map<String, Long> remainDeadlines = new HashMap<>();  // 剩余时间对应的截止时刻
    private boolean compactMode ;               // 是否简约模式
    private String headerNote;                  // 第一组最后一行的提示消息
    /**
     * Sent as prj_id to the material screen when a contract image is tapped.
     */
    private String prjId;                       // 项目ID

    public ProjectDetailAdapter(BaseActivity activity,String prjId,boolean compactMode,String headerNote){
        this.activity = activity ;
        this.dbHelper = new EventPresenter(activity);
        this.prjId = prjId;
        inflater = LayoutInflater.from(activity);
        this.compactMode = compactMode;
        this.headerNote = headerNote ;
    }

    /**
     * 获取父类布局
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // Group rows are recycled: a new view gets its holder stored as the tag, and a reused view
        // gets it back from the tag, so the view lookups run once per view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.liteitem_expandable_list_group_item, null);
            holder = new GroupViewHolder();
            holder.indicatorIcon = (ImageView) convertView.findViewById(R.id.imgTag);
            holder.titleView = (TextView)convertView.findViewById(R.id.tvTitle);
            holder.pointIcon = (ImageView)convertView.findViewById(R.id.ivExpandablePoint);
            holder.lineView = convertView.findViewById(R.id.vLine);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Expanded groups show the up arrow and blue point; collapsed ones show the down arrow and
        // gray point.
        if(isExpanded){
            holder.indicatorIcon.setImageResource(R.mipmap.common_iv_src_indecator_up);
            holder.pointIcon.setImageResource(R.mipmap.finance_iv_src_point_blue);
        }else{
            holder.indicatorIcon.setImageResource(R.mipmap.common_iv_src_indecator_down);
            holder.pointIcon.setImageResource(R.mipmap.finance_iv_src_point_gray);
        }

        // Only the first group hides lineView; every later group shows it.
        if(groupPosition == 0){
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }

        String group = getGroup(groupPosition);
        holder.titleView.setText(group);

        return convertView;
    }

    /**
     * 获取子类布局
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Any exception from here on is swallowed by the outer catch, which returns convertView in
        // whatever state it had reached.
        try {
            final String child = getChild(groupPosition, childPosition);

            //表头
            if (child.contains("#@#")){
                // Child rows never reuse convertView because the row kinds use different layouts.
                // Because "#@#" is checked first, such a string is a table row even if it also
                // holds other markers.
                convertView = inflater.inflate(R.layout.listitem_expandable_list_child_thi, null);
                try{
                    TextView tvText1 = (TextView)convertView.findViewById(R.id.tvText1);
                    TextView tvText2 = (TextView)convertView.findViewById(R.id.tvText2);
                    TextView tvText3 = (TextView)convertView.findViewById(R.id.tvText3);
                    String[] arr = child.split("#@#");
                    // With fewer than three parts, e.g. "A#@#B", the cells keep the layout's own
                    // text.
                    if(arr.length > 2){
                        tvText1.setText(arr[0]) ;
                        tvText2.setText(arr[1]) ;
                        tvText3.setText(arr[2]) ;
                    }
                    // The first table row is drawn at size 10 and all later rows at size 14.
                    if(childPosition == 0){
                        tvText1.setTextSize(10) ;
                        tvText2.setTextSize(10) ;
                        tvText3.setTextSize(10) ;
                    }else{
                        tvText1.setTextSize(14) ;
                        tvText2.setTextSize(14) ;
                        tvText3.setTextSize(14) ;
                    }
                }catch(Exception e1){
                }
                return convertView;
            }

            //合同.
            if(child.contains("_HOIMGOK_")){
                convertView = inflater.inflate(R.layout.listitem_expandable_list_child_img, null);
                try{
                    ImageView iv1 = (ImageView)convertView.findViewById(R.id.iv1);
                    ImageView iv2 = (ImageView)convertView.findViewById(R.id.iv2);
                    ImageView iv3 = (ImageView)convertView.findViewById(R.id.iv3);

                    // Parts of "x_HOIMGOK_y_HOIMGOK_z" fill iv1 to iv3 in order, each prefixed
                    // with "https:". Parts beyond the third are skipped, and fewer parts leave the
                    // later image views untouched.
                    String[] arr = child.split("_HOIMGOK_");
                    int ipoxish = 0 ;
                    for(String img : arr){
                        if(ipoxish == 0){
                            cn.droidlover.xdroidmvp.b.b_2.a().a(iv1,"https:"+img,new cn.droidlover.xdroidmvp.b.c.a_2( R.mipmap.common_iv_src_empty , 0));
                            // The image index counts across rows of three: the third image
                            // (ipoxish 2) of child 2 gives 2*3+2 = 8.
                            iv1.setOnClickListener(new ContractClickListener(childPosition*3+ipoxish));
                        }else if(ipoxish == 1){
                            cn.droidlover.xdroidmvp.b.b_2.a().a(iv2,"https:"+img,new cn.droidlover.xdroidmvp.b.c.a_2( R.mipmap.common_iv_src_empty , 0));
                            iv2.setOnClickListener(new ContractClickListener(childPosition*3+ipoxish));
                        }else if(ipoxish == 2){
                            cn.droidlover.xdroidmvp.b.b_2.a().a(iv3,"https:"+img,new cn.droidlover.xdroidmvp.b.c.a_2( R.mipmap.common_iv_src_empty , 0));
                            iv3.setOnClickListener(new ContractClickListener(childPosition*3+ipoxish));
                        }
                        ipoxish++ ;
                    }
                }catch(Exception e1){
                }
                return convertView;
            }
            //普通.
            {
                convertView = inflater.inflate(R.layout.listitem_expandable_list_child_item, null);
                TextView tvText1 = (TextView) convertView.findViewById(R.id.tvText1);
                LinearLayout ll_2 = (LinearLayout) convertView.findViewById(R.id.ll_2);
                LinearLayout ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
                LinearLayout ll_1_su = (LinearLayout) convertView.findViewById(R.id.ll_1_su);
                LinearLayout ll_1_su2 = (LinearLayout) convertView.findViewById(R.id.ll_1_su2);
                TextView tvText1_1 = (TextView) convertView.findViewById(R.id.tvText1_1);
                TextView tvText1_2 = (TextView) convertView.findViewById(R.id.tvText1_2);
                TextView tvText2_0 = convertView.findViewById(R.id.tvText2_0);
                TextView tvText1_1_su = convertView.findViewById(R.id.tvText1_1_su);  // 简约模式下的名称
                TextView tvText1_2_su = convertView.findViewById(R.id.tvText1_2_su);  // 简约模式下的内容
                TextView tvText1_1_su2 = (TextView) convertView.findViewById(R.id.tvText1_1_su2);  // 简约模式下借款人信息
                TextView tvText1_2_su2 = (TextView) convertView.findViewById(R.id.tvText1_2_su2);
                TextView tvText2_1 = (TextView) convertView.findViewById(R.id.tvText2_1);
                TextView tvText2_2 = (TextView) convertView.findViewById(R.id.tvText2_2);
                TextView tvText2 = (TextView) convertView.findViewById(R.id.tvText2);

                // Both link views start hidden, and only the matching link kind shows one.
                tvText1.setVisibility(View.GONE);
                tvText2_0.setVisibility(View.GONE);

                // Link checks run before the ":@@" pair check because both link formats contain
                // ":@@" and would otherwise be parsed as pairs. Each link row returns early, so it
                // never shows the header note.
                if (child.contains("__URL__:")) {
                    tvText1.setTextColor(activity.getResources().getColor(R.color.finance_common_blue_one));
                    tvText1.setText(Html.fromHtml("<u>查看原项目</u>"));
                    tvText1.setVisibility(View.VISIBLE);
                    tvText1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            Intent itI = new Intent();
                            itI.setClass(activity, ManageFinanceInfoActivity.class);
                            // The text after "__URL__:@@", with surrounding whitespace trimmed
                            // first, becomes the project id of the screen to open.
                            itI.putExtra("prj_id", child.trim().replace("__URL__:@@", ""));
                            activity.startActivity(itI);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    return convertView;
                }

                if (child.contains("_URL_DETAIL_:")) {
                    tvText2_0.setTextColor(activity.getResources().getColor(R.color.finance_common_blue_one));
                    tvText2_0.setText(Html.fromHtml("<u>详见产品介绍></u>"));
                    tvText2_0.setVisibility(View.VISIBLE);
                    tvText2_0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            String url = child.trim().replace("_URL_DETAIL_:@@","");
                            // A non-empty path without "http" is joined onto the fixed site base;
                            // an empty value is passed on unchanged.
                            if(!StringUtils.isEmpty(url)&&!url.contains("http")){
                                url ="https://www.lending-portal.example/"+url ;
                            }
                            MainWebActivity.launch(url,activity.getString(R.string.finance_txt_product_introduce));
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    return convertView;
                }

                // 简约模式中的元素显示
                ll_1_su.setVisibility(View.GONE);
                // All four value rows start hidden, and the branches below reveal just the one for
                // this pair.
                ll_1_su2.setVisibility(View.GONE);
                ll_1.setVisibility(View.GONE);
                ll_2.setVisibility(View.GONE);
                if(compactMode){
                    // 项目数据
                    if(child.contains(":-")){
                        // Name is the text before ":-" and value the text after. With nothing
                        // after the marker, split yields one part, arr[1] throws, and the outer
                        // catch returns the row with its value rows still hidden.
                        String[] arr = child.split(":-");
                        String name = arr[0];
                        String value = arr[1];
                        tvText1_1_su.setText(name+":");
                        ll_1_su.setVisibility(View.VISIBLE);
                        // A name containing the remaining-time label treats the value as whole
                        // seconds left; any other name shows the value as plain text.
                        if(name.contains(activity.getString(R.string.finance_txt_remain_time))) { //如果是剩余时间
                            if (countDownTimer != null)//先取消之前的计数器.
                                countDownTimer.cancel();
                            // A non-numeric value throws here, and the outer catch returns the row
                            // with the name shown but no timer.
                            long seconds = Long.parseLong(value.trim());
                            // Negative seconds start no timer and leave the value text as the
                            // layout set it.
                            if (seconds >= 0) {
                                // The duration comes from remainMillis plus one second. For
                                // example, 90 seconds left on the first bind gives a 91000 ms
                                // timer ticking every 1000 ms.
                                countDownTimer = new CountDownTextTimer(remainMillis(value, seconds) + 1000, 1000, value, tvText1_2_su);
                                countDownTimer.start();//创建新的计数器.
                            }
                        }else{
                            tvText1_2_su.setText(value);
                        }
                    }else if(child.contains(":@@")){
                        String[] arr = child.split(":@@");
                        String name = arr[0];
                        String value = arr[1];
                        // Pairs in the borrower group go to the second compact layout.
                        String groupTitle = getGroup(groupPosition);
                        // An empty or null group title falls through to the first compact row.
                        if(!StringUtils.isEmpty(groupTitle) && groupTitle.contains(activity.getString(R.string.finance_txt_borrower_information))){
                            ll_1_su2.setVisibility(View.VISIBLE);
                            tvText1_1_su2.setText(name+":");
                            tvText1_2_su2.setText(value);
                        }else{
                            ll_1_su.setVisibility(View.VISIBLE);
                            tvText1_1_su.setText(name+":");
                            tvText1_2_su.setText(value);
                        }
                    }
                } else {
                    // 项目数据
                    if (child.contains(":-")) {
                        String[] arr = child.split(":-");
                        String name = arr[0];
                        String value = arr[1];

                        // Outside compact mode the name is followed by two spaces, while ":@@"
                        // names and compact names get a colon.
                        tvText1_1.setText(name+"  ");
                        ll_1.setVisibility(View.VISIBLE);
                        if(name.contains(activity.getString(R.string.finance_txt_remain_time))) { //如果是剩余时间
                            if (countDownTimer != null)//先取消之前的计数器.
                                countDownTimer.cancel();
                            long seconds = Long.valueOf(0);
                            seconds = Long.parseLong(value.trim());
                            if (seconds >= 0) {
                                // Same countdown as the compact branch, but writing into
                                // tvText1_2.
                                countDownTimer = new CountDownTextTimer(remainMillis(value, seconds) + 1000, 1000, value, tvText1_2);
                                countDownTimer.start();//创建新的计数器.
                            }
                        }else{
                            tvText1_2.setText(value);
                        }
                    } else if (child.contains(":@@")) {
                        String[] arr = child.split(":@@");
                        String name = arr[0];
                        String value = arr[1];
                        tvText1_1.setText(name+":");
                        tvText1_2.setText(value);
                        // The pair is written to both row sets, yet ll_1 stays hidden, so only the
                        // ll_2 row shows it.
                        ll_2.setVisibility(View.VISIBLE);
                        tvText2_1.setText(name+":");
                        tvText2_2.setText(value);
                    }
                }

                // The header note goes under the last child of the first group only, and only for
                // rows that reach this point, since table, image and link rows return earlier.
                if (isLastChild) {
                    if(groupPosition == 0){
                        // 底部提示节点
                        if (headerNote != null && !"".equals(headerNote)) {
                            tvText2.setVisibility(View.VISIBLE);
                            tvText2.setText(headerNote);
                        } else {
                            tvText2.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception ex1) {
        }

        return convertView;
    }


    /**
     * Returns the milliseconds left for a countdown. The first call for a value string stores now
     * + seconds*1000 on the elapsed-realtime clock, which wall-clock changes do not shift, and
     * later calls reuse that deadline. For example, "120" first bound at 5000 ms gives deadline
     * 125000, and a rebind at 35000 returns 90000. Rows with identical strings share one deadline.
     */
    private long remainMillis(String value, long seconds) {
        Long deadline = remainDeadlines.get(value);
        if (deadline == null) {
            deadline = SystemClock.elapsedRealtime() + seconds * 1000;
            remainDeadlines.put(value, deadline);
        }
        // Clamped to 0 once the deadline has passed, so a late rebind builds a one-second timer
        // that ends almost at once.
        return Math.max(0, deadline - SystemClock.elapsedRealtime());
    }

    private class GroupViewHolder {
        View lineView;
        TextView titleView;
        ImageView indicatorIcon;
        ImageView pointIcon;
    }

    // 合同图片点击
    @NBSInstrumented
    private class ContractClickListener implements View.OnClickListener {

        /**
         * Index of the tapped image across all contract rows, computed in getChildView as
         * childPosition*3 plus the slot.
         */
        int position = 0 ;
        ContractClickListener(int position){
            this.position = position ;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The event is logged before the material screen opens with the project id and image
            // index as extras.
            dbHelper.saveEventAsync(activity,"click","pageProjectDetails_btnContract");
            Intent contractIent = new Intent(activity,MaterialActivity.class);
            contractIent.putExtra("prj_id",prjId);
            contractIent.putExtra("index",position);
            activity.startActivity(contractIent);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * 倒计时计时器。
     */
    private class CountDownTextTimer extends CountDownTimer {
        private String remainText;//记录剩余时间的原始字符串
        TextView timeView;
        /**
         * Set when onTick throws, so onFinish leaves the view's last text alone instead of writing
         * the time-up mark.
         */
        boolean failed = false;

        CountDownTextTimer(long millisInFuture, long countDownInterval, String remainText, TextView tvTime) {
            super(millisInFuture, countDownInterval);
            this.remainText = remainText;
            this.timeView = tvTime;
            // Detaching the time view cancels this timer and removes the listener, so a row that
            // leaves the window stops being updated.
            tvTime.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    CountDownTextTimer.this.cancel();
                }
            });
        }

        @Override
        public void onFinish() {
            try {
                if (!failed)
                    timeView.setText("—:—:--");//表示时间到了
            } catch (Exception ex1) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                StringBuffer strBuff = new StringBuffer();
                // Breaks the whole seconds into days, hours, minutes and seconds. For example,
                // 93784 s gives second 4, minute 1563 % 60 = 3, hour 26 % 24 = 2 and day 1, shown
                // as 1天2时3分4秒.
                long seconds = millisUntilFinished / 1000;
                long second = seconds % 60;
                long minute = (((seconds - second) / 60) % 60);
                long hour = ((((seconds - second) / 60) - minute) / 60) % 24;
                long day = (((((seconds - second) / 60) - minute) / 60) - hour) / 24;
                // Days appear only when at least one is left; hours, minutes and seconds always
                // appear, without zero padding.
                if (day > 0)
                    strBuff.append(day).append("天");
                strBuff.append(hour).append("时");
                strBuff.append(minute).append("分");
                strBuff.append(second).append("秒");
                timeView.setText(strBuff);
            } catch (Exception ex1) {
                failed = true;
            }
        }
    }

}
