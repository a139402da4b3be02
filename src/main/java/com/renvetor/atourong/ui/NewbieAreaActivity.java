/*
 * Shows the beginner product list with a pull-to-refresh header and a per-second countdown for
 * products whose bidding has not opened. onResume calls refreshList, which clears the list and
 * asks NewbieDataPresenter for data. A pull-to-refresh goes through onRefreshRequested instead and
 * keeps the current rows until the reply arrives. The reply comes back through onDataLoaded or
 * showEmptyView. onDataLoaded flattens the nested product array into allProducts, with A-type and
 * F-type sublists, and records a ProductTimerItem in bidTimers and bidIds for every product whose
 * bid_status is "1". The loading flag blocks overlapping requests. The BidCountdownTimer is
 * started once products exist and is cancelled in onPause and onDestroy.
 */
package com.renvetor.atourong.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorel.common.activity.MainWebActivity;
import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.finance.FinanceTabItemProductItem;
import com.renvetor.atourong.model.home.NewbieDataPrjJson;
import com.renvetor.atourong.presenter.home.NewbieDataPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.view.home.NewbieView;
import com.renvetor.atourong.widget.xlvfresh.XListView;
import com.renvetor.atourong.widget.xlvfresh.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewbieAreaActivity extends BaseActivity2 implements View.OnClickListener, NewbieView, XListViewListener {

    static  EventTracker dbTracker;

    private RelativeLayout titleBar;
    private View backButton;
    private TextView titleText;
    private Button rightButton;
    private XListView listView;
    NewbieAdapter adapter;

    /**
     * All three lists are created in onCreate before initViews, because the adapter is built with
     * allProducts there.
     */
    private List<FinanceTabItemProductItem> typeAProducts;
    private List<FinanceTabItemProductItem> typeFProducts;
    private List<FinanceTabItemProductItem> allProducts;

    int sdkVersion;

    private NewbieDataPresenter presenter;

    private View loadingView;
    private RelativeLayout emptyView;

    private BidCountdownTimer countdownTimer;

    /**
     * Maps product id to its countdown item, and bidIds keeps the ids in the order they were
     * added. Both are cleared before each new request in refreshList and onRefreshRequested.
     */
    public HashMap<String, ProductTimerItem> bidTimers = new HashMap<String, ProductTimerItem>();
    public ArrayList<String> bidIds = new ArrayList<String>();

    /**
     * True from a pull-to-refresh until a reply arrives. It tells onDataLoaded to drop the old
     * rows and stop the header. loading is true from requestData until onDataLoaded or
     * showEmptyView runs.
     */
    private boolean refreshing = false;
    public boolean loading = false;

    /**
     * The URL is the site root, then the activity info's url, then "?prj_id=" and the product id.
     * This needs getActivity_ext_info() to be non-null, which hasActivityUrl checks.
     */
    final void openActivityPage(FinanceTabItemProductItem item) {
        Intent intent = new Intent(this, MainWebActivity.class);
        intent.putExtra("title", item.getActivity_ext_info().getName());
        intent.putExtra("web_url", "https://www.finance-platform.example/" + item.getActivity_ext_info().getUrl() + "?prj_id=" + item.getId());
        startActivity(intent);
    }

    private void initViews(){
        adapter = new NewbieAdapter(this, this, allProducts);

        TextView topPaddingView = (TextView) findViewById(R.id.top_padding_view);
        TitleBarUtils.adjustTopPadding(topPaddingView);

        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        TitleBarUtils.adjustTitleBar(titleBar);

        backButton = findViewById(R.id.common_title_back);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.common_title_name);
        titleText.setText("新手专区");

        rightButton = (Button) findViewById(R.id.common_right_button);
        rightButton.setVisibility(View.INVISIBLE);
        listView = (XListView)  findViewById(R.id.product_interlace_list);
        // The footer is added before setAdapter. Pull-to-load is turned off, so only the refresh
        // header is active and onLoadMore stays empty.
        View footView = View.inflate(this, R.layout.common_list_footer, null);
        listView.addFooterView(footView);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        flag = true;

        loadingView = findViewById(R.id.product_interlace_loading);
        // The loading view is visible from the start, and onDataLoaded or showEmptyView hides it.
        loadingView.setVisibility(View.VISIBLE);

        emptyView = (RelativeLayout) findViewById(R.id.product_interlace_list_empty);//空态
        ((ImageView) findViewById(R.id.empty_image)).setImageResource(R.drawable.finance_list_empty);
        TextView subText = ((TextView) findViewById(R.id.empty_sub_text));
        subText.setText("暂无可投项目");
    }

    private void requestData() {
        // loading is set before the request, so any refreshList or onRefreshRequested call made
        // during the request is ignored.
        loading = true;
        presenter.loadNewbieList();
    }

    @Override
    public void showEmptyView() {
        loadingView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        loading = false;
        // Stops a running refresh header here as well, so a reply with no data also closes the
        // pull-to-refresh.
        if (refreshing) {
            refreshing = false;
            listView.stopRefresh();
        }
    }

    @Override
    public void onDataLoaded(NewbieDataPrjJson listJson) {
        loadingView.setVisibility(View.GONE);
        try {
            if (listJson != null) {
                if ("1".equals(listJson.getBoolen())) {
                    // On a refresh, the old rows are cleared only after a reply with flag "1"
                    // arrives. A failed or differently flagged reply leaves them in place.
                    if(refreshing) {
                        refreshing = false;
                        adapter.clearItems();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        listView.updateRefreshTime();
                    }
                    FinanceTabItemProductItem[][] list = listJson.getData().getList();
                    if(list.length >= 0 && null != list) {

                        emptyView.setVisibility(View.GONE);

                        // The lists are rebuilt row by row. For example, [[p1,p2],[p3]] gives
                        // allProducts p1, p2, p3. An A-type p1 also goes into typeAProducts and an
                        // F-type p3 into typeFProducts.
                        typeAProducts.clear();
                        typeFProducts.clear();
                        allProducts.clear();
                        for(int i = 0; i < list.length; i ++) {
                            for(int n = 0;n < list[i].length; n ++) {
                                FinanceTabItemProductItem item = list[i][n];
                                allProducts.add(item);
                                String prjType = item.getPrj_type();
                                if("A".equals(prjType)) {
                                    typeAProducts.add(item);
                                }
                                else if("F".equals(prjType)) {
                                    typeFProducts.add(item);
                                }

                                // The remaining time is parsed from start_bid_time_diff. A
                                // non-numeric value throws NumberFormatException into the catch,
                                // which skips the rest of the products.
                                if (item.getBid_status().equals("1")) {
                                    ProductTimerItem timeItem = new ProductTimerItem(this);
                                    bidIds.add(item.getId());
                                    timeItem.productId = item.getId();
                                    timeItem.remainingTime = Long.parseLong(item.getStart_bid_time_diff());
                                    bidTimers.put(item.getId(), timeItem);
                                }
                            }
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs after success, failure or an exception. It shows the empty
            // view when the adapter has no rows. Otherwise it shows the list and starts the timer
            // only if none exists, so repeated loads do not stack timers. The Long.MAX_VALUE total
            // means the timer ticks every 1000 ms until it is cancelled.
            loadingView.setVisibility(View.GONE);
            loading = false;
            if (refreshing) {
                refreshing = false;
                listView.stopRefresh();
            }

            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if(adapter.getCount() > 0) {
                listView.setVisibility(View.VISIBLE);
                if(countdownTimer == null) {
                    countdownTimer = new BidCountdownTimer(this, Long.MAX_VALUE, 1000);
                    countdownTimer.start();
                }
            }
        }
    }

    public void updateCountdownItem(ProductTimerItem countdownItem) {

        // When the sale is not over, bid_status becomes "2". Otherwise both sale-over fields are
        // set to "1". In either case the invest view replaces the countdown and start-time views.
        if(!countdownItem.saleOver) {
            countdownItem.product.setBid_status("2");
        }
        else {
            countdownItem.product.setIs_sale_over("1");
            countdownItem.product.pre_end = "1"      ;
        }

        countdownItem.holder.investView.setVisibility(View.VISIBLE);
        countdownItem.holder.countdownView.setVisibility(View.GONE);
        countdownItem.holder.startTimeView.setVisibility(View.GONE);

        String schedule = countdownItem.product.getSchedule();
        // A single non-zero digit gets a leading zero, so "5" becomes "05" and then 0.05. "45"
        // gives 0.45, and "100" maps straight to 1. "0" stays "0", which gives 0.0 and turns the
        // progress paint off.
        if (!StringUtils.isEmpty(schedule) && schedule.length() == 1 && !schedule.equals("0")) {
            schedule = "0" + schedule;
        }

        float flt = "100".equals(schedule) ? 1f : Float.parseFloat("0." + schedule);
        countdownItem.holder.progressView.setProgress(flt);
        if (!StringUtils.isEmpty(schedule) && schedule.equals("0")) {
            countdownItem.holder.progressView.setPaintFlag(false);
        } else {
            countdownItem.holder.progressView.setPaintFlag(true);
        }
        // Below API 14 the progress bar is not drawn. The raw schedule text followed by "%" is
        // shown instead.
        if (sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) { // API 14 以下不绘制进度，改用文字显示百分比

            countdownItem.holder.progressView.setPaintFlag(false);
            countdownItem.holder.percentLayout.setVisibility(View.VISIBLE);
            countdownItem.holder.scheduleText.setVisibility(View.VISIBLE);
            countdownItem.holder.scheduleText.setText(countdownItem.product.getSchedule());
            countdownItem.holder.percentSignText.setText("%");
        }
        adapter.notifyDataSetChanged();
    }

    public  boolean hasActivityUrl(FinanceTabItemProductItem item) {
        // True only when the activity info exists and its url is non-null and not empty.
        return (item.getActivity_ext_info() != null && item.getActivity_ext_info().getUrl() != null && !item.getActivity_ext_info().getUrl().equals(""));
    }

    /**
     * Clears the timers and the visible rows, then shows the loading view before requesting. The
     * countdown timer is restarted if onPause cancelled it.
     */
    public synchronized void refreshList() {
        if (adapter != null && !loading) {

            bidTimers.clear();
            bidIds.clear();
            if(countdownTimer == null) {
                countdownTimer = new BidCountdownTimer(this, Long.MAX_VALUE, 1000);
                countdownTimer.start();
            }

            adapter.clearItems();
            listView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();

            loadingView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            requestData();
        }
    }

    /**
     * Like refreshList, this requests data only when no load is running; a running load then stops
     * the header.
     */
    public void onRefreshRequested() {
        refreshing = true;

        // Unlike refreshList, this keeps the adapter's rows and list visibility as they are. Only
        // the timer maps are cleared before the request.
        if (adapter != null && !loading) {
            bidTimers.clear();
            bidIds.clear();
            if(countdownTimer == null) {
                countdownTimer = new BidCountdownTimer(this, Long.MAX_VALUE, 1000);
                countdownTimer.start();
            }
            requestData();
        }
    }

    @Override
    public void onRefresh() {
        onRefreshRequested();
    }

    @Override
    public void onLoadMore() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            default:
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbie_area);

        sdkVersion = android.os.Build.VERSION.SDK_INT;

        typeAProducts = new ArrayList<>();
        typeFProducts = new ArrayList<>();
        allProducts = new ArrayList<>();
        dbTracker = new EventTracker(this);

        presenter = new NewbieDataPresenter(this, this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume reloads the whole list, and the countdown timer restarts with it.
        refreshList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the countdown so it does not tick while the screen is hidden.
        stopCountdownTimer();
    }

    @Override
    protected void onDestroy() {
        stopCountdownTimer();
        super.onDestroy();
    }

    private void stopCountdownTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            // Setting the timer to null makes the next refreshList, onRefreshRequested or
            // successful load create a new timer.
            countdownTimer = null;
        }
    }
}
