/*
 * Shows the earned and pending income figures from a bean passed in by the calling screen.
 * initView() sets the back action and the title. initData() reads the "incomeDetailsData"
 * serializable extra and copies its two values into the text views. The lifecycle hooks only
 * report to the tracing agent around the base behaviour.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.IncomeDetailsBean;

/**
 * 收益明细
 */
@NBSInstrumented
public class AccountEarningActivity extends BaseActivity implements TraceFieldInterface {
  @BindView(R.id.tv_earning) TextView tvEarning; // 累计收益
  @BindView(R.id.tv_dueIn) TextView tvDueIn; // 待收收益

  private IncomeDetailsBean incomeDetails; // 收益明细跳转过来,要显示的数据

  @Override public void initView() {
    super.initView();
    setBackAction();
    setTitle(R.string.account_txt_title_earnings_detail);
  }

  @Override public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    if (getIntent() != null) {
      // A missing extra gives null, so the two text views keep whatever the layout defines.
      incomeDetails = (IncomeDetailsBean) getIntent().getSerializableExtra("incomeDetailsData");
    }
    if (incomeDetails != null) {
      // The two values are shown exactly as the bean holds them, with no formatting.
      tvEarning.setText(incomeDetails.getEarnedIncome());
      tvDueIn.setText(incomeDetails.getWatingIncome());
    }
  }

  @Override public int getLayoutId() {return R.layout.activity_earnings;}

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    // Each lifecycle hook reports to the tracing agent before calling the base class.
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
}
