/*
 * Shows a screen that sets a back action and title, embeds a FinanceTabQFXFragment in flView, and
 * asks its presenter to load summary figures. The presenter is made by newP and reached through
 * getP, and initData issues the fragment transaction before it calls loadTopData. showTopData
 * fills the user count, project count, income and logo views from a QiFuXinTopDataModel. Start,
 * stop, post-create and post-resume are reported by class name to the NBS classes before the
 * superclass runs, and a back press logs a click event first.
 */
package com.galrorel.finance.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.finance.R;
import com.galrorel.finance.presenter.QiFuXinTopPresenter;
import com.galrorel.finance.fragment.FinanceTabQFXFragment;
import com.galrorel.finance.model.QiFuXinTopDataModel;

@NBSInstrumented
public class QiFuXinListActivity extends BaseActivity<QiFuXinTopPresenter> implements TraceFieldInterface {

    @BindView(R.id.flView)
    FrameLayout flView;
    @BindView(R.id.ivCorpLogo)
    ImageView ivCorpLogo;
    @BindView(R.id.tvJoinUserNum)
    TextView tvJoinUserNum;
    @BindView(R.id.tvPrjNum)
    TextView tvPrjNum;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.llMain)
    LinearLayout llMain;

    /**
     * A new instance is created with every activity, but it is added only on a first start; when a
     * fragment was already restored into flView, this instance stays unattached.
     */
    private FinanceTabQFXFragment financeFragment = new FinanceTabQFXFragment();

    @Override
    public int getLayoutId() {
        // The layout must hold all six IDs looked up in QiFuXinListActivity_ViewBinding, since
        // each of those lookups is required.
        return R.layout.activity_qifuxin_joined;
    }

    @Override
    public void initView() {
        super.initView();
        setBackAction();
        setTitle(R.string.account_title_qi_fu_xin);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The fragment is added only when the layout supplied flView and no fragment was restored
        // into it. It receives the launching
        // intent's extras as its arguments, so the caller's extras reach it unchanged.
        if (flView != null && getSupportFragmentManager().findFragmentById(R.id.flView) == null) {
            financeFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.flView, financeFragment).commitAllowingStateLoss();
        }
        getP().loadTopData();
    }

    @Override
    public void onBackPressed() {
        // The event is logged before super.onBackPressed, so it is recorded while the activity is
        // still running.
        mDatabaseDao.insertEvent(this, "click", "pageQiFuXin_btnComeBack1");
        super.onBackPressed();
    }

    @Override
    public QiFuXinTopPresenter newP() {
        return new QiFuXinTopPresenter();
    }

    public void showTopData(QiFuXinTopDataModel qiFuXinTopDataModel) {
        QiFuXinTopDataModel.QiFuXinTopData topData = qiFuXinTopDataModel.getData();
        // Null data leaves every view as it was; the individual strings are not checked here.
        if(topData!=null){
            String qfx_user_count = topData.getQfx_user_count();
            String prj_count = topData.getPrj_count();
            String income_count = topData.getIncome_count();
            String logo_url = topData.getLogo_url();

            tvJoinUserNum.setText(qfx_user_count);
            tvPrjNum.setText(prj_count);
            // The unit string from resources is appended to the raw figure, so an income_count of
            // 1200 is shown as 1200 followed by that unit text.
            tvIncome.setText(income_count + getResources().getString(R.string.account_txt_yuan));
            // load the corporation logo from its URL
            b_2.a().a(ivCorpLogo, logo_url);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The NBS call comes before super here and in the three lifecycle methods below, so each
        // event is reported before the base class handles the callback.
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
