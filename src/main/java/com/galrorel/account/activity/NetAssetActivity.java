/*
 * Shows the asset breakdown passed in the "assetDetailData" extra. It fills the total, split
 * across an integer and a decimal view, plus the account balance and the investment amount. It
 * also shows an optional loan row and an arc filled to the given percent. Nothing is fetched here;
 * without the extra the views keep their layout contents. The lifecycle overrides report to the
 * NBS agent before delegating to the superclass.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.widget.ArcProgress;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.AssetDetailsBean;
import com.galrorel.common.utils.StringUtils;

/**
 * 资产详情的具体详情
 */
@NBSInstrumented
public class NetAssetActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.tvNetAssetInteger)
    TextView tvNetAssetInteger;
    @BindView(R.id.tvNetAssetDecimal)
    TextView tvNetAssetDecimal;
    @BindView(R.id.tvRestMoney)
    TextView tvRestMoney;
    @BindView(R.id.tvInvestmentAmount)
    TextView tvInvestmentAmount;
    @BindView(R.id.tvCashLoan)
    TextView tvCashLoan;
    @BindView(R.id.llNetAsset)
    LinearLayout llNetAsset;
    @BindView(R.id.arcProgress)
    ArcProgress arcProgress;
    @BindView(R.id.rlCashLoan)
    RelativeLayout rlCashLoan;
    @BindView(R.id.vCashLoan)
    View vCashLoan;
    /**
     * Deserialized from the Intent in initData; when the extra is missing it stays null and all
     * view updates are skipped.
     */
    private AssetDetailsBean assetDetails;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_asset;
    }

    @Override
    public void initView() {
        super.initView();
        setBackAction();
        setTitle(R.string.account_txt_title_asset_details);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            assetDetails = (AssetDetailsBean) getIntent().getSerializableExtra("assetDetailData");
        }
        if (assetDetails != null) {
            // StringUtils.setSplitAmount receives the asset value and both views; how the value is
            // divided between them is decided there.
            StringUtils.setSplitAmount(assetDetails.getMyAsset(), tvNetAssetInteger, tvNetAssetDecimal);
            tvRestMoney.setText(assetDetails.getAccountMoney());
            tvInvestmentAmount.setText(assetDetails.getMyInvestment());
            // Only the part before the first dot is compared with "0". For example "12.30" gives
            // "12" and shows the row and vCashLoan, while "0.50" gives "0" and hides both.
            if (!"0".equals(assetDetails.getLoan().split("\\.")[0])) {
                // The loss label resource is prefixed to the raw loan string.
                tvCashLoan.setText(getResources().getString(R.string.account_txt_loss) + assetDetails.getLoan());
                rlCashLoan.setVisibility(View.VISIBLE);
                vCashLoan.setVisibility(View.VISIBLE);
            } else {
                rlCashLoan.setVisibility(View.GONE);
                vCashLoan.setVisibility(View.GONE);
            }
            // The percent string is parsed as a float, so "35.5" becomes 35.5f; a non-numeric
            // value makes Float.parseFloat throw NumberFormatException.
            arcProgress.setCurrentCount(Float.parseFloat(assetDetails.getPercent()));
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
