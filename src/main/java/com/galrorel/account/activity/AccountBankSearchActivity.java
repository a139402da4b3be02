/*
 * Lets the user pick a bank by keyword and returns the choice as an activity result. If the search
 * fails or finds nothing, it offers a single "-1" placeholder row instead. initView() reads the
 * scope codes from the intent and runs an empty-key search, which fills the list on entry. Each
 * search clears the adapter's shared bankList and asks the presenter. The presenter replies
 * through showSearchResult() or resetSearchButton(), and either one makes the search button
 * clickable again.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.adapter.AccountBankAdapter;
import com.galrorel.account.bean.AccountBankListData;
import com.galrorel.account.model.AccountBankSearchModel;
import com.galrorel.account.presenter.AccountBankSearchPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.widget.CombinedEditText;

@NBSInstrumented
public class AccountBankSearchActivity extends BaseActivity<AccountBankSearchPresenter> implements TraceFieldInterface {

  @BindView(R.id.etKeyText)
  CombinedEditText etText;
  @BindView(R.id.btnSearch)
  Button btnSearch;
  @BindView(R.id.lvCity)
  ListView lvBank;
  @BindView(R.id.rlEmpty)
  View mEmptyView;
  private AccountBankAdapter adapter;
  /**
   * An empty key is sent for the first search, so all banks in the given scope are requested.
   */
  private String searchKey = "";
  private String code;
  private String parentCode;
  private String cityCode;

  @Override
  public void initView() {
    adapter = new AccountBankAdapter(AccountBankSearchActivity.this);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      code = bundle.getString("code");
      parentCode = bundle.getString("pCode");
      cityCode = bundle.getString("cCode");
    }
    setBackAction();
    setTitle(R.string.account_txt_kai_hu_hang);
    lvBank.setAdapter(adapter);
    lvBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        AccountBankListData bank = adapter.getBank(position);
        Intent data = new Intent();
        data.putExtra("sid", bank.id);
        // The placeholder row returns the localized "other" label as its name, and its "-1" id
        // goes back as "sid".
        if (bank.id.equals("-1")) {
          data.putExtra("name", getResources().getString(R.string.account_txt_other));
        } else {
          data.putExtra("name", bank.mName);
        }
        // Result code 23 carries only the "sid" and "name" extras. Unlike the list search screen,
        // it sends no "subId".
        setResult(23, data);
        finish();
        NBSEventTraceEngine.onItemClickExit();
      }
    });
    etText.setHint(getResources().getString(R.string.account_txt_input_key));

    //默认调一次搜索，初始化出所有列表
    btnSearch.setClickable(false);
    search(searchKey);
  }

  /**
   * The generated binding calls this through a debouncing listener. Disabling the button here also
   * blocks repeat searches until a reply arrives.
   */
  @OnClick(R.id.btnSearch)
  public void onClick() {
    btnSearch.setClickable(false);
    String key = etText.getEdtText();
    search(key);
  }

  private void search(String key) {
    // The list is emptied before the request, so results from an earlier key are never appended
    // to.
    adapter.bankList.clear();
    adapter.notifyDataSetChanged();
    getP().searchBankList(code, parentCode, cityCode, key);
  }

  public void showSearchResult(AccountBankSearchModel model) {
    // Only "1" counts as success. Any other value, or success with null or empty data, falls back
    // to the "-1" placeholder row.
    if (model.getBoolen().equals("1")) {
      if(model.getData() != null && model.getData().size() > 0){
        // Each returned bank becomes a row, and the empty view is still hidden.
        mEmptyView.setVisibility(View.GONE);
        int size = model.getData().size();

        for (int i = 0; i < size; i++) {
          AccountBankSearchModel.AccountBankSearchData data = model.getData().get(i);
          AccountBankListData bank = new AccountBankListData();
          bank.id = data.getId();
          bank.mName = data.getmName();
          bank.mBankNo = data.getmBankNo();
          adapter.bankList.add(bank);
        }
      }else{
        // If the reply succeeds with no data, the user still gets one selectable row, which falls
        // back to "other" when picked.
        AccountBankListData bank = new AccountBankListData();
        bank.id = "-1";
        bank.mName = getResources().getString(R.string.account_txt_no_data_choose_other);
        bank.mBankNo = "";
        adapter.bankList.add(bank);
      }


    } else {
      AccountBankListData bank = new AccountBankListData();
      bank.id = "-1";
      bank.mName = getResources().getString(R.string.account_txt_no_data_choose_other);
      bank.mBankNo = "";
      adapter.bankList.add(bank);
    }
    // A single notify after either branch redraws the list. mEmptyView is never made visible in
    // this method.
    adapter.notifyDataSetChanged();

    btnSearch.setClickable(true);
  }

  /**
   * Re-enables the button without changing the list, for replies that do not reach
   * showSearchResult().
   */
  public void resetSearchButton() {
    btnSearch.setClickable(true);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_account_bank_search;
  }

  @Override
  public AccountBankSearchPresenter newP() {
    return new AccountBankSearchPresenter();
  }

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
