/*
 * Lets the user pick investment preferences in a RecyclerView and save them through
 * PreferencePresenter. selectedPreferences is the shared state. It is keyed by each item's field
 * and holds the chosen setting's k value. showPreferences seeds it from server data, the adapter's
 * select callbacks add or remove entries, and the save footer sends the whole map. The save button
 * is enabled only while the map is non-empty. Every onResume reloads the list, and a successful
 * save finishes any open PreferenceResultActivity before routing to it again.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.presenter.PreferencePresenter;
import com.galrorel.baseutilslibary.app.AppContext;
import com.galrorel.common.adapter.base.PreferenceAdapter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.FinancePrjListItem;
import com.galrorel.common.callback.ObjectCallback;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.InvestPreferenceModel;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class PreferenceActivity extends BaseActivity<PreferencePresenter> implements TraceFieldInterface {
    @BindView(R2.id.rv)
    RecyclerView rv;
    private LinearLayoutManager layoutManager;
    private PreferenceAdapter adapter;
    private View noDataView;
    private View saveButtonView;
    private TextView saveButton;
    /**
     * One entry per field: choosing another setting for the same field overwrites the value
     * instead of adding a duplicate.
     */
    Map<String, Integer> selectedPreferences = new HashMap<>();
    /**
     * The same list instance is handed to the adapter, so it is refilled in place rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private List<InvestPreferenceModel.DataBean> preferenceItems;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public PreferencePresenter newP() {
        return new PreferencePresenter();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.account_title_preference));
        setBackAction();
        preferenceItems = new ArrayList<>();
        adapter = new PreferenceAdapter(this, preferenceItems);
        layoutManager = new LinearLayoutManager(this);
        // Inflated with a null parent, so layout_ attributes on the root of these layouts are not
        // applied.
        noDataView = LayoutInflater.from(this).inflate(R.layout.layout_one_textview, null);
        saveButtonView = LayoutInflater.from(this).inflate(R.layout.layout_btn, null);
        saveButton = (TextView) saveButtonView.findViewById(R.id.tvOption);
        saveButton.setText(R.string.common_txt_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The whole map is sent, including values seeded from the server that the user did
                // not touch.
                getP().savePreference(selectedPreferences);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rv.setLayoutManager(layoutManager);
        // The header and footer wrap the preference rows inside the same RecyclerView, so they
        // scroll with the list.
        adapter.setHeaderView(noDataView);

        adapter.setFooterView(saveButtonView);

        rv.setAdapter(adapter);
        adapter.setSelectListener(new ObjectCallback() {
            @Override
            public void onResult(Object object) {
                // onResult is the deselect path: the item's field is removed, and removing a field
                // that was never selected changes nothing.
                InvestPreferenceModel.DataBean itemToDelete = (InvestPreferenceModel.DataBean) object;
                selectedPreferences.remove(itemToDelete.getField());
                updateSaveButton();
            }

            @Override
            public void onResultPair(Object object, Object object2) {
                InvestPreferenceModel.DataBean item = (InvestPreferenceModel.DataBean) object;
                FinancePrjListItem setting = (FinancePrjListItem) object2;
                // For example, an item with field "risk" and a chosen setting whose k is 3 stores
                // risk→3, and the button becomes enabled.
                selectedPreferences.put(item.getField(), setting.getK());
                updateSaveButton();
            }
        });
    }

    private void updateSaveButton() {
        if (selectedPreferences != null && selectedPreferences.size() > 0) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preferences;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen fetches the preferences again.
        getP().loadPreference(2);
    }

    public void showPreferences(InvestPreferenceModel model) {
        // Null data leaves the list, the map and the button state as they were.
        if (model.getData() != null) {
            for (InvestPreferenceModel.DataBean item : model.getData()) {
                // A user_setting of 0 counts as not chosen. The map is not cleared first, so keys
                // from an earlier load or unsaved picks stay unless a new value overwrites them.
                if (item.getUser_setting() != 0) {
                    selectedPreferences.put(item.getField(), item.getUser_setting());
                }
            }
            // The button state is refreshed before the list, so it matches the seeded map even
            // when no row is clicked.
            updateSaveButton();
            preferenceItems.clear();
            preferenceItems.addAll(model.getData());
            adapter.notifyDataSetChanged();
        }
    }

    public void onSaveSuccess(BaseModel model) {
        // Any open result screen is finished first, so going back from the new one does not land
        // on a stale copy.
        AppContext.getInstance().finishActivity("PreferenceResultActivity");
        Router.build("skip://PreferenceResultActivity").create().navigate(this, true);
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
