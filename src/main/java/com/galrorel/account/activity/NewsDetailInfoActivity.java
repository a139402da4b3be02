/*
 * Shows one news item's title and HTML body, lets the user step to the previous or next item, and
 * shares the current one. The item id arrives as the dynamic_id extra at start or in a new intent,
 * and is sent with the user id to the presenter. onDetailLoaded fills the views, stores the
 * neighbour ids and adopts the returned id as current. Sharing first asks the presenter with the
 * current id. shareContent hands the model's data to the share helper, whose callbacks post codes
 * to a handler that shows a toast for each outcome.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.sdk.WebView;
import com.galrorel.account.R;
import com.galrorel.account.model.NewsDetailsInfoModel;
import com.galrorel.account.presenter.NewsDetailInfoPresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.ChannelUtils;
import com.galrorel.common.utils.OneKeyShareUtil;

import java.util.HashMap;

@NBSInstrumented
public class NewsDetailInfoActivity extends BaseActivity<NewsDetailInfoPresenter> implements TraceFieldInterface {

    @BindView(R.id.tvDynamicInfoTitle)
    TextView tvDynamicInfoTitle;
    @BindView(R.id.wvDynamicInfo)
    WebView wvDynamicInfo;
    @BindView(R.id.btnPrevious)
    Button btnPrevious;
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * userId starts empty and is replaced in initData; dynamicId, prevId and nextId stay null
     * until an intent or a loaded detail sets them.
     */
    private String userId = "";
    private String dynamicId;
    private String nextId;
    private String prevId;
    private OneKeyShareUtil shareUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail_info;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.recommend_txt_more_dynamic_title));
        setBackAction();
        this.getActionbar().addAction(new ActionBarItem(R.mipmap.recommend_btn_bg_share_icon) {
            @Override
            public void onAction(View view) {
                share();
            }
        }, false, true);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            dynamicId = getIntent().getStringExtra("dynamic_id");
        }
        shareUtils = new OneKeyShareUtil(this);
        userId = ChannelUtils.getUserId(this);
        loadDetail(dynamicId);
    }

    @Override
    public NewsDetailInfoPresenter newP() {
        return new NewsDetailInfoPresenter();
    }

    public void onDetailLoaded(NewsDetailsInfoModel model) {
        String mTitle = model.getData().getTitle();
        String mContent = model.getData().getContent();
        prevId = model.getData().getPage().getPrev();
        nextId = model.getData().getPage().getNext();
        // The id from the response replaces the requested one, so share() and later steps use the
        // item actually shown.
        dynamicId = model.getData().getId();

        tvDynamicInfoTitle.setText(mTitle);
        // With a null base URL the content string is rendered directly as UTF-8 HTML, not fetched
        // from anywhere.
        wvDynamicInfo.loadDataWithBaseURL(null, mContent, "text/html", "utf-8", null);

        // A neighbour id of "0" greys the button and makes it unclickable; any other value
        // restores the theme color and clickability, so both states are recomputed for every
        // loaded item.
        if ("0".equals(prevId)) {
            btnPrevious.setClickable(false);
            btnPrevious.setTextColor(getResources().getColor(R.color.common_txt_gray_one));
        } else {
            btnPrevious.setClickable(true);
            btnPrevious.setTextColor(getResources().getColor(R.color.common_common_app_theme_blue_two));
        }

        if ("0".equals(nextId)) {
            btnNext.setClickable(false);
            btnNext.setTextColor(getResources().getColor(R.color.common_txt_gray_one));
        } else {
            btnNext.setClickable(true);
            btnNext.setTextColor(getResources().getColor(R.color.common_common_app_theme_blue_two));
        }
    }

    private void loadDetail(String id) {
        getP().loadNewsDetail(userId, id);
    }

    private void share() {
        getP().loadNewsStatus(dynamicId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        dynamicId = intent.getStringExtra("dynamic_id");
        // The new extra replaces the current id and starts a fresh load in the same activity
        // instance.
        loadDetail(dynamicId);
        super.onNewIntent(intent);
    }

    @OnClick({R.id.btnPrevious, R.id.btnNext})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btnPrevious:
                // Uses the neighbour id stored by the last onDetailLoaded; before any detail has
                // loaded, these ids are null.
                loadDetail(prevId);
                break;
            case R.id.btnNext:
                loadDetail(nextId);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void shareContent(BaseModel model) {
        String data = model.getDataCopy();
        shareUtils.share(data, new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The callbacks only post a message code; the handler turns each code into a toast
                // on the thread the handler was created on.
                Message mMessage = new Message();
                mMessage.what = 1111;
                handler.sendMessage(mMessage);
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // A completed share through the platform named ShortMessage gets no success toast.
                if (!platform.getName().equals("ShortMessage")) {
                    Message mMessage = new Message();
                    mMessage.what = 1110;
                    handler.sendMessage(mMessage);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message mMessage = new Message();
                mMessage.what = 1112;
                handler.sendMessage(mMessage);
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it handles messages
     * on that thread's looper. Codes 1110, 1111 and 1112 map to the success, retry and cancelled
     * toasts, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1110:
                    showToast(getResources().getString(R.string.common_toast_share_success));
                    break;
                case 1111:
                    showToast(getResources().getString(R.string.common_toast_share_error_retry));
                    break;
                case 1112:
                    showToast(getResources().getString(R.string.common_toast_share_cancelled));
                    break;
            }
        }
    };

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
