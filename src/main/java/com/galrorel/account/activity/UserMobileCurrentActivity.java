/*
 * Shows the account's current mobile number, passed in the "mobile" extra, with a notice in which
 * the help-line number is a tappable link. Tapping the link opens a confirm dialog that dials the
 * help line. Tapping submit records a tracking event and, if a number is shown, opens
 * UserMobileUpdaterActivity in mode 1. The dialog is built once in initView and shared by the link
 * and its two buttons. Leaving by the action bar and leaving by the back key are tracked under
 * separate event ids.
 */
package com.galrorel.account.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;

@NBSInstrumented
public class UserMobileCurrentActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Created once in initView; the link span shows it and both of its buttons dismiss it.
     */
    private Dialog callDialog;
    /**
     * Stays empty when no extras arrive; an extras Bundle without the key gives null instead,
     * which the TextView shows as empty text.
     */
    private String mobile = "";
    private String helpPhone;
    private EventPresenter trackHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_mobile_current;
    }

    @Override
    public void initView() {
        // Help-line number from resources; used in the dialog title, in the dial Uri and to locate
        // the link in the notice.
        helpPhone = getResources().getString(R.string.common_txt_help_phone);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mobile = extras.getString("mobile");
        }
        trackHelper = new EventPresenter(this);
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                trackHelper.saveEventAsync(UserMobileCurrentActivity.this, "click", "pageCurrentPhone_btnComeBack");
                finish();
            }

        });
        setTitle(R.string.account_txt_current_phone_number);
        tvMobile.setText(mobile);
        tvMark.setClickable(true);
        // LinkMovementMethod is what lets the ClickableSpan added below receive taps.
        tvMark.setMovementMethod(LinkMovementMethod.getInstance());
        String noticeText = getResources().getString(R.string.account_txt_current_mobile_notice);
        tvMark.setText(noticeText);
        // The text is read back from the view after setting it, so the spans apply to the same
        // characters that are shown.
        final CharSequence text = tvMark.getText();
        final NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan(this);
        // The dialog title joins the dial label, the help number and a question mark; the confirm
        // button dials and the cancel button only closes.
        callDialog = DialogUtils.createNoMessageDialog(this, getResources().getString(R.string.common_txt_more_dial) + helpPhone + getResources().getString(R.string
                        .account_txt_question_mark), getResources()
                .getString(R.string.common_txt_more_dial), getResources()
                .getString(R.string.common_txt_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (callDialog.isShowing()) callDialog.dismiss();
                try {
                    // The Uri is the tel prefix string followed by the help number, with every
                    // match of the account_txt_loss string removed; replaceAll treats that string
                    // as a regular expression.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(getResources().getString(R.string
                            .account_txt_tel_english) + helpPhone.replaceAll(getResources()
                            .getString(R.string.account_txt_loss), "")));
                    startActivity(intent);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (callDialog.isShowing()) callDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        SpannableString spannedText = new SpannableString(text);
        // All three spans cover the help line's number where the notice gives it (its last
        // occurrence), so the link follows the wording of any notice that holds the number.
        int linkStart = noticeText.lastIndexOf(helpPhone);
        // Example: a 12-character number whose last occurrence starts at index 30 gives the range
        // 30 to 42, end exclusive.
        int linkEnd = linkStart + helpPhone.length();
        spannedText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_txt_blue_one)), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSEventTraceEngine.onClickEventEnter(widget, this);
                //在这里处理点击事件
                if (!callDialog.isShowing()) callDialog.show();
                NBSEventTraceEngine.onClickEventExit();
            }
        }, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span has an inclusive start, unlike the other two, which are exclusive at both
        // ends.
        spannedText.setSpan(noUnderlineSpan, linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMark.setText(spannedText);
    }

    @OnClick(R.id.btnSubmit)
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        trackHelper.saveEventAsync(this, "click", "pageCurrentPhone_btnChangeNumber");
        goToChangeNumber();
        NBSEventTraceEngine.onClickEventExit();
    }

    private void goToChangeNumber() {
        // The check reads the displayed text, so a missing or empty extra blocks the change flow
        // with a toast.
        if (tvMobile.getText().toString()
                .equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.account_txt_please_input_current_phone_number));
        } else {
            Intent intent = new Intent(this, UserMobileUpdaterActivity.class);
            // Mode 1 is passed to the updater screen.
            intent.putExtra("mode", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key records "pageCurrentPhone_btnComeBack1" and the action-bar back records
        // "pageCurrentPhone_btnComeBack", so the two exits are logged separately.
        trackHelper.saveEventAsync(this, "click", "pageCurrentPhone_btnComeBack1");
        super.onBackPressed();
    }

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
