/*
 * Shows the signed-in user's messages as a paged list that can be filtered by message type.
 * onCreate builds the views, shows a loading dialog and creates a MessageCentreRequest, passing
 * the activity as both context and view. It then asks for page 1 of the current type, and
 * onMessagesLoaded appends each matching page. Choosing a filter in the title popup, or pulling to
 * refresh, resets currentPage to 1 and requests again. currentPage, messageList and the
 * isRefreshing flag are shared between these request paths and the response callback, and each
 * accepted page moves currentPage forward by one. Tapping a row opens MessageDetailActivity with
 * that row's MessageItem.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.entity.MessageItem;
import com.renvetor.atourong.model.Page;
import com.renvetor.atourong.model.account.MessageCentreData;
import com.renvetor.atourong.model.account.MessageCentreInfo;
import com.renvetor.atourong.model.account.MessageCentreJson;
import com.renvetor.atourong.requests.account.MessageCentreRequest;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.views.account.MessageCentreView;
import com.renvetor.atourong.widget.popup.FilterPopup;
import com.renvetor.atourong.widget.popup.OnFilterSelectedListener;
import com.renvetor.atourong.widget.xlvfresh.XListView;
import com.renvetor.atourong.widget.xlvfresh.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click, row-click, filter-selection and pull-to-refresh listener and as the view that
 * receives loaded message pages.
 */
public class MessageCentreActivity extends BaseActivity2 implements
        View.OnClickListener, AdapterView.OnItemClickListener, MessageCentreView,
        OnFilterSelectedListener, XListViewListener {
    /**
     * 加载消息 标志位
     */
    private boolean isLoading = false;

    /**
     * 刷新
     */
    private boolean isRefreshing;

    Context context;
    RelativeLayout backLayout;
    private Button backButton;
    private TextView titleText;
    private ImageView arrowImage;
    private FilterPopup filterPopup;
    private XListView listView;
    private RelativeLayout emptyLayout;

    private RelativeLayout filterLayout;

    private MessageAdapter adapter;
    private Dialog loadingDialog;

    // 消息列表
    List<MessageItem> messageList;

    /**
     * Created in onCreate before the first loadMessages call, which would fail if it were still
     * null.
     */
    MessageCentreRequest messageRequest;
    int currentPage = 1;
    /**
     * Number of messages asked for per request; it is shared by every instance because it is
     * static.
     */
    private static int pageSize = 10;
    // 总页数
    private int totalPages;
    /**
     * The order must match the cases in onFilterSelected, since the popup reports only an index
     * into this array.
     */
    private final String[] filterTitles = new String[]{"全部消息", "开标提醒",
            "投资成功", "到期提醒", "变现提醒", "回款提醒", "活动奖励"};

    /**
     * Set to true only when the last accepted response reported more pages than the page it
     * returned.
     */
    boolean hasMore = false;
    /**
     * Server type code sent with each request; 0 asks for all messages, and onFilterSelected sets
     * the other codes.
     */
    int messageType = 0;
    EventTracker statisticsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        messageRequest = new MessageCentreRequest(this, this);
        // The first load uses type 0, so the list starts unfiltered, matching the initial title
        // text.
        loadMessages(messageType);
    }

    private void initViews() {
        context = MessageCentreActivity.this;
        setContentView(R.layout.activity_messagecentre);

        statisticsHelper = new EventTracker(this);
        TextView tv_title = (TextView) findViewById(R.id.title_text);
        TitleBarUtils.applyTitleStyle(tv_title);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.headbar_layout);
        TitleBarUtils.applyHeaderStyle(layout);
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        backLayout = (RelativeLayout) findViewById(R.id.iv_back_layout);
        backLayout.setOnClickListener(this);
        filterLayout = (RelativeLayout) findViewById(R.id.titlebar_mid_layout);
        filterLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tv_titlebar_text);
        titleText.setText("全部消息");
        arrowImage = (ImageView) findViewById(R.id.iv_filter_arrow);

        // The dialog is shown before any request is made and is dismissed in onMessagesLoaded or
        // onDataLoaded.
        loadingDialog = createLoadingDialog(context, "加载中", true);
        loadingDialog.show();
        messageList = new ArrayList<MessageItem>();

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);

        listView = (XListView) findViewById(R.id.messagecentre_listview);
        listView.setXListViewListener(this);
        // Pull-to-load-more is off, so new data comes only from the first load, refreshes and
        // filter changes; onLoadMore has no body.
        listView.setPullLoadEnable(false);
        adapter = new MessageAdapter(this);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        filterPopup = new FilterPopup(this, this, 1);
        filterPopup.setItems(filterTitles);
    }

    /**
     * 加载消息
     *
     * @param type type
     */
    final void loadMessages(int type) {
        // Requests whatever page currentPage holds now, so callers reset it to 1 before a fresh
        // load.
        messageRequest.requestMessages(type, currentPage, pageSize);
    }

    @Override
    public void onMessagesLoaded(MessageCentreJson bean) {
        try {
            hasMore = false;
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            if (null != bean) {
                // Only the string "1" counts as success; comparing from the literal also treats a
                // null flag as failure without throwing.
                boolean success = "1".equals(bean.getBoolen());
                if (success) {
                    // On refresh the old items are cleared only when a successful response
                    // arrives, so they stay visible while the request is pending.
                    if (isRefreshing) {
                        isRefreshing = false;
                        messageList.clear();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        listView.updateRefreshTime();
                    }
                    MessageCentreData data = bean.getData();

                    Page pageBean = data.getPagedata();
                    totalPages = pageBean.getTotalPages();
                    String currentPageStr = pageBean.getCurrentPage();
                    // A page is taken only if the server echoes the page that was asked for, e.g.
                    // currentPage 2 needs "2". Other responses leave the list and currentPage
                    // unchanged, and a null page string throws and is caught below.
                    if (currentPageStr.equals(String.valueOf(currentPage))) {
                        List<MessageCentreInfo> returnList = data.getInfodata();
                        if (returnList != null && returnList.size() > 0) {
                            for (int i = 0; i < returnList.size(); i++) {
                                MessageCentreInfo msgInfo = returnList.get(i);
                                MessageItem item = new MessageItem();
                                item.id = msgInfo.getId();
                                item.title = msgInfo.getRemind_title();
                                item.content = msgInfo.getRemind_message();
                                item.messageDate = msgInfo.getShow_time();
                                item.messageType = msgInfo.getRemind_type();
                                item.prj_type = msgInfo.getPrj_type();
                                item.prj_id = msgInfo.getPrj_id();
                                messageList.add(item);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // For example, totalPages 3 with currentPage 1 gives hasMore true, and
                        // currentPage then becomes 2.
                        if (totalPages > currentPage) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        currentPage++;
                        isLoading = false;
                    }
                }

            }
        } catch (Exception e) {
            // A null data or page object ends up here; the error is only printed, and the finally
            // block still updates the views.
            e.printStackTrace();
        } finally {
            // Stops the refresh header even when the response failed or was rejected, so it does
            // not keep spinning.
            if (isRefreshing) {
                isRefreshing = false;
                listView.stopRefresh();
            }
            // An empty list is hidden in favour of the empty layout, including after a failed
            // first load.
            if (messageList.size() <= 0) {
                listView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
                if (emptyLayout.getVisibility() == View.VISIBLE) {
                    emptyLayout.setVisibility(View.GONE);
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showCollapsedArrow() {
        // Puts back the down arrow that onClick swapped for the up arrow when the popup opened.
        arrowImage.setImageDrawable(getResources().getDrawable(
                R.drawable.arrow_down));
    }

    @Override
    public void onDataLoaded() {
        // Clears the loading state and dismisses the dialog; it shows the empty layout when there
        // are no messages but never hides the list.
        isLoading = false;
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Recreates the list if it is null, so the size check below cannot throw.
        if (messageList == null) {
            messageList = new ArrayList<MessageItem>();
        }
        if (messageList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFilterSelected(int position) {
        loadingDialog.show();
        // Maps the popup index to a server type code, e.g. position 4 ("变现提醒") sends 190. An index
        // outside 0–6 keeps the previous type and title but still reloads.
        switch (position) {
            case 0:
                statisticsHelper.trackEvent(this, "click",
                        "pageMessage_btnAllMessage");
                titleText.setText("全部消息");
                // 0全部信息;1投资成功；33到期提醒;31开标提醒；5回款提醒；190变现提醒;81活动奖励
                messageType = 0;
                break;
            case 1:
                statisticsHelper.trackEvent(this, "click",
                        "pageMessage_btnOpeningReminder");
                titleText.setText("开标提醒");
                messageType = 31;
                break;
            case 2:
                statisticsHelper.trackEvent(this, "click",
                        "pageMessage_btnInvestmentSuccess");
                titleText.setText("投资成功");
                messageType = 1;
                break;
            case 3:
                statisticsHelper.trackEvent(this, "click",
                        "pageMessage_btnExpirationReminder");
                titleText.setText("到期提醒");
                messageType = 33;
                break;
            case 4:
                statisticsHelper
                        .trackEvent(this, "click", "pageMessage_btnCashReminder");
                titleText.setText("变现提醒");
                messageType = 190;
                break;
            case 5:
                statisticsHelper.trackEvent(this, "click",
                        "pageMessage_btnPaymentReminder");
                titleText.setText("回款提醒");
                messageType = 5;
                break;
            case 6:
                statisticsHelper.trackEvent(this, "click",
                        "pageMessage_btnActivityReward");
                titleText.setText("活动奖励");
                messageType = 81;
                break;
            default:
                break;
        }
        // Dropping the old type's items and going back to page 1 lets the first page of the new
        // type pass the page-echo check.
        messageList.clear();
        currentPage = 1;
        adapter.notifyDataSetChanged();
        loadMessages(messageType);
    }

    @Override
    public void onRefresh() {
        // The flag tells onMessagesLoaded to clear the existing items before it appends page 1.
        isRefreshing = true;
        currentPage = 1;
        loadMessages(messageType);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onBackPressed() {
        statisticsHelper.trackEvent(this, "click", "pageMessage_btnComeBack1");
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.iv_back_layout:
                // The button and its surrounding layout share one handler, so either one logs the
                // event and closes the screen.
                statisticsHelper.trackEvent(this, "click", "pageMessage_btnComeBack");
                finish();
                break;
            case R.id.titlebar_mid_layout:
                statisticsHelper.trackEvent(this, "click", "pageMessage_btnOpenList");
                // The arrow points up while the filter popup is open.
                filterPopup.show(v, 0, 0, 1);
                arrowImage.setImageDrawable(getResources().getDrawable(
                        R.drawable.arrow_up));
                break;
            default:
                break;
        }
    }

    /**
     * 投资人 消息,activity 跳转
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        statisticsHelper.trackEvent(this, "click", "pageMessage_btnGoDetails");
        if (position != 0 && position <= messageList.size()) {// 列表头部占一个位置,所以这里减1
            // For example, a tap on position 1 opens messageList index 0. The check above keeps
            // the index within the list and skips the header at position 0.
            MessageItem item = messageList.get(position - 1);
            Intent intent = new Intent(context, MessageDetailActivity.class);
            // The whole item is passed to the detail screen under the "message_info" key.
            intent.putExtra("message_info", item);
            startActivity(intent);
        }
    }
}
