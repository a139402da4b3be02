/*
 * Shows the result screen after a finance purchase or entrust order succeeds, filling its views
 * from a FinancePayResultData passed in the launching intent's extras. initData reads the extras,
 * picks one of two layouts by the is_x flag, then asks the presenter for the points reward keyed
 * by the order. handleGainIntegral takes a points response and either shows an animated points
 * dialog or a share popup. onClick handles the back icon, the record button and the main button,
 * writing hand-off values into GlobalState and the intent before leaving. The points dialog is
 * cached in a field and dismissed in onDestroy.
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
import android.view.animation.Animation;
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
import com.galrorel.finance.presenter.ManageFinanceBidSuccessPresenter;
import com.galrorel.finance.model.GainIntegralData;
import com.galrorel.finance.model.IntegralData;
import com.galrorel.finance.model.ShareBonusData;
import com.galrorel.finance.widget.RiseNumberTextView;
import com.galrorel.finance.widget.ppwindow.InviteSharePopupWindow;
import com.galrorel.router.routerlib.Router;

@NBSInstrumented
public class ManageFinanceBidSuccessActivity extends BaseActivity<ManageFinanceBidSuccessPresenter> implements View.OnClickListener, TraceFieldInterface {

    /**
     * Read from the is_pre_sale extra; it chooses page 1 instead of 2 when opening the record list
     * and is forwarded to that screen.
     */
    private boolean isPreSale;
    /**
     * Taken from the launching intent and passed on unchanged: prjId and limitMoney go to the info
     * screen on back, and zeroUrl also goes to the address screen. A non-empty limitMoney switches
     * the main button to address selection.
     */
    private String prjId, zeroUrl, limitMoney;
    /**
     * When true, the screen fills from the title1 and message lists and asks for points by
     * getXoid. Otherwise it fills from the content grid and asks by getOrder_id.
     */
    private boolean isX;
    /**
     * Stays null when the extras lack it, and then no result view is filled and no points request
     * is made.
     */
    private FinancePayResultData data;
    /**
     * Built on the first response that needs it and then reused, so later responses show the first
     * credit value.
     */
    private Dialog integralDialog;
    /**
     * Captured in initData and used to size the points dialog to the whole screen.
     */
    private int screenWidth, screenHeight;
    private InviteSharePopupWindow shareBonusPopup;
    /**
     * Copied from the latest share-bonus response before being handed to the popup; each starts
     * empty.
     */
    private String shareContent = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareImgUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_finance_bidsuccess;
    }

    @Override
    public ManageFinanceBidSuccessPresenter newP() {
        return new ManageFinanceBidSuccessPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // On API levels below KITKAT the vTop view is removed from layout; from KITKAT on it stays
        // as laid out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            findViewById(R.id.vTop).setVisibility(View.GONE);
        }
        screenWidth = ScreenUtils.getScreenWidth((Context) this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        // Process-wide flag marking that this screen was reached; nothing in this class clears it.
        GlobalState.current.bidSuccess = true;

        // The local name data shadows the field, which is why the field is written as this.data
        // below.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            isPreSale = data.getBoolean("is_pre_sale", false);
            prjId = data.getString("prj_id");
            zeroUrl = data.getString("zeroUrl");
            limitMoney = data.getString("limitMoney");
            isX = data.getBoolean("is_x");
            // A missing key leaves the field null, which skips all result filling and the points
            // request.
            this.data = (FinancePayResultData) data.getSerializable("FinancePayResultData");
        }

        imgBack.setOnClickListener(this);
        imgBack.setVisibility(View.VISIBLE);

        btnListInfo.setOnClickListener(this);
        btnOption.setOnClickListener(this);

        if (this.data != null) {
            if (!isX) {
                // Maps content[i][j] onto fixed views: row 0 columns 0 and 1 go to tvContent1 and
                // tvContent2, and row 1 columns 0 to 2 go to the two income dates and tvDianZi.
                // Further rows and columns are ignored. A null grid leaves those views untouched.
                String[][] content = this.data.getContent();
                if (content != null && content.length >= 0) {
                    for (int i = 0; i < content.length; i++) {
                        for (int j = 0; j < content[i].length; j++) {
                            if (i == 0) {
                                if (j == 0) {
                                    tvContent1.setText(content[i][j]);
                                } else if (j == 1) {
                                    tvContent2.setText(content[i][j]);
                                }
                            } else if (i == 1) {
                                if (j == 0) {
                                    tvDateIncoming0.setText(content[i][j]);
                                } else if (j == 1) {
                                    tvDateIncoming.setText(content[i][j]);
                                } else if (j == 2) {
                                    tvDianZi.setText(content[i][j]);
                                }
                            } else if (i == 2) {
                                // Every column of row 2 writes the same view, so its last cell
                                // wins; for row {"f","g"} tvContent3 ends up showing "g".
                                tvContent3.setText(content[i][j]);
                            }
                        }
                    }
                }
                String prjName = this.data.getPrj_name();
                String prjTypeName = this.data.getPrj_business_type_name();

                tvPrjType.setText(prjTypeName);
                tvPrjName.setText(prjName);
                tvPrjName.setVisibility(View.VISIBLE);
                tvFreeWithdrawal.setVisibility(View.GONE);
                tvSuccessInfo.setVisibility(View.GONE);
                // The stamp shows only when the flag is exactly the string "1"; null or any other
                // value hides it.
                if ("1".equals(this.data.getShow_security_icon())) {
                    ivYinZhang.setVisibility(View.VISIBLE);
                } else {
                    ivYinZhang.setVisibility(View.GONE);
                }

                // A non-empty limitMoney turns the main button into the address picker and hides
                // the record button. onClick tests the same condition, so the label and the action
                // stay in step.
                if (!StringUtils.isEmpty(limitMoney)) {
                    btnOption.setText(R.string.finance_txt_choose_address);
                    btnListInfo.setVisibility(View.GONE);
                }
                tvTitle.setText(R.string.finance_txt_result_detail);
            } else {
                // This branch needs title1 to have at least one entry, message1 three, and
                // message2 and message3 two each. A shorter list throws IndexOutOfBoundsException
                // here.
                tvPrjType.setText(this.data.getTitle1().get(0));
                tvPrjType.setTextColor(getResources().getColor(R.color.common_txt_blue_one));
                tvPrjType.setTextSize(16);
                tvContent1.setText(this.data.getMessage1().get(0));
                tvContent2.setVisibility(View.GONE);
                tvDianZi.setVisibility(View.GONE);
                ivYinZhang.setVisibility(View.GONE);

                String money = this.data.getMessage1().get(1);
                if(!StringUtils.isEmpty(money)){
                    // The amount is wrapped in bracket strings from resources; an empty amount
                    // leaves tvFreeWithdrawal untouched.
                    tvFreeWithdrawal.setText(getString(R.string.common_txt_left_bracket) + money + getString(R.string.common_txt_right_bracket));
                }
                tvSuccessInfo.setText(this.data.getMessage1().get(2));

                tvDateIncoming0.setText(this.data.getMessage2().get(0));
                tvDateIncoming.setText(this.data.getMessage2().get(1));

                tvContent3.setText(this.data.getMessage3().get(0));
                tvDateFirstRepayment.setText(this.data.getMessage3().get(1));
                tvTitle.setText(getString(R.string.finance_txt_entrust_result));
                btnOption.setText(getString(R.string.finance_txt_return_smxx));
                btnListInfo.setText(R.string.finance_txt_see_finance_plan);
            }
        }

        // At most one points request is made, keyed by getXoid in the x flow and by getOrder_id
        // otherwise, and none when data is null.
        if (isX && this.data != null){
            getP().loadBidIntegral(this.data.getXoid());
        } else if (this.data != null) {
            getP().loadInvestIntegral(this.data.getOrder_id());
        }

    }

    @Override
    public void onBackPressed() {
        // The back key acts like tapping the back icon, so the same tracking and hand-off run.
        onClick(imgBack);
    }

    @Override
    public void onClick(View v) {
        // Paired with onClickEventExit at the end; no branch returns early, so the exit call is
        // reached on every path.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.imgBack) {
            mDatabaseDao.trackEvent(this, "click", "pageInvestmentSuccess_btnComeBack");
            // Outside the x flow, the goClass and clear-top/single-top extras are written into
            // this activity's own intent and the project extras into GlobalState before finish().
            // This method itself starts no activity.
            if (!isX) {
                Bundle data = new Bundle();
                data.putString("prj_id", prjId);
                data.putString("limitMoney", limitMoney);
                data.putString("zeroUrl", zeroUrl);
                getIntent().putExtra("goClass", ManageFinanceInfoActivity.class.getName());
                getIntent().putExtra("isClearTop", true);
                getIntent().putExtra("isSingleTop", true);
                GlobalState.current.extras = data;
            }
            finish();
        } else if (v.getId() == R.id.btnListInfo) {
            Bundle data = new Bundle();
            if (!isX) {
                mDatabaseDao.trackEvent(this, "click", "pageInvestment_btnSeeRecord");
                // Pre-sale orders open page 1 of the record list, others page 2; isSuccess is true
                // in this flow.
                if (this.isPreSale) {
                    data.putInt("page", 1);
                } else {
                    data.putInt("page", 2);
                }
                data.putBoolean("isSuccess", true);
                data.putBoolean("is_pre_sale", this.isPreSale);
                Router.path("skip://InvestRecordActivity").build().with(data).navigate(this);
            } else {
                // The x flow sends isSuccess false and uses the navigate overload that takes a
                // true flag.
                data.putBoolean("isSuccess", false);
                data.putBoolean("is_pre_sale", this.isPreSale);
                Router.path("skip://InvestRecordActivity").build().with(data).navigate(this, true);
            }
        } else if (v.getId() == R.id.btnOption) {
            if (!isX) {
                // With a limitMoney the order id is attached only when data exists, while zeroUrl
                // is always passed, even if null.
                if(!StringUtils.isEmpty(limitMoney)){
                    Intent intent = new Intent(this,AddressActivity.class);
                    if (this.data != null) {
                        intent.putExtra("order_id", this.data.getOrder_id());
                    }
                    intent.putExtra("zeroUrl", zeroUrl);
                    startActivity(intent);
                }else{
                    mDatabaseDao.trackEvent(this, "click", "pageInvestment_btnContinuedInvestment");
                    // The three GlobalState flags are set before navigating, so they are in place
                    // when the main screen is reached.
                    GlobalState.current.continueInvest = true;
                    GlobalState.current.refreshInvestList = true;
                    GlobalState.current.stayOnHome = false;
                    Router.path("skip://MainActivity").build().navigate(this, true);
                }
            } else {
                // In the x flow the main button only closes this screen, skipping the back icon's
                // tracking and hand-off.
                finish();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Acts only when getBoolen is exactly "1" and data is present. The points dialog takes
     * priority: with is_open "1" and a non-null credit it is shown and the popup is skipped even
     * if is_alert is "1". For example, is_open "0" with is_alert "1" shows only the share popup.
     */
    public void handleGainIntegral(GainIntegralData integralData) {
        if ("1".equals(integralData.getBoolen())) {
            IntegralData data = integralData.getData();
            if (data != null) {
                String credit = data.getCredit();
                String ugcCredit = data.getIs_open();
                String caibinbiStatus = "";
                ShareBonusData inviteBean = data.getShare_bonus_alert_info();
                if (inviteBean != null) {
                    caibinbiStatus = inviteBean.getIs_alert();
                }
                if ("1".equals(ugcCredit)) {
                    if (credit != null) {
                        // Created once; a later response reuses it, keeping the first credit text
                        // and count.
                        if (integralDialog == null) {
                            integralDialog = createIntegralDialog(this, credit);
                        }
                        integralDialog.show();
                    }
                } else if (!StringUtils.isEmpty(caibinbiStatus) && caibinbiStatus.equals("1")) {
                    // inviteBean is non-null here, because caibinbiStatus can only be "1" after
                    // being read from it.
                    String firstLine = inviteBean.getInvest_notice();
                    String secondLine = inviteBean.getBonus_notice();
                    String thirdLine = inviteBean.getShare_notice();
                    shareImgUrl = inviteBean.getImg_url();
                    shareTitle = inviteBean.getShare_title();
                    shareContent = inviteBean.getShare_content();
                    shareUrl = inviteBean.getShare_url();

                    // Each qualifying response builds a new popup and replaces the field's
                    // reference to the previous one.
                    shareBonusPopup = new InviteSharePopupWindow(this);
                    shareBonusPopup.setFirstLine(firstLine);
                    shareBonusPopup.setSecondLine(secondLine);
                    shareBonusPopup.setThirdLine(thirdLine);
                    shareBonusPopup.setShareImgUrl(shareImgUrl);
                    shareBonusPopup.setShareContent(shareContent);
                    shareBonusPopup.setShareTitle(shareTitle);
                    shareBonusPopup.setShareUrl(shareUrl);
                    // Shown at the bottom of the main layout; it is skipped while that bound view
                    // is null.
                    if (lLMainSucess != null) {
                        shareBonusPopup.showAtLocation(lLMainSucess, Gravity.BOTTOM, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * Builds a full-screen dialog whose content scales in over 1000 ms while the number view
     * counts up to credit over 1000 ms. The dialog then dismisses itself 1000 ms after the count
     * ends. credit must parse as an int, or Integer.valueOf throws NumberFormatException. The
     * dialog is returned unshown, and the caller calls show().
     */
    public Dialog createIntegralDialog(final Context context, String credit) {

        final Dialog dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_invest_integralreward, null);
        FrameLayout main = (FrameLayout) view.findViewById(R.id.mainView);

        dialog = new Dialog(this, R.style.style_loading_dialog);
        dialog.setContentView(view);

        // Scales both axes from 0 to 1 around the parent's center at (0.5, 0.5), speeding up
        // through the accelerate interpolator.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_PARENT, 0.5f,
                Animation.RELATIVE_TO_PARENT, 0.5f);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        // The duration is set on the set, which applies it to the contained scale animation.
        animationSet.setDuration(1000);
        view.startAnimation(animationSet);

        RiseNumberTextView numberText = (RiseNumberTextView) view.findViewById(R.id.tvIntegral);
        TextView tvIntegralTip = (TextView) view.findViewById(R.id.tvIntegralTip);
        // The tip text is a resource prefix, then the raw credit string, then a resource suffix;
        // credit "50" puts "50" between the two.
        String content = getResources().getString(R.string.finance_dialog_invest_success_integral) + credit
                + getResources().getString(R.string.finance_dialog_invest_integral);
        tvIntegralTip.setText(content);
        numberText.withNumber(Integer.valueOf(credit).intValue());
        numberText.setDuration(1000);
        numberText.start();
        numberText.setOnEndListener(new RiseNumberTextView.OnEndListener() {

            @Override
            public void onEnd() {

                // close the dialog one second after the counter finishes
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (context == null) {
                            return;
                        }
                        // Dismisses only if the dialog is still showing, so a dialog already
                        // closed by the user or by onDestroy is left alone.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, 1000);
            }
        });
        // Width and height come from the screen size captured in initData, so initData must run
        // before this method or both are 0.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = screenWidth;
        params.height = screenHeight;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * This and the next three lifecycle hooks report to the tracing agent before delegating to the
     * super method.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Closes the cached points dialog if it is still on screen before the activity is
        // destroyed.
        if (integralDialog != null && integralDialog.isShowing()) {
            integralDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Filled by ManageFinanceBidSuccessActivity_ViewBinding and set to null on unbind; they stay
     * non-private so that class can assign them.
     */
    @BindView(R.id.vTop)
    View vTop;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.ivYinZhang)
    ImageView ivYinZhang;
    @BindView(R.id.tvPrjType)
    TextView tvPrjType;
    @BindView(R.id.tvPrjName)
    TextView tvPrjName;
    @BindView(R.id.tvContent1)
    TextView tvContent1;
    @BindView(R.id.tvFreeWithdrawal)
    TextView tvFreeWithdrawal;
    @BindView(R.id.tvSuccessInfo)
    TextView tvSuccessInfo;

    @BindView(R.id.tvContent2)
    TextView tvContent2;
    @BindView(R.id.tvDateIncoming0)
    TextView tvDateIncoming0;
    @BindView(R.id.tvDateIncoming)
    TextView tvDateIncoming;
    @BindView(R.id.tvDianZi)
    TextView tvDianZi;

    @BindView(R.id.tvContent3)
    TextView tvContent3;
    @BindView(R.id.tvDateFirstRepayment)
    TextView tvDateFirstRepayment;

    @BindView(R.id.btnOption)
    Button btnOption;
    @BindView(R.id.btnListInfo)
    Button btnListInfo;
    @BindView(R.id.lLMainSucess)
    LinearLayout lLMainSucess;
}
