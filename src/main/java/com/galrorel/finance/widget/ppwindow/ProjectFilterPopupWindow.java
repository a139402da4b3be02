/*
 * A drop-down popup that shows three groups of filter tags (business type, time limit, repayment
 * way) and passes the chosen keys to a ResultCallback on submit. bindData stores the option lists
 * and group headings from a server result. showAt copies those lists into the tag adapters,
 * reloads the tags and shows the window, so bindData must run first for any tags to appear. Each
 * group's select listener turns the selected positions into a comma-terminated key string kept in
 * a field. Submit swaps "0," in for any empty group, strips the trailing commas, calls onLoad and
 * resets the fields, and clear-all sets them through onComplete.
 */
package com.galrorel.finance.widget.ppwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.baseutilslibary.widget.popup.BasePopupWindow;
import com.galrorel.common.bean.FinancePrjListItem;
import com.galrorel.common.callback.VoidCallback;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.flowtag.FlowTagLayout;
import com.galrorel.common.widget.flowtag.OnTagsSelectedListener;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.ResultCallback;
import com.galrorel.finance.adapter.FlowTagAdapter;
import com.galrorel.finance.model.FinancePrjListItemJson;

import java.util.List;

/**
 * 项目筛选
 */

public class ProjectFilterPopupWindow extends BasePopupWindow implements VoidCallback {
    /**
     * Each selection holds the chosen keys joined with a trailing comma, such as "3,5,". An empty
     * string means nothing has been chosen since the last submit or every tag of the group was
     * deselected, and onComplete sets "0," instead. Submit cuts the last character, so any
     * non-empty value must end with a comma.
     */
    String selectedBusinessTypes = "";
    /**
     * Same format and rules as the field above, for the time limit group and the repayment way
     * group below.
     */
    String selectedTimeLimits = "";
    String selectedRepayWays = "";
    private View contentView;
    private FlowTagLayout typeFlowTag;
    private FlowTagLayout timeFlowTag;
    private FlowTagLayout repayFlowTag;
    private ScrollView scrollView;
    private TextView backgroundView;
    private LinearLayout flowTagContainer;
    private TextView businessTypeText;
    private TextView timeLimitText;
    private TextView repayWayText;
    /**
     * These stay null until bindData finds a non-null list for them. refreshTags only copies a
     * list that StringUtils.isListEmpty does not report as empty.
     */
    private List<FinancePrjListItem> businessTypes;
    private List<FinancePrjListItem> timeLimits;
    private List<FinancePrjListItem> repayWays;
    private FlowTagAdapter<FinancePrjListItem> typeAdapter;
    private FlowTagAdapter<FinancePrjListItem> timeAdapter;
    private FlowTagAdapter<FinancePrjListItem> repayAdapter;
    /**
     * While this is null, submit neither reports nor resets the selections.
     */
    private ResultCallback listener;

    public ProjectFilterPopupWindow(Activity context) {
        super(context);
        // Inflated with no parent, so the window itself sizes the content through the width and
        // height set below.
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ppw_flow_tag, null);
        typeFlowTag = ((FlowTagLayout) contentView.findViewById(R.id.ftlType));
        timeFlowTag = ((FlowTagLayout) contentView.findViewById(R.id.ftlTime));
        repayFlowTag = ((FlowTagLayout) contentView.findViewById(R.id.ftlRepaymentMethod));
        flowTagContainer = ((LinearLayout) contentView.findViewById(R.id.llFlowTag));
        businessTypeText = ((TextView) contentView.findViewById(R.id.tvBusinessType));
        timeLimitText = (TextView) contentView.findViewById(R.id.tvTimeLimit);
        repayWayText = (TextView) contentView.findViewById(R.id.tvRepayWay);
        backgroundView = ((TextView) contentView.findViewById(R.id.tvBackground));
        scrollView = (ScrollView) contentView.findViewById(R.id.svLabel);
        // A tap on the background view dismisses the popup.
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracing enter and exit calls bracket the handler's work; new code belongs
                // between them.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        Display display = context.getWindowManager().getDefaultDisplay();
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is 80% of the display height, truncated to int; for example, a 1920 px
        // display gives 1536.
        this.setHeight((int) (display.getHeight() * 0.8));

        this.setFocusable(true);
        // The color is ARGB black with alpha 0xb0, which is 176 of 255, or about 69% opaque, so
        // the screen behind shows dimmed.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setOutsideTouchable(true);

        typeAdapter = new FlowTagAdapter<>(context);
        typeFlowTag.setTagCheckedMode(2);
        typeFlowTag.setAdapter(typeAdapter);
        typeFlowTag.setOnTagSelectListener(new OnTagsSelectedListener() {
            @Override
            public void onTagsSelected(FlowTagLayout parent, List<Integer> positionList) {
                String str = "";
                if (positionList != null && positionList.size() > 0) {
                    for (int i : positionList) {
                        for (int j = 0; j < businessTypes.size(); j++) {
                            FinancePrjListItem item = (FinancePrjListItem) parent.getAdapter().getItem(i);
                            if (businessTypes.get(j).getV().equals(item.getV())) {
                                str += businessTypes.get(j).getK() + ",";
                            }
                        }
                    }
                }
                // A null or empty position list stores "", which submit later sends as "0".
                selectedBusinessTypes = str;
            }
        });

        timeAdapter = new FlowTagAdapter<>(context);
        timeFlowTag.setTagCheckedMode(2);
        timeFlowTag.setAdapter(timeAdapter);
        timeFlowTag.setOnTagSelectListener(new OnTagsSelectedListener() {
            @Override
            public void onTagsSelected(FlowTagLayout parent, List<Integer> positionList) {
                String str = "";
                if (positionList != null && positionList.size() > 0) {
                    for (int i : positionList) {
                        for (int j = 0; j < timeLimits.size(); j++) {
                            FinancePrjListItem item = (FinancePrjListItem) parent.getAdapter().getItem(i);
                            if (timeLimits.get(j).getV().equals(item.getV())) {
                                str += timeLimits.get(j).getK() + ",";
                            }
                        }
                    }
                }
                selectedTimeLimits = str;
            }
        });

        repayAdapter = new FlowTagAdapter<>(context);
        repayFlowTag.setTagCheckedMode(2);
        repayFlowTag.setAdapter(repayAdapter);
        repayFlowTag.setOnTagSelectListener(new OnTagsSelectedListener() {
            @Override
            public void onTagsSelected(FlowTagLayout parent, List<Integer> positionList) {
                String str = "";
                if (positionList != null && positionList.size() > 0) {
                    for (int i : positionList) {
                        for (int j = 0; j < repayWays.size(); j++) {
                            FinancePrjListItem item = (FinancePrjListItem) parent.getAdapter().getItem(i);
                            if (repayWays.get(j).getV().equals(item.getV())) {
                                str += repayWays.get(j).getK() + ",";
                            }
                        }
                    }
                }
                selectedRepayWays = str;
            }
        });

        contentView.findViewById(R.id.btClearAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Registering this window before clearAllTags lets the clear report reach
                // onComplete. Any single report resets all three selections to "0,".
                typeFlowTag.setFlowTagClearListener(ProjectFilterPopupWindow.this);
                typeFlowTag.clearAllTags();

                timeFlowTag.setFlowTagClearListener(ProjectFilterPopupWindow.this);
                timeFlowTag.clearAllTags();

                repayFlowTag.setFlowTagClearListener(ProjectFilterPopupWindow.this);
                repayFlowTag.clearAllTags();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        contentView.findViewById(R.id.btSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The three strings are only reset inside this branch, after onLoad has run.
                if (listener != null) {
                    // an empty selection is sent as "0"; the trailing comma is cut off below
                    if (selectedBusinessTypes.length() == 0) {
                        selectedBusinessTypes = "0,";
                    }
                    if (selectedTimeLimits.length() == 0) {
                        selectedTimeLimits = "0,";
                    }
                    if (selectedRepayWays.length() == 0) {
                        selectedRepayWays = "0,";
                    }
                    // Cutting the last character drops the trailing comma: "3,5," becomes "3,5",
                    // and an empty group, first set to "0,", becomes "0".
                    listener.onLoad(selectedBusinessTypes.substring(0, selectedBusinessTypes.length() - 1), selectedTimeLimits.substring(0, selectedTimeLimits.length() - 1), selectedRepayWays.substring(0, selectedRepayWays.length() - 1));
                    // Resetting means a later submit with no new choices sends "0" for every
                    // group, even though the tags may still look selected.
                    selectedBusinessTypes = "";
                    selectedTimeLimits = "";
                    selectedRepayWays = "";
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * A list that is empty or not yet bound leaves its adapter with the tags it already had.
     */
    private void refreshTags() {
        if (!StringUtils.isListEmpty(businessTypes)) {
            typeAdapter.replaceAll(businessTypes);
        }
        if (!StringUtils.isListEmpty(timeLimits)) {
            timeAdapter.replaceAll(timeLimits);
        }
        if (!StringUtils.isListEmpty(repayWays)) {
            repayAdapter.replaceAll(repayWays);
        }
    }

    /**
     * property and gravity are passed to showAsDropDown as its x and y offsets from the anchor,
     * and rectInScreen is not read.
     */
    public void showAt(View anchor, int property, int gravity, int rectInScreen) {
        // The window scrolls back to the top on every show, before the tags are refreshed.
        scrollView.scrollTo(0, 0);
        refreshTags();
        // Reloading after replaceAll redraws each group from the lists just copied in.
        typeFlowTag.reloadTags();
        timeFlowTag.reloadTags();
        repayFlowTag.reloadTags();
        showAsDropDown(anchor, property, gravity);

    }

    /**
     * Only a result whose getBoolen equals "1" is used. Any exception is caught and printed, so a
     * failure partway through keeps whatever lists were already assigned and leaves the headings
     * unchanged.
     */
    public void bindData(FinancePrjListItemJson result) {
        try {
            if (result != null && result.getBoolen().equals("1")) {
                if (result.getData() != null) {
                    if (result.getData().getPrj_business_type() != null && result.getData().getPrj_business_type().getList() != null) {
                        // A list is replaced only when the result carries a non-null one;
                        // otherwise the previous list stays.
                        businessTypes = result.getData().getPrj_business_type().getList();
                    }

                    if (result.getData().getTime_limit() != null && result.getData().getTime_limit().getList() != null) {
                        timeLimits = result.getData().getTime_limit().getList();
                    }

                    if (result.getData().getRepay_way() != null && result.getData().getRepay_way().getList() != null) {
                        repayWays = result.getData().getRepay_way().getList();
                    }
                }

                // A heading is changed only when its name is not empty, so the layout's text
                // remains otherwise.
                if (!StringUtils.isEmpty(result.getData().getPrj_business_type().getName())) {
                    businessTypeText.setText(result.getData().getPrj_business_type().getName());
                }
                if (!StringUtils.isEmpty(result.getData().getTime_limit().getName())) {
                    timeLimitText.setText(result.getData().getTime_limit().getName());
                }
                if (!StringUtils.isEmpty(result.getData().getRepay_way().getName())) {
                    repayWayText.setText(result.getData().getRepay_way().getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onComplete() {
        // Called when a group reports that its tags were cleared; "0," is what submit would have
        // substituted for an empty group, and it reduces to "0" when sent.
        selectedBusinessTypes = "0,";
        selectedTimeLimits = "0,";
        selectedRepayWays = "0,";
    }
}
