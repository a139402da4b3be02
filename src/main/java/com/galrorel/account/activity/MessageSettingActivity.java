/*
 * Lets the user turn push notifications on or off through a presenter. When the view initializes,
 * the presenter loads the current push status; a tap on the icon asks it to switch the status
 * instead. Both presenter requests are preceded by initArguments(null). updatePushStatus turns a
 * returned status into one of two icons. The back action logs a click event and then finishes with
 * result code 25.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.model.UserPushStatusModel;
import com.galrorel.account.presenter.MessageSettingPresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;

@NBSInstrumented
public class MessageSettingActivity extends BaseActivity<MessageSettingPresenter> implements TraceFieldInterface {
    @BindView(R.id.ivMessageManage)
    ImageView ivMessageManage;
    /**
     * Last status string read in updatePushStatus; null until a model has been applied.
     */
    private String status;

    private void initActionBar() {
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                // The event is logged before setResult and finish, so it is recorded even though
                // the activity closes right after.
                mDatabaseDao.trackEvent(MessageSettingActivity.this, "click", "pageAccountInfo_btnComeBack");
                // Result code 25 goes back to whichever activity started this one for a result.
                setResult(25);
                finish();
            }
        });
        setTitle(R.string.account_txt_message_setting);
    }

    @Override
    public void initView() {
        // Arguments are reset before each presenter request, the same order onClick uses.
        getP().initArguments(null);
        getP().loadPushStatus();
        initActionBar();
    }

    @OnClick({R.id.ivMessageManage})
    public void onClick() {
        getP().initArguments(null);
        getP().loadPushSwitch();
    }


    public void updatePushStatus(UserPushStatusModel userPushStatusModel) {
        // getData() must be non-null here. Status "1" selects the close icon and any other
        // non-null value the open icon; a null status leaves the current icon unchanged.
        status = userPushStatusModel.getData().getStatus();
        if (status != null) {
            if (status.equals("1")) {
                ivMessageManage.setImageResource(R.mipmap.account_iv_src_message_manage_close);
            } else {
                ivMessageManage.setImageResource(R.mipmap.account_iv_src_message_manage_open);
            }
        }
    }

    /**
     * Lets callers that hold the activity re-request the status through its presenter.
     */
    public void loadPushStatus() {
        getP().loadPushStatus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_setting;
    }


    @Override
    public MessageSettingPresenter newP() {
        return new MessageSettingPresenter();
    }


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
