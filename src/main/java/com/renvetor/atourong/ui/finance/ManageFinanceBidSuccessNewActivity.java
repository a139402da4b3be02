/*
 * Shows the result screen after a finance purchase or entrustment and routes the user onward from
 * it. onCreate reads the launching intent's extras into fields and fills the views from a
 * FinancePayResultData, using one of two layouts chosen by the "is_x" flag. onClick then reads
 * those same fields, so every handler depends on onCreate having run first. Navigation choices are
 * passed on through flags on the shared AppConfig.state.
 */
package com.renvetor.atourong.ui.finance;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.activity.MainActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.account.ManageFinanceListInfoActivity_new;
import com.galrorel.finance.activity.AddressActivity;
import com.renvetor.atourong.utils.ActionSheet;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.StringUtils;

public class ManageFinanceBidSuccessNewActivity extends BaseActivity2 implements View.OnClickListener {

    private String message;
    Button btnPrimary,btnRecord;
    private FinancePayResultData payResult;
    private String prjOrderId;
    EventTracker eventTracker;
    String zeroUrl,prjId;
    /**
     * A non-empty value turns the primary button into the route to AddressActivity and, in
     * non-entrust mode, hides the record button.
     */
    String limitMoney;
    boolean isPreSale;
    private TextView tvTitle;
    TextView tvProjectName,tvAmount,tvProjectType,tvExtraInfo,tvDetailOne,tvDetailTwo,tvDetailThree,tvDetailFour;
    private TextView tvNote,tvSubAmount,tvHint,tvRowThree;
    private ImageView ivBack,ivSecurity;
    /**
     * Table from the pay result, laid out by position: row 0 is amount and sub amount, row 1 is
     * three detail cells, and row 2 feeds a single view.
     */
    private String[][] content;
    private String title;
    private String subTitle;
    /**
     * Read from the "is_x" extra; when true, each of the three click cases takes its alternative
     * branch and onCreate uses the list-based layout.
     */
    boolean isEntrust;

    @Override
    public void onBackPressed() {
        // Passes ivBack so the system back key runs exactly the title-bar back-image case. ivBack
        // is assigned in onCreate.
        onClick(ivBack);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manage_finance_bid_success_titlebar_left_image:
                if(!isEntrust){
                    Bundle bundle=new Bundle();
                    bundle.putString("prj_id", prjId);
                    bundle.putString("limitMoney", limitMoney);
                    bundle.putString("zeroUrl", zeroUrl);
                    // The target class and clear-top flag are written onto this activity's own
                    // launching intent, and the bundle goes into shared state, before ActionSheet
                    // is shown with this activity.
                    getIntent().putExtra("goClass", ManageFinanceInfoNewActivity.class.getName());
                    getIntent().putExtra("isClearTop", true);
                    AppConfig.state.pendingBundle=bundle;
                    new ActionSheet(ManageFinanceBidSuccessNewActivity.this).show(ManageFinanceBidSuccessNewActivity.this);
                }
                // Runs in both modes, so in entrust mode back simply closes the screen.
                finish();
                break;

            case R.id.manage_finance_bid_success_btn_primary:
                if(!isEntrust){
                    // order_id is attached only when a pay result exists, while zeroUrl is passed
                    // even if null. The screen is not finished here, so returning from
                    // AddressActivity lands back on it.
                    if (!StringUtils.isEmpty(limitMoney)) {
                        Intent intent = new Intent(ManageFinanceBidSuccessNewActivity.this, AddressActivity.class);
                        if (null != payResult) {
                            intent.putExtra("order_id", payResult.getOrder_id());
                        }
                        intent.putExtra("zeroUrl", zeroUrl);
                        startActivity(intent);
                    }else{
                        eventTracker.trackEvent(ManageFinanceBidSuccessNewActivity.this,"click", "pageInvestment_btnContinuedInvestment");
                        // The shared flags are set before MainActivity starts: continue investing,
                        // refresh the main screen and do not show the finance list.
                        AppConfig.state.continueInvest = true;
                        Intent intent = new Intent(this, MainActivity.class);
                        AppConfig.state.refreshMain=true;
                        AppConfig.state.showFinanceList=false;
                        startActivity(intent);
                        this.finish();
                    }
                }else{
                    // Result code 101 with an empty intent; only a caller that started this screen
                    // for a result receives it.
                    setResult(101,new Intent());
                    finish();
                }

                break;
            case R.id.manage_finance_bid_success_btn_secondary:
                if(!isEntrust){
                    eventTracker.trackEvent(ManageFinanceBidSuccessNewActivity.this,"click", "pageInvestment_btnSeeRecord");
                    Intent intent = new Intent(ManageFinanceBidSuccessNewActivity.this,
                            ManageFinanceListInfoActivity_new.class);
                    AppConfig.state.showFinanceList=true;
                    // Page 1 is opened for pre-sale orders and page 2 otherwise. This branch
                    // leaves the screen on the back stack, while the entrust branch finishes it
                    // and sends isSuccess false.
                    if(isPreSale){
                        intent.putExtra("page", 1);
                    }else{
                        intent.putExtra("page", 2);
                    }
                    intent.putExtra("isSuccess", true);
                    intent.putExtra("is_pre_sale", isPreSale);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(ManageFinanceBidSuccessNewActivity.this,ManageFinanceListInfoActivity_new.class);
                    AppConfig.state.showFinanceList=true;
                    intent.putExtra("isSuccess", false);
                    intent.putExtra("is_pre_sale", isPreSale);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_finance_bid_success_new_activity);
        // Below API 19 this view is always hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            findViewById(R.id.manage_finance_bid_success_promark).setVisibility(View.GONE);
        }
        // The tracker is created before any view gets a listener, so click handlers can use it.
        // The shown flag is set in shared state on every creation.
        eventTracker=new EventTracker(ManageFinanceBidSuccessNewActivity.this);
        AppConfig.state.bidSuccessShown=true;
        // With no extras, every field keeps its default (isEntrust false, strings and payResult
        // null), so no data is filled in.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            isPreSale = bundle.getBoolean("is_pre_sale", false);
            message = bundle.getString("msg");
            prjId = bundle.getString("prj_id");
            zeroUrl = bundle.getString("zeroUrl");
            limitMoney=bundle.getString("limitMoney");
            title = bundle.getString("title");
            subTitle = bundle.getString("subTitle");
            isEntrust = bundle.getBoolean("is_x");
            prjOrderId = bundle.getString("prj_order_id");
            // The cast throws ClassCastException if a non-FinancePayResultData object was stored
            // under this key.
            payResult = (FinancePayResultData) bundle.getSerializable("FinancePayResultData");
        }
        ivBack = (ImageView) findViewById(R.id.manage_finance_bid_success_titlebar_left_image);
        ivBack.setOnClickListener(ManageFinanceBidSuccessNewActivity.this);
        ivBack.setVisibility(View.VISIBLE);

        tvTitle = (TextView) findViewById(R.id.titlebar_text);
        btnRecord = (Button) findViewById(R.id.manage_finance_bid_success_btn_secondary);
        btnRecord.setOnClickListener(ManageFinanceBidSuccessNewActivity.this);
        btnPrimary = (Button) findViewById(R.id.manage_finance_bid_success_btn_primary);
        btnPrimary.setOnClickListener(ManageFinanceBidSuccessNewActivity.this);

        tvProjectType = (TextView) findViewById(R.id.manage_finance_bid_success_activity_project_type);
        tvProjectName = (TextView) findViewById(R.id.manage_finance_bid_success_activity_project_name);
        tvExtraInfo = (TextView) findViewById(R.id.manage_finance_bid_success_activity_extra_info);
        tvAmount = (TextView) findViewById(R.id.manage_finance_bid_success_activity_amount);
        tvNote = (TextView) findViewById(R.id.manage_finance_bid_success_activity_note);
        tvHint = (TextView)findViewById(R.id.manage_finance_bid_success_activity_hint);
        tvSubAmount = (TextView) findViewById(R.id.manage_finance_bid_success_activity_sub_amount);
        tvRowThree = (TextView) findViewById(R.id.manage_finance_bid_success_activity_row_three);
        ivSecurity = (ImageView) findViewById(R.id.manage_finance_bid_success_activity_safe);
        tvDetailOne = (TextView) findViewById(R.id.manage_finance_bid_success_activity_detail_order_one);
        tvDetailTwo = (TextView) findViewById(R.id.manage_finance_bid_success_activity_detail_order_four);
        tvDetailFour = (TextView) findViewById(R.id.manage_finance_bid_success_activity_detail_order_five);
        tvDetailThree = (TextView)findViewById(R.id.manage_finance_bid_success_activity_detail_order_three);

        // Without a pay result the views keep their layout text and the title is left unchanged.
        if (null != payResult) {
            if(!isEntrust){
                content=payResult.getContent();
                if(null!=content&&content.length>=0){
                    // Cells are mapped by position. For {{"100","5"},{"a","b","c"},{"d","e"}},
                    // tvAmount gets "100", tvSubAmount "5", tvDetailOne "a", tvDetailTwo "b",
                    // tvRowThree "c", and tvDetailThree gets "d", then "e", so row 2 shows its
                    // last cell. Rows after 2 and extra cells are ignored.
                    for(int i=0;i<content.length;i++){
                        for(int j=0;j<content[i].length;j++){
                            String value=content[i][j];
                            if(i==0){
                                if(j==0){
                                    tvAmount.setText(content[i][j]);
                                }else if(j==1){
                                    tvSubAmount.setText(content[i][j]);
                                }
                            }else if(i==1){
                                if(j==0){
                                    tvDetailOne.setText(content[i][j]);
                                }else if(j==1){
                                    tvDetailTwo.setText(content[i][j]);
                                }else if(j==2){
                                    tvRowThree.setText(content[i][j]);
                                }
                            }else if(i==2){
                                tvDetailThree.setText(content[i][j]);
                            }
                        }
                    }
                }
                String projectName=payResult.getPrj_name();
                String projectType=payResult.getPrj_business_type_name();
                tvProjectType.setText(projectType);
                tvProjectName.setText(projectName);
                tvProjectName.setVisibility(View.VISIBLE);
                tvNote.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                // Only the exact string "1" shows the icon; null or any other value hides it.
                if("1".equals(payResult.getShow_security_icon())){
                    ivSecurity.setVisibility(View.VISIBLE);
                }else{
                    ivSecurity.setVisibility(View.GONE);
                }
                // The primary click case tests the same limitMoney condition, so the new label
                // matches the action the button takes.
                if (!StringUtils.isEmpty(limitMoney)) {
                    btnPrimary.setText("选择收货地址");
                    btnRecord.setVisibility(View.GONE);
                }
                tvTitle.setText("结果详情");
            }else{
               //委托成功
                tvProjectType.setText(payResult.getTitle1().get(0));
                tvProjectType.setTextColor(getResources().getColor(R.color.fpg_titlebar_bg));
                tvProjectType.setTextSize(16);
                tvAmount.setText(payResult.getMessage1().get(0));
                tvSubAmount.setVisibility(View.GONE);
                tvRowThree.setVisibility(View.GONE);
                ivSecurity.setVisibility(View.GONE);
                String note = payResult.getMessage1().get(1);
                // A non-empty note is shown in parentheses, so "fee" becomes "(fee)". Otherwise
                // tvNote keeps its layout text.
                if(!StringUtils.isEmpty(note)){
                    tvNote.setText("("+note+")");
                }
                tvHint.setText(payResult.getMessage1().get(2));
                tvDetailOne.setText(payResult.getMessage2().get(0));
                tvDetailTwo.setText(payResult.getMessage2().get(1));
                tvDetailThree.setText(payResult.getMessage3().get(0));
                tvDetailFour.setText(payResult.getMessage3().get(1));
                tvTitle.setText("委托结果");
                btnPrimary.setText("返回司马小鑫");
                btnRecord.setText("查看理财计划");
            }
        }
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass call; the views are filled only once, in onCreate.
        super.onResume();
    }
}
