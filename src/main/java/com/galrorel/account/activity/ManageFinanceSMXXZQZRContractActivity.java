/*
 * Shows one credit transfer contract for the order id in the "oid" extra. The top block shows the
 * first undertake record and a button that opens its agreement, and below it is a list paged three
 * at a time. initView sets up the action bar back button and the adapter, and initData reads the
 * id and calls reloadData. From there requestPage asks the presenter, which answers through
 * onContractLoaded or onLoadFailed, and the adapter's loadMore callback asks for the next page.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.ManageFinanceSmxxZqzrContactAdapter;
import com.galrorel.account.callback.LoadMoreListener;
import com.renvetor.atourong.model.account.ManageFinanceSmxxZqzrContactData;
import com.renvetor.atourong.model.account.ManageFinanceSmxxZqzrContactItem;
import com.galrorel.account.model.ManageFinanceSmxxZqzrContactModel;
import com.galrorel.account.presenter.ManageFinanceSmxxZqzrContactPresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.router.routerlib.Router;

import java.util.List;

@NBSInstrumented
public class ManageFinanceSMXXZQZRContractActivity extends BaseActivity<ManageFinanceSmxxZqzrContactPresenter> implements LoadMoreListener, TraceFieldInterface {

    private String orderId;
    @BindView(R2.id.listview)
    ListView lvZQZRContract;

    @BindView(R2.id.tvRightID)
    TextView tvRightID;//债权ID

    @BindView(R2.id.tvInvestMoney)
    TextView tvInvestMoney;//出让金额

    @BindView(R2.id.tvInvestPerson)
    TextView tvInvestPerson;//委托转让人

    @BindView(R2.id.tvZQZRDate)
    TextView tvZQZRDate;//债权转让时间

    @BindView(R2.id.btnViewArg)
    Button btnViewArg;//债权转让协议

    @BindView(R2.id.llTopView)
    LinearLayout llTopView;

    @BindView(R2.id.llBottomView)
    LinearLayout llBottomView;

    private boolean hasMoreData;
    /**
     * With pageSize 3, a reply with 3 items counts as full and may lead to another request, while
     * 2 items ends paging.
     */
    private int pageSize = 3;
    private int currentPage = 1;
    private ManageFinanceSmxxZqzrContactAdapter contractAdapter;
    private String undertakeId;//债权承接Id

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_finance_smxx_zqzr_contact;
    }

    @Override
    public ManageFinanceSmxxZqzrContactPresenter newP() {
        return new ManageFinanceSmxxZqzrContactPresenter();
    }

    @Override
    public void initView() {
        // The action bar back button logs its own click event before closing, separate from the
        // system back event in onBackPressed.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                mDatabaseDao.recordEvent(ManageFinanceSMXXZQZRContractActivity.this, "click", "pageFinancialRecordSMXXDetailsZhaiQuan_btnComeBack");
                finish();
            }
        });

        contractAdapter = new ManageFinanceSmxxZqzrContactAdapter(this);
        contractAdapter.setLoadMoreListener(this);
        lvZQZRContract.setAdapter(contractAdapter);
        setTitle(R.string.account_txt_rights_transfer_contract);
    }

    /**
     * reloadData uses contractAdapter, so this relies on initView having built it already.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("oid");
        }
        reloadData();
    }

    /**
     * 清空列表数据，并重新加载列表
     */
    private void reloadData() {
        hasMoreData = false;
        contractAdapter.setShowLoadingFooter(hasMoreData);
        contractAdapter.clear();
        contractAdapter.notifyDataSetChanged();
        currentPage = 1;
        requestPage();
    }

    /**
     * 请求分页列表
     */
    private void requestPage() {
        // Sends the current page and then increments it, for example page "1" with size "3",
        // leaving currentPage at 2.
        getP().loadContacts(String.valueOf(currentPage++), "" + pageSize, orderId);
    }

    private void showTopInfo(ManageFinanceSmxxZqzrContactData model) {
        // Only index 0 is read. onContractLoaded calls this only with a non-empty order_undertake
        // array.
        tvRightID.setText(StringUtils.toDisplayText(model.getOrder_undertake()[0].getOrder_no()));

        tvInvestPerson.setText(StringUtils.toDisplayText(model.getOrder_undertake()[0].getReal_name()));

        tvInvestMoney.setText(StringUtils.toDisplayText(model.getOrder_undertake()[0].getMoney()));

        tvZQZRDate.setText(StringUtils.toDisplayText(model.getOrder_undertake()[0].getCtime()));

        btnViewArg.setText(R.string.account_txt_rights_transfer_contract);

        // Kept in a field so the click listener reads the id of the last record shown when the
        // button is pressed.
        undertakeId = model.getOrder_undertake()[0].getId();

        btnViewArg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mDatabaseDao.recordEvent(ManageFinanceSMXXZQZRContractActivity.this, "click", "pageFinancialRecordSMXXDetailsZhaiQuan_btnZhaiquanHeTong");
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putInt("intent_flag", 3);
                bundle.putString("mId", undertakeId);
                Router.build("skip://AgreementActivity")
                        .request()
                        .withExtras(bundle)
                        .navigate(ManageFinanceSMXXZQZRContractActivity.this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key logs a different event name from the action bar back button.
        mDatabaseDao.recordEvent(ManageFinanceSMXXZQZRContractActivity.this, "click", "pageFinancialRecordSMXXDetailsZhaiQuan_btnComeBack1");
        super.onBackPressed();
    }

    public void onContractLoaded(ManageFinanceSmxxZqzrContactModel model) {
        // Any exception while reading the reply is printed and dropped; the finally block still
        // refreshes the adapter, so items added before the failure are shown.
        try {
            ManageFinanceSmxxZqzrContactData contractModel = model.getData();
            if (contractModel != null) {
                // The top block shows only when the undertake array has at least one entry, which
                // is what showTopInfo needs to read index 0.
                if (contractModel.getOrder_undertake() != null && contractModel.getOrder_undertake().length > 0) {
                    llTopView.setVisibility(View.VISIBLE);
                    showTopInfo(contractModel);
                } else {
                    llTopView.setVisibility(View.GONE);
                }

                List<ManageFinanceSmxxZqzrContactItem> items = contractModel.getList();
                if (items != null) {
                    // The bottom block is only made visible here, never hidden, so an empty later
                    // page keeps it showing.
                    if (items.size() != 0)
                        llBottomView.setVisibility(View.VISIBLE);
                    hasMoreData = (items.size() >= pageSize);
                    contractAdapter.setShowLoadingFooter(hasMoreData);
                    if (hasMoreData) {
                        // A full page still ends paging when the current page is at or past the
                        // total, or when either page number is missing or not numeric.
                        if (model.getData().getPage() != null && StringUtils.isNumeric(model.getData().getPage().getTotal_page())
                                && StringUtils.isNumeric(model.getData().getPage().getCurrent_page())) {
                            int pageCount = Integer.parseInt(model.getData().getPage().getTotal_page());
                            int currPage = Integer.parseInt(model.getData().getPage().getCurrent_page());
                            if (currPage >= pageCount) {
                                hasMoreData = false;
                                contractAdapter.setShowLoadingFooter(hasMoreData);
                            }
                        } else {
                            hasMoreData = false;
                            contractAdapter.setShowLoadingFooter(hasMoreData);
                        }
                    }
                    contractAdapter.addAll(items);
                } else {
                    hasMoreData = false;
                    contractAdapter.setShowLoadingFooter(hasMoreData);
                }

                // The toast appears only when both parts are null; an empty array or an empty list
                // doesn't trigger it.
                if (contractModel.getOrder_undertake() == null && items == null) {
                    ToastUtils.show(ManageFinanceSMXXZQZRContractActivity.this, getResources().getString(R.string.account_txt_no_rights_transfer_contract_data));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            contractAdapter.notifyDataSetChanged();
        }
    }

    public void onLoadFailed() {
        // A failed request only hides the loading row and stops paging; loaded items stay in
        // place.
        hasMoreData = false;
        contractAdapter.setShowLoadingFooter(hasMoreData);
    }

    @Override
    public void loadMore() {
        requestPage();
    }

    /**
     * These lifecycle methods report to the NBS trace classes before calling the superclass.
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
