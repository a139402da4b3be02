/*
 * Shows the figures of a pending transfer for final confirmation and drives the pay-password step
 * that submits it. initData reads the checked item, rate and amount from the launching intent and
 * fills the labels. The confirm button either asks the user to set a pay password or opens
 * PayPasswordWindow, whose completed password goes to the presenter's loadCashCheck. The public
 * methods at the end then forward the stored fields through submitCash, show an error or clear the
 * password in the open window, or move on to the success screen via openSuccessPage.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrorel.account.R;
import com.galrorel.account.model.CashCheckAddModel;
import com.galrorel.account.model.DoCashModel;
import com.galrorel.account.presenter.CashConfirmPresenter;
import com.galrorel.account.widget.PayPasswordWindow;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.router.routerlib.Router;

public class CashConfirmActivity extends BaseActivity<CashConfirmPresenter> {

    /**
     * Filled from the CashCheckItem extra; the labels, the password window and both submit paths
     * read its fields directly.
     */
    private CashCheckAddModel.CashCheckAddData cashCheckData;
    private String cashRate; //转让利率
    private String cashMoney; //转让本金
    private String cashTime;
    /**
     * Created once in initData and reused for every confirm tap, for showing errors and for
     * clearing the password.
     */
    private PayPasswordWindow dialog;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.tvGainMoney)
    TextView tvGainMoney;
    @BindView(R.id.tvCashRate)
    TextView tvCashRate;
    @BindView(R.id.tvSDTShowPrjName)
    TextView tvSDTShowPrjName;
    @BindView(R.id.tvRepayWayName)
    TextView tvRepayWayName;
    @BindView(R.id.tvCashMoney)
    TextView tvCashMoney;
    @BindView(R.id.tvPayableInterest)
    TextView tvPayableInterest;
    @BindView(R.id.tvServiceFee)
    TextView tvServiceFee;
    @BindView(R.id.tvRealIntoAccountMoney)
    TextView tvRealIntoAccountMoney;
    @BindView(R.id.tvRealIncome)
    TextView tvRealIncome;
    @BindView(R.id.tvSDTLeftTimeMoney)
    TextView tvSDTLeftTimeMoney;

    @BindView(R.id.llMain)
    LinearLayout llMain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_confirm;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.account_txt_realized_confirm);
        setBackAction();
    }

    @Override
    public CashConfirmPresenter newP() {
        return new CashConfirmPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cashCheckData = (CashCheckAddModel.CashCheckAddData) bundle.get("CashCheckItem");
            cashRate = bundle.getString("cashRate");
            cashMoney = bundle.getString("cashMoney");
            cashTime = bundle.getString("cashTime");
        }

        // The listener runs when the user finishes entering the pay password and sends the current
        // user id with that password straight to the presenter, so the password is not kept in a
        // field of this activity.
        dialog = new PayPasswordWindow(this);
        dialog.setOnPasswordCompleteListener(new PayPasswordWindow.OnPasswordCompleteListener() {
            @Override
            public void onComplete(String password) {
                getP().loadCashCheck(AppUtils.getUserId(), password);
            }
        });

        tvGainMoney.setText(cashMoney);
        tvSDTShowPrjName.setText(cashCheckData.sdt_prj_name);
        tvCashRate.setText(cashRate);
        tvRepayWayName.setText(cashCheckData.repay_way_name);
        // These amount rows append the localized currency suffix to the server string exactly as
        // given; only the remaining amount below is reformatted through formatMoney.
        tvPayableInterest.setText(cashCheckData.payable_interest + getResources().getString(R.string.account_txt_yuan));
        tvServiceFee.setText(cashCheckData.service_fee + getResources().getString(R.string.account_txt_yuan));
        tvRealIntoAccountMoney.setText(cashCheckData.real_into_account_money + getResources().getString(R.string.account_txt_yuan));
        tvRealIncome.setText(cashCheckData.real_income + getResources().getString(R.string.account_txt_yuan));

        // Commas are stripped before parsing, so "1,234.50" becomes 1234.50 and is then
        // reformatted. A null value leaves the row with its layout text.
        String sdt_left_time_money = cashCheckData.sdt_left_time_money;
        if (sdt_left_time_money != null) {
            // toPlainString keeps exponent form out of formatMoney, so a value such as "1E+3" is
            // passed on as "1000".
            BigDecimal money = new BigDecimal(sdt_left_time_money.replace(",", "").trim());
            tvSDTLeftTimeMoney.setText(StringUtils.formatMoney(money.toPlainString()) + getResources().getString(R.string.account_txt_yuan));
        }

        tvCashMoney.setText(cashMoney + getResources().getString(R.string.account_txt_yuan));
    }

    @OnClick(R.id.btnConfirm)
    public void onClick() {
        // The tap is logged before any check, so it is recorded even when user info is missing or
        // no pay password is set.
        mDatabaseDao.saveEventAsync(this, "click", "pageCashConfirmation_btnSubmitLoanApplication");

        // With no user info loaded the tap does nothing beyond the logged event.
        if (GlobalState.current.userInfo != null) {
            //未设置支付密码
            if (!GlobalState.current.userInfo.is_paypwd_mobile_set.equals("1")) {
                dialogPopupWindow.setType("pwd");
                dialogPopupWindow.showMessage(
                        getResources().getString(R.string.account_txt_should_input_pwd), "0");
            } else {
                // The window is anchored to llMain and given the order, project, amount, rate and
                // protocol details to show above the password entry.
                dialog.show(findViewById(R.id.llMain),
                        cashCheckData.prj_order_id,
                        cashCheckData.prj_id,
                        cashCheckData.sdt_prj_name,
                        cashCheckData.repay_way_name,
                        cashMoney,
                        cashRate,
                        cashCheckData.protocol_name,
                        cashCheckData.protocol_url);
            }
        }
    }

    /**
     * Builds the two heading lines for the success screen. When the sdt name, business type and
     * project type are all non-empty after trimming, title is "type-business" and subTitle is the
     * sdt name, so C, B and A give "C-B" and "A". Otherwise the plain project name is split on
     * dashes: "X-Y-Z" gives "X" and "Y", and a name with no dash leaves both empty.
     */
    public void openSuccessPage(DoCashModel doCashModel) {
        String title = "";
        String subTitle = "";

        String prjName = doCashModel.getData().getPrj_name();
        String sdtPrjName = doCashModel.getData().getSdt_prj_name().trim();
        String prjBusinessTypeName = doCashModel.getData().getPrj_business_type_name().trim();
        String prjTypeName = doCashModel.getData().getPrj_type_name().trim();

        if (!sdtPrjName.equals("") && !prjBusinessTypeName.equals("") && !prjTypeName.equals("")) {
            title = prjTypeName + "-" + prjBusinessTypeName;
            subTitle = sdtPrjName;
        } else {
            try {
                if (prjName.contains("-")) {
                    title = prjName.split("-")[0];
                    subTitle = prjName.split("-")[1];
                }
            } catch (Exception e) {
                // titles stay empty when the name can't be split
            }
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // CashSuccessActivity reads msg, title and subTitle from these extras.
        Bundle bd = new Bundle();
        bd.putString("prj_order_id", doCashModel.getData().getPrj_order_id());
        bd.putString("title", title);
        bd.putString("subTitle", subTitle);
        bd.putString("msg", doCashModel.getData().getMsg());

        Router.create("skip://CashSuccessActivity").builder().with(bd).go(this, true);
    }


    /**
     * Rebuilds the submission from the stored item, rate and amount rather than from the message
     * argument, passing an empty string as the last argument.
     */
    public void submitCash(BaseModel message) {
        getP().submitCash(cashCheckData.prj_order_id,
                cashCheckData.prj_id,
                cashCheckData.sdt_prj_name,
                cashRate,
                cashMoney, "");
    }

    /**
     * The server message appears inside the open password window rather than in a separate popup.
     */
    public void showError(BaseModel doCashModel) {
        dialog.showError(doCashModel.getMessage());
    }

    /**
     * Clears the entered digits so the user can type the password again in the same window.
     */
    public void resetDialog() {
        dialog.clearPassword();
    }

}
