/*
 * Shows debt transfer contracts for the record id in the "oid" extra: an optional block for the
 * undertaking record, with a button, above a paged contract list. onCreate builds the presenter
 * and the views, and reload asks for page 1. onDataLoaded receives each page, binds the first
 * undertaking record through bindUndertake, appends the list items to the adapter and works out
 * hasMore. bindUndertake stores the record id in orderId just before it attaches the button
 * listener. The list and undertaking areas become visible only when a response carries data for
 * them.
 */
package com.renvetor.atourong.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.views.account.ContractView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenters.account.ContractPresenter;
import com.renvetor.atourong.model.account.ManageFinanceSmxxZqzrContactData;
import com.renvetor.atourong.model.account.ManageFinanceSmxxZqzrContactItem;
import com.renvetor.atourong.model.account.ManageFinanceSmxxZqzrContactJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.StringUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.utils.TitleBarUtils;

import java.util.List;

public class ManageFinanceSmxxZqzrContractActivity_new extends BaseActivity2 implements ContractView {

    /**
     * Three contracts per page. A response with exactly three items may mean more pages follow.
     */
    private int pageSize = 3;
    private int currentPage = 1;
    boolean hasMore;

    EventTracker eventTracker;
    private ContractPresenter presenter;
    private String oid;
    private ContractDetailAdapter adapter;
    private View loadingView;
    private ListView listView;                  // 列表

    private LinearLayout undertakeLayout;       // 承接记录区域
    private LinearLayout listLayout;
    private TextView titleText;
    private TextView orderNoText;               // 承接编号
    private TextView moneyText;                 // 购买(承接)金额
    private TextView realNameText;              // 承接人姓名
    private TextView ctimeText;                 // 承接时间
    private Button transferButton;             // 债权转让合同按钮
    private FrameLayout undertakeFrame;

    /**
     * Id of the first undertaking record. bindUndertake sets it just before it attaches the button
     * listener, and it stays null until a response brings such a record.
     */
    String orderId;                             // 承接记录id

    /**
     * Binds only index 0 of the undertaking array. The caller must first check that the array is
     * non-null and non-empty, or the index access throws.
     */
    private void bindUndertake(ManageFinanceSmxxZqzrContactData contractData) {
        orderNoText.setText(StringUtils.safeText(contractData.getOrder_undertake()[0].getOrder_no()));
        realNameText.setText(StringUtils.safeText(contractData.getOrder_undertake()[0].getReal_name()));
        moneyText.setText(StringUtils.safeText(contractData.getOrder_undertake()[0].getMoney()));
        ctimeText.setText(StringUtils.safeText(contractData.getOrder_undertake()[0].getCtime()));
        transferButton.setText("债权转让合同");
        orderId = contractData.getOrder_undertake()[0].getId();
        // A new listener is attached on each response that carries undertaking records. It
        // replaces the previous one.
        transferButton.setOnClickListener(new UndertakeClickListener(this));
    }

    private void initViews() {
        setContentView(R.layout.financemanagecontract_detail);
        eventTracker = new EventTracker(this);

        TitleBarUtils.styleTitle((TextView) findViewById(R.id.title_text));
        TitleBarUtils.styleTitleBar((RelativeLayout) findViewById(R.id.titlebar));
        // 设置回调，返回上一步
        RelativeLayout backBtn = (RelativeLayout) findViewById(R.id.layout_back);
        backBtn.setOnClickListener(new ContractDetailBackListener(this));
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText("债权转让合同");

        orderNoText = (TextView) findViewById(R.id.contract_no);
        realNameText = (TextView) findViewById(R.id.contract_realname);
        moneyText = (TextView) findViewById(R.id.contract_money);
        ctimeText = (TextView) findViewById(R.id.contract_time);
        transferButton = (Button) findViewById(R.id.layout_upgrade);
        undertakeFrame = (FrameLayout) findViewById(R.id.layout_undertake_area);
        undertakeLayout = (LinearLayout) findViewById(R.id.layout_undertake_data);
        listLayout = (LinearLayout) findViewById(R.id.layout_listdata);

        loadingView = findViewById(R.id.loading);
        // Starts hidden. reload makes it visible for the first request.
        loadingView.setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.listview_list);

        // 初始化适配器
        adapter = new ContractDetailAdapter(this, this);
        listView.setAdapter(adapter);
    }

    final void requestPage() {
        // Sends the current page number, then advances it, so the first call after reload requests
        // page 1.
        presenter.loadPage(currentPage++, pageSize, oid);

    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Clears the adapter and restarts at page 1 with the loading view shown.
     */
    public void reload() {
        hasMore = false;
        adapter.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        loadingView.setVisibility(View.VISIBLE);
        requestPage();


    }

    @Override
    public void onDataLoaded(ManageFinanceSmxxZqzrContactJson contractJson) {
        try {
            // 加载成功，隐藏view
            loadingView.setVisibility(View.GONE);
            // The return still runs the finally block, which refreshes the adapter.
            if (contractJson == null) {
                return;
            }
            if (contractJson.getBoolen().equals("1")) {
                ManageFinanceSmxxZqzrContactData data = contractJson.getData();
                if (data == null)
                    return;
                // 先判断数据
                if (data.getOrder_undertake() != null && data.getOrder_undertake().length > 0) {
                    undertakeLayout.setVisibility(View.VISIBLE);
                    // 填充承接记录
                    bindUndertake(data);
                } else {
                    undertakeLayout.setVisibility(View.GONE);
                }

                // 填充列表记录
                List<ManageFinanceSmxxZqzrContactItem> itemList = data.getList();
                if (itemList != null) {
                    // The list area is only ever shown here, once a page brings at least one item.
                    // An empty page leaves it as it was.
                    if (itemList.size() != 0) {
                        listLayout.setVisibility(View.VISIBLE);
                    }
                    // A full page suggests more data. Three items set true, then the page counters
                    // decide. Fewer items set false.
                    hasMore = itemList.size() < pageSize ? false : true;

                    if (hasMore) {
                        // 计算是否已经到了最大页
                        if (contractJson.getData().getPage() != null && StringUtils.isNumber(contractJson.getData().getPage().getTotal_page())
                                && StringUtils.isNumber(contractJson.getData().getPage().getCurrent_page())) {
                            // With current_page "4" and total_page "4", paging ends. Missing or
                            // non-numeric counters end it too.
                            int totalPage = Integer.parseInt(contractJson.getData().getPage().getTotal_page());
                            if (Integer.parseInt(contractJson.getData().getPage().getCurrent_page()) >= totalPage) {
                                hasMore = false;
                            }
                        } else {
                            hasMore = false;
                        }
                    }
                    adapter.addAll(itemList);
                } else {
                    hasMore = false;
                }
                // The toast appears only when both fields are null. An empty undertaking array or
                // an empty list does not trigger it.
                if (data.getOrder_undertake() == null && itemList == null) {
                    ToastUtils.show(this, "暂无债权转让合同数据");
                }
            } else {
                hasMore = false;
                ToastUtils.show(this, contractJson.getMessage());
            }
        } catch (Exception e) {
            // A failure while binding leaves hasMore at whatever value it had before the
            // exception. The finally block still refreshes the adapter.
            e.printStackTrace();
        } finally {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onBackPressed() {
        // Records the back click before the default back handling closes the screen.
        eventTracker.trackEvent(this, "click", "pageFinancialRecordSMXXDetailsZhaiQuan_btnComeBack1");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed on, so every creation starts fresh through reload.
        super.onCreate(null);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            oid = bundle.getString("oid");
        }

        // Must exist before reload, which requests the first page through it.
        presenter = new ContractPresenter(this, this);

        initViews();

        reload();
    }

}
