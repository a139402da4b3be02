/*
 * Lists paged messages with pull-to-refresh and a popup filter by message type. initData wires
 * listeners and requests page 1 of all messages. The presenter answers through onMessagesLoaded,
 * which appends the matching page, advances currentPage and toggles the adapter's load-more row,
 * while updateEmptyView swaps between the list and the empty layout. Refresh, a type change and a
 * tap on the empty layout each reset currentPage to 1 before requesting. The adapter's load-more
 * callback fetches the next page with the same type, and all of these share messages, currentPage
 * and isRefreshing.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.adapter.MessageCentreAdapter;
import com.galrorel.account.presenter.MessageCentrePresenter;
import com.galrorel.account.model.MessageCentreModel;
import com.galrorel.account.widget.PaymentTypeWindow;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.widget.xlvfresh.XListView;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MessageCentreActivity extends BaseActivity<MessageCentrePresenter> implements TraceFieldInterface {

    @BindView(R.id.tvStatusBar)
    TextView tvStatusBar;
    @BindView(R.id.tvTypeSelect)
    TextView tvTypeSelect;
    @BindView(R.id.ivTypeSelect)
    ImageView ivTypeSelect;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.rlTypeSelect)
    RelativeLayout rlTypeSelect;
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.lvHelpCenterHelplist)
    XListView lvMessage;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Static, so it is shared by every instance; every request asks for this many items.
     */
    private static int pageSize = 10; // 每页显示的个数

    private boolean isLoadingMore = false; // 是否显示加载更多
    /**
     * Set by pull refresh and by a tap on the empty layout; onMessagesLoaded clears the old list
     * only while it is set, so refreshed results replace rather than append.
     */
    private boolean isRefreshing; // 是否正在刷新
    /**
     * Next page to request, starting at 1; advanced only after a response whose page number
     * matches it.
     */
    private int currentPage = 1; // 当前页数
    private int totalPages; // 总的页数
    /**
     * Passed to the presenter unchanged; other values come from the popup mapping below.
     */
    private int messageType = 0; // message的类型,0代表所有的信息

    private List<MessageCentreModel.MessageCentreData.MessageCentreInfo> messages; // 数据集
    private MessageCentreAdapter messageAdapter; // 适配器

    private PaymentTypeWindow typePopup;
    private String[] typeTitles; // type的所有名字

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView() {
        super.initView();
        tvTypeSelect.setText(R.string.account_title_all_message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        messages = new ArrayList<>();

        typeTitles = getResources().getStringArray(R.array.titleArray);
        lvMessage.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Old messages stay on screen until the response arrives; onMessagesLoaded clears
                // them because isRefreshing is set here.
                isRefreshing = true;
                currentPage = 1;
                messageAdapter.setTotalPages(currentPage);
                requestMessages(messageType);
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Pull-up loading is off; further pages come through the adapter's LoadMoreListener
        // instead.
        lvMessage.setPullLoadEnable(false);
        messageAdapter = new MessageCentreAdapter(this, messages);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                mDatabaseDao.saveEvent(MessageCentreActivity.this, "click", "pageMessage_btnGoDetails");
                // Position 0 is skipped and positions run one ahead of list indices, so position 3
                // opens messages.get(2); positions past the list size are ignored.
                if (position == 0 || position > messages.size()) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                MessageCentreModel.MessageCentreData.MessageCentreInfo info = messages.get(position - 1);
                Bundle data = new Bundle();
                // The tapped item goes whole, as a Serializable under "message_info", to the
                // detail route.
                data.putSerializable("message_info", info);
                Router.build("skip://MessageDetailActivity").request().withBundle(data).navigate(MessageCentreActivity.this);
                NBSEventTraceEngine.onItemClickExit();
            }

        });

        lvMessage.setAdapter(messageAdapter);
        messageAdapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void loadMore() {
                // Requests currentPage, which onMessagesLoaded has already advanced past the last
                // loaded page.
                requestMessages(messageType);
            }
        });
        typePopup = new PaymentTypeWindow(this, new PaymentTypeWindow.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int position) {
                // Each popup index logs its own event, relabels the selector and sets messageType;
                // an index outside 0 to 7 keeps the previous type but still reloads.
                switch (position) {
                    case 0:
                        mDatabaseDao.saveEvent(MessageCentreActivity.this, "click", "pageMessage_btnAllMessage");
                        tvTypeSelect.setText(R.string.account_title_all_message);
                        messageType = 0;
                        break;
                    case 1:
                        mDatabaseDao.saveEvent(MessageCentreActivity.this, "click", "pageMessage_btnOpeningReminder");
                        tvTypeSelect.setText(R.string.account_title_open_alarm);
                        messageType = 31; // 开放提醒
                        break;
                    case 2:
                        mDatabaseDao.saveEvent(MessageCentreActivity.this, "click", "pageMessage_btnInvestmentSuccess");
                        tvTypeSelect.setText(R.string.account_title_invest_success);
                        messageType = 1;
                        break;
                    case 3: // 到期提醒
                        mDatabaseDao.saveEvent(MessageCentreActivity.this, "click", "pageMessage_btnExpirationReminder");
                        tvTypeSelect.setText(R.string.account_title_expire_alarm);
                        messageType = 33;
                        break;
                    case 4: // 提现提醒
                        mDatabaseDao.saveEvent(MessageCentreActivity.this, "click", "pageMessage_btnCashReminder");
                        tvTypeSelect.setText(R.string.account_title_realized_alarm);
                        messageType = 190;
                        break;
                    case 5:
                        mDatabaseDao.saveEvent(MessageCentreActivity.this, "click", "pageMessage_btnPaymentReminder");
                        tvTypeSelect.setText(R.string.account_title_repayment_alarm);
                        messageType = 5;
                        break;
                    case 6:
                        mDatabaseDao.saveEvent(MessageCentreActivity.this, "click", "pageMessage_btnActivityReward");
                        tvTypeSelect.setText(R.string.account_title_activity_reward);
                        messageType = 81;
                        break;
                    case 7:// vip通知
                        mDatabaseDao.saveEvent(MessageCentreActivity.this, "click", "pageMessage_btnVipNotice");
                        tvTypeSelect.setText(R.string.account_title_vip_notice);
                        messageType = 361;
                        break;
                }
                // Unlike a refresh, a type change empties the list at once and leaves isRefreshing
                // unset, so the response is appended to the empty list.
                messages.clear();
                currentPage = 1;
                messageAdapter.setTotalPages(currentPage);
                messageAdapter.notifyDataSetChanged();
                requestMessages(messageType);
            }

            @Override
            public void onDismissed() {
                ivTypeSelect.setImageResource(R.mipmap.recommend_iv_bg_arrow_down_gray);
            }
        }, 1, true);
        typePopup.setTexts(typeTitles);
        requestMessages(messageType);
    }

    // 请求消息
    public void requestMessages(int messageType) {
        // The page number sent is always the currentPage field; only the type is passed in.
        getP().loadMessages(messageType, currentPage, pageSize);
    }

    @Override
    public MessageCentrePresenter newP() {
        return new MessageCentrePresenter();
    }

    @OnClick({R.id.rlBack, R.id.rlTypeSelect, R.id.rlEmpty})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int viewId = view.getId();
        // Back logs and finishes; the selector opens the popup and turns the arrow up (onDismissed
        // turns it down); a tap on the empty layout reloads page 1 as a refresh.
        if (viewId == R.id.rlBack) {
            mDatabaseDao.saveEvent(MessageCentreActivity.this, "click", "pageMessage_btnComeBack");
            finish();
        } else if (viewId == R.id.rlTypeSelect) {
            mDatabaseDao.saveEvent(MessageCentreActivity.this, "click", "pageMessage_btnOpenList");
            typePopup.showAtAnchor(view, 0, 0, 1);
            ivTypeSelect.setImageResource(R.mipmap.recommend_iv_bg_arrow_up_gray);
        } else if (viewId == R.id.rlEmpty) {
            isRefreshing = true;
            currentPage = 1;
            messageAdapter.setTotalPages(currentPage);
            requestMessages(messageType);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void onMessagesLoaded(MessageCentreModel messageCentreModel) {
        // The load-more row is hidden first and shown again below only if more pages remain.
        isLoadingMore = false;
        messageAdapter.setShowLoadMore(isLoadingMore);
        // A refresh's response replaces the list: old items are cleared and the pull header is
        // reset before appending.
        if (isRefreshing) {
            isRefreshing = false;
            messages.clear();
            lvMessage.stopRefresh();
            lvMessage.stopLoadMore();
            lvMessage.updateRefreshTime();
        }

        MessageCentreModel.MessageCentreData data = messageCentreModel.getData();
        MessageCentreModel.MessageCentreData.Page pagedata = data.getPagedata();
        totalPages = pagedata.getTotalPages();
        // The server's page number arrives as text and must equal currentPage, otherwise nothing
        // is added or advanced. With currentPage 2 and totalPages 3, page "2" is appended,
        // load-more is shown and currentPage becomes 3; page "3" then hides it because 3 > 3 is
        // false.
        if (pagedata.getCurrentPage().equals(String.valueOf(currentPage))) {
            List<MessageCentreModel.MessageCentreData.MessageCentreInfo> infodata = data.getInfodata();
            if (infodata != null && infodata.size() > 0) {
                messages.addAll(infodata);
                messageAdapter.notifyDataSetChanged();
            }
            if (totalPages > currentPage) {
                isLoadingMore = true;
                messageAdapter.setShowLoadMore(isLoadingMore);
            }
            currentPage++;
            // The adapter is given the advanced page counter.
            messageAdapter.setTotalPages(currentPage);
        }
    }

    /**
     * Ends any refresh spinner, then shows rlEmpty instead of the list when messages is empty, and
     * the list otherwise; a tap on rlEmpty then reloads through onClick.
     */
    public void updateEmptyView() {
        if (isRefreshing) {
            isRefreshing = false;
            lvMessage.stopRefresh();
        }
        if (messages.size() <= 0) {
            lvMessage.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            lvMessage.setVisibility(View.VISIBLE);
            if (rlEmpty.getVisibility() == View.VISIBLE)
                rlEmpty.setVisibility(View.GONE);
        }
        messageAdapter.notifyDataSetChanged();
    }


    /**
     * These lifecycle overrides report each event to the tracing engine before calling super.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
