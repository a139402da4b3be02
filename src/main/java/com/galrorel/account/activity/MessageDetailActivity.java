/*
 * Shows one message in detail, filling the title, time and body views from the launching Intent.
 * initData reads two sources: when the "message_centre" extra is non-empty, the plain "md_title",
 * "md_time" and "md_content" extras are used. Otherwise a serialized message object supplies the
 * text and may reveal the submit button. A tap on that button, wired through the view binder,
 * routes to the project page with the message's project id. Each lifecycle override reports the
 * class name to the NBS monitoring agent and then delegates to the superclass.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.model.MessageCentreModel;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.router.routerlib.Router;

/**
 * 消息详情
 */
@NBSInstrumented
public class MessageDetailActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.tvMessageDetailType)
    TextView tvType;
    @BindView(R.id.tvMessageDetailTime)
    TextView tvTime;
    @BindView(R.id.tvMessageDetailInfo)
    TextView tvInfo;
    @BindView(R.id.btnMessageDetailSubmit)
    Button btnSubmit;

    /**
     * Read from the "message_info" extra in initData and null when that extra is absent; onClick
     * reads its project id, so the click path expects it to have been set.
     */
    private MessageCentreModel.MessageCentreData.MessageCentreInfo messageInfo;
    /*
     * 是否是从消息中心进来的
     */
    private String messageCentre = "";
    /**
     * These three start empty and are replaced only inside the "message_centre" branch of
     * initData, together with messageCentre itself.
     */
    private String mdTitle = "";
    private String mdContent = "";
    private String mdTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setBackAction();
        setTitle(R.string.account_title_msg_detail);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (getIntent() != null) {
            messageInfo = (MessageCentreModel.MessageCentreData.MessageCentreInfo) getIntent().getSerializableExtra("message_info");
            // The md_* extras are read only when "message_centre" is present, so a caller that
            // passes them alone still gets the messageInfo branch below.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("message_centre"))) {
                messageCentre = getIntent().getStringExtra("message_centre");
                mdTitle = getIntent().getStringExtra("md_title");
                mdContent = getIntent().getStringExtra("md_content");
                mdTime = getIntent().getStringExtra("md_time");
            }
        }

        // The message-centre extras take priority: when both sources are present, messageInfo's
        // text is ignored and the button keeps its layout visibility.
        if (!TextUtils.isEmpty(messageCentre)) {
            tvType.setText(mdTitle);
            tvTime.setText(mdTime);
            tvInfo.setText(mdContent);
        } else if (messageInfo != null) {
            tvType.setText(messageInfo.getRemind_title());
            tvTime.setText(messageInfo.getShow_time());
            tvInfo.setText(messageInfo.getRemind_message());

            // The button is made visible only for remind type "31" that carries both a project id
            // and a project type; for example, type "31" with an empty prj_type leaves it as laid
            // out.
            if ("31".equals(messageInfo.getRemind_type()) && !TextUtils.isEmpty(messageInfo.getPrj_id()) && !TextUtils.isEmpty(messageInfo.getPrj_type())) {
                btnSubmit.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.btnMessageDetailSubmit)
    public void onClick() {
        Bundle bundle = new Bundle();
        // The transfer id is sent as an empty string beside prj_id in the bundle the router hands
        // to the target page.
        bundle.putString("prj_id", messageInfo.getPrj_id());
        bundle.putString("mTransferId", "");
        Router.build("skip://ManageFinanceInfoActivity").request().with(bundle).navigate(MessageDetailActivity.this);
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The event goes to the trace engine before the superclass's post-create work runs.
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
