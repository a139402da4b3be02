/*
 * Shows one device record, received as the serializable extra "listDetail", as four label/value
 * rows, with a delete button in tvOption. Clicking the button passes the device's id to the
 * presenter's loadEquipmentDetail. onDeleteSuccess shows a toast and closes the screen.
 */
package com.galrorel.account.activity;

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
import com.galrorel.account.adapter.KeyValueAdapter;
import com.galrorel.account.bean.KeyValueBean;
import com.galrorel.account.presenter.EquipmentDetailPresenter;
import com.galrorel.account.model.EquipmentModel;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备详情
 */
@NBSInstrumented
public class EquipmentDetailActivity extends BaseActivity<EquipmentDetailPresenter> implements TraceFieldInterface {

    @BindView(R2.id.detailList)
    MyListView detailList;
    private KeyValueAdapter deviceAdapter;
    @BindView(R2.id.tvOption)
    TextView tvOption;
    private EquipmentModel.DataBean.ListBean device;
    private List<KeyValueBean> details;
    /**
     * Remains empty when no device was passed, and onClick still sends it.
     */
    String deviceId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // The extra must be an EquipmentModel.DataBean.ListBean. An absent extra gives null, and
        // another type fails the cast.
        device = (EquipmentModel.DataBean.ListBean) getIntent().getSerializableExtra("listDetail");
        setTitle(getResources().getString(R.string.account_device_detail));
        setBackAction();
        tvOption.setText(getResources().getString(R.string.account_delete_device));
        tvOption.setEnabled(true);

        details = new ArrayList<>();
        // Without a device the list is attached empty.
        if (device != null) {
            // The rows follow this fixed order: name, type, last login time, and time it was set
            // as a common device.
            details.add(new KeyValueBean("设备名称", device.getDeviceName()));
            details.add(new KeyValueBean("设备类型", device.getDeviceType()));
            details.add(new KeyValueBean("最后登录时间", device.getLastLoginTime()));
            details.add(new KeyValueBean("设置为常用设备时间", device.getCTime()));
            deviceId = device.getId();
        }

        deviceAdapter = new KeyValueAdapter(this, details);
        detailList.setAdapter(deviceAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_detail;
    }

    /**
     * Wired up by the generated binding, which routes clicks through a debouncing listener.
     */
    @OnClick(R2.id.tvOption)
    public void onClick() {
        getP().loadEquipmentDetail(deviceId);
    }

    @Override
    public EquipmentDetailPresenter newP() {
        return new EquipmentDetailPresenter();
    }

    /**
     * Shows a "deleted" toast and closes the screen. The baseModel argument is not read.
     */
    public void onDeleteSuccess(BaseModel baseModel) {
        ToastUtils.show(this, "删除成功");
        finish();
    }

    /**
     * This and the next three lifecycle overrides report the class name to the monitoring agent
     * before calling super.
     */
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
