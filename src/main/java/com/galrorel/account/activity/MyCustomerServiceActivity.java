/*
 * Customer service screen offering four help topics, a phone line and an online chat. Each topic
 * row opens QuestionDetailActivity with its own mCurrentPType code. The phone row goes through a
 * CALL_PHONE permission check first. Only the granted path shows the dial dialog built in
 * initView, and that dialog's confirm button places the call. The chat row opens the chat page in
 * MainWebActivity with the current user's details from GlobalState, and every click is bracketed
 * by NBS trace enter and exit calls.
 */
package com.galrorel.account.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.baseutilslibary.permission.PermissionObserver;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.ToastUtils;

/**
 * 联系客服
 */
@NBSInstrumented
public class MyCustomerServiceActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.rlRegisterLogin)
    RelativeLayout rlRegisterLogin;
    @BindView(R.id.rlRechargeWithdraw)
    RelativeLayout rlRechargeWithdraw;
    @BindView(R.id.rlInvestReceive)
    RelativeLayout rlInvestReceive;
    @BindView(R.id.rlBankDeposit)
    RelativeLayout rlBankDeposit;
    @BindView(R.id.llCustomerPhone)
    LinearLayout llCustomerPhone;
    @BindView(R.id.llContactCustomer)
    LinearLayout llContactCustomer;
    /**
     * Built once in initView and shown from callCustomerPhone, so it must exist before the phone
     * row is tapped; both of its buttons dismiss it before doing anything else.
     */
    Dialog dialog;

    @Override
    public void initView() {
        setTitle(R.string.account_txt_my_customer_service);
        setBackAction();
        // The dialog shows the help number, two service-hour lines, and a dial and a cancel
        // button.
        dialog = DialogUtils.createTwoMessageDialog(this, getResources().getString(R.string.common_txt_help_phone),
                "周一至周五   09:00-21:00", "双休/节假日  09:00-17:00",
                getResources().getString(R.string.common_txt_dial),
                getResources().getString(R.string.common_txt_cancel), new View.OnClickListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // The showing check makes dismiss run only on a dialog that is actually
                        // up.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + getResources().getString(R.string.common_txt_help_phone).replaceAll("-", "")));
                        startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void callCustomerPhone() {
        // The CALL_PHONE permission array goes to getRxPermissions().b, and a PermissionObserver
        // receives the outcome. Granted shows the dial dialog unless it is already up; denied
        // shows a toast asking the user to enable the permission in the permission list.
        getRxPermissions()
                .b(new String[]{Manifest.permission.CALL_PHONE})
                .subscribe(new PermissionObserver(new PermissionObserver.Callback() {
                    @Override
                    public void onGranted() {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }

                    @Override
                    public void onDenied(String s) {
                        ToastUtils.show(MyCustomerServiceActivity.this, "电话权限已被禁止,若有需要，请前往权限列表手动设置");
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_my_customer_service;
    }

    @OnClick({R.id.rlRegisterLogin, R.id.rlRechargeWithdraw, R.id.rlInvestReceive,
            R.id.rlBankDeposit, R.id.llCustomerPhone, R.id.llContactCustomer})
    public void onClick(View view) {
        Intent intent;
        // Declared up front so the chat link still builds, with null values, when no user info is
        // present.
        String customerId = null;
        String visitName = null;
        String tel = null;
        String realName = null;
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        // The four topic rows differ only in the mCurrentPType value they pass: "2", "3", "4" and
        // "6".
        if (id == R.id.rlRegisterLogin) {
            intent = new Intent(this, QuestionDetailActivity.class);
            intent.putExtra("mCurrentPType", "2");
            startActivity(intent);
        } else if (id == R.id.rlRechargeWithdraw) {
            intent = new Intent(this, QuestionDetailActivity.class);
            intent.putExtra("mCurrentPType", "3");
            startActivity(intent);
        } else if (id == R.id.rlInvestReceive) {
            intent = new Intent(this, QuestionDetailActivity.class);
            intent.putExtra("mCurrentPType", "4");
            startActivity(intent);
        } else if (id == R.id.rlBankDeposit) {
            intent = new Intent(this, QuestionDetailActivity.class);
            intent.putExtra("mCurrentPType", "6");
            startActivity(intent);
        } else if (id == R.id.llCustomerPhone) {
            // Dialing goes through the permission check rather than straight to the dialog.
            callCustomerPhone();
        } else if (id == R.id.llContactCustomer) {
            // The chat page gets the logged-in user's id, name, mobile and real name as query
            // parameters. The values are URL-encoded before they are appended.
            if (GlobalState.current.userInfo != null) {
                customerId = GlobalState.current.userInfo.uid;
                visitName = GlobalState.current.userInfo.uname;
                tel = GlobalState.current.userInfo.mobile;
                realName = GlobalState.current.userInfo.real_name;
            }

            MainWebActivity.launch("https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2&partnerId=" + Uri.encode(customerId) + "&visitTitle=" + Uri.encode(visitName) + "&tel=" + Uri.encode(tel) + "&realname=" + Uri.encode(realName));
        }
        // Reached after every branch, pairing with the enter call above.
        NBSEventTraceEngine.onClickEventExit();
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
