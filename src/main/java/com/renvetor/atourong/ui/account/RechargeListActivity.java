/*
 * Shows the user's recharge records as a list that loads one page at a time, and opens a detail
 * screen when a row is tapped. onResume restarts from page 1. onScroll asks for the next page once
 * the end of the list is visible. The presenter answers through onRechargeListLoaded or
 * onLoadFailed. pageIndex, totalPages and loading are shared by these methods and decide when and
 * which page is requested. A footer view stays attached while more pages remain.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.account.RechargeList;
import com.renvetor.atourong.model.account.RechargeListData;
import com.renvetor.atourong.model.account.RechargeListJson;
import com.renvetor.atourong.presenter.impl.RechargeListPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.view.contract.RechargeListView;

import java.util.ArrayList;
import java.util.List;

public class RechargeListActivity extends BaseActivity2 implements View.OnClickListener,AbsListView.OnScrollListener,AdapterView.OnItemClickListener, RechargeListView {
    private Button rightButton;
    private TextView titleView;
    private ListView listView;
    List<RechargeItem> items;
    private RechargeListAdapter adapter;
    EventTracker tracker;
    private View footerView;
    private RelativeLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * Next page number to request, starting at 1. It is advanced only after a non-empty page has
     * been appended.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set from every successful response. Before the first response it is 0, so the onScroll test
     * totalPages >= pageIndex (0 >= 1) fails and no extra request is made.
     */
    private int totalPages = 0;
    /**
     * Set when a page request starts, and cleared after a non-empty page has been appended or a
     * request fails.
     */
    private boolean loading = false;
    private Dialog loadingDialog;
    RechargeListPresenter presenter;

    private void initViews(){
        setContentView(R.layout.activity_recharge_list);
        TitleBarUtils.styleTitleText((TextView) this.findViewById(R.id.ws_title_txt));
        TitleBarUtils.styleTitleBar((RelativeLayout) this.findViewById(R.id.ws_title_bar));
        RelativeLayout rl = (RelativeLayout) this.findViewById(R.id.left_rl);
        rl.setOnClickListener(new RechargeBackClickListener(this));

        rightButton = (Button)findViewById(R.id.right_view);
        rightButton.setVisibility(View.INVISIBLE);
        titleView = (TextView)findViewById(R.id.title_view);
        titleView.setText("充值记录");

        emptyLayout = (RelativeLayout)findViewById(R.id.empty_rl);
        emptyImage = (ImageView)findViewById(R.id.iv_empty_image);
        emptyText = (TextView)findViewById(R.id.tv_empty_text);
        emptyText.setText("您还未进行过充值");
        emptyImage.setImageResource(R.drawable.invest_empty_bg);

        listView = (ListView)findViewById(R.id.lv_recharge_list);

        footerView = LayoutInflater.from(this).inflate(R.layout.common_footer_view, null);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);

        adapter = new RechargeListAdapter(this);
        items = new ArrayList<RechargeItem>();
        listView.setAdapter(adapter);
        // Built once here. It is shown only for the page-1 request made in onResume.
        loadingDialog = createLoadingDialog(this,"加载中",true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = new EventTracker(this);
        presenter = new RechargeListPresenter(this,this);
        initViews();
    }
    @Override
    protected void onResume() {
        // Each resume rebuilds the list from page 1. loading is set before the request so that
        // onScroll cannot send a second request for the same page while this one is pending.
        pageIndex = 1;
        items.clear();
        loading = true;
        loadingDialog.show();
        presenter.loadRechargeList(String.valueOf(pageIndex),String.valueOf(pageSize));
        super.onResume();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Request the next page once the end of the list is visible
        if(firstVisibleItem+visibleItemCount==totalItemCount&&totalPages>=pageIndex&&!loading){
            loading = true;
            presenter.loadRechargeList(String.valueOf(pageIndex),String.valueOf(pageSize));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on the footer row gives a position at or past items.size(), because the footer
        // counts as a list row. Such taps are ignored.
        if(position>=items.size()){
            return;
        }
        tracker.trackEvent(this, "click", "pageRechargeRecord_btnToDetails");

        // The target screen is named by a class-name string, so a wrong name only fails at run
        // time. The id and status of the tapped record are passed as extras.
        Intent intent = new Intent().setClassName(this, "com.galrorel.account.activity.FundDetailsActivity");
        intent.putExtra("id",items.get(position).id);
        intent.putExtra("status", items.get(position).status);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        tracker.trackEvent(this, "click", "pageRechargeRecord_btnComeBack1");
        super.onBackPressed();
    }
    @Override
    public void onRechargeListLoaded(RechargeListJson data) {
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        try {
            if(data!=null){
                // Only the exact string "1" counts as success. Any other value leaves the list,
                // the flags and the page counters unchanged.
                boolean boolen = "1".equals(data.getBoolen()) ?true:false;

                if(boolen){
                    RechargeListData pageData = data.getData();
                    if(pageData!=null){
                        totalPages = pageData.getTotalPages();
                        List<RechargeList> list = pageData.getList();
                        if(list!=null&&list.size()>0){
                            emptyLayout.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            for(int i=0;i<list.size();i++){
                                RechargeItem item = new RechargeItem(this);
                                item.id=list.get(i).getId();
                                item.amount=list.get(i).getAmount();
                                item.outAccountNo=list.get(i).getOut_account_no();
                                item.subBank=list.get(i).getSub_bank();
                                item.ctime=list.get(i).getCtime();
                                item.status=list.get(i).getStatus();
                                items.add(item);
                            }
                            // On page 1 the footer is removed before the optional add, so a reload
                            // from onResume never attaches it twice. It is added only when more
                            // pages exist. For example, totalPages 2 with pageIndex 1 adds it.
                            if(pageIndex==1){
                                listView.removeFooterView(footerView);
                                if(totalPages>pageIndex){
                                    listView.addFooterView(footerView);
                                }
                                adapter.notifyDataSetChanged();
                            }else{
                                // On later pages the footer is dropped once the page just appended
                                // is the last one. For example, totalPages 3 with pageIndex 3
                                // drops it.
                                if(totalPages==pageIndex){
                                    listView.removeFooterView(footerView);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            // Advanced only after items were appended, so the next scroll asks for
                            // the following page.
                            pageIndex++;
                            loading =false;
                        }else{
                            // An empty first page shows the empty layout instead of the list. An
                            // empty later page changes nothing, and loading stays true, so
                            // scrolling sends no further requests.
                            if(pageIndex==1){
                                listView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    else{
                        if(pageIndex==1){
                            listView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Exceptions raised while reading the response are printed and then dropped. The
            // screen keeps whatever state it reached before the exception.
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadFailed() {
        // pageIndex was not advanced, so clearing the flag lets the next scroll to the end retry
        // the same page.
        loading = false;
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
