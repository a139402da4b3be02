/*
 * Shows a user's exclusive finance-fund summary and lets them withdraw its pending yield. onCreate
 * binds the views, builds one info presenter and one withdraw presenter with this activity as both
 * context and view, then requests the summary. The results come back through the view callbacks:
 * onInfoLoaded fills the three amount texts, and onYieldLoaded either shows a success dialog or
 * builds a confirmation dialog from the returned item. The withdraw button reads the displayed
 * pending-yield text, so it relies on onInfoLoaded having filled it. The shared loading view is
 * hidden by every callback shown here.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.account.GoldFinanceView;
import com.renvetor.atourong.view.account.GoldFinanceYieldView;
import com.renvetor.atourong.presenter.account.GoldFinanceInfoPresenter;
import com.renvetor.atourong.presenter.account.GoldFinanceWithdrawPresenter;
import com.renvetor.atourong.model.account.GoldFinanceData;
import com.renvetor.atourong.model.account.GoldFinanceJson;
import com.renvetor.atourong.model.account.GoldFinanceYieldData;
import com.renvetor.atourong.model.account.GoldFinanceYieldJson;
import com.galrorel.common.activity.MainWebActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.DensityUtil;
import com.renvetor.atourong.utils.NetworkUtil;
import com.renvetor.atourong.utils.StringUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.tip.MessageTipView;

/**
 * 专享理财金
 */
public class GoldFinanceActivity extends  BaseActivity2 implements View.OnClickListener, GoldFinanceView, GoldFinanceYieldView {

    /**
     * Loading视图
     */
    View loadingView;

    /**
     * 返回按钮
     */
    private Button backButton;

    /**
     * 标题
     */
    private TextView titleText;

    /**
     * 标题右侧文字
     */
    private TextView titleRightText;

    /**
     * 规则按钮
     */
    private Button rulesButton;

    /**
     * 提取按钮
     */
    private Button withdrawButton;

    /**
     * 获取记录
     */
    private RelativeLayout incomeRecordLayout;

    /**
     * 投资记录
     */
    private RelativeLayout investRecordLayout;

    /**
     * Registered for clicks in initViews, but onClick has no case for its id, so tapping it does
     * nothing.
     */
    private RelativeLayout summaryLayout;

    /**
     * 获取金额
     */
    private TextView investTotalText;

    /**
     * 收益金额
     */
    private TextView yieldTotalText;

    /**
     * 待提取收益
     */
    TextView bonusText;

    /**
     * 宿主Activity
     */
    private BaseActivity2 hostActivity;

    /**
     * 规则图标
     */
    private ImageView rulesIcon;

    /**
     * LoadingDialog
     */
    private Dialog loadingDialog;

    /**
     * 确认Dialog
     */
    Dialog confirmDialog;

    /**
     * 提示Dialog
     */
    Dialog successDialog;

    /**
     * 获取信息
     */
    GoldFinanceInfoPresenter infoPresenter;

    /**
     * 提取收益
     */
    GoldFinanceWithdrawPresenter withdrawPresenter;

    /**
     * Shows in-page tips for empty-yield and failure messages, attached to the bottom info bar
     * found in initViews.
     */
    private MessageTipView messageTip;
    private View messageBar;

    /**
     * 初始化视图
     */
    private void initViews(){
        // flag is inherited and set here without further use in this class.
        flag = true;

        loadingView = findViewById(R.id.details_progressbar_id);

        backButton = (Button) findViewById(R.id.activity_title_back_btn_id);
        backButton.setVisibility(View.VISIBLE);

        titleText = (TextView)findViewById(R.id.activity_title_txt_id);
        titleText.setText("专享理财金");

        titleRightText = (TextView)findViewById(R.id.activity_title_right_id);
        titleRightText.setVisibility(View.GONE);

        rulesButton = (Button) findViewById(R.id.account_activity_record_upload_bt);
        rulesButton.setBackgroundColor(Color.TRANSPARENT);
        // Uses hostActivity, so onCreate must assign it before calling initViews, or this line and
        // createLoadingDialog below receive null.
        rulesButton.setPadding(0, 0, DensityUtil.dip2px(hostActivity, 10.0F), 0);
        rulesButton.setText("规则");

        rulesIcon = (ImageView) findViewById(R.id.account_info_rules_icon);

        withdrawButton = (Button) findViewById(R.id.account_gold_finance_withdraw_button);

        incomeRecordLayout = (RelativeLayout) findViewById(R.id.account_activity_fubi_layout_income);

        investRecordLayout = (RelativeLayout) findViewById(R.id.account_activity_fubi_layout_invest);

        summaryLayout = (RelativeLayout) findViewById(R.id.account_activity_fubi_layout_summary);

        investTotalText = (TextView) findViewById(R.id.account_gold_finance_amount_invest);

        yieldTotalText = (TextView) findViewById(R.id.account_gold_finance_amount_yield);

        bonusText = (TextView) findViewById(R.id.account_gold_finance_amount_money);

        // Built once here; nothing in this class shows or dismisses it.
        loadingDialog = createLoadingDialog(hostActivity, "正在加载", true);

        messageBar = findViewById(R.id.home_bottom_info_bar_layout);
        // The third argument is null; tips are shown later with showTip(message, "0").
        messageTip = new MessageTipView(GoldFinanceActivity.this, messageBar, null);

        incomeRecordLayout.setOnClickListener(this);
        investRecordLayout.setOnClickListener(this);
        summaryLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rulesButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        rulesIcon.setOnClickListener(this);
    }

    /**
     * 请求提取收益
     */
    private void requestWithdraw(){
        // The loading view is shown after the request is issued; onYieldLoaded and
        // onNetworkFailure hide it again in every path.
        withdrawPresenter.requestWithdraw();
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 加载信息
     */
    private void loadInfo(){
        // Unlike requestWithdraw, this does not show the loading view; onInfoLoaded and
        // onNetworkError hide it.
        infoPresenter.requestInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_title_back_btn_id:
                finish();
                break;

            case R.id.account_gold_finance_withdraw_button:
                if(!NetworkUtil.isNetworkAvailable(this)){
                    ToastUtils.show(this,getResources().getString(R.string.tv_intent_error));
                    break;
                }
                // Only the exact texts "0.0" and "0.00" count as nothing to withdraw; any other
                // text, including the layout's initial text if info never loaded, goes on to the
                // withdraw request.
                if(bonusText.getText().toString().equals("0.0") || bonusText.getText().toString().equals("0.00")) {
                    messageTip.showTip("暂无可提取的收益", "0");
                } else {
                    requestWithdraw();
                }
                break;

            // The rules button and the rules icon share one branch and open the same rules page in
            // MainWebActivity, after a network check.
            case R.id.account_activity_record_upload_bt:
            case R.id.account_info_rules_icon:
                if(!NetworkUtil.isNetworkAvailable(this)){
                    ToastUtils.show(this,getResources().getString(R.string.tv_intent_error));
                    break;
                }
                Intent intent = new Intent();
                intent.setClass(this, MainWebActivity.class);
                intent.putExtra("title", "关于理财金");
                intent.putExtra("web_url", "https://www.lender.example/Mobile/Act/financialRules");
                startActivity(intent);
                break;

            // The income record screen receives the displayed invest-total amount as sourceMoney
            // and flagUrl true.
            case R.id.account_activity_fubi_layout_income:
                Intent mIntent = new Intent();
                mIntent.putExtra("mTvTitle", "获取记录");
                mIntent.putExtra("sourceMoney", investTotalText.getText().toString());
                mIntent.putExtra("flagUrl", true);
                mIntent.setClass(this, GoldFinanceRecordActivity.class);
                startActivity(mIntent);
                break;

            // The invest record screen receives the displayed yield-total amount as sourceMoney
            // and flagUrl false; the two record cases differ only in title, amount and flag.
            case R.id.account_activity_fubi_layout_invest:
                Intent mIntent1 = new Intent();
                mIntent1.putExtra("mTvTitle", "投资记录");
                mIntent1.putExtra("sourceMoney", yieldTotalText.getText().toString());
                mIntent1.putExtra("flagUrl", false);
                mIntent1.setClass(this, GoldFinanceRecordActivity.class);
                startActivity(mIntent1);
                break;

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_activity_account_gold_finance);

        // Assigned before initViews, which needs it for the padding conversion and the loading
        // dialog.
        hostActivity = this;
        // Both presenters take this activity twice, as context and as the view that receives their
        // callbacks.
        infoPresenter = new GoldFinanceInfoPresenter(this, this);
        withdrawPresenter = new GoldFinanceWithdrawPresenter(this, this);
        initViews();

        //请求理财金信息
        loadInfo();
    }

    @Override
    public void onInfoLoaded(GoldFinanceJson response) {
        // Empty defaults mean a failed or unparsable response leaves the current texts untouched,
        // because finally only writes non-empty values.
        String myTyt = "";
        String myYield = "";
        String myBonus = "";
        try{
            if(response != null){
                String status = response.getBoolen();
                // If getBoolen returns null, this throws and the catch handles it; finally still
                // hides the loading view.
                if(status.equals("1")){
                    GoldFinanceData data = response.getData();

                    myTyt = data.getMyTyj();

                    myYield = data.getMyYield();

                    myBonus = data.getBonus_stay_total();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            // Runs on success, failure and exception alike, so the loading view cannot stay
            // visible after a response.
            loadingView.setVisibility(View.GONE);
            if(!StringUtils.isEmpty(myTyt)){
                investTotalText.setText(myTyt);
            }
            if(!StringUtils.isEmpty(myYield)){
                yieldTotalText.setText(myYield);
            }
            if(!StringUtils.isEmpty(myBonus)){
                bonusText.setText(myBonus);
            }
        }
    }

    @Override
    public void onNetworkError() {
        ToastUtils.show(this, "网络不给力!");
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Back is consumed here and simply finishes the activity; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onYieldLoaded(GoldFinanceYieldJson response) {
        try{
            if(response != null){
                String status = response.getBoolen();
                String msg = response.getMessage();
                // Status "1" is success; any other status shows the server message or a fallback
                // text as a tip.
                if(status.equals("1")){
                    GoldFinanceYieldData data = response.getData();

                    if(data != null){
                        String  investId                = data.getId();
                        String      amount                  = data.getYield();
                        String string1                  = data.getPrj_type_name();
                        String         extendFlag              = data.getIs_extend();
                        String             lengthNumber            = data.getTime_limit();
                        String             lengthUnit              = data.getTime_limit_unit_view();
                        String    returnModeText          = data.getUni_symbol();
                        String       loanDays                = data.getTime_limit_extend();
                        String   loanDaysUnit            = data.getTime_limit_extend_unit();
                        String     yearRate                = data.getYear_rate();
                        String      minAmountString         = data.getMax_bid_amount_view();
                        String       maxAmountString         = data.getMin_bid_amount_name();
                        // Stays null when the term fields give no text, and is then passed to the
                        // confirmation dialog as null.
                        SpannableString length              = null;
                        String raiseDaysNumber          = "";
                        String      wanyuanProfit = data.getWanyuanProfit();
                        {
                            // 期限文字：数字与单位分色显示，可延期时追加延期部分
                            if(!StringUtils.isEmpty(extendFlag) && extendFlag.equals("1")){
                                // Example with lengthNumber "3", lengthUnit "个月", returnModeText
                                // "+", loanDays "15", loanDaysUnit "天": the text is "3个月+15天",
                                // with length1 1, length3 4, length4 6 and length5 7. Then [0,1)
                                // and [4,6) get launcher_text, and [1,4) and [6,7) get
                                // app_main_color. A null lengthNumber throws here and ends in the
                                // catch's failure tip.
                                int length1 = lengthNumber.length();
                                raiseDaysNumber = lengthNumber + lengthUnit + returnModeText;
                                int length3 = raiseDaysNumber.length();
                                raiseDaysNumber = raiseDaysNumber + loanDays;
                                int length4 = raiseDaysNumber.length();
                                raiseDaysNumber = raiseDaysNumber + loanDaysUnit;
                                int length5 = raiseDaysNumber.length();
                                length = new SpannableString(raiseDaysNumber);
                                length.setSpan(new ForegroundColorSpan(
                                        getResources().getColor(R.color.launcher_text)),  0,length1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                length.setSpan(new ForegroundColorSpan(
                                        getResources().getColor(R.color.app_main_color)),  length1, length3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                length.setSpan(new ForegroundColorSpan(
                                        getResources().getColor(R.color.launcher_text)),  length3, length4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                length.setSpan(new ForegroundColorSpan(
                                        getResources().getColor(R.color.app_main_color)),  length4, length5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                // Example with lengthNumber "12" and lengthUnit "天": the text is
                                // "12天", [0,2) gets launcher_text and [2,3) gets app_main_color.
                                // If only the unit is present, numberLength stays 0 and the whole
                                // text gets app_main_color.
                                int numberLength = 0;
                                if(!StringUtils.isEmpty(lengthNumber))
                                {
                                    raiseDaysNumber = raiseDaysNumber + lengthNumber;
                                    numberLength = lengthNumber.length();
                                }
                                if(!StringUtils.isEmpty(lengthUnit))
                                {
                                    raiseDaysNumber = raiseDaysNumber + lengthUnit;
                                }
                                if(!StringUtils.isEmpty(raiseDaysNumber))
                                {
                                    length = new SpannableString(raiseDaysNumber);
                                    length.setSpan(new ForegroundColorSpan(
                                            getResources().getColor(R.color.launcher_text)),  0,numberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    length.setSpan(new ForegroundColorSpan(
                                            getResources().getColor(R.color.app_main_color)),  numberLength, raiseDaysNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                        String amountString;
                        // An empty id means the withdrawal finished: the success dialog shows the
                        // returned yield amount. Otherwise the response describes an item to
                        // invest in, and a two-button confirmation dialog is built from it.
                        if(StringUtils.isEmpty(investId)){
                           successDialog = createDialogOneBtNoTitle("收益提取成功!",amount,"我知道了",new SuccessConfirmListener(this));
                            successDialog.show();
                        }else {
                            // Removes the last character whenever "元" appears anywhere, so "12.5元"
                            // becomes "12.5".
                            if(!StringUtils.isEmpty(wanyuanProfit) && wanyuanProfit.contains("元")){
                                wanyuanProfit = wanyuanProfit.substring(0,wanyuanProfit.length()-1);
                            }
                            // The range is the min_bid_amount_name value, then "-", then the
                            // max_bid_amount_view value, for example "100-5000". When the latter
                            // is null, empty or "0.00", it becomes the former plus "+", for
                            // example "100+".
                            if(minAmountString!=null && !minAmountString.equals("") && !minAmountString.equals("0.00")){
                                amountString = maxAmountString+"-"+minAmountString;
                            }else {
                                amountString = maxAmountString+"+";
                            }
                            // The confirm listener receives the item id; the cancel listener
                            // receives only this activity.
                            confirmDialog = createDialogTwoButton( amount+"元", string1, length, yearRate, wanyuanProfit, amountString, new WithdrawConfirmListener(this, investId), new WithdrawCancelListener(this));
                            confirmDialog.show();
                        }
                    }else {
                        // Success status with null data is shown as a tip rather than a dialog,
                        // with a fallback text when the server message is empty.
                        if(StringUtils.isEmpty(msg)){
                            msg = "返回数据为空，稍后重试";
                        }
                        messageTip.showTip(msg, "0");
                    }
                }else {
                    if(StringUtils.isEmpty(msg)){
                        msg = "请求失败，稍后重试";
                    }
                    messageTip.showTip(msg, "0");
                }
            }else {
                // A null response uses a toast, while the other failures in this method use the
                // message tip.
                ToastUtils.show(this,"请求失败，稍后重试");
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any exception while parsing or building dialogs ends here as a generic failure tip;
            // no dialog is shown.
            messageTip.showTip("请求失败，稍后重试", "0");
        }finally {
            // Hides the loading view that requestWithdraw showed, whatever the outcome.
            loadingView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onNetworkFailure() {
        // Same toast and loading-view reset as onNetworkError; the two are separate because they
        // serve the two view interfaces.
        ToastUtils.show(this, "网络不给力!");
        loadingView.setVisibility(View.GONE);
    }

}
