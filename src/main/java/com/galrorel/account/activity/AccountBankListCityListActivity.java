/*
 * Lets the user pick the city of an account-opening bank in two levels served by this one
 * Activity: a province list, then the cities of the chosen province. pCode from the extras decides
 * the level: empty loads everything with loadCityListAll, otherwise loadCityList loads that
 * province's cities. A province tap starts a new instance with request 21. A city tap either
 * returns bank details with result 21 or opens AccountBankSearchActivity with request 22.
 * onActivityResult relays each child's result upward and finishes, so the stacked instances unwind
 * one by one.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.galrorel.account.presenter.CityListPresenter;
import com.galrorel.account.model.CityListModel;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;

import java.util.List;

/**
 * 资金托管-银行-选择开户行所在城市页面
 */
@NBSInstrumented
public class AccountBankListCityListActivity extends BaseActivity<CityListPresenter> implements TraceFieldInterface {

	@BindView(R2.id.lvCity)
	ListView lvCity;

	/**
	 * When true, a city tap returns its codes to the caller instead of opening the search page.
	 */
	boolean isBankInfo; //银行信息
	String cityName;
	/**
	 * True in instances started by a province tap; then back and home open a new province-level
	 * instance with request 20 instead of finishing.
	 */
	boolean cityFlag; //城市页
	boolean isFromOutActivity;
	private CityAdapter cityAdapter;
	private int intentFlag;

	/**
	 * Empty means province level for both loading and taps; it stays empty when there are no
	 * extras or when intent_flag is -1.
	 */
	private String pCode = "";
	private String pName = "";
	private String cCode = "";
	private String code = "";
	/**
	 * Code of the last tapped province, added as province_code when request 21 answers 24.
	 */
	private String provinceCode = "";

	@Override
	public void initView() {

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			intentFlag = extras.getInt("intent_flag");
			isBankInfo = extras.getBoolean("isBankInfo");
			isFromOutActivity = extras.getBoolean("isFromOutActivity", false);

			// intent_flag -1 marks a province-level launch, which carries its code under mCode;
			// the same flag picks the title below.
			if (-1 == extras.getInt("intent_flag")) { //省
				code = extras.getString("mCode");
			} else {
				code = extras.getString("code");
				pCode = extras.getString("pCode");
				pName = extras.getString("pName");
				cityFlag = extras.getBoolean("cityFlag");
				cityName = pName;
			}
		}

		cityAdapter = new CityAdapter(this);
		cityAdapter.clear();

		getActionbar()
				.setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
					@Override
					public void onAction(View view) {
						if (cityFlag) {
							Intent intent = new Intent();
							intent.setClass(AccountBankListCityListActivity.this, AccountBankListCityListActivity.class);
							intent.putExtra("intent_flag", -1);
							intent.putExtra("isFromOutActivity", isFromOutActivity);
							intent.putExtra("mCode", code);
							intent.putExtra("isBankInfo", true);
							startActivityForResult(intent, 20);
						} else {
							AccountBankListCityListActivity.this.finish();
						}
					}
				});
		if (intentFlag == -1) {
			setTitle(R.string.account_txt_open_province);
		} else {
			setTitle(R.string.account_txt_open_city);
		}

		lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				CityItemData sz2 = cityAdapter.getCity(position);
				// The tapped item's code becomes the child's pCode, so the child lists only that
				// province's cities.
				if (pCode.equals("")) {
					provinceCode = sz2.code;
					String cityCode = sz2.code;
					Intent intent = new Intent(AccountBankListCityListActivity.this, AccountBankListCityListActivity.class);
					intent.putExtra("code", code);
					intent.putExtra("pCode", cityCode);
					intent.putExtra("pName", sz2.mName);
					intent.putExtra("isFromOutActivity", isFromOutActivity);
					intent.putExtra("cityFlag", true);
					// Left out when false; the child then reads false as getBoolean's default.
					if (isBankInfo) {
						intent.putExtra("isBankInfo", isBankInfo);
					}
					startActivityForResult(intent, 21);
				} else if (isBankInfo) {
					Intent intent = new Intent(AccountBankListCityListActivity.this, AccountBankInfoActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("code", sz2.code);
					intent.putExtra("pCode", pCode);
					intent.putExtra("pName", sz2.mName);
					intent.putExtra("cName", pName);
					intent.putExtra("isFromOutActivity", isFromOutActivity);
					String province_code = pCode;
					String city_code = sz2.code;
					String city_name = sz2.mName;
					pCode = province_code;
					cCode = city_code;
					pName = city_name;
					setResult(21, intent);
					AccountBankListCityListActivity.this.finish();
				} else {
					cCode = sz2.code;
					Intent intent = new Intent(AccountBankListCityListActivity.this, AccountBankSearchActivity.class);
					intent.putExtra("code", code);
					intent.putExtra("pCode", pCode);
					intent.putExtra("cCode", cCode);
					startActivityForResult(intent, 22);
				}
				NBSEventTraceEngine.onItemClickExit();
			}
		});

		requestCities();
	}

	@Override
	public CityListPresenter newP() {
		return new CityListPresenter();
	}

	private void requestCities() {
		if (!pCode.equals("")) {
			getP().loadCityList(pCode);
		} else {
			getP().loadCityListAll();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed; at city level it starts a province-level instance and
		// leaves this one running, otherwise it finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (cityFlag) {
				Intent intent = new Intent();
				intent.setClass(this, AccountBankListCityListActivity.class);
				intent.putExtra("intent_flag", -1);
				intent.putExtra("mCode", code);
				intent.putExtra("isFromOutActivity", isFromOutActivity);
				intent.putExtra("isBankInfo", true);
				startActivityForResult(intent, 20);
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Intent i = new Intent();
		String sid = "";
		String khh_name = "";
		String city_code = "";
		String province_code = "";
		// Search reply: sid and name go up as sid and khh_name, with city_code taken from the
		// cCode saved on the tap, as result 24; with null data only city_code is sent.
		if (requestCode == 22 && resultCode == 23) {
			if (data != null) {
				sid = data.getStringExtra("sid");
				khh_name = data.getStringExtra("name");
				i.putExtra("sid", sid);
				i.putExtra("khh_name", khh_name);

			}
			city_code = cCode;
			i.putExtra("city_code", city_code);
			setResult(24, i);
			finish();
		}
		// Trace: search answers 23 to the city level, which sends 24 here; sid, khh_name and
		// city_code pass through, province_code is added and this instance answers 25.
		if (requestCode == 21 && resultCode == 24) {
			if (data != null) {
				sid = data.getStringExtra("sid");
				khh_name = data.getStringExtra("khh_name");
				city_code = data.getStringExtra("city_code");

				i.putExtra("sid", sid);
				i.putExtra("khh_name", khh_name);
				i.putExtra("city_code", city_code);
			}
			province_code = provinceCode;
			i.putExtra("province_code", province_code);
			setResult(25, i);
			finish();
		}
		// The checks are not exclusive and finish() does not leave the method: with isBankInfo
		// true this block runs for every request and result code, and its result 21 replaces any
		// result set above. A city-level result 21 is copied field by field into a new result 21
		// for this instance's caller; null data gives an empty result 21.
		if (isBankInfo) {
			Intent intent = new Intent();
			String code = "";
			String pCode = "";
			String pName = "";
			String cCode = "";
			String cName = "";
			boolean isFromOutActivity = false;
			if (data != null) {
				cCode = data.getStringExtra("city_code");
				code = data.getStringExtra("code");
				pCode = data.getStringExtra("pCode");
				pName = data.getStringExtra("pName");
				cName = data.getStringExtra("cName");
				isFromOutActivity = data.getBooleanExtra("isFromOutActivity", false);
				intent.putExtra("code", code);
				intent.putExtra("pCode", pCode);
				intent.putExtra("pName", pName);
				intent.putExtra("cName", cName);

				intent.putExtra("isFromOutActivity", isFromOutActivity);
			}
			setResult(21, intent);
			finish();
		}
	}

	/**
	 * At city level each top entry becomes a row; at province level the nested getData() children
	 * become the rows, so two entries with three children each give six rows. Rows are appended to
	 * the adapter, and a null list adds none, though the adapter is still attached.
	 */
	public void showCityList(CityListModel model) {
		List<CityListModel.CityListData> datas = model.getData();
		if (datas != null) {

			for (int i = 0; i < datas.size(); i++) {
				CityListModel.CityListData sz2d = datas.get(i);
				if (!pCode.equals("")) {
					CityItemData sz2 = new CityItemData();
					sz2.id = sz2d.getId();
					sz2.code = sz2d.getCode();
					sz2.mName = sz2d.getName_cn();
					cityAdapter.cityList.add(sz2);
				} else {

					List<CityListModel.CityListData.CityListChild> szc2s = sz2d.getData();
					if (szc2s != null) {
						for (int j = 0; j < szc2s.size(); j++) {
							CityListModel.CityListData.CityListChild sz2c = szc2s.get(j);
							CityItemData sz2 = new CityItemData();
							sz2.id = sz2c.getId();
							sz2.code = sz2c.getCode();
							sz2.mName = sz2c.getName_cn();
							cityAdapter.cityList.add(sz2);
						}
					}
				}

			}

		}

		lvCity.setAdapter(cityAdapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_city_list;
	}

	@Override
	public void onPostCreate(Bundle bundle) {
		// Each lifecycle hook reports the class name to the tracing agent before calling the
		// superclass.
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
