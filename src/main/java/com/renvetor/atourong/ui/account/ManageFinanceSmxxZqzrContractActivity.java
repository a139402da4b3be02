/*
 * Shows a paged list of debt transfer contracts for the record id passed in the "oid" extra.
 * onCreate builds the presenter and the views, then reload requests page 1. The presenter delivers
 * each page to onDataLoaded. That method appends the items to the adapter and works out hasMore
 * from the page size and the page counters the server returns. Unlike the detail screen, it has no
 * empty view and shows only a toast on failure.
 */
package com.renvetor.atourong.ui.account;

import android.os.Bundle;
import android.view.View;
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

public class ManageFinanceSmxxZqzrContractActivity extends BaseActivity2 implements ContractView {

    /**
     * Three contracts per page. A response with exactly three items may mean more pages follow.
     */
    private int pageSize = 3;
    private int currentPage = 1;
    boolean hasMore;

    EventTracker eventTracker;
    private ContractPresenter presenter;
    private String oid;
    private ContractAdapter adapter;
    private View loadingView;
    private ListView listView;
    private TextView titleText;

    private void initViews() {
        setContentView(R.layout.contractlist);
        eventTracker = new EventTracker(this);

        TitleBarUtils.styleTitle((TextView) findViewById(R.id.title_text));
        TitleBarUtils.styleTitleBar((RelativeLayout) findViewById(R.id.titlebar));
        // 设置回调，返回上一步
        RelativeLayout backBtn = (RelativeLayout) findViewById(R.id.layout_back);
        backBtn.setOnClickListener(new ContractBackListener(this));
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText("债权转让合同");

        loadingView = findViewById(R.id.loading);
        loadingView.setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.listview_list);

        // 初始化适配器
        adapter = new ContractAdapter(this, this);
        listView.setAdapter(adapter);
    }

    final void requestPage() {
        // Sends the current page number, then advances it, so the first request is for page 1 and
        // leaves currentPage at 2.
        presenter.loadPage(currentPage++, pageSize, oid);

    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Clears the adapter and restarts at page 1, showing the loading view until onDataLoaded hides
     * it.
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
            // Only a "1" success flag is treated as data. Otherwise paging ends and the server
            // message is shown.
            if (contractJson.getBoolen().equals("1")) {
                ManageFinanceSmxxZqzrContactData data = contractJson.getData();
                if (data == null)
                    return;

                // 填充列表记录
                List<ManageFinanceSmxxZqzrContactItem> itemList = data.getList();
                if (itemList != null) {
                    // For example, three items set true, and then the counters decide. One or two
                    // items set false straight away.
                    hasMore = itemList.size() < pageSize ? false : true;

                    if (hasMore) {
                        // 计算是否已经到了最大页
                        if (contractJson.getData().getPage() != null && StringUtils.isNumber(contractJson.getData().getPage().getTotal_page())
                                && StringUtils.isNumber(contractJson.getData().getPage().getCurrent_page())) {
                            // With current_page "2" and total_page "2", paging ends. Missing or
                            // non-numeric counters also end it.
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
            } else {
                hasMore = false;
                ToastUtils.show(this, contractJson.getMessage());
            }
        } catch (Exception e) {
            // Unlike the other paths, a failure here leaves hasMore at whatever value it had
            // before the exception.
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
        // The saved state is not passed on, so each creation reloads from page 1.
        super.onCreate(null);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            oid = bundle.getString("oid");
        }

        // Created before reload, because reload asks the presenter for the first page.
        presenter = new ContractPresenter(this, this);

        initViews();

        reload();
    }

}
