/*
 * Displays the saved investment preferences, which PreferenceResultPresenter fetches on every
 * onResume, in a list. From here the user can go back and edit them, because tvOption opens
 * PreferenceActivity. tvGoFinance sets GlobalState's goFinance flag and opens MainActivity. The
 * back key returns to UserSettingActivity with CLEAR_TOP. resultItems is the adapter's own list,
 * and showResult refills it in place.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.PreferenceResultAdapter;
import com.galrorel.account.presenter.PreferenceResultPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.PreferenceResultModel;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.widget.MyListView;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PreferenceResultActivity extends BaseActivity<PreferenceResultPresenter> implements TraceFieldInterface {
    @BindView(R2.id.tvGoFinance)
    TextView tvGoFinance;
    @BindView(R2.id.tvOption)
    TextView tvOption;
    private List<PreferenceResultModel.DataBean> resultItems;
    @BindView(R2.id.resultList)
    MyListView resultList;
    private PreferenceResultAdapter adapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    public void onBackPressed() {
        // The inherited back handling runs first, and then UserSettingActivity is routed to with
        // CLEAR_TOP, so screens above an existing instance are removed.
        super.onBackPressed();
        Router.build("skip://UserSettingActivity")
                .create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigate(this, true);
    }

    @Override
    public PreferenceResultPresenter newP() {
        return new PreferenceResultPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.account_title_preference));
        tvGoFinance.setText(getResources().getString(R.string.account_txt_gofinace));
        setBackAction();
        tvOption.setText(R.string.account_txt_update);
        resultItems = new ArrayList<>();
        adapter = new PreferenceResultAdapter(PreferenceResultActivity.this, resultItems);
        resultList.setAdapter(adapter);
        // Enabled explicitly, so the update action can be tapped as soon as the screen is built.
        tvOption.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preferences_result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getP().loadPreferenceResult();
    }

    @OnClick(R2.id.tvOption)
    public void onClick() {
        // No flags are added, so the edit screen opens on top of this one; a save there finishes
        // this activity by name.
        Router.build("skip://PreferenceActivity").create().navigate(this);
    }

    @OnClick(R2.id.tvGoFinance)
    public void goFinance() {
        // The flag is set before navigating, so it is already in place when MainActivity is
        // opened.
        GlobalState.current.goFinance = true;
        Router.build("skip://MainActivity").create().navigate(this, true);
    }

    public void showResult(PreferenceResultModel model) {
        // With null data the old rows stay, but the adapter is still notified on the line below.
        if (model.getData() != null) {
            resultItems.clear();
            resultItems.addAll(model.getData());

        }
        adapter.notifyDataSetChanged();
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
