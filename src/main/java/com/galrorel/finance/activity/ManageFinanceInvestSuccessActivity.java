/*
 * Shows the result screen after an investment order succeeds, filling its labels from a
 * FinancePayResultData passed in the launching intent. It then asks the presenter for reward
 * points on that order. initData fills one of two sets of texts depending on the is_x flag.
 * handleIntegralData, given a points reply, shows either an animated points dialog or a share
 * popup. Clicks and the back key lead to the detail screen, the invest record list, an address
 * screen or the main screen, and some paths set flags on GlobalState.current first. The lifecycle
 * overrides report to a tracing engine before calling the parent.
 */
package com.galrorel.finance.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.FinancePayResultData;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.model.GainIntegralData;
import com.galrorel.finance.model.IntegralData;
import com.galrorel.finance.model.ShareBonusData;
import com.galrorel.finance.presenter.ManageFinanceInvestSuccessPresenter;
import com.galrorel.finance.widget.RiseNumberTextView;
import com.galrorel.finance.widget.ppwindow.InviteSharePopupWindow;
import com.galrorel.router.routerlib.Router;

/**
 * 投资成功页面
 */
@NBSInstrumented
public class ManageFinanceInvestSuccessActivity extends BaseActivity<ManageFinanceInvestSuccessPresenter> implements View.OnClickListener, TraceFieldInterface {
    @BindView(R.id.vTop)
    View vTop;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgYinZhang)
    ImageView imgYinZhang;
    @BindView(R.id.tvSucess)
    TextView tvSucess;
    @BindView(R.id.tvPrjNameTime)
    TextView tvPrjNameTime;
    @BindView(R.id.tvContent1)
    TextView tvContent1;
    @BindView(R.id.tvContent2)
    TextView tvContent2;
    @BindView(R.id.tvContent3)
    TextView tvContent3;
    @BindView(R.id.tvPrjType)
    TextView tvPrjType;
    @BindView(R.id.tvPrjName)
    TextView tvPrjName;
    @BindView(R.id.tvPrjMessage1)
    TextView tvPrjMessage1;
    @BindView(R.id.tvWeiTuo)
    TextView tvWeiTuo;
    @BindView(R.id.tvQiTiRi)
    TextView tvQiTiRi;
    @BindView(R.id.tvDaoQiRi)
    TextView tvDaoQiRi;
    @BindView(R.id.tvShouYi)
    TextView tvShouYi;
    @BindView(R.id.tvBonus)
    TextView tvBonus;
    @BindView(R.id.tvSuccessInfo)
    TextView tvSuccessInfo;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvDateIncoming)
    TextView tvDateIncoming;
    @BindView(R.id.tvDateIncoming0)
    TextView tvDateIncoming0;
    @BindView(R.id.tvDateFirstRepayment)
    TextView tvDateFirstRepayment;
    @BindView(R.id.btnListInfo)
    Button btnListInfo;
    @BindView(R.id.btnOption)
    Button btnOption;
    @BindView(R.id.tvDianZi)
    TextView tvDianZi;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvWeiTuoLeft)
    TextView tvWeiTuoLeft;
    @BindView(R.id.tvQiTiRiLeft)
    TextView tvQiTiRiLeft;
    @BindView(R.id.tvDaoQiRiLeft)
    TextView tvDaoQiRiLeft;

    /**
     * Bound to imgYinZhang1, a separate view from imgYinZhang above. Both initData branches leave
     * it visible whenever payResultData is non-null.
     */
    @BindView(R.id.imgYinZhang1)
    ImageView ivYinZhang;
    @BindView(R.id.llBonus)
    LinearLayout lLBonus;
    @BindView(R.id.llYield)
    LinearLayout lLYield;
    @BindView(R.id.tvFreeWithdrawal)
    TextView tvFreeWithdrawal;
    @BindView(R.id.llMainSucess)
    LinearLayout lLMainSucess;

    /**
     * The share fields start as empty strings rather than null. Only handleIntegralData overwrites
     * them, and only when it builds the share popup.
     */
    private String shareContent = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String imgUrl = "";

    // 标ID
    private String prjId;
    /**
     * zeroUrl and limitMoney come from the intent and are handed on to the detail and address
     * screens. A non-empty limitMoney switches btnOption to address selection.
     */
    private String zeroUrl;
    /**
     * isSmxx comes from the is_x extra and picks the text set, the reward request and the button
     * targets. isPreSale picks page 1 or 2 of the record list.
     */
    private boolean isPreSale, isSmxx;
    private String limitMoney;

    /**
     * Null when the intent has no extras or no such entry. In that case most of initData and both
     * reward requests are skipped.
     */
    private FinancePayResultData payResultData;
    /**
     * Created on first use and reused afterwards, so a second points reply shows the same dialog
     * with the first reply's numbers.
     */
    private Dialog integralDialog;
    private InviteSharePopupWindow shareBonusPopup;

    /**
     * Measured once in initData and used as the size of the points dialog's window.
     */
    private int screenWidth;
    private int screenHeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_finance_investsuccess;
    }

    @Override
    public ManageFinanceInvestSuccessPresenter newP() {
        return new ManageFinanceInvestSuccessPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 屏幕宽度
        screenWidth = ScreenUtils.getScreenWidth((Context) this);
        screenHeight = ScreenUtils.getScreenHeight(this);

        // Below API 19 (KitKat) vTop is removed from the layout; from KitKat on it keeps its
        // layout visibility.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            vTop.setVisibility(View.GONE);
        }

        // Set before the extras are read, so the flag is raised even when the intent carries
        // nothing.
        GlobalState.current.investSucceeded = true;

        // getExtras() returns null when the intent has no extras. The fields below then keep their
        // defaults: prjId null and both flags false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isPreSale = bundle.getBoolean("is_pre_sale", false);
            prjId = bundle.getString("prj_id");
            zeroUrl = bundle.getString("zeroUrl");
            limitMoney = bundle.getString("limitMoney");
            // With no default given, getBoolean yields false when is_x is absent.
            isSmxx = bundle.getBoolean("is_x");
            payResultData = (FinancePayResultData) bundle.getSerializable("FinancePayResultData");
        }

        imgBack.setOnClickListener(this);
        imgBack.setVisibility(View.VISIBLE);
        btnListInfo.setOnClickListener(this);
        btnOption.setOnClickListener(this);

        // The project id from the payment result replaces the prj_id extra, and this is the value
        // the back path later sends.
        if (payResultData != null) {
            prjId = payResultData.getPrj_id();
            if (!isSmxx) {
                String prj_business_type_name = payResultData.getPrj_business_type_name();
                String prj_name = payResultData.getPrj_name();
                // The title line is the success text followed directly by the business type and
                // project name, with no separator added.
                tvPrjNameTime.setText(getResources().getString(R.string.finance_txt_invest_success) + prj_business_type_name + prj_name);
                tvWeiTuoLeft.setText(getResources().getString(R.string.finance_txt_invest_sucess_daoqi_benjin));
                tvQiTiRiLeft.setText(getResources().getString(R.string.finance_txt_invest_sucess_daoqi_shouyi));
                tvDaoQiRiLeft.setText(getResources().getString(R.string.finance_txt_repayment_date));
                tvWeiTuo.setText(payResultData.getMoney());
                tvQiTiRi.setText(payResultData.getPossible_yield());
                tvDaoQiRi.setText(payResultData.getExpect_repay_time());
                String bonus = payResultData.getCredit();
                if (!StringUtils.isEmpty(bonus)) {
                    lLBonus.setVisibility(View.VISIBLE);
                    tvBonus.setText(bonus);
                }

                // show_security_icon here holds getTotal_yield() and is shown in tvShouYi. The
                // stamp image is driven by show_security. Only the exact string "1" shows it;
                // null, empty or any other value hides it.
                String show_security_icon = payResultData.getTotal_yield();
                String show_security = payResultData.getShow_security_icon();
                if (!StringUtils.isEmpty(show_security)) {
                    if (show_security.equals("1")) {
                        imgYinZhang.setVisibility(View.VISIBLE);
                    } else {
                        imgYinZhang.setVisibility(View.GONE);
                    }
                } else {
                    imgYinZhang.setVisibility(View.GONE);
                }
                tvShouYi.setText(show_security_icon);
                // The yield row shows only when is_auto_repeat is exactly "0". "1", empty or null
                // all hide it.
                String is_auto_repeat = payResultData.getIs_auto_repeat();
                if (!StringUtils.isEmpty(is_auto_repeat)) {
                    if (is_auto_repeat.equals("0")) {
                        lLYield.setVisibility(View.VISIBLE);
                    } else {
                        lLYield.setVisibility(View.GONE);
                    }
                } else {
                    lLYield.setVisibility(View.GONE);
                }
                tvContent2.setVisibility(View.GONE);
                tvDianZi.setVisibility(View.GONE);
                ivYinZhang.setVisibility(View.GONE);
                ivYinZhang.setVisibility(View.VISIBLE);
                // A non-empty limitMoney relabels btnOption for address choice and hides the
                // record button. onClick checks the same string to route the tap.
                if (!StringUtils.isEmpty(limitMoney)) {
                    btnOption.setText(R.string.finance_txt_choose_address);
                    btnListInfo.setVisibility(View.GONE);
                }
                tvTitle.setText(R.string.account_title_invest_success);
            } else {
                // This branch needs message1 to hold at least three entries, title1 one, and
                // message2 and message3 two each. A shorter list throws IndexOutOfBoundsException
                // and the rest of initData, including the reward request, does not run.
                tvSucess.setText((CharSequence) payResultData.getMessage1().get(0));
                tvPrjNameTime.setText((CharSequence) payResultData.getTitle1().get(0));
                String message = payResultData.getMessage1().get(1);
                if (!StringUtils.isEmpty(message)) {
                    // Entry 1 is wrapped in the bracket strings, giving left bracket + message +
                    // right bracket. If the entry is empty, tvPrjMessage1 keeps its layout text.
                    tvPrjMessage1.setText(getString(R.string.common_txt_left_bracket) + message + getString(R.string.common_txt_right_bracket));
                }
                // Points in this branch come from bonus_points, whereas the other branch reads
                // credit.
                String bonus = payResultData.getBonus_points();
                if (!StringUtils.isEmpty(bonus)) {
                    lLBonus.setVisibility(View.VISIBLE);
                    tvBonus.setText(bonus);
                }
                tvWeiTuo.setText(payResultData.getMoney());
                // Dates come from qixidate and repay_date. The left labels are not set here, so
                // they keep their layout text.
                tvQiTiRi.setText(payResultData.getQixidate());
                tvDaoQiRi.setText(payResultData.getRepay_date());
                String show_security_icon = payResultData.getTotal_yield();
                String show_security = payResultData.getShow_security_icon();
                if (!StringUtils.isEmpty(show_security)) {
                    if (show_security.equals("1")) {
                        imgYinZhang.setVisibility(View.VISIBLE);
                    } else {
                        imgYinZhang.setVisibility(View.GONE);
                    }
                } else {
                    imgYinZhang.setVisibility(View.GONE);
                }
                tvShouYi.setText(show_security_icon);
                String is_auto_repeat = payResultData.getIs_auto_repeat();
                if (!StringUtils.isEmpty(is_auto_repeat)) {
                    if (is_auto_repeat.equals("0")) {
                        lLYield.setVisibility(View.VISIBLE);
                    } else {
                        lLYield.setVisibility(View.GONE);
                    }
                } else {
                    lLYield.setVisibility(View.GONE);
                }
                tvContent2.setVisibility(View.GONE);
                tvDianZi.setVisibility(View.GONE);
                ivYinZhang.setVisibility(View.GONE);
                tvSuccessInfo.setText((CharSequence) payResultData.getMessage1().get(2));
                tvDateIncoming0.setText((CharSequence) payResultData.getMessage2().get(0));
                tvDateIncoming.setText((CharSequence) payResultData.getMessage2().get(1));
                tvContent3.setText((CharSequence) payResultData.getMessage3().get(0));
                tvDateFirstRepayment.setText((CharSequence) payResultData.getMessage3().get(1));
                ivYinZhang.setVisibility(View.VISIBLE);
                tvTitle.setText(getString(R.string.finance_txt_entrust_result_sucess));

                btnOption.setText(getString(R.string.finance_txt_return_smxx));

                btnListInfo.setText(R.string.finance_txt_see_finance_plan);
            }
        }

        // The reward lookup key depends on the branch: xoid for is_x results and order_id
        // otherwise. Without payResultData no request is made.
        if (isSmxx && payResultData != null) {
            getP().loadBidIntegral(payResultData.getXoid());
        } else {
            if (payResultData != null)
                getP().loadInvestIntegral(payResultData.getOrder_id());
        }
    }

    /**
     * The back key runs the same path as the on-screen back arrow, so it never just pops this
     * activity.
     */
    @Override
    public void onBackPressed() {
        onClick(imgBack);
    }

    @Override
    public void onClick(View v) {
        // Enter and exit trace calls bracket the whole handler. The exit call is reached only if
        // no branch throws.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.imgBack) {
            mDatabaseDao.recordEvent(this, "click", "pageInvestmentSuccess_btnComeBack");
            Bundle bundle = new Bundle();
            bundle.putString("prj_id", prjId);
            bundle.putString("limitMoney", limitMoney);
            bundle.putString("zeroUrl", zeroUrl);
            // Opens the project detail screen with FLAG_ACTIVITY_CLEAR_TOP, so activities above an
            // existing instance are closed. The same bundle is also stored on GlobalState.current
            // together with returnToFinanceInfo.
            Intent intent = new Intent(this, ManageFinanceInfoActivity.class);
            intent.putExtra("isClearTop", true);
            intent.putExtra("isSingleTop", true);
            intent.putExtra("isSMXX", isSmxx);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            GlobalState.current.returnToFinanceInfo = true;
            GlobalState.current.financeInfoExtras = bundle;
            intent.putExtras(bundle);
            startActivity(intent);
            // finish() after startActivity drops this screen whether or not the detail screen
            // already existed.
            finish();
        } else if (v.getId() == R.id.btnListInfo) {
            Bundle bundle = new Bundle();
            if (!isSmxx) {
                mDatabaseDao.recordEvent(this, "click", "pageInvestment_btnSeeRecord");
                // For non-is_x results the record list opens on page 1 for pre-sale and page 2
                // otherwise, with isSuccess true. The is_x path sets no page and sends isSuccess
                // false.
                if (isPreSale) {
                    bundle.putInt("page", 1);
                } else {
                    bundle.putInt("page", 2);
                }
                bundle.putBoolean("isSuccess", true);
                bundle.putBoolean("is_pre_sale", isPreSale);
                Router.path("skip://InvestRecordActivity").build().putExtras(bundle).navigate(this);
            } else {
                bundle.putBoolean("isSuccess", false);
                bundle.putBoolean("is_pre_sale", isPreSale);
                Router.path("skip://InvestRecordActivity").build().putExtras(bundle).navigate(this);
            }
        } else if (v.getId() == R.id.btnOption) {
            if (!isSmxx) {
                // The address flow does not finish this activity, so going back from the address
                // screen returns here. order_id is left out when payResultData is null.
                if (!StringUtils.isEmpty(limitMoney)) {
                    Intent intent = new Intent(this, AddressActivity.class);
                    if (payResultData != null)
                        intent.putExtra("order_id", payResultData.getOrder_id());
                    intent.putExtra("zeroUrl", zeroUrl);
                    startActivity(intent);
                } else {
                    mDatabaseDao.recordEvent(this, "click", "pageInvestment_btnContinuedInvestment");
                    // Sets the three GlobalState.current flags before navigating to the main
                    // screen, then finishes. The is_x branch below takes the same steps without
                    // the limitMoney check.
                    GlobalState.current.backToMain = true;
                    GlobalState.current.continueInvest = true;
                    GlobalState.current.keepCurrentTab = false;
                    Router.path("skip://MainActivity").build().navigateWithFlag(this, true);
                    finish();
                }
            } else {
                mDatabaseDao.recordEvent(this, "click", "pageInvestment_btnContinuedInvestment");
                GlobalState.current.backToMain = true;
                GlobalState.current.continueInvest = true;
                GlobalState.current.keepCurrentTab = false;
                Router.path("skip://MainActivity").build().navigateWithFlag(this, true);
                finish();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Acts only when getBoolen() is exactly "1" and data is non-null. An is_open of "1" wins: the
     * points dialog shows and the share popup is skipped even if is_alert is also "1". Otherwise
     * the popup appears only for is_alert "1". Any exception inside, including a non-numeric
     * credit reaching createIntegralDialog, is printed and swallowed, and nothing is shown.
     */
    public void handleIntegralData(GainIntegralData integralData) {
        if ("1".equals(integralData.getBoolen())) {
            IntegralData data = integralData.getData();
            if (data != null) {
                try {
                    String creditDesc = data.getCredit();
                    String isOpen = data.getIs_open();
                    ShareBonusData shareBonusData = data.getShare_bonus_alert_info();
                    // Starts empty, so missing share_bonus_alert_info means no popup. isAlert can
                    // be "1" only when shareBonusData is non-null, which the popup branch relies
                    // on.
                    String isAlert = "";
                    if (shareBonusData != null) {
                        isAlert = shareBonusData.getIs_alert();
                    }
                    if ("1".equals(isOpen)) {
                        if (integralDialog == null)
                            integralDialog = createIntegralDialog(this, creditDesc);
                        integralDialog.show();
                    } else {
                        if (!StringUtils.isEmpty(isAlert) && isAlert.equals("1")) {
                            String titleInvestAmount = shareBonusData.getInvest_notice();
                            String titleBonus = shareBonusData.getBonus_notice();
                            String titleInvite = shareBonusData.getShare_notice();

                            // Share values are copied into the fields before the popup is built,
                            // replacing the empty defaults.
                            imgUrl = shareBonusData.getImg_url();
                            shareTitle = shareBonusData.getShare_title();
                            shareContent = shareBonusData.getShare_content();
                            shareUrl = shareBonusData.getShare_url();

                            // A new popup is built on every qualifying call and replaces the
                            // reference to any earlier one.
                            shareBonusPopup = new InviteSharePopupWindow(this);
                            shareBonusPopup.setFirstLine(titleInvestAmount);
                            shareBonusPopup.setSecondLine(titleBonus);
                            shareBonusPopup.setThirdLine(titleInvite);
                            shareBonusPopup.setShareImgUrl(imgUrl);
                            shareBonusPopup.setShareContent(shareContent);
                            shareBonusPopup.setShareTitle(shareTitle);
                            shareBonusPopup.setShareUrl(shareUrl);
                            // Anchored to the bottom of the main success layout. If that view is
                            // null, the popup is configured but never shown.
                            if (lLMainSucess != null) {
                                shareBonusPopup.showAtLocation(lLMainSucess, Gravity.BOTTOM, 0, 0);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the points dialog but does not show it. The content scales up from the centre over
     * one second, and the counter rises to integral over one second. One second after the count
     * ends the dialog closes itself. integral must parse as an int, e.g. "120"; "12.5" or null
     * throws NumberFormatException before the end listener is attached.
     */
    public Dialog createIntegralDialog(final Context context, String integral) {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_invest_integralreward, null);
        FrameLayout mainView = (FrameLayout) view.findViewById(R.id.mainView);
        final Dialog dialog = new Dialog(this, R.style.style_loading_dialog);
        dialog.setContentView(view);

        // Scales X and Y from 0 to 1 around the point half way across and half way down the
        // parent, so the content grows out of its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_PARENT, 0.5f, ScaleAnimation.RELATIVE_TO_PARENT, 0.5f);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(1000L);
        view.startAnimation(animationSet);

        RiseNumberTextView tvIntegral = (RiseNumberTextView) view.findViewById(R.id.tvIntegral);
        TextView tvIntegralTip = (TextView) view.findViewById(R.id.tvIntegralTip);
        // The tip is the prefix string, then integral, then the suffix string; with "120" it reads
        // prefix + 120 + suffix.
        String intergalTip = getResources().getString(R.string.finance_dialog_invest_success_integral) + integral + getResources().getString(R.string.finance_dialog_invest_integral);
        tvIntegralTip.setText(intergalTip);

        // Integer.valueOf accepts only a plain int. Any other text throws here, after the tip text
        // is already set.
        int start = Integer.valueOf(integral);
        tvIntegral.setTargetNumber(start);
        tvIntegral.setDuration(1000L);
        tvIntegral.start();
        // close the dialog one second after the counting animation ends
        tvIntegral.setOnEndListener(new RiseNumberTextView.OnEndListener() {
            @Override
            public void onEnd() {
                // new Handler() takes the Looper of the thread running onEnd, so that thread must
                // have one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checks isShowing so a dialog the user already closed is not dismissed
                        // again. Any exception thrown by dismiss is ignored.
                        try {
                            if (context != null) {
                                if (dialog.isShowing())
                                    dialog.dismiss();
                            }
                        } catch (Exception e) {

                        }
                    }
                }, 1000);
            }
        });

        // The window is sized to the screen width and height measured in initData. Calling this
        // before initData would give a zero-sized window.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = screenWidth;
        lp.height = screenHeight;
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The trace event is recorded before the parent call, as in the three lifecycle overrides
        // below.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported by class name to the application state monitor before the
        // parent call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
