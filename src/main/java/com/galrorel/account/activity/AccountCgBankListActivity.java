/*
 * Shows the user's deposit-account bank cards and opens their detail screen when a row is tapped.
 * request() runs on every onStart() and after every activity result. It clears the list shared
 * with MyBankAdapter and asks the presenter to load the cards. The presenter's reply reaches
 * onBankListLoaded(), which shows the cards only when the account flag is "1" and the card list is
 * not empty. Otherwise it hides the list area and shows the add row, which opens a web
 * registration page.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.adapter.MyBankAdapter;
import com.galrorel.account.model.AccountBankListModel;
import com.galrorel.account.model.BankInfo;
import com.galrorel.account.presenter.AccountCgBankListPresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AccountCgBankListActivity extends BaseActivity<AccountCgBankListPresenter> implements TraceFieldInterface {
  @BindView(R.id.lvRecord)
  ListView lvRecord;
  @BindView(R.id.rlAddBank)
  View rlAddBank;
  @BindView(R.id.rLListView)
  RelativeLayout rLListView;

  /**
   * The adapter holds this same list, so every change is made here and followed by
   * notifyDataSetChanged().
   */
  private ArrayList<BankInfo> bankList = new ArrayList<>();
  private MyBankAdapter adapter;

  @Override
  public void initView() {
    getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {

      @Override
      public void onAction(View view) {
        // The back action logs a click event before closing the screen.
        mDatabaseDao.recordEvent(AccountCgBankListActivity.this, "click", "pageWithDrawal_btnComeBack");
        finish();
      }
    });
    setTitle(R.string.account_txt_my_bank);
    // A cache color hint of 0 makes the list's scrolling cache transparent.
    lvRecord.setCacheColorHint(0);
    adapter = new MyBankAdapter(context, bankList, false);
    lvRecord.setAdapter(adapter);
    lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent(context, AccountBankListInfoActivity.class);
        // Only the tapped card's id is passed to the detail screen, which uses it to load the card
        // itself.
        intent.putExtra("id", bankList.get(position).getId());
        startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
      }
    });

  }

  @Override
  protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
    // Reloading in onStart() refreshes the list each time the user comes back from the detail or
    // registration screens.
    request();
  }


  @Override
  public void request() {
    bankList.clear();
    adapter.notifyDataSetChanged();
    getP().loadCgBankList();
  }


  public void onBankListLoaded(AccountBankListModel model) {
    // Replies whose status is not "1", and replies with null data, leave the list empty and the
    // views unchanged.
    if (model.getBoolen().equals("1")) {
      AccountBankListModel.AccountBankListData data = model.getData();
      if (data == null) {
        return;
      }
      List<BankInfo> cgList = data.getCgList();

      String isCgAccount = data.getIsCgAccount();
      boolean flag = false;
      // For example, isCgAccount "1" with two cards shows both cards. "1" with an empty card list,
      // or any other value, shows the add row instead.
      if (!StringUtils.isEmpty(isCgAccount) && isCgAccount.equals("1")) {
        flag = true;
      }

      boolean hasAccount = !StringUtils.isEmptyList(cgList);

      if (flag && hasAccount) {
        rLListView.setVisibility(View.VISIBLE);
        lvRecord.setVisibility(View.VISIBLE);
        bankList.addAll(cgList);
        adapter.notifyDataSetChanged();
      } else {
        rLListView.setVisibility(View.GONE);
        rlAddBank.setVisibility(View.VISIBLE);
      }

    }
  }

  /**
   * The binding passes the tapped view in, so the switch on its id selects the action. Only
   * rlAddBank is handled.
   */
  @OnClick(R.id.rlAddBank)
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    switch (v.getId()) {
      case R.id.rlAddBank:
        MainWebActivity.launch("https://m.bank-app.example/#/depository/register", getResources().getString(R.string.account_txt_zhe_shang_cun_guan_amount));
        break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_cg_banklist;
  }

  @Override
  public AccountCgBankListPresenter newP() {
    return new AccountCgBankListPresenter();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any returning result triggers a reload, whatever its request or result code.
    request();
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
    super.onPostCreate(savedInstanceState);
  }

  @Override
  public void onPostResume() {
    // Each lifecycle hook reports to the tracing agent before calling the base class.
    NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
    super.onPostResume();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }
}
