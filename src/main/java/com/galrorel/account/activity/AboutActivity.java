/*
 * Shows the app name with its version and links to the news page, a version check, the about page
 * and the supervision report, logging each tap to mDatabaseDao before acting. Each onResume also
 * posts pending IndexedItem event codes on EventBus according to flags in GlobalState.current.
 * Back key presses are logged and close the page.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.c.b_2;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.baseutilslibary.model.IndexedItem;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.UpdateView;
import com.galrorel.router.routerlib.Router;

import org.greenrobot.eventbus.EventBus;

/**
 * 关于页面
 */
@NBSInstrumented
public class AboutActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R2.id.tvVersion)
    TextView tvVersion ;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The version label is the app title, then " V", then the value from b_2.d.b for this
        // context.
        tvVersion.setText(getResources().getString(R.string.common_txt_app_title_name)+" V" + b_2.d.b(this));
    }


    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.account_txt_title_about));
        setBackAction();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Post the event codes requested by pending flags, then clear them
        if (GlobalState.current.forcePostCode10002) {
            EventBus.getDefault().post(new IndexedItem<>(10002));
            GlobalState.current.forcePostCode10002 = false;
        } else {
            // Checked on its own, so 10000 can be posted alongside 10001 or 10002.
            if (GlobalState.current.pendingCode10000) {
                EventBus.getDefault().post(new IndexedItem<>(10000));
                GlobalState.current.pendingCode10000 = false;
            }
            // Only one of 10001 and 10002 goes out per resume, with 10001 first: if both flags are
            // set, 10001 is posted now and 10002 stays pending until the next resume.
            if(GlobalState.current.pendingCode10001){
                EventBus.getDefault().post(new IndexedItem<>(10001));
                GlobalState.current.pendingCode10001=false;
            }else if(GlobalState.current.pendingCode10002){
                EventBus.getDefault().post(new IndexedItem<>(10002));
                GlobalState.current.pendingCode10002=false;
            }
        }


    }

    @OnClick({R2.id.tvVersion, R2.id.rlNews, R2.id.rlAboutXHH, R2.id.rlMonitor})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Every branch logs a click event first and then opens its target; an unmatched id does
        // nothing between the trace enter and exit calls.
        int i = v.getId();
        if (i == R.id.rlNews) {
            mDatabaseDao.insertEvent(this, "click", "pageAbout_btnInformationCenter");
            Router.build("skip://NewsActivity").create().navigate(this);

        } else if (i == R.id.tvVersion) {
            mDatabaseDao.insertEvent(this, "click", "pageAbout_btnVersion");
            UpdateView.getInstance(this).checkUpdate(this,true);
        } else if (i == R.id.rlAboutXHH) {
            mDatabaseDao.insertEvent(this, "click", "pageAbout_btnAboutXHH");
            MainWebActivity.launch("https://m.finance-site.example/#/about/news", getResources().getString(R.string.recommend_txt_more_aboutxhh));
        } else if (i == R.id.rlMonitor) {
            mDatabaseDao.insertEvent(this, "click", "pageAbout_btnSupervisionReport");
            MainWebActivity.launch("https://m.finance-site.example/#/help/supervision", getResources().getString(R.string.recommend_txt_more_supervision));
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: the tap is logged, the activity finishes, and returning true
        // stops further handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mDatabaseDao.insertEvent(this, "click", "pageMore_btnComeBack1");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The lifecycle overrides below notify the tracing agent before calling the superclass.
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
