/*
 * Shows the details of one fund record whose id comes from the launching intent's "id" extra.
 * initView reads that id, creates the event tracker and sets up the back action and the title.
 * onResume asks the presenter to load the detail for the stored id each time the screen is
 * resumed. showDetail fills seven text views from the returned entry. Leaving through the
 * action-bar back button and leaving through the system back key log different event names before
 * the screen closes.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.presenter.FundDetailsPresenter;
import com.galrorel.account.model.BalancePaymentsModel;
import com.galrorel.account.model.FundDetailModel;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.StringUtils;

@NBSInstrumented
public class FundDetailsActivity extends BaseActivity<FundDetailsPresenter> implements TraceFieldInterface {

    @BindView(R2.id.tvItemTypeTitle)
    TextView tvItemTypeTitle;

    @BindView(R2.id.tvItemTime)
    TextView tvItemTime;

    @BindView(R2.id.tvItemChangeMoney)
    TextView tvItemChangeMoney;

    @BindView(R2.id.tvAccountType)
    TextView tvAccountType;

    @BindView(R2.id.tvItemAmount)
    TextView tvItemAmount;

    @BindView(R2.id.tvRemark)
    TextView tvRemark;

    @BindView(R2.id.tvItemRecordNo)
    TextView tvItemRecordNo;

    /**
     * Stays null when there is no intent or no "id" extra; it is still passed to loadFundDetail as
     * is.
     */
    private String recordId;
    /**
     * Created in initView; the home action and onBackPressed both use it, so neither may run
     * before initView.
     */
    private EventPresenter tracker;

    @Override
    protected void onResume() {
        super.onResume();
        getP().loadFundDetail(recordId);
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            recordId = getIntent().getStringExtra("id");
        }
        tracker = new EventPresenter(FundDetailsActivity.this);

        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                // The event is queued before finish(), so the click is logged even though the
                // activity is closing.
                tracker.saveEventAsync(FundDetailsActivity.this, "click", "pageFundDetail_btnComeBack");
                FundDetailsActivity.this.finish();
            }
        });
        setTitle(R.string.account_txt_fund_detail);
    }

    @Override
    public void onBackPressed() {

        // Uses a different event name from the action-bar back button, so the two exits can be
        // told apart.
        tracker.saveEventAsync(this, "click", "pageFundDetail_btnComeBack1");
        super.onBackPressed();
    }

    public void showDetail(FundDetailModel fundDetailModel) {
        // A response with null data leaves every field as it was.
        if (fundDetailModel.getData() != null) {
            // The detail entry has the same type as the entries in the balance-payments list.
            BalancePaymentsModel.BalancePaymentsData.BalancePaymentsList.BalancePaymentsListEntity data = fundDetailModel.getData();
            // An empty type name keeps whatever text the title view already has, while the fields
            // below are set unconditionally.
            if (!StringUtils.isEmpty(data.getType_name())) {
                //资金往来类型名称
                tvItemTypeTitle.setText(data.getType_name());
            }

            //时间
            tvItemTime.setText(data.getCtime());

            //金额
            tvItemChangeMoney.setText(data.getMoney_change());

            //账户
            if ("1".equals(data.is_deposit_account)) {
                // is_deposit_account is read as a field and compared with the string "1"; null or
                // any other value falls to the common-account label. Each label is a title string
                // joined to the "can use money" string.
                tvAccountType.setText(getResources().getString(R.string.account_txt_deposit_title)
                        + getResources().getString(R.string.account_txt_can_use_money));
            } else {
                tvAccountType.setText(getResources().getString(R.string.account_txt_common_title)
                        + getResources().getString(R.string.account_txt_can_use_money));
            }

            //当前账户余额
            tvItemAmount.setText(data.getAmount());

            //描述
            tvRemark.setText(data.getRemark());

            //流水号
            tvItemRecordNo.setText(data.getRecord_no());

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fund_record_details;
    }

    @Override
    public FundDetailsPresenter newP() {
        return new FundDetailsPresenter();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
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
}
