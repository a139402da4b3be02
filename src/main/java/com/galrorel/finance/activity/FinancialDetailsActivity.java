/*
 * Shows the details of one investment item from values passed in the launching Intent: value date,
 * repayment way, a realization condition row, and links to protocols and to the repayment plan.
 * initView first copies the extras into fields, then fills the text views and picks one of three
 * protocol layouts. These are a list built from jjsFilelist when is_jjs is "1", else a list built
 * from trusteeship_list when is_trusteeship is "1", else the single invest protocol row. Every
 * protocol row and the repayment plan row open another screen through Router with a Bundle of
 * extras. The lifecycle overrides report each event to the NBS tracing classes before delegating
 * to super.
 */
package com.galrorel.finance.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.common.base.BaseActivity;
import com.renvetor.atourong.model.finance.ProtocolKVItem;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.finance.R;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;

@NBSInstrumented
public class FinancialDetailsActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.tvDateOfValueInfo)
    TextView tvDateOfValueInfo;

    @BindView(R.id.tvRepayWayInfo)
    TextView tvRepayWayInfo;

    @BindView(R.id.tvRealizationConditionInfo)
    TextView tvRealizationConditionInfo;

    @BindView(R.id.llRealizationCondition)
    LinearLayout llRealizationCondition;

    @BindView(R.id.llInvestProtocol)
    LinearLayout llInvestProtocol;

    @BindView(R.id.llInvest)
    LinearLayout llInvest;

    @BindView(R.id.llJJSProtocolContainer)
    LinearLayout llJJSProtocolContainer;

    /**
     * These are boxed, but initView always sets them from getBooleanExtra with a false default.
     * The click listeners can therefore unbox them without a null check once initView has run.
     */
    private Boolean haveRepayPlan;
    private Boolean haveContract;
    /**
     * The string extras here stay null when the Intent lacks the key. The display code checks
     * qixiDay, repayWayDisplay and cashMoney for null before use.
     */
    private String qixiDay;
    private String repayWayDisplay;
    private String cashMoney;
    private String itemId;
    private String projectId;
    private String isJjs;
    /**
     * Read only when isJjs is "1"; it stays null otherwise.
     */
    private ArrayList<ProtocolKVItem> jjsFileList;
    private String isTrusteeship;
    /**
     * Read only when isJjs is not "1" and isTrusteeship is "1", so at most one of the two lists is
     * loaded.
     */
    private ArrayList<ProtocolKVItem> trusteeshipList;

    @BindView(R.id.llRepayPlan)
    LinearLayout llRepayPlan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_financialdetails;
    }

    @Override
    public void initView() {
        // A missing flag counts as false, so the matching row later shows a toast instead of
        // navigating.
        haveRepayPlan = getIntent().getBooleanExtra("is_have_repayPlan", false);
        haveContract = getIntent().getBooleanExtra("is_have_contract", false);
        qixiDay = getIntent().getStringExtra("qixi_day");
        repayWayDisplay = getIntent().getStringExtra("repay_way_display");
        cashMoney = getIntent().getStringExtra("cash_money");
        itemId = getIntent().getStringExtra("id");
        projectId = getIntent().getStringExtra("pId");
        isJjs = getIntent().getStringExtra("is_jjs");
        isTrusteeship = getIntent().getStringExtra("is_trusteeship");

        // The jjs test comes first. If both flags are "1", only the jjs list is read, which
        // matches the order of the layout branches below.
        if (!StringUtils.isEmpty(isJjs) && "1".equals(isJjs)) {
            jjsFileList = (ArrayList<ProtocolKVItem>) getIntent().getSerializableExtra("jjsFilelist");
        } else if (!StringUtils.isEmpty(isTrusteeship) && "1".equals(isTrusteeship)) {
            //受托支付
            trusteeshipList = (ArrayList<ProtocolKVItem>) getIntent().getSerializableExtra("trusteeship_list");
        }

        setTitle(R.string.account_title_invest_detail);
        setBackAction();

        // A null extra leaves whatever text the layout already holds.
        if (qixiDay != null) {
            tvDateOfValueInfo.setText(qixiDay);
        }
        if (repayWayDisplay != null) {
            tvRepayWayInfo.setText(repayWayDisplay);
        }

        // There are three outcomes: null leaves the row's layout visibility untouched, "" hides
        // the row, and any other text such as "30 days" shows the row with that text.
        if (cashMoney != null) {
            if (!cashMoney.equals("")) {
                llRealizationCondition.setVisibility(View.VISIBLE);
                tvRealizationConditionInfo.setText(cashMoney);
            } else {
                llRealizationCondition.setVisibility(View.GONE);
            }
        }

        // This is the same test used when the extras were read, so jjsFileList has been loaded
        // whenever this branch runs. It can still be null or empty if the extra was absent or held
        // an empty list.
        if (!StringUtils.isEmpty(isJjs) && "1".equals(isJjs)) {
            llInvest.setVisibility(View.GONE);
            // With a null or empty list the invest row is still hidden and the container keeps its
            // layout visibility, so no protocol link appears.
            if (jjsFileList != null && jjsFileList.size() > 0) {
                for (int i = 0; i < jjsFileList.size(); i++) {
                    ProtocolKVItem protocolItem = jjsFileList.get(i);
                    // Inflated with no parent; each row is attached by addView below, in list
                    // order.
                    View view = LayoutInflater.from(this).inflate(R.layout.financial_detail_protocol, null);
                    LinearLayout llProtocol = (LinearLayout) view.findViewById(R.id.llProtocol);
                    TextView tvProtocolName = (TextView) view.findViewById(R.id.tvProtocolName);

                    tvProtocolName.setText(protocolItem.getK());
                    llProtocol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The enter and exit calls bracket the whole handler for the tracing
                            // engine.
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            Bundle bundle = new Bundle();
                            // Only the value "70" gets a direct URL, built from the value and
                            // projectId. For example, V "70" with projectId "512" gives
                            // "Index/Protocol/view?id=70&prj_id=512". Any other value sends an
                            // empty title and itemId as mId instead.
                            if (!StringUtils.isEmpty(protocolItem.getV()) && "70".equals(protocolItem.getV())) {
                                bundle.putString("title", protocolItem.getK());
                                bundle.putString("url", "Index/Protocol/view?id=" + protocolItem.getV() + "&prj_id=" + projectId);
                            } else {
                                bundle.putString("title", "");
                                bundle.putString("mId", itemId);
                            }
                            Router.build("skip://AgreementActivity").create().withExtras(bundle).navigate(FinancialDetailsActivity.this);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    llJJSProtocolContainer.addView(view);
                }
                llJJSProtocolContainer.setVisibility(View.VISIBLE);
            }
            //受托支付
        } else if (!StringUtils.isEmpty(isTrusteeship) && "1".equals(isTrusteeship)) {
            // Looks up the same llInvest view that the bound field already holds.
            findViewById(R.id.llInvest).setVisibility(View.GONE);
            if (trusteeshipList != null && trusteeshipList.size() > 0) {
                for (int i = 0; i < trusteeshipList.size(); i++) {
                    final ProtocolKVItem protocolItem = trusteeshipList.get(i);
                    View view = LayoutInflater.from(this).inflate(R.layout.financial_detail_protocol, null);
                    LinearLayout llProtocol = (LinearLayout) view.findViewById(R.id.llProtocol);
                    TextView tvProtocolName = (TextView) view.findViewById(R.id.tvProtocolName);

                    tvProtocolName.setText(protocolItem.getK());
                    llProtocol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            Bundle bundle = new Bundle();
                            // In this branch both "108" and "109" build the URL the same way as
                            // "70" does above. Every other value falls back to mId.
                            if (!StringUtils.isEmpty(protocolItem.getV()) && "108".equals(protocolItem.getV())) {
                                bundle.putString("title", protocolItem.getK());
                                bundle.putString("url", "Index/Protocol/view?id=" + protocolItem.getV() + "&prj_id=" + projectId);

                            } else if (!StringUtils.isEmpty(protocolItem.getV()) && "109".equals(protocolItem.getV())) {
                                bundle.putString("title", protocolItem.getK());
                                bundle.putString("url", "Index/Protocol/view?id=" + protocolItem.getV() + "&prj_id=" + projectId);
                            } else {
                                bundle.putString("title", "");
                                bundle.putString("mId", itemId);
                            }
                            Router.build("skip://AgreementActivity").create().withExtras(bundle).navigate(FinancialDetailsActivity.this);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    // Trusteeship rows share the container used for jjs rows, since only one of
                    // the two branches runs.
                    llJJSProtocolContainer.addView(view);
                }
                llJJSProtocolContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // Neither flag is "1", so this shows the single invest protocol row and hides the list
            // container.
            llInvest.setVisibility(View.VISIBLE);
            llJJSProtocolContainer.setVisibility(View.GONE);
        }
        // This listener is attached in all three branches, even when llInvest is hidden.
        llInvestProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // haveContract comes from is_have_contract. When it is false, a string resource is
                // shown as a toast instead of navigating.
                if (haveContract) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "");
                    bundle.putString("mId", itemId);
                    Router.build("skip://AgreementActivity").create().withExtras(bundle).navigate(FinancialDetailsActivity.this);

                } else {
                    ToastUtils.show(FinancialDetailsActivity.this, getResources().getString(R.string.account_txt_protocol_not_create));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        llRepayPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Unlike the protocol links, this passes itemId under "id" rather than "mId" and
                // navigates from context rather than from the activity.
                if (haveRepayPlan) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", itemId);
                    Router.build("skip://RepaymentListActivity").create().withExtras(bundle).navigate(context);

                } else {
                    ToastUtils.show(FinancialDetailsActivity.this, getResources().getString(R.string.account_txt_repayment_plan_not_create));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle override reports to the NBS classes first, then calls super with the same
        // argument.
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
        // Started is reported under the class name, and onStop below reports the matching stop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
