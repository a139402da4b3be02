/*
 * Shows the repayment schedule for the item whose id arrives in the launching intent's "id" extra.
 * initView wires the back action, builds a ListView whose adapter wraps repaymentDataList, then
 * asks the presenter to load the schedule for that id. When showRepaymentList is called with the
 * result, it copies each returned row into a RepaymentData, appends it to the shared list and
 * refreshes the adapter, or reveals the empty-state layout when nothing came back. The remaining
 * overrides supply the layout and presenter to BaseActivity and report lifecycle events to the NBS
 * trace hooks before delegating.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.adapter.RepaymentListAdapter;
import com.galrorel.account.bean.RepaymentData;
import com.galrorel.account.presenter.RepaymentListPresenter;
import com.galrorel.account.model.RepaymentListModel;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class RepaymentListActivity extends BaseActivity<RepaymentListPresenter> implements TraceFieldInterface {

    ListView listView;
    RelativeLayout emptyLayout;
    private String repaymentId;
    private RepaymentListAdapter adapter;
    /**
     * Backing list shared by reference with the adapter; rows are only ever added here, never
     * replaced, so notifyDataSetChanged is enough to show them.
     */
    private List<RepaymentData> repaymentDataList;


    @Override
    public void initView() {
        // Without extras repaymentId stays null, and null is what the presenter receives.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            repaymentId = bundle.getString("id");
        }

        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                // Records the toolbar back click under its own event name, distinct from the
                // hardware back event in onBackPressed, before closing.
                mDatabaseDao.recordEvent(RepaymentListActivity.this, "click", "pageProjectRepaymentList_btnComeBack");
                finish();
            }
        });
        setTitle(R.string.account_title_repayment_list);
        emptyLayout = (RelativeLayout) findViewById(R.id.rlEmpty);
        listView = (ListView) findViewById(R.id.lvRepaymentList);
        // The list and adapter are created before loadRepaymentList runs, so a result delivered to
        // showRepaymentList has a list to append into.
        repaymentDataList = new ArrayList<RepaymentData>();
        adapter = new RepaymentListAdapter(this, repaymentDataList);
        listView.setAdapter(adapter);
        loadRepaymentList();

    }

    @Override
    public void onBackPressed() {
        mDatabaseDao.recordEvent(RepaymentListActivity.this, "click", "pageProjectRepaymentList_btnComeBack1");
        super.onBackPressed();
    }

    private void loadRepaymentList() {
        getP().loadRepaymentList(repaymentId);
    }

    public void showRepaymentList(RepaymentListModel repaymentListModel) {

        // Rows are appended without clearing first, so a second call adds its rows after the first
        // set; for example two calls with 3 rows each leave 6 rows.
        List<RepaymentListModel.RepaymentListData.RepaymentList> list = repaymentListModel.getData().getData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                RepaymentListModel.RepaymentListData.RepaymentList repaymentList = list.get(i);
                RepaymentData repaymentData = new RepaymentData();
                repaymentData.repay_periods = repaymentList.getRepay_periods();
                repaymentData.pri_interest = repaymentList.getPri_interest();
                repaymentData.principal = repaymentList.getPrincipal();
                repaymentData.yield = repaymentList.getYield();
                repaymentData.rest_principal = repaymentList.getRest_principal();
                repaymentData.status = repaymentList.getStatus();
                repaymentData.repay_date = repaymentList.getRepay_date();
                repaymentDataList.add(repaymentData);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Only an empty or null list reaches here, and nothing in this class hides the empty
            // layout again.
            emptyLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment_list;
    }

    @Override
    public RepaymentListPresenter newP() {
        return new RepaymentListPresenter();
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
