/*
 * Shows a list of equipment entries loaded by the presenter and lets the user open one in a detail
 * screen. initView creates the backing list and the adapter once, and both share the same list.
 * onResume asks the presenter for fresh data each time the screen comes back. showEquipments
 * copies a model's entries into that shared list, switches between the list and the empty-state
 * image, and refreshes the adapter. A tap passes the chosen entry to the detail route as a
 * Serializable under "listDetail".
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.EquipmentAdapter;
import com.galrorel.account.presenter.EquipmentManagerPresenter;
import com.galrorel.account.model.EquipmentModel;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class EquipmentManagerActivity extends BaseActivity<EquipmentManagerPresenter> implements TraceFieldInterface {

    @BindView(R2.id.equipmentList)
    ListView equipmentList;
    @BindView(R2.id.tvDeviceNull)
    TextView  tvDeviceNull;
    @BindView(R2.id.ivEmpty)
    ImageView ivEmpty;

    private EquipmentAdapter                 adapter;
    /**
     * The same list instance the adapter holds; showEquipments changes it in place, so the adapter
     * never has to be rebuilt.
     */
    private List<EquipmentModel.DataBean.ListBean> equipments;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public EquipmentManagerPresenter newP() {
        return new EquipmentManagerPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.account_txt_device_manage));
        setBackAction();
        // The list must exist before the adapter is built on it, and the adapter must exist before
        // the ListView is given it.
        equipments = new ArrayList<>();
        adapter = new EquipmentAdapter(this, equipments);
        equipmentList.setAdapter(adapter);
        equipmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The adapter's item at the tapped position is the entry object itself, cast back
                // to the model's list type.
                EquipmentModel.DataBean.ListBean item = (EquipmentModel.DataBean.ListBean) adapter.getItem(position);
                Bundle                           bundle = new Bundle();
                // The detail screen reads the entry from the "listDetail" key, so the key has to
                // stay in step with that screen.
                bundle.putSerializable("listDetail", item);
                Router.build("skip://EquipmentDetailActivity")
                        .create()
                        .with(bundle)
                        .navigate(EquipmentManagerActivity.this);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so the list is reloaded whenever the
        // user returns from the detail screen.
        getP().loadEquipments();
    }

    public void showEquipments(EquipmentModel model) {
        // getData() is dereferenced without a check, so only the inner list may be null; a null or
        // empty list takes the else branch.
        if (null!=model.getData().getList()&&model.getData().getList().size()>0) {
            equipments.clear();
            equipments.addAll(model.getData().getList());
            ivEmpty.setVisibility(View.GONE);
            // tvDeviceNull is shown together with the list and hidden in the empty state.
            tvDeviceNull.setVisibility(View.VISIBLE);
            equipmentList.setVisibility(View.VISIBLE);
        }else{
            // In the empty case the shared list is not cleared, so earlier entries stay in the
            // adapter while the list view is hidden.
            ivEmpty.setVisibility(View.VISIBLE);
            tvDeviceNull.setVisibility(View.GONE);
            equipmentList.setVisibility(View.GONE);
        }
        // Runs in both branches, so the adapter always redraws from the current contents of the
        // shared list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The tracing agent is told about each lifecycle step before the superclass handles it;
        // the same pattern covers post-resume, start and stop below.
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
