/*
 * Shows the paged detail of one order: a summary section, an opening section and a growing list of
 * entries. onCreate reads the "xoid" extra, builds the presenter, calls initViews and then reload,
 * which resets paging and calls requestPage. The presenter answers through the ListDetailView
 * callbacks hideLoading and showDetail. showDetail fills the summary section only from page 1 and
 * the opening section only from the last page, appends each page's entries to the adapter, and
 * works out hasMore from the page size and page numbers. The empty view takes over when the
 * adapter ends up with no rows.
 */
package com.renvetor.atourong.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailData;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailJson;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailXjhBegin;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailXjhResult;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListInfoItem;
import com.renvetor.atourong.presenter.account.ListDetailPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.view.account.ListDetailView;
import com.renvetor.atourong.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ManageFinanceSmxxListDetailActivity extends BaseActivity2 implements ListDetailView {
    private ScrollView scrollView;

    private View emptyView;

    EventTracker eventTracker;
    private String orderId;
    private TextView actualText;

    private TextView activityIncomeText;
    private ListDetailPresenter detailPresenter;
    private TextView incomeDiffText;

    private TextView totalMoneyText;
    private TextView quitTimeText;

    private TextView addonIncomeText;

    private List<ManageFinanceSmxxListInfoItem> items;
    private SmxxDetailAdapter adapter;

    private View loadingView;
    private TextView titleText;

    /**
     * Page size sent with every request and also the threshold for hasMore: a response with fewer
     * entries than this ends paging.
     */
    private int pageSize = 10;
    /**
     * Number of the next page to request; starts at 1, advanced by requestPage and set back to 1
     * by reload.
     */
    private int pageNumber = 1;

    private MyListView listView;
    /**
     * True only after a full page whose current_page is below total_page; every other response
     * leaves it false.
     */
    boolean hasMore;

    private TextView activityRateText;
    private RelativeLayout activityRow;
    private TextView addonRateText;
    private RelativeLayout addonRow;
    private LinearLayout quitSection;
    private TextView beginDateText;
    private TextView beginMoneyText;
    private TextView beginDaysText;
    private TextView beginYieldText;
    private TextView beginRateText;
    private TextView beginCtimeText;
    private TextView beginAddonText;
    private LinearLayout beginSection;
    private TextView diffLabelText;
    private TextView noteText;
    private RelativeLayout diffRow;
    private View activityDivider;
    private View diffDivider;
    private View addonDivider;

    private void initViews() {
        setContentView(R.layout.activity_smxx_list_detail);
        eventTracker = new EventTracker(this);

        TextView titlebarTxt = (TextView) findViewById(R.id.titlebar_txt);
        TitleBarUtils.setupTitleText(titlebarTxt);
        RelativeLayout titlebarLyt = (RelativeLayout) findViewById(R.id.titlebar_lilayout);
        TitleBarUtils.setupTitleBar(titlebarLyt);
        RelativeLayout backLyt=(RelativeLayout)this.findViewById(R.id.base_title_left_layout);
        backLyt.setOnClickListener(new SmxxDetailBackClickListener(this));

        titleText = (TextView)this.findViewById(R.id.base_title_middle_txt);
        titleText.setText("\u9879\u76ee\u660e\u7ec6");
        this.loadingView = this.findViewById(R.id.loading_lilayout);
        this.loadingView.setVisibility(View.GONE);
        listView = (MyListView) findViewById(R.id.xlistview);
        quitSection = (LinearLayout)findViewById(R.id.account_manage_quit_layout);
        beginSection = (LinearLayout)findViewById(R.id.account_manage_bottom_layout);
        emptyView = findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);
        quitTimeText = (TextView) findViewById(R.id.account_manage_quit_time_text);

        actualText = (TextView) findViewById(R.id.account_manage_qgbl_text);
        incomeDiffText = (TextView) findViewById(R.id.account_manage_except_money);
        activityIncomeText = (TextView) findViewById(R.id.account_manage_award_money);
        addonIncomeText = (TextView) findViewById(R.id.account_manage_put_money);
        totalMoneyText = (TextView) findViewById(R.id.account_manage_quity_money);

        activityRateText = (TextView) findViewById(R.id.account_manage_strategy_rate_money);
        addonRateText = (TextView) findViewById(R.id.account_manage_strategy_tongbi_money);
        diffLabelText = (TextView) findViewById(R.id.account_manage_expect_money);
        beginAddonText = (TextView) findViewById(R.id.account_manage_strategy_huanbi_money);
        noteText = (TextView) findViewById(R.id.smxx_detail_note_text);
        beginDateText = (TextView) findViewById(R.id.smxx_detail_begin_time_text);
        beginCtimeText = (TextView) findViewById(R.id.account_manage_amount_text);
        beginMoneyText = (TextView) findViewById(R.id.account_manage_expect_income_text);
        beginRateText = (TextView) findViewById(R.id.account_manage_expect_time_text);
        beginDaysText = (TextView) findViewById(R.id.account_manage_show_time_text2);
        beginYieldText = (TextView) findViewById(R.id.smxx_detail_expect_interest_text);

        diffRow = (RelativeLayout)findViewById(R.id.account_manage_except_money_layout);
        activityRow = (RelativeLayout)findViewById(R.id.account_manage_award_layout);
        addonRow = (RelativeLayout)findViewById(R.id.account_manage_put_layout);
        diffDivider = findViewById(R.id.account_manage_except_line);
        activityDivider = findViewById(R.id.account_manage_award_line);
        addonDivider = findViewById(R.id.account_manage_put_line);

        scrollView = (ScrollView) findViewById(R.id.smxx_detail_scroll);
        scrollView.smoothScrollTo(0, 20);
        this.items = new ArrayList<ManageFinanceSmxxListInfoItem>();
        // The adapter keeps its own rows through addAll, clear and getCount, and is not given the
        // items list.
        this.adapter = new SmxxDetailAdapter(this,this);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Post-increment sends the current number and then advances it; right after reload page 1 is
     * requested and pageNumber becomes 2.
     */
    final void requestPage() {
        this.detailPresenter.loadDetail(pageNumber++, pageSize,this.orderId);
    }

    @Override
    public void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showDetail(ManageFinanceSmxxListDetailJson detailJson) {
        try
        {
            this.loadingView.setVisibility(View.GONE);
            if (detailJson != null)
            {
                // Any flag other than "1" stops paging and shows the server message instead of
                // data.
                if (detailJson.getBoolen().equals("1")) {
                    ManageFinanceSmxxListDetailData data = detailJson.getData();
                    if(data!=null){
                        // Starts from a fixed note text; each adjustment row shown below appends
                        // one term in the order difference, activity, addon, so the note matches
                        // the rows that are visible.
                        String noteExtra = "\u6ce8\uff1a\u603b\u8ba1\u56de\u6b3e = \u8fd8\u6b3e";
                        if(data.getPage()!=null){
                            // A non-numeric total_page leaves the opening section as it was, while
                            // the summary section and the list are still handled.
                            boolean totalPageKnown = StringUtils.isNumeric(data.getPage().getTotal_page());
                            // Compared as a string, so only the exact value "1" fills the summary;
                            // a null current_page throws here and the catch skips the rest of the
                            // response.
                            if(data.getPage().getCurrent_page().equals("1")){
                                ManageFinanceSmxxListDetailXjhResult xjhResult = data.getXjh();
                                if(xjhResult!=null){
                                    quitSection.setVisibility(View.VISIBLE);
                                    quitTimeText.setText(xjhResult.getQuit_time());
                                    // Null money values leave the previous text in place instead
                                    // of writing an empty amount.
                                    if(xjhResult.getActual_benxi()!=null){
                                        actualText.setText(xjhResult.getActual_benxi()+"\u5143");
                                    }
                                    // A positive difference is shown under the bonus label and
                                    // adds a plus term to the note.
                                    if(xjhResult.getIncome_diff()!=null&&StringUtils.isPositive(xjhResult.getIncome_diff())){
                                        incomeDiffText.setText(xjhResult.getIncome_diff()+"\u5143");
                                        diffLabelText.setText("\u7ea2\u5305\u5956\u52b1");
                                        noteExtra+="+\u7ea2\u5305\u5956\u52b1";
                                        diffRow.setVisibility(View.VISIBLE);
                                        diffDivider.setVisibility(View.VISIBLE);
                                    }else{
                                        // A value containing "-" has its first character dropped
                                        // and is shown under the deduction label with a minus
                                        // term; for example "-3.50" displays as "3.50". Null and
                                        // other non-positive values without a minus sign hide the
                                        // row and its divider.
                                        String diffVal = xjhResult.getIncome_diff();
                                        if (diffVal != null && diffVal.contains("-")) {
                                            String diffTrue = diffVal.substring(1,diffVal.length());
                                            incomeDiffText.setText(diffTrue+"\u5143");
                                            diffLabelText.setText("\u6263\u9664(\u5e73\u53f0\u670d\u52a1\u8d39)");
                                            noteExtra += "-\u5e73\u53f0\u670d\u52a1\u8d39";
                                            diffRow.setVisibility(View.VISIBLE);
                                            diffDivider.setVisibility(View.VISIBLE);
                                        }else{
                                            diffRow.setVisibility(View.GONE);
                                            diffDivider.setVisibility(View.GONE);
                                        }
                                    }
                                    // The activity row and its divider appear only for a positive
                                    // amount; otherwise both are hidden and the note gets no term.
                                    if(xjhResult.getIncome_activity()!=null&&StringUtils.isPositive(xjhResult.getIncome_activity())){
                                        activityRow.setVisibility(View.VISIBLE);
                                        activityDivider.setVisibility(View.VISIBLE);
                                        activityIncomeText.setText(xjhResult.getIncome_activity()+"\u5143");
                                        noteExtra+="+\u5e73\u53f0\u5956\u52b1";
                                    }else{
                                        activityRow.setVisibility(View.GONE);
                                        activityDivider.setVisibility(View.GONE);

                                    }
                                    if(xjhResult.getIncome_addon()!=null&&StringUtils.isPositive(xjhResult.getIncome_addon())){
                                        addonIncomeText.setText(xjhResult.getIncome_addon()+"\u5143");
                                        noteExtra+="+\u6295\u8d44\u52a0\u6210";
                                        addonRow.setVisibility(View.VISIBLE);
                                        addonDivider.setVisibility(View.VISIBLE);
                                    }else{
                                        addonRow.setVisibility(View.GONE);
                                        addonDivider.setVisibility(View.GONE);
                                    }
                                    if(xjhResult.getTotal_money()!=null){
                                        totalMoneyText.setText(xjhResult.getTotal_money()+"\u5143");
                                    }
                                    // Rate labels are rewritten only when the rate is present, so
                                    // a null rate keeps the layout's default text.
                                    if(xjhResult.getActivity_rate()!=null){
                                        activityRateText.setText("\u5e73\u53f0\u5956\u52b1("+xjhResult.getActivity_rate()+")");
                                    }
                                    if(xjhResult.getAddon_rate()!=null){
                                        addonRateText.setText("\u6295\u8d44\u52a0\u6210("+xjhResult.getAddon_rate()+")");
                                    }

                                    // Set after all three checks so the note carries every term
                                    // appended above.
                                    this.noteText.setText(noteExtra);
                                }else{
                                    quitSection.setVisibility(View.GONE);
                                }

                            }
                            // The opening section belongs to the last page: with total_page "3" it
                            // is filled when current_page is "3" or higher. A one-page result
                            // fills both sections from the same response. A non-numeric
                            // current_page makes parseInt throw, and the catch then skips this
                            // response's list.
                            if(totalPageKnown&&Integer.parseInt(data.getPage().getCurrent_page())>=Integer.parseInt(data.getPage().getTotal_page())){
                                ManageFinanceSmxxListDetailXjhBegin xjhBegin = data.getXjh_begin();
                                if(xjhBegin!=null){
                                    beginSection.setVisibility(View.VISIBLE);
                                    beginDateText.setText(xjhBegin.getValue_date());
                                    beginCtimeText.setText(xjhBegin.getCtime());
                                    beginMoneyText.setText(xjhBegin.getMoney());
                                    beginRateText.setText(xjhBegin.getTotal_rate());
                                    beginDaysText.setText(xjhBegin.getTime_limit_day_view());
                                    beginYieldText.setText(xjhBegin.getTotal_yield());
                                    // The addon marker in the opening section shows only for a
                                    // positive addon income.
                                    if(xjhBegin.getIncome_addon()!=null&&StringUtils.isPositive(xjhBegin.getIncome_addon())){
                                        beginAddonText.setVisibility(View.VISIBLE);
                                    }else{
                                        beginAddonText.setVisibility(View.GONE);
                                    }
                                }else{
                                    beginSection.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Paging rule, traced: 7 entries gives hasMore false. 10 entries on page 2
                        // of 5 gives true. 10 entries on page 5 of 5, or with a missing or
                        // non-numeric page block, gives false.
                        List<ManageFinanceSmxxListInfoItem> list = data.getList();
                        if(list!=null){
                            hasMore = false;
                            if(list.size()<this.pageSize){
                                hasMore = false;
                            }else{
                                hasMore = true;
                            }
                            if(hasMore){
                                if(data.getPage()==null||!StringUtils.isNumeric(data.getPage().getTotal_page())||!StringUtils.isNumeric(data.getPage().getCurrent_page())){
                                    hasMore = false;
                                }else{
                                    int totalPage = Integer.parseInt(data.getPage().getTotal_page());
                                    int currentPage = Integer.parseInt(data.getPage().getCurrent_page());
                                    if(currentPage>=totalPage){
                                        hasMore = false;
                                    }
                                }
                            }
                            // Entries are appended, so the pages collect in the list until reload
                            // clears them.
                            this.adapter.addAll(list);
                        }else{
                            hasMore = false;
                        }
                    }
                } else {
                    hasMore = false;
                    // Only a response with a non-"1" flag reaches here; a null response does
                    // nothing before the finally block.
                    ToastUtils.show(this, detailJson.getMessage());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Checked after every response, including failures, so a first page that is empty or
            // throws shows the empty view and hides the whole scroll area.
            if(this.adapter.getCount()==0){
                emptyView.setVisibility(View.VISIBLE);
                this.scrollView.setVisibility(View.GONE);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the rows and notifies before requesting, so old entries disappear at once. pageNumber
     * must be reset before requestPage, which reads and advances it.
     */
    public void reload(){
        hasMore = false;
        adapter.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        this.loadingView.setVisibility(View.VISIBLE);
        requestPage();
    }

    @Override
    public void onBackPressed() {
        // Tracked before super.onBackPressed so the event is recorded while the activity is still
        // running.
        this.eventTracker.track(this, "click", "pageFinancialRecordSMXXDetails_btnComeBack1");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null drops any saved state, so the detail is always reloaded from page 1.
        super.onCreate(null);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            this.orderId= extras.getString("xoid");
        this.detailPresenter = new ListDetailPresenter(this, this);
        initViews();
        reload();
    }
}
