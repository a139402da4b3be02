/*
 * Shows the detail screen of one investment project, filling a shared set of bound views from one
 * of two server payloads chosen by the isSMXX argument. The presenter fetches data in refreshData
 * on every resume and hands it back to handleInfoJson (rendered by renderInfo) or handleDetailJson
 * (rendered by renderDetailData). Each render may start a BidCountDownTimer, whose onFinish moves
 * the stored status one step forward and renders again. Risk-assessment, device and cannot-invest
 * dialogs are all queued on DialogQueueManager queue 10007, which the handlers mark ready only
 * after data arrives. Each render also posts the data on EventBus as 11000 or 11001.
 */
package com.galrorel.finance.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.baseutilslibary.model.IndexedItem;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.bean.DialogManagerBean;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.DeviceAddView;
import com.galrorel.common.utils.DialogQueueManager;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.activity.ManageFinanceInfoActivity;
import com.galrorel.finance.animation.AnimationHelper;
import com.galrorel.finance.model.FinaceInfoDetail;
import com.galrorel.finance.model.FinanceInfoData;
import com.galrorel.finance.model.FinanceInfoDetailData;
import com.galrorel.finance.model.FinanceInfoDetailJsonModel;
import com.galrorel.finance.model.FinanceInfoJsonModel;
import com.galrorel.finance.model.RiskAssessData;
import com.galrorel.finance.presenter.ManageFinanceInfoFirstPresenter;
import com.galrorel.router.routerlib.Router;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目详情主界面
 */

public class ManageFinanceInfoFirstFragment extends BaseFragment<ManageFinanceInfoFirstPresenter> {

    /**
     * Changed only in handleInfoJson, and only when the payload's is_xlb is non-empty; otherwise
     * it keeps its previous value, starting at "0".
     */
    public String xlbFlag = "0";//是否新理宝 1是 0否
    /**
     * Changed only in handleInfoJson, and only when the payload's is_jjs is non-empty, so an empty
     * field leaves the earlier value.
     */
    public String jjsFlag = "0";//是否尽早盛 1是 0否
    /**
     * Overwritten on every handleInfoJson call with the payload's prj_type, including null.
     */
    public String prjType;

    /**
     * Read from the "isSMXX" argument in initView; it decides which loader refreshData calls,
     * which labels initView sets and which branch the countdown's onFinish takes.
     */
    boolean isSmxx;//是否私募项目

    /**
     * Views injected by ButterKnife from the layout given by getLayoutId; both render paths write
     * into the same views, and initView relabels several of them per path.
     */
    @BindView(R.id.tv_base_rate)
    TextView tvBaseRate;//基本利率
    @BindView(R.id.tv_base_rate_percent)
    TextView tvBaseRatePercent;//基本利率百分号...
    @BindView(R.id.img_down)
    ImageView imgDown;//下降箭头
    @BindView(R.id.tv_addition_rate)
    TextView tvAdditionRate;//加息利率
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;//进度
    @BindView(R.id.tv_progress_data)
    TextView tvProgressData;//进度数据
    @BindView(R.id.tv_time_limit)
    TextView tvTimeLimit;//投资期限(数据)
    @BindView(R.id.tv_time_limit_unit)
    TextView tvTimeLimitUnit;//投资期限（单位）
    @BindView(R.id.main_view)
    LinearLayout mainView;
    @BindView(R.id.tv_reward)
    TextView tvReward;//加息（数据）
    @BindView(R.id.ll_reward)
    LinearLayout llReward;//加息的linearlayout
    @BindView(R.id.tv_reward_inv)
    TextView tvRewardInv;//加息（数据）
    @BindView(R.id.tv_reward_left)
    TextView tvRewardLeft;//加息（单位）
    @BindView(R.id.tv_reward_percent)
    TextView tvRewardPercent;//加息后的百分号...
    @BindView(R.id.tv_reward_right)
    TextView tvRewardRight;//项目状态
    @BindView(R.id.tv_remaining_amount_left)
    TextView tvRemainingAmountLeft;//剩余金额（单位）
    @BindView(R.id.tv_remaining_amount)
    TextView tvRemainingAmount;//剩余金额
    @BindView(R.id.tv_prj_status_left)
    TextView tvPrjStatusLeft;//项目状态（单位）
    @BindView(R.id.tv_prj_status_right)
    TextView tvPrjStatusRight;//项目状态
    @BindView(R.id.tv_qitou_left)
    TextView tvQiTouLeft;//起投金额
    @BindView(R.id.tv_qitou_right)
    TextView tvQiTouRight;
    @BindView(R.id.line_finish_time)
    View lineFinishTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.tv_finish_time_left)
    TextView tvFinishTimeLeft;
    @BindView(R.id.tv_finish_time_right)
    TextView tvFinishTimeRight;

    @BindView(R.id.ll_top_weight)
    LinearLayout llTopWeight;

    @BindView(R.id.rl_bottom_weight)
    RelativeLayout rlBottomWeight;

    @BindView(R.id.r_r_remind)
    RelativeLayout rRRemind;

    @BindView(R.id.r_r_time)
    LinearLayout rRTime;//时间轮廊主体部分

    @BindView(R.id.tv_remind)
    TextView tvRemind;

    @BindView(R.id.tv_time_unit)
    TextView tvTimeUnit;//投资单位

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_begin)
    TextView tvBegin;//开始时间
    @BindView(R.id.tv_end)
    TextView tvEnd;//结束时间
    @BindView(R.id.tv_center_time)
    TextView tvCenterTime;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_line)
    TextView tvEndLine;
    @BindView(R.id.tv_begin_line)
    TextView tvBeginLine;
    @BindView(R.id.tv_period)
    TextView tvPeriod;//投资期限左
    @BindView(R.id.ll_reward2)
    LinearLayout llReward2;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_slide)
    TextView tvSlide;

    @BindView(R.id.tv_dot_begin)
    ImageButton tvDotBegin;
    @BindView(R.id.tv_dot_center)
    ImageButton tvDotCenter;
    @BindView(R.id.tv_dot_end)
    ImageButton tvDotEnd;

    private String prjId;

    /**
     * Shared by the checkbox listener and the confirm button of the alertType "1" dialog: the
     * listener keeps it in step with the checkbox, and confirm submits only while it is true. Its
     * initial true is also the checkbox's starting state.
     */
    boolean riskChecked = true;//是否勾选风险提示函

    /**
     * The risk fields below are filled from RiskAssessData by both handleInfoJson and
     * handleDetailJson and are read when showRiskDialog builds its dialogs.
     */
    private String isShowRisk;
    private String isCompel;//0:不强制，1:强制
    private String assessUrl;//风险测评链接
    private String riskMsg;//风险测评弹窗提示信息
    private String isCg;
    private String alertType;
    private String riskUrl;
    private String riskProtocolCompel;//是否需要用户勾选风险提示书
    private String assessSwitchCompel;//是否需要风险测评 1.是

    /**
     * Each dialog is built on first need and then reused, so its texts and listeners are those
     * captured when it was first created.
     */
    private Dialog assessDialog; //风险测评
    private Dialog riskAgainDialog; //风险测评:提示再次测评
    private Dialog riskCheckDialog; //风险测评：勾选风险告知书弹框
    private Dialog prjDetailGuideDialog;
    private Dialog investBlockDialog;//无法投资时的弹框

    /**
     * Latest ordinary-project data; the countdown's onFinish changes its bid status in place and
     * renders it again.
     */
    private FinanceInfoData infoData;
    /**
     * Latest isSmxx data, assembled in handleDetailJson; the countdown's onFinish changes its
     * status in place.
     */
    private FinanceInfoDetailData detailData;

    /**
     * Set in renderInfo from is_deposit; a "0" here (or in isCg) lets showCannotInvestDialog warn
     * a logged-in user.
     */
    String isDeposit;

    private int screenWidth;//屏幕宽度

    /**
     * At most one timer is kept: every render path cancels the existing one before starting a new
     * one, so two countdowns never write the same text view.
     */
    private BidCountDownTimer countDownTimer;//倒计时

    private boolean isSuDuiTong = false;
    private String cgState = "";
    private String depositoryUrl = "";

    public ManageFinanceInfoFirstFragment() {
    }

    /**
     * Picks the loader by isSmxx; the presenter later delivers the result to handleDetailJson or
     * handleInfoJson, which render it and re-evaluate the dialogs.
     */
    public void refreshData() {
        if (isSmxx)
            getP().loadFinanceDetail(prjId);
        else
            getP().loadFinanceInfo(prjId);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs the device dialog check, an optional one-time page refresh through the host activity
     * and then a data reload, on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The dialog type is read once here, falling back to 0 when no global state exists, and is
        // passed to buildDialogBean below.
        int finance_detail_banner_show = GlobalState.current == null ? 0 : GlobalState.current.pendingDialogType;
        // The device dialog is queued only when pendingDialogType is nonzero and DeviceAddView still allows
        // showing.
        if (GlobalState.current.pendingDialogType != 0)
            if (DeviceAddView.getInstance(getActivity()).canShow()) {
                DialogManagerBean deviceDialog = DeviceAddView.getInstance(getActivity()).buildDialogBean(getActivity(), finance_detail_banner_show);
                // Queued on the same queue 10007 as the risk and cannot-invest dialogs;
                // setCanShow(false) follows only when a real dialog was built, so later resumes
                // don't queue it again until the cannot-invest dismissal sets it back to true.
                deviceDialog.setPriority(2);
                DialogQueueManager.getInstance(getActivity()).addDialog(deviceDialog, 10007, false);
                if (deviceDialog.getDialog() != null) {
                    DeviceAddView.getInstance(getActivity()).setCanShow(false);
                }
            }

        // flagP is a one-shot request: the activity page is refreshed once and the flag is cleared
        // so the next resume skips it.
        if (GlobalState.current.flagP) {
            ((ManageFinanceInfoActivity) getActivity()).refreshPage();
            GlobalState.current.flagP = false;
        }
        refreshData();
    }

    /**
     * Counts whole calendar months between two yyyy-MM-dd strings by comparing year*12+month and
     * ignoring the day of month. For example, a start in November and an end in February of the
     * next year give (Y+1)*12+1 minus Y*12+10, which is 3. The 1900 offset of Date.getYear cancels
     * in the subtraction. If either string can't be parsed, the result stays "0".
     */
    public String monthsBetween(String startTime, String endTime) {
        String monthVal = "0";
        Date beginDate;
        Date endDate;
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            beginDate = sf.parse(startTime);
            endDate = sf.parse(endTime);
            int m1 = endDate.getYear() * 12 + endDate.getMonth();
            int m2 = beginDate.getYear() * 12 + beginDate.getMonth();
            monthVal = String.valueOf(m1 - m2);
        } catch (ParseException e) {
            // 日期无法解析时返回"0"
        }

        return monthVal;
    }

    /**
     * Reads the project id and the two path flags from the arguments, then sets the left-hand
     * labels that differ between paths. The same views carry different meanings: on the ordinary
     * path the reward row shows project state and the status row shows start info, while the
     * isSmxx path swaps them.
     */
    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            prjId = bundle.getString("prj_id");
            isSuDuiTong = bundle.getBoolean("isSuDuiTong", false);
            isSmxx = bundle.getBoolean("isSMXX", false);
        }
        if (isSmxx) {
            tvPrjStatusLeft.setText(getActivity().getResources().getString(R.string.finance_txt_project_state));
            tvRewardLeft.setText(getActivity().getResources().getString(R.string.finance_txt_addon_rate_left));
            tvRemainingAmountLeft.setText(getActivity().getResources().getString(R.string.finance_txt_remaining_amount));
        } else {
            tvRewardLeft.setText(getActivity().getResources().getString(R.string.finance_txt_project_state));
            tvPrjStatusLeft.setText(getActivity().getResources().getString(R.string.finance_txt_project_start));
            tvQiTouLeft.setText(getActivity().getResources().getString(R.string.account_txt_repayment_way));
            tvTimeUnit.setText(getActivity().getResources().getString(R.string.common_txt_project_limit));
        }
        // Stored once per view creation from ScreenUtils.
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance_info_first_model;
    }

    @Override
    public ManageFinanceInfoFirstPresenter newP() {
        return new ManageFinanceInfoFirstPresenter();
    }

    //处理项目详情
    private void renderInfo(FinanceInfoData data) {
        // Fills every view from ordinary-project data; with null data only the cannot-invest check
        // and the event post run. The reward and period rows are only ever made visible here,
        // never hidden again, so a later render with a zero rate leaves them showing.
        if (data != null) {
            String bid_status = data.getBid_status();
            data.getPrj_name();
            data.getPrj_business_type_name();
            tvBaseRate.setText(data.getBase_rate());

            tvBaseRatePercent.setVisibility(View.VISIBLE);

            isDeposit = data.getIs_deposit();
            String reward_money_rate = data.getReward_money_rate();
            if (!StringUtils.isEmpty(reward_money_rate)) {
                // The rate must be numeric text, because Double.valueOf throws on anything else;
                // "0" or a negative value leaves the reward views in their current state.
                if (Double.valueOf(reward_money_rate) > 0) {//默认字段给0啦
                    llReward.setVisibility(View.VISIBLE);
                    tvAdditionRate.setVisibility(View.VISIBLE);
                    tvReward.setText(reward_money_rate);
                    tvRewardInv.setText(reward_money_rate);
                }
            }
            //===================================投资周期
            String fundraise_day_left_num = data.getFundraise_day_left_num();
            String fundraise_day_num = data.getFundraise_day_num();
            // Status "1" shows the total fundraising days and other statuses show the days left;
            // an empty or "0" count leaves the period row unchanged. For example, status "1" with
            // fundraise_day_num "7" shows the period label, then 7, then the day unit.
            if (!StringUtils.isEmpty(bid_status) && bid_status.equals("1") && !StringUtils.isEmpty(fundraise_day_num)) {
                if (!fundraise_day_num.equals("0")) {
                    tvPeriod.setText(getString(R.string.finance_txt_period) + fundraise_day_num + getString(R.string.common_txt_day));
                    tvPeriod.setVisibility(View.VISIBLE);
                    llReward2.setVisibility(View.VISIBLE);
                }
            } else {
                if (!StringUtils.isEmpty(fundraise_day_left_num) && !fundraise_day_left_num.equals("0")) {
                    tvPeriod.setText(getString(R.string.finance_txt_period) + fundraise_day_left_num + getString(R.string.common_txt_day));
                    tvPeriod.setVisibility(View.VISIBLE);
                    llReward2.setVisibility(View.VISIBLE);
                }
            }

            //===================================
            String wan_yuan_income = data.getWan_yuan_income();
            // The reminder is the income part followed by the credit part; each is added only when
            // its field is non-empty, and with both empty the reminder is cleared to "".
            String wan_yuan_credit = data.getWan_yuan_credit();//投资每万元获得积分
            String text = "";
            if (!StringUtils.isEmpty(wan_yuan_income)) {
                text = getActivity().getResources().getString(R.string.finance_txt_reward_remind) + wan_yuan_income + getActivity().getResources().getString(R.string.account_txt_yuan);
            }
            if (!StringUtils.isEmpty(wan_yuan_credit)) {
                text = text + getActivity().getResources().getString(R.string.account_txt_can_get_jifen) + wan_yuan_credit + getActivity().getResources().getString(R.string.finance_title_integral_info);
            }

            tvRemind.setText(text);
            String schedule = data.getSchedule();
            tvProgressData.setText(schedule + "%");
            if (!StringUtils.isEmpty(schedule)) {

                // The schedule must be an integer string for Integer.valueOf; the bar animates
                // from 0 up to that value on every render.
                int iTo = Integer.valueOf(schedule);
                AnimationHelper.animateProgress(progressBar, 0, iTo);
            }

            String time_limit = data.getTime_limit();
            String time_limit_unit = data.getTime_limit_unit();
            tvTimeLimit.setText(time_limit);
            tvTimeLimitUnit.setText(time_limit_unit);

            String remaining_amount = data.getRemaining_amount();

            tvRemainingAmount.setText(remaining_amount + getActivity().getResources().getString(R.string.finance_txt_yuan));
            String step_bid_amount = data.getStep_bid_amount();
            // The step amount is truncated to a whole number, so "100.9" shows as 100; with no
            // step amount it stays 0.
            int step_bid_amount_int = 0;
            if (!StringUtils.isEmpty(step_bid_amount)) {
                step_bid_amount_int = (int) Double.valueOf(step_bid_amount).doubleValue();
            }
            // When StringUtils.isPositiveNumber rejects the max amount, the text has no upper
            // bound, and it includes the step only if one was sent. Otherwise it names min, step
            // and max.
            if (!StringUtils.isPositiveNumber(data.getMax_bid_amount())) {
                //无上限
                if (!StringUtils.isEmpty(step_bid_amount)) {
                    tvPrjStatusRight.setText(data.getMin_bid_amount_raw() + getString(R.string.finance_txt_yuan_from_ketou_from) + step_bid_amount_int + getString(R.string.finance_txt_yuan_from_ketou_end));
                } else {
                    tvPrjStatusRight.setText(data.getMin_bid_amount_raw() + getString(R.string.account_txt_yuan_from));
                }

            } else {
                // 有上限
                tvPrjStatusRight.setText(data.getMin_bid_amount_raw() + getString(R.string.finance_txt_yuan_from_ketou_from) + step_bid_amount_int + getString(R.string.finance_txt_yuan_from_ketou_end) + getString(R.string.finance_txt_yuan_from_ketou_more) +
                        data.getMax_bid_amount_raw() + getString(R.string.account_txt_yuan));
            }

            // Center and end times both start as the repay time; the repay-way check below may
            // replace the center one.
            tvBeginTime.setText(data.getQixi_day());

            tvCenterTime.setText(data.getRepay_time());
            tvEndTime.setText(data.getRepay_time());

            //项目状态
            if (!StringUtils.isEmpty(bid_status) && bid_status.equals("2")) {
                tvRewardRight.setText(getActivity().getResources().getString(R.string.finance_txt_can_invest));
            } else if (!StringUtils.isEmpty(bid_status) && bid_status.equals("1")) {
                tvRewardRight.setText(getActivity().getResources().getString(R.string.finance_txt_wait_to_bid));
            } else if (!StringUtils.isEmpty(bid_status) && bid_status.equals("4")) {
                tvRewardRight.setText(getActivity().getResources().getString(R.string.finance_txt_wait_repayment));
            } else if (!StringUtils.isEmpty(bid_status) && bid_status.equals("3")) {
                tvRewardRight.setText(getActivity().getResources().getString(R.string.finance_tab_status_over));

                lineFinishTime.setVisibility(View.GONE);
                llFinishTime.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(bid_status) && bid_status.equals("5")) {
                tvRewardRight.setText(getActivity().getResources().getString(R.string.finance_txt_had_repayment));
            } else if (!StringUtils.isEmpty(bid_status) && bid_status.equals("7")) {
                tvRewardRight.setText(getActivity().getResources().getString(R.string.finance_tab_status_over));
            } else if (!StringUtils.isEmpty(bid_status) && bid_status.equals("8")) {
                tvRewardRight.setText(getActivity().getResources().getString(R.string.finance_txt_repaying));
            } else if (!StringUtils.isEmpty(bid_status) && bid_status.equals("99")) {
                tvRewardRight.setText(getActivity().getResources().getString(R.string.finance_txt_flowed_bid));
            } else {
                String bid_status_display = data.getBid_status_display();
                tvRewardRight.setText(bid_status_display);
            }

            String repay_way = data.getRepay_way();
            tvQiTouRight.setText(repay_way);
            // Only for this exact repay-way text, the end label changes and the center shows the
            // next repay time, labeled with the month count from the value date to that time via
            // monthsBetween.
            if ("按月等额本息".equals(repay_way)) {
                tvEnd.setText(getString(R.string.finance_txt_repayment_date_end));
                tvCenterTime.setText(data.getNext_repay_time());

                tvCenter.setText(String.format(getString(R.string.finance_txt_repayment_date_n), monthsBetween(data.getQixi_day(), data.getNext_repay_time())));
            }
            Long diffTime = 0L;
            String start_bid_time_diff = data.getStart_bid_time_diff();
            String end_bid_time_diff = data.getEnd_bid_time_diff();
            // A start diff of exactly "0" means bidding has started, so the end diff is used in
            // its place; onFinish relies on this by setting the start diff to "0" when status 1
            // turns into 2, making the next render count down to the end.
            if (!StringUtils.isEmpty(start_bid_time_diff) && start_bid_time_diff.equals("0")) {
                start_bid_time_diff = end_bid_time_diff;
            }
            //结束时间
            if (!StringUtils.isEmpty(bid_status) && bid_status.equals("2")) {
                tvFinishTimeLeft.setText(getActivity().getResources().getString(R.string.finance_txt_endtime));
                if (!StringUtils.isEmpty(start_bid_time_diff)) {
                    diffTime = Long.parseLong(start_bid_time_diff);
                    if (diffTime > 0) {
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                        countDownTimer = new BidCountDownTimer(
                                Math.abs(diffTime) * 1000 + 1000,
                                1000);
                        countDownTimer.start();
                    } else if (diffTime == 0) {
                        // A diff of exactly 0 marks the stored data as status "3" without
                        // rendering again, so the views keep their current text until the next
                        // load.
                        infoData.bid_status = "3";
                    }
                }
            } else if (!StringUtils.isEmpty(bid_status) && bid_status.equals("1")) {
                //距离开始时间
                tvFinishTimeLeft.setText(getActivity().getResources().getString(R.string.finance_txt_start));
                // For a project not yet open (status "1") the same timer counts down to the start;
                // a diff of 0 sets the status to "2" on the data object only.
                if (!StringUtils.isEmpty(start_bid_time_diff)) {
                    diffTime = Long.parseLong(start_bid_time_diff);
                    if (diffTime > 0) {
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                        countDownTimer = new BidCountDownTimer(
                                Math.abs(diffTime) * 1000 + 1000,
                                1000);
                        countDownTimer.start();
                    } else if (diffTime == 0) {
                        data.bid_status = "2";
                    }
                }
            }

        }
        // Runs even when data is null, and posts event 11000 with whatever data was passed,
        // including null.
        showCannotInvestDialog();
        EventBus.getDefault().post(new IndexedItem<>(11000, data));
    }

    //处理项目详情原数据
    public void handleInfoJson(FinanceInfoJsonModel table) {
        // The payload's data must be non-null, as it is dereferenced at once. Flags and infoData
        // are stored before renderInfo runs, while the risk fields are taken only afterwards, so
        // showCannotInvestDialog inside renderInfo sees the previous isCg value.
        FinanceInfoData canData = table.getData();
        if (!StringUtils.isEmpty(canData.getIs_xlb())) {
            xlbFlag = canData.getIs_xlb();
        }
        if (!StringUtils.isEmpty(canData.getIs_jjs())) {
            jjsFlag = canData.getIs_jjs();
        }
        prjType = canData.getPrj_type();
        infoData = canData;
        renderInfo(infoData);
        RiskAssessData riskAssessData = canData.getRiskAssessData();
        if (riskAssessData != null) {

            isCompel = riskAssessData.getIsCompel();
            riskMsg = riskAssessData.getRiskMsg();
            assessUrl = riskAssessData.getAssessUrl();
            isShowRisk = riskAssessData.getIsShowRisk();
            alertType = riskAssessData.getAlertType();
            riskUrl = riskAssessData.getRiskUrl();
            riskProtocolCompel = riskAssessData.getRisk_protocol_compel();//风险测评是否需要勾选提示告知书
            assessSwitchCompel = riskAssessData.getAssess_switch_compel();//风险测评开关
        }

        // On the first visit the guide dialog is shown, and the risk dialog waits until the guide
        // is dismissed, which also records the guide as shown. Later visits queue the risk dialog
        // at once.
        if (!AppUtils.isPrjDetailGuideShown()) {
            prjDetailGuideDialog = createPrjDetailGuidePopWindow(R.mipmap.finance_iv_src_prj_detail_guide_top,
                    "prj_detail_guide_show");

            prjDetailGuideDialog.show();
            prjDetailGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AppUtils.setPrjDetailGuideShown(true);
                    showRiskDialog(false);
                }
            });
        } else
            showRiskDialog(false);

        // Queue 10007 is marked ready after every info load, even while the guide dialog still
        // holds back the risk dialog.
        DialogQueueManager.getInstance(getActivity()).setReady(10007, true);
    }

    /**
     * Queues a blocking message only for a user logged in by both GlobalState and AppUtils, with
     * isDeposit or isCg equal to "0", on a project whose status is "1" or "2". The data object
     * checked is chosen by isSmxx. Dismissing the message clears queue 10007, allows the device
     * dialog again and finishes the host activity.
     */
    private void showCannotInvestDialog() {
        String message = null;
        //有标的处于可投或待投状态但当前不可投资时，弹窗提示不可投资
        if (GlobalState.current.isLogin && AppUtils.isLogin() && ("0".equals(isDeposit) || "0".equals(isCg))) {
            if (isSmxx) {//当前是私募项目并且状态是1或者是2
                if (detailData != null) {
                    String status = detailData.getStatus();
                    if ("1".equals(status) || "2".equals(status)) {
                        message = getResources().getString(R.string.finance_txt_can_not_invest_smxx_project);
                    }
                }
            } else {
                if (infoData != null) {
                    String bidStatus = infoData.getBid_status();
                    if ("1".equals(bidStatus) || "2".equals(bidStatus))
                        message = getResources().getString(R.string.finance_txt_can_not_invest_common_project);
                }
            }
            if (message != null) {
                // The message dialog is built once and reused, so its text is the one chosen on
                // the first call.
                if (investBlockDialog == null)
                    investBlockDialog = DialogUtils.createShowMessageDialog(context, message);
                DialogManagerBean dialogManagerBean = new DialogManagerBean(true, investBlockDialog, 1, true, new DialogManagerBean.DialogDismissListener() {
                    @Override
                    public void doOnDismiss() {
                        if (DialogQueueManager.queue10007 != null) {
                            DialogQueueManager.queue10007.clear();
                        }
                        DeviceAddView.getInstance(context).setCanShow(true);
                        if (context!=null){
                            context.finish();
                        }
                    }
                });
                DialogQueueManager.getInstance(context).addDialog(dialogManagerBean, 10007, false);
            }
        }
    }

    /**
     * Flags the timer and cancels it before the fragment goes away, so no further countdown
     * renders are scheduled against released views.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.tickFailed = true;
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //处理私募的接口数据（新）
    public void handleDetailJson(FinanceInfoDetailJsonModel table) {

        // Merges wrapper-level fields (state, depository url, amounts, protocol name, access
        // level) into the inner project object so rendering and EventBus consumers read a single
        // object. With null data nothing is rendered or dialogs queued, but queue 10007 is still
        // marked ready.
        FinaceInfoDetail detailDataa = table.getData();

        if (detailDataa != null) {
            FinanceInfoDetailData dataObj = detailDataa.getX_prj();
            cgState = detailDataa.getCgState();
            depositoryUrl = detailDataa.getDepositoryUrl();
            // The inner project object from getX_prj must be non-null, since the setters below run
            // on it without a check.
            dataObj.setCgState(cgState);
            dataObj.setDepositoryUrl(depositoryUrl);
            dataObj.setAmount_view(detailDataa.getAmount_view());
            dataObj.setZs_amount_view(detailDataa.getZs_amount_view());
            dataObj.setZs_amount(detailDataa.getZs_amount());
            dataObj.setCg_amount_view(detailDataa.getZs_amount_view());
            dataObj.setAmount(detailDataa.getAmount());
            dataObj.setCg_amount(detailDataa.getZs_amount());

            RiskAssessData riskAssessData = dataObj.getRisk_access();
            if (riskAssessData != null) {

                isCompel = riskAssessData.getIsCompel();
                riskMsg = riskAssessData.getRiskMsg();
                assessUrl = riskAssessData.getAssessUrl();
                isShowRisk = riskAssessData.getIsShowRisk();
                alertType = riskAssessData.getAlertType();
                riskUrl = riskAssessData.getRiskUrl();
                riskProtocolCompel = riskAssessData.getRisk_protocol_compel();//风险测评是否需要勾选提示告知书
                assessSwitchCompel = riskAssessData.getAssess_switch_compel();//风险测评开关
            }
            dataObj.setProtocol_name(detailDataa.getProtocol_name());
            dataObj.setUser_level_access(detailDataa.getUser_level_access());
            // Stored before rendering so that the countdown's onFinish and showCannotInvestDialog
            // read the same object that renderDetailData draws.
            detailData = dataObj;
            renderDetailData(detailData);
            showRiskDialog(false);
        }
        DialogQueueManager.getInstance(getActivity()).setReady(10007, true);
    }

    //处理私募数据model
    private void renderDetailData(FinanceInfoDetailData data) {
        // Renders isSmxx data into the shared views; unlike renderInfo, a null argument skips
        // everything, including the event post. It also sets isCg, which showCannotInvestDialog
        // reads on both paths.
        if (data != null) {
            isCg = data.getIsCg();
            String base_rate = data.getBase_rate();
            if (!StringUtils.isEmpty(base_rate)) {
                // The pattern keeps two decimals and at least one integer digit, so "8.5" shows as
                // "8.50" and "0.1234" as "0.12".
                DecimalFormat decimalFormat = new DecimalFormat("######0.00");//保留两位小数
                String format = decimalFormat.format(Double.valueOf(base_rate).doubleValue());
                tvBaseRate.setText(format);
            }

            tvBaseRatePercent.setVisibility(View.VISIBLE);
            String award_rate = data.getAward_rate();
            // The reward row is shown for any non-empty rate other than the exact text "0"; the
            // value must parse as a double.
            if (!StringUtils.isEmpty(award_rate) && !award_rate.equals("0")) {
                llReward.setVisibility(View.VISIBLE);
                tvAdditionRate.setVisibility(View.VISIBLE);
                DecimalFormat decimalFormat = new DecimalFormat("######0.00");//保留两位小数
                String format = decimalFormat.format(Double.valueOf(award_rate).doubleValue());
                tvReward.setText(format);
                tvRewardInv.setText(format);
            }

            ///进度
            String xprj_schedule = data.getXprj_schedule();
            if (!StringUtils.isEmpty(xprj_schedule)) {
                // The schedule must be an integer string for Integer.valueOf; an empty value
                // leaves the bar as it was.
                int iTo = Integer.valueOf(xprj_schedule);
                AnimationHelper.animateProgress(progressBar, 0, iTo);
            }
            tvTimeLimit.setText(data.getTime_limit());
            tvTimeLimitUnit.setText(data.getTime_limit_unit());
            // Replaces the unit label that initView set on the ordinary path with the isSmxx
            // label.
            tvTimeUnit.setText(getActivity().getResources().getString(R.string.finance_txt_time_unit));

            tvRemainingAmount.setText(data.getRemaining_amount_view());

            tvProgressData.setText(data.getXprj_schedule() + "%");

            tvRemind.setText(data.getXjh_income_bonus_tips());
            tvBeginTime.setText(data.getValue_date());
            tvCenterTime.setText(data.getRepay_date());
            tvEndTime.setText(data.getRepay_date());
            tvRewardRight.setText(data.getAddon_rate_tip());
            String status = data.getStatus();
            // Status "2" reads as open with an end countdown, "1" as waiting to start and "3" as
            // sold out with the finish row hidden; any other status leaves the status text as it
            // was.
            if (!StringUtils.isEmpty(status) && status.equals("2")) {
                //距离结束时间
                tvFinishTimeLeft.setText(getActivity().getResources().getString(R.string.finance_txt_endtime));
                tvPrjStatusRight.setText(getActivity().getResources().getString(R.string.finance_txt_can_invest_smxx));
            } else if (!StringUtils.isEmpty(status) && status.equals("1")) {
                tvPrjStatusRight.setText(getActivity().getResources().getString(R.string.common_txt_alarm_remain_start));
            } else if (!StringUtils.isEmpty(status) && status.equals("3")) {
                tvPrjStatusRight.setText(getActivity().getResources().getString(R.string.finance_txt_sold_out));
                lineFinishTime.setVisibility(View.GONE);
                llFinishTime.setVisibility(View.GONE);
            }
            tvQiTouRight.setText(data.getInvest_limit_tip());

            // Status "1" counts down to the start from start_bid_time, taken as seconds; status
            // "2" counts down from remain_seconds. Each uses seconds*1000+1000 ms at one-second
            // ticks, and a value of 0 or less starts no timer.
            if (!StringUtils.isEmpty(status) && status.equals("1")) {
                //距离开始时间
                tvFinishTimeLeft.setText(getActivity().getResources().getString(R.string.finance_txt_start));
                Long diffTime = 0L;
                String start_bid_time = data.getStart_bid_time();
                if (!StringUtils.isEmpty(start_bid_time)) {
                    diffTime = Long.parseLong(start_bid_time);
                    if (diffTime > 0) {
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                        countDownTimer = new BidCountDownTimer(
                                Math.abs(diffTime) * 1000 + 1000,
                                1000);
                        countDownTimer.start();
                    }
                }
            } else if (!StringUtils.isEmpty(status) && status.equals("2")) {
                Long diffTime = 0L;
                String remain_seconds = data.getRemain_seconds();
                if (!StringUtils.isEmpty(remain_seconds)) {
                    diffTime = Long.parseLong(remain_seconds);
                    if (diffTime > 0) {
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                        countDownTimer = new BidCountDownTimer(
                                Math.abs(diffTime) * 1000 + 1000,
                                1000);
                        countDownTimer.start();
                    }
                }
            }
            showCannotInvestDialog();
            EventBus.getDefault().post(new IndexedItem<>(11001, data));
        }
    }

    //根据风险测评数据决定弹出哪个弹窗
    public void showRiskDialog(boolean isFinish) {
        // Chooses the dialog from alertType: "2" offers an assessment link, "3" asks for
        // reassessment and "1" requires a ticked risk notice before submitting. Any other value,
        // including "0" after onRiskSaved succeeds or null, hands a null bean to the queue.
        // isFinish is passed through to addDialog unchanged.
        DialogManagerBean dialogManagerBean = null;
        if (!StringUtils.isEmpty(alertType) && alertType.equals("2")) {
            if (assessDialog == null) {
                assessDialog = createDialogNoTitle(getActivity(), "", riskMsg, getActivity().getResources().getString(R.string.finance_txt_to_assess), "关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // With an empty assessUrl, the button neither navigates nor closes the
                        // dialog.
                        if (!StringUtils.isEmpty(assessUrl)) {
                            Bundle bundle;
                            bundle = new Bundle();
                            bundle.putString("web_url", assessUrl);
                            bundle.putString("title", getActivity().getResources().getString(R.string.account_txt_risk));
                            Router.build("skip://MainWebActivity").create().withBundle(bundle).navigate(getActivity());
                            if (assessDialog.isShowing())
                                assessDialog.dismiss();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        assessDialog.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
            // The same dialog instance is wrapped in a new bean on each call, so repeated loads
            // queue it again.
            dialogManagerBean = new DialogManagerBean(true, assessDialog, 3, true);

        } else if (!StringUtils.isEmpty(alertType) && alertType.equals("3")) {
            if (riskAgainDialog == null) {
                String textStr = getActivity().getResources().getString(R.string.finance_txt_risk_remain);
                riskAgainDialog = createDialogNoTitle(getActivity(), "", textStr, getActivity().getResources().getString(R.string.finance_txt_risk_again), "关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (!StringUtils.isEmpty(assessUrl)) {
                            Bundle bundle;
                            bundle = new Bundle();
                            bundle.putString("web_url", assessUrl);
                            bundle.putString("title", getActivity().getResources().getString(R.string.account_txt_risk));
                            Router.build("skip://MainWebActivity").create().withBundle(bundle).navigate(getActivity());
                            if (riskAgainDialog.isShowing())
                                riskAgainDialog.dismiss();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        riskAgainDialog.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }

            dialogManagerBean = new DialogManagerBean(true, riskAgainDialog, 3, true);
        } else if (!StringUtils.isEmpty(alertType) && alertType.equals("1")) {
            if (riskCheckDialog == null) {
                riskCheckDialog = createDialogCheckboxTwoBt(getActivity(),
                        getActivity().getResources().getString(R.string.finance_txt_finance_risk_remain),
                        getActivity().getResources().getString(R.string.finance_txt_finance_risk_content),
                        getActivity().getResources().getString(R.string.finance_txt_risk_ok),
                        "关闭", riskUrl,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                // Confirm does nothing while the box is unticked; when ticked, it
                                // asks the presenter to submit action "1" and closes the dialog.
                                if (riskChecked) {
                                    getP().submitFinanceAction("1");//riskChecked 表示状态
                                    if (riskCheckDialog.isShowing())
                                        riskCheckDialog.dismiss();
                                }
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                riskCheckDialog.dismiss();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        }, riskChecked, new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                riskChecked = isChecked;
                            }
                        });
            }
            dialogManagerBean = new DialogManagerBean(true, riskCheckDialog, 3, true);
        }
        DialogQueueManager.getInstance(getActivity()).addDialog(dialogManagerBean, 10007, isFinish);
    }


    /**
     * A countdown bound to this fragment: each tick writes the remaining time into the finish-time
     * view, and the finish moves the stored status one step forward and renders again.
     */
    public class BidCountDownTimer extends CountDownTimer {

        boolean tickFailed = false;

        public BidCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Status "1" becomes "2" and "2" becomes "3", each followed by a render that may start the
         * next timer; other statuses only repost the data. The event goes out even when the status
         * is unchanged, and any exception during the re-render is swallowed so the timer callback
         * itself does not throw.
         */
        @Override
        public void onFinish() {
            try {
                if (isSmxx && detailData != null) {
                    String status = detailData.getStatus();

                    if (!StringUtils.isEmpty(status) && status.equals("1")) {
                        detailData.setStatus("2");
                        renderDetailData(detailData);
                    } else if (!StringUtils.isEmpty(status) && status.equals("2")) {
                        detailData.setStatus("3");
                        renderDetailData(detailData);
                    }
                    EventBus.getDefault().post(new IndexedItem<>(11001, detailData));
                } else {
                    if (infoData != null) {
                        String bid_status = infoData.getBid_status();

                        if (!StringUtils.isEmpty(bid_status) && bid_status.equals("1")) {
                            // The start diff is set to "0" so that renderInfo switches to the end
                            // diff and starts the end countdown.
                            infoData.setBid_status("2");
                            infoData.setStart_bid_time_diff("0");
                            renderInfo(infoData);
                        } else if (!StringUtils.isEmpty(bid_status) && bid_status.equals("2")) {
                            infoData.setBid_status("3");
                            renderInfo(infoData);
                        }
                        EventBus.getDefault().post(new IndexedItem<>(11000, infoData));
                    }
                }
            } catch (Exception e) {

            }
        }

        /**
         * Exceptions while formatting or setting the text are caught and only recorded in
         * tickFailed.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                tvFinishTimeRight.setText(StringUtils.formatCountdown(millisUntilFinished));
            } catch (Exception e) {
                tickFailed = true;
            }
        }
    }


    /**
     * Returns alertType, which decides the dialog in showRiskDialog and is set to "0" by
     * onRiskSaved on success.
     */
    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getRiskProtocolCompel() {
        return riskProtocolCompel;
    }

    public String getAssessSwitchCompel() {
        return assessSwitchCompel;
    }

    /**
     * Always passes true to the superclass, whatever value the caller gives, so this fragment's
     * menu stays visible.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(true);
    }

    //风险测评结果
    public void onRiskSaved(BaseModel riskSavedModel) {
        // A "1" result sets alertType to "0", so later showRiskDialog calls queue no risk dialog,
        // and shows a success toast. Any other result shows the server's message instead, and
        // exceptions are printed, not rethrown.
        if (riskSavedModel != null) {
            try {
                if ("1".equals(riskSavedModel.getBoolen())) {
                    this.alertType = "0";
                    setAlertType("0");
                    ToastUtils.show(getActivity(), getActivity().getResources().getString(R.string.finance_txt_risk_ok_sucess));
                } else {
                    String message = riskSavedModel.getMessage();
                    ToastUtils.show(getActivity(), message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
