/*
 * Shows the entry rows of a project detail screen and opens the matching child screen when one is
 * tapped. onCreate reads the project id and flags from the fragment arguments; onAttach hands
 * dataHandler to the host activity, which later posts a map of project fields that overwrites
 * prjId and fills the counts, guarantee text, financing amount and early-exit reminder. The isSmxx
 * flag runs through every step: it switches labels in onViewCreated and initView, hides the
 * repayment plan row, and picks the request codes that onClick puts in the Intent for
 * ManageFinanceInfoChildActivity.
 */
package com.galrorel.finance.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.activity.ManageFinanceInfoActivity;
import com.galrorel.finance.activity.ManageFinanceInfoChildActivity;

import java.util.HashMap;

/**
 * 标的详情--各模块的跳转入口
 */
@NBSInstrumented
public class ManageFinanceInfoSecondFragment extends BaseFragment {
    /**
     * These string fields stay null until the first data message arrives.
     */
    String guaranteeTips;//标的保障信息
    String xprjShowName;
    String isEarlyQuit; //控制是否显示“该标的可能提前退出”文字
    private String canInvest;
    String todayInvestCount;
    String demandAmount;
    private String prjId;
    private String limitMoney;

    /**
     * Clickable rows routed by onClick; each sits above its own label TextView bound further down.
     */
    @BindView(R.id.rLPrjDetail)             //标的详情
    RelativeLayout rLPrjDetail;
    @BindView(R.id.rLSecurityInfo)          //安全保障
    RelativeLayout rLSecurityInfo;
    @BindView(R.id.rLPrjJinDu)              //标的进度
    RelativeLayout rLPrjJinDu;
    @BindView(R.id.InvestRecord)          //投资记录
    RelativeLayout InvestRecord;
    @BindView(R.id.tvInvestRecord)
    TextView tvInvestRecord;
    @BindView(R.id.tvInvestRecordCount)
    TextView tvInvestRecordCount;

    @BindView(R.id.rLRepaymentPlan)
    RelativeLayout rLRepaymentPlan;
    @BindView(R.id.tvRepaymentPlan)
    TextView tvRepaymentPlan;

    @BindView(R.id.tvPrjDetail)
    TextView tvPrjDetail;
    @BindView(R.id.tvSecurityInfo)
    TextView tvSecurityInfo;
    @BindView(R.id.tvPrjJinDu)
    TextView tvPrjJinDu;

    @BindView(R.id.tvSafeGuardLeft)
    TextView tvSafeGuardLeft;
    @BindView(R.id.tvSafeGuardRight)
    TextView tvSafeGuardRight;
    @BindView(R.id.tvRemindLeft)
    TextView tvRemindLeft;
    @BindView(R.id.tvRemindRight)
    TextView tvRemindRight;
    @BindView(R.id.tvRongziLeft)
    TextView tvRongziLeft;
    @BindView(R.id.tvRongzight)
    TextView tvRongzight;

    @BindView(R.id.lLRemind)
    LinearLayout lLRemind;
    @BindView(R.id.lLRongzi)
    LinearLayout lLRongzi;

    @BindView(R.id.lineRemind)
    View lineRemind;
    @BindView(R.id.lineRong)
    View lineRong;
    @BindView(R.id.linePrjJinDu)
    View linePrjJinDu;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    private boolean isSuDuiTong = false;//是否是速兑通的标的

    /**
     * Starts as "0" and is replaced by whatever the data message holds under is_xlb, including
     * null.
     */
    private String isXlb = "0";
    /**
     * Set from the isSMXX argument in onCreate; when true it selects the alternate labels, hides
     * the repayment plan row and makes onClick send codes 111 to 114 instead of 106 to 110.
     */
    private boolean isSmxx = false;
    @BindView(R.id.vLine)
    View vLine;

    public ManageFinanceInfoSecondFragment() {
    }

    /**
     * Left empty; the data for this fragment comes through dataHandler instead.
     */
    @Override
    public void initData(Bundle de) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The financing amount label is chosen here, once the views exist, because the flag was
        // already set in onCreate.
        if (isSmxx) {
            tvRongziLeft.setText(getActivity().getResources().getString(R.string.finance_txt_financial_amount_open));
        } else {
            tvRongziLeft.setText(getActivity().getResources().getString(R.string.finance_txt_financial_amount));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Gives the host activity the handler it posts project data to. The cast means this
        // fragment can only be attached to a ManageFinanceInfoActivity; any other host throws
        // ClassCastException.
        super.onAttach(context);
        ((ManageFinanceInfoActivity) context).setDataHandler(dataHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance_info_second_model;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them prjId stays null and both flags keep their false
        // defaults until a data message supplies prj_id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            prjId = bundle.getString("prj_id");
            isSuDuiTong = bundle.getBoolean("isSuDuiTong", false);
            limitMoney = bundle.getString("limitMoney");
            canInvest = bundle.getString("canInvest");
            isSmxx = bundle.getBoolean("isSMXX", false);
        }
    }

    @Override
    public void initView() {
        // Relabels three rows and hides the repayment plan row and its divider in SMXX mode; in
        // normal mode nothing is changed, so the layout's own texts remain.
        if (isSmxx) {
            tvPrjDetail.setText(getActivity().getResources().getString(R.string.finance_txt_product_introduce));
            tvPrjJinDu.setText(getActivity().getResources().getString(R.string.finance_txt_common_question));
            tvInvestRecord.setText(getActivity().getResources().getString(R.string.finance_txt_add_list));
            rLRepaymentPlan.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
    }

    //接收Activity传来的标的数据
    public Handler dataHandler = new Handler() {
        // Created with the no-argument Handler constructor, so messages are handled on the looper
        // of the thread that constructs the fragment. Each message carries the project fields, and
        // the views are updated directly from them.
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be a HashMap of strings, or this cast throws ClassCastException; a null
            // obj makes the first get throw NullPointerException.
            HashMap<String, String> map = (HashMap<String, String>) msg.obj;

            // Each field is re-read on every message; a key missing from the map sets its field to
            // null, so prjId from the arguments can be replaced by null here.
            isXlb = map.get("is_xlb");
            prjId = map.get("prj_id");              //标的id
            todayInvestCount = map.get("today_invest_count");
            isEarlyQuit = map.get("is_early_quit");
            guaranteeTips = map.get("guarantee_tips");
            xprjShowName = map.get("xprj_show_name");
            demandAmount = map.get("demand_amount");

            // Count shown only when non-empty and not "0": for example "3" becomes "3" followed by
            // the count suffix string, while "0" or null leaves the previous text unchanged.
            if (!StringUtils.isEmpty(todayInvestCount) && !todayInvestCount.equals("0")) {
                tvInvestRecordCount.setText(todayInvestCount + getActivity().getResources().getString(R.string.account_title_count_remian));
            }

            if (!StringUtils.isEmpty(guaranteeTips)) {
                tvSafeGuardRight.setText(guaranteeTips);
            }

            // The financing amount text is written as received, with no formatting.
            if (!StringUtils.isEmpty(demandAmount)) {
                tvRongzight.setText(demandAmount);
            }

            // Only the value "1" shows the reminder, with SMXX or normal wording; any other value,
            // empty or null hides the row and its divider. Nothing here sets them visible again,
            // so once hidden they stay hidden for later messages.
            if (!StringUtils.isEmpty(isEarlyQuit) && isEarlyQuit.equals("1")) {
                if (isSmxx) {
                    tvRemindLeft.setText(getActivity().getResources().getString(R.string.finance_txt_is_early_quit_smxx));
                } else {
                    tvRemindLeft.setText(getActivity().getResources().getString(R.string.finance_txt_is_early_quit));
                }
            } else {
                lLRemind.setVisibility(View.GONE);
                lineRemind.setVisibility(View.GONE);
            }

            // Rerun at the end of each message so the SMXX labels and hidden rows are applied
            // again after the fields change.
            initView();
        }
    };

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        // Ignores the argument and always passes true, so the menu of this fragment counts as
        // visible whatever the caller asks.
        super.setMenuVisibility(true);
    }

    @OnClick({R.id.rLPrjDetail, R.id.rLSecurityInfo, R.id.rLPrjJinDu, R.id.rLRepaymentPlan,R.id.InvestRecord})
    public void onClick(View view) {
        // The enter and exit calls bracket the handler for the click tracing library; exit sits
        // after the switch so every branch, including an unmatched id, reaches it.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent;
        switch (view.getId()) {
            case R.id.rLPrjDetail:              //标的详情
                // Every branch sends prj_id, a prjName title and a numeric code to the same child
                // activity, which receives the screen type only through that code; here 111 stands
                // for SMXX and 106 for normal.
                intent = new Intent(getActivity(), ManageFinanceInfoChildActivity.class);
                intent.putExtra("prj_id", prjId);
                if (isSmxx) {
                    intent.putExtra("prjName", getActivity().getString(R.string.finance_txt_product_introduce));
                    intent.putExtra("code", 111);
                } else {
                    intent.putExtra("prjName", getActivity().getString(R.string.finance_txt_base_title));
                    intent.putExtra("code", 106);
                }

                getActivity().startActivity(intent);
                break;
            case R.id.rLSecurityInfo:           //标的保障
                intent = new Intent(getActivity(), ManageFinanceInfoChildActivity.class);
                if (isSmxx) {
                    intent.putExtra("code", 112);
                } else {
                    intent.putExtra("code", 107);
                }
                intent.putExtra("prjName", getActivity().getString(R.string.finance_txt_security_ensure));
                intent.putExtra("prj_id", prjId);
                getActivity().startActivity(intent);
                break;
            case R.id.rLPrjJinDu:               //项目进度
                intent = new Intent(getActivity(), ManageFinanceInfoChildActivity.class);
                if (isSmxx) {
                    intent.putExtra("code", 113);
                    intent.putExtra("prjName", getActivity().getString(R.string.finance_txt_common_question));
                } else {
                    intent.putExtra("prjName", getActivity().getString(R.string.finance_txt_project_progress));
                    intent.putExtra("code", 108);
                }
                intent.putExtra("prj_id", prjId);
                getActivity().startActivity(intent);
                break;
            // Always code 109 with no SMXX variant, because in SMXX mode initView hides this row.
            case R.id.rLRepaymentPlan:          //还款计划
                intent = new Intent(getActivity(), ManageFinanceInfoChildActivity.class);
                intent.putExtra("code", 109);
                intent.putExtra("prjName", getActivity().getString(R.string.finance_txt_repayment_plan));
                intent.putExtra("prj_id", prjId);
                getActivity().startActivity(intent);
                break;
            case R.id.InvestRecord:          //投资记录
                intent = new Intent(getActivity(), ManageFinanceInfoChildActivity.class);
                if (isSmxx) {
                    intent.putExtra("code", 114);
                    intent.putExtra("prjName", getActivity().getString(R.string.finance_txt_add_list));
                } else {
                    intent.putExtra("prjName", getActivity().getString(R.string.finance_txt_invest_record));
                    intent.putExtra("code", 110);
                }
                intent.putExtra("prj_id", prjId);
                getActivity().startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
