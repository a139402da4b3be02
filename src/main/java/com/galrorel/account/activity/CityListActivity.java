/*
 * Shows a two-level list of regions for picking a bank location. With no parent code, it loads
 * every region and lists the children of each top-level entry. Tapping one reopens this screen
 * with that entry's code as the parent (request 21). At the second level it loads by parent code,
 * and a tap opens AccountBankSearchActivity (request 22). Results pass back up the chain: a 23
 * from the search screen becomes a 24 carrying sid, name and city code. The first level turns that
 * 24 into a 25 and adds its own province code.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.CityAdapter;
import com.galrorel.account.bean.CityItemData;
import com.galrorel.account.presenter.CityListPresenter2;
import com.galrorel.account.model.CityListModel;
import com.galrorel.common.base.BaseActivity;

import java.util.List;

/**
 * 城市列表
 */
@NBSInstrumented
public class CityListActivity extends BaseActivity<CityListPresenter2> implements TraceFieldInterface {

    @BindView(R2.id.lvCity)
    ListView lvCity;
    private CityAdapter adapter;
    private int intentFlag;

    /**
     * An empty parentCode marks the first level. The click handler, loadCities and showCityList
     * all branch on it, so it must be set before loadCities runs at the end of initView.
     */
    private String parentCode = "";
    private String parentName = "";
    /**
     * Set only at the second level, when a row is tapped, and sent back in the 24 result.
     */
    private String cityCode = "";
    private String areaCode = "";
    /**
     * Set only at the first level, when a row is tapped, and added to the 25 result after the
     * second level returns.
     */
    private String provinceCode = "";

    @Override
    public void initView() {
        // The adapter is created here, but showCityList attaches it to the list view only after
        // data arrives.
        adapter = new CityAdapter(this);
        adapter.clear();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when intent_flag is absent. The intent this screen builds for its
            // own second level sets no flag, so that screen takes the else branch and reads code,
            // pCode and pName.
            intentFlag = bundle.getInt("intent_flag");
            if (-1 == bundle.getInt("intent_flag")) {
                //省份的时候的intentFlag
                areaCode = bundle.getString("mCode");
            } else {
                //市的时候到intentFlag
                areaCode = bundle.getString("code");
                parentCode = bundle.getString("pCode");
                parentName = bundle.getString("pName");
            }
        }
        setBackAction();
        // A missing bundle leaves intentFlag at 0, which shows the city title even though
        // parentCode is still empty.
        if (intentFlag == -1) {
            //省份的时候
            setTitle(R.string.account_txt_open_province);
        } else {
            //市的时候
            setTitle(R.string.account_txt_open_city);
        }

        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The agent's enter and exit calls bracket the whole handler so the tap is traced
                // as one event.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                CityItemData cityItem = adapter.getCity(position);
                // The level decides the next screen. A first-level tap drills into this activity
                // with the tapped code as pCode. A second-level tap goes to the bank search with
                // area, parent and city codes.
                if (CityListActivity.this.parentCode.equals("")) {
                    CityListActivity.this.provinceCode = cityItem.code;
                    Intent intent = new Intent(CityListActivity.this, CityListActivity.class);
                    intent.putExtra("code", areaCode);
                    intent.putExtra("pCode", cityItem.code);
                    intent.putExtra("pName", cityItem.mName);
                    // Request code 21 is matched in onActivityResult against result code 24, which
                    // the second-level instance sets.
                    startActivityForResult(intent, 21);
                } else {
                    CityListActivity.this.cityCode = cityItem.code;
                    Intent intent = new Intent(CityListActivity.this, AccountBankSearchActivity.class);
                    intent.putExtra("code", areaCode);
                    intent.putExtra("pCode", parentCode);
                    intent.putExtra("cCode", cityCode);
                    // Request code 22 is matched in onActivityResult against result code 23 from
                    // the bank search screen.
                    startActivityForResult(intent, 22);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        loadCities();

    }

    /**
     * Picks the presenter call by level: the second level loads only the children of parentCode,
     * and the first level loads the whole tree.
     */
    private void loadCities() {
        if (!parentCode.equals("")) {
            getP().loadCityList(parentCode);
        } else {
            getP().loadAllCities();
        }
    }


    /**
     * The two branches form a relay. The second level answers request 22 with result 24, and the
     * first level answers request 21 with result 25. Each branch finishes the screen so the result
     * goes straight back to the caller. Other code pairs, such as a cancelled child, leave this
     * screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Intent mIntent = new Intent();

        if (requestCode == 22 && resultCode == 23) {
            String sid = data.getStringExtra("sid");
            String khhName = data.getStringExtra("name");
            mIntent.putExtra("sid", sid);
            mIntent.putExtra("khh_name", khhName);
            mIntent.putExtra("city_code", cityCode);
            setResult(24, mIntent);
            finish();
        }

        if (requestCode == 21 && resultCode == 24) {
            String sid = data.getStringExtra("sid");
            String khhName = data.getStringExtra("khh_name");
            mIntent.putExtra("sid", sid);
            mIntent.putExtra("khh_name", khhName);
            // The city code is read from the returned data because this first-level instance never
            // sets its own cityCode.
            mIntent.putExtra("city_code", data.getStringExtra("city_code"));
            mIntent.putExtra("province_code", provinceCode);
            setResult(25, mIntent);
            finish();
        }
    }

    /**
     * Appends rows to adapter.cityList without clearing it, so a second call adds duplicates. At
     * the second level each entry becomes a row. At the first level the entries themselves are
     * skipped and their children flattened: two entries with 3 and 0 children give 3 rows. A null
     * list leaves the adapter empty, but it is still attached.
     */
    public void showCityList(CityListModel result) {
        List<CityListModel.CityListData> cityDatas = result.getData();
        if (cityDatas != null) {
            for (int i = 0, size = cityDatas.size(); i < size; i++) {
                CityListModel.CityListData data = cityDatas.get(i);
                if (!parentCode.equals("")) {
                    //市的情况下
                    CityItemData item = new CityItemData();
                    item.id = data.getId();
                    item.code = data.getCode();
                    item.mName = data.getName_cn();
                    adapter.cityList.add(item);
                } else {
                    //省份的情况下
                    List<CityListModel.CityListData.CityListChild> children = data.getData();
                    // An entry with no child list adds no rows.
                    if (children != null) {
                        for (int j = 0, sizej = children.size(); j < sizej; j++) {
                            CityListModel.CityListData.CityListChild child = children.get(j);
                            CityItemData item = new CityItemData();
                            item.id = child.getId();
                            item.code = child.getCode();
                            item.mName = child.getName_cn();
                            adapter.cityList.add(item);
                        }
                    }
                }
            }
        }
        lvCity.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    public CityListPresenter2 newP() {
        return new CityListPresenter2();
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
