/*
 * Lets the user pick a bank by keyword and hands the choice back to the caller as an activity
 * result. initView() reads the scope codes from the intent extras and wires the search button and
 * the list. It then runs an empty-key search, so the full list shows on entry. search() clears the
 * adapter's shared bankList and asks the presenter for matches. The presenter answers through
 * showSearchResult(), which refills the list, or through resetSearchButton(). The button stays
 * unclickable from each request until one of those two calls.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.adapter.AccountBankAdapter;
import com.galrorel.account.bean.AccountBankListData;
import com.galrorel.account.model.AccountBankSearchModel;
import com.galrorel.account.presenter.AccountBankListSearchPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.CombinedEditText;

@NBSInstrumented
public class AccountBankListSearchActivity extends BaseActivity<AccountBankListSearchPresenter> implements TraceFieldInterface {

  @BindView(R.id.etKeyText)
  CombinedEditText etText;
  @BindView(R.id.btnSearch)
  Button btnSearch;
  @BindView(R.id.lvCity)
  ListView lvBank;
  @BindView(R.id.rlEmpty)
  View mEmptyView;
  @BindView(R.id.lReminn)
  LinearLayout lReminn;
  @BindView(R.id.line)
  View line;
  private AccountBankAdapter adapter;
  private String searchKey = "";
  /**
   * code, parentCode and cityCode come from the "code", "pCode" and "cCode" extras and are passed
   * unchanged to every searchBank call. They stay null when the intent has no extras.
   */
  private String code;
  private String parentCode;
  private String cityCode;
  /**
   * Read from the "isFromOutActivity" extra and defaults to false when the extra is absent.
   */
  boolean fromOutActivity;

  @Override
  public void initView() {
    adapter = new AccountBankAdapter(AccountBankListSearchActivity.this);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      code = bundle.getString("code");
      parentCode = bundle.getString("pCode");
      cityCode = bundle.getString("cCode");
      fromOutActivity = bundle.getBoolean("isFromOutActivity", false);
    }
    // The reminder row and the divider are hidden on this screen even though the shared layout
    // contains them.
    lReminn.setVisibility(View.GONE);
    line.setVisibility(View.GONE);
    setBackAction();
    setTitle(R.string.account_txt_kai_hu_hang);
    btnSearch.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Disabling the button before the request blocks overlapping searches until
        // showSearchResult() or resetSearchButton() turns it back on.
        btnSearch.setClickable(false);
        String key = etText.getEdtText();
        search(key);
        NBSEventTraceEngine.onClickEventExit();
      }
    });
    lvBank.setAdapter(adapter);
    lvBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        AccountBankListData bank = adapter.getBank(position);
        Intent data = new Intent();
        data.putExtra("sid", bank.id);
        // A "-1" id is the "other" choice. It returns the localized "other" label and "-1" as
        // subId, not the row's own name and id.
        if (bank.id.equals("-1")) {
          data.putExtra("name", getResources().getString(R.string.account_txt_other));
          data.putExtra("subId", "-1");
        } else {
          data.putExtra("name", bank.mName);
          data.putExtra("subId", bank.id);
        }
        // Result code 23 is what the caller receives along with the "sid", "name" and "subId"
        // extras.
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

  private void search(String key) {
    // Clearing first and notifying right away empties the list on screen while the request runs,
    // so old rows are never mixed with new ones.
    adapter.bankList.clear();
    adapter.notifyDataSetChanged();
    getP().searchBank(code, parentCode, cityCode, key);
  }

  /**
   * Builds one row for each returned entry. Entries with an empty name, or a name equal to the
   * localized "other" label, are skipped, so that label never appears as an ordinary result.
   */
  public void showSearchResult(AccountBankSearchModel model) {

    int size = model.getData().size();

    for (int i = 0; i < size; i++) {
      AccountBankSearchModel.AccountBankSearchData data = model.getData().get(i);
      AccountBankListData bank = new AccountBankListData();
      String bankName = data.getmName();
      if (StringUtils.isEmpty(bankName) || bankName.equals(getResources().getString(R.string.account_txt_other))) {
        continue;
      }
      bank.id = data.getId();
      bank.mName = data.getmName();
      bank.mBankNo = data.getmBankNo();
      adapter.bankList.add(bank);
    }
    adapter.notifyDataSetChanged();

    // If every entry was skipped, or none came back, the list is swapped for the empty view.
    if (adapter.getCount() == 0) {
      lvBank.setVisibility(View.GONE);
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      lvBank.setVisibility(View.VISIBLE);
      mEmptyView.setVisibility(View.GONE);
    }

    btnSearch.setClickable(true);
  }

  /**
   * Turns the button back on without touching the list, for outcomes that never reach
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
  public AccountBankListSearchPresenter newP() {
    return new AccountBankListSearchPresenter();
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
