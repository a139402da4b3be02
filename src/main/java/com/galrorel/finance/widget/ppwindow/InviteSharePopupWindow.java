/*
 * Shows a bottom-sheet invite dialog with three configurable message lines and buttons for several
 * social platforms, an SMS route and a close button. The constructor inflates the layout, wires
 * every button to one click handler and sizes the message text. Callers set the share fields and
 * message lines before showing, because showAtLocation copies the lines into the views only then.
 * A platform click logs an event, passes the stored share fields to OneKeyShareUtil, and
 * dismisses. SDK callbacks post codes to a Handler that shows a result toast.
 */
package com.galrorel.finance.widget.ppwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.OneKeyShareUtil;
import com.galrorel.finance.R;
import com.galrorel.router.routerlib.Router;

import java.util.HashMap;

/**
 * Popup that is both the window and the click listener for every button in its content view.
 */
@NBSInstrumented
@SuppressLint("InflateParams")
@SuppressWarnings("deprecation")
public class InviteSharePopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Owner activity, used for event logging, share setup, routing and toasts.
     */
    private BaseActivity activity;

    LinearLayout msgLayout;
    LinearLayout weChatFriendLayout;
    LinearLayout friendCircleLayout;
    LinearLayout sinaLayout;
    LinearLayout tencentLayout;

    LinearLayout bgLayout;
    /**
     * Inner panel that starts INVISIBLE and is only revealed by the tvOk button.
     */
    LinearLayout popLayout;

    ImageView weChatFriendIcon;
    ImageView friendCircleIcon;
    ImageView tencentIcon;
    ImageView msgIcon;
    ImageView sinaIcon;

    TextView msgText1;
    TextView msgText2;
    TextView msgText3;

    TextView okText;

    /**
     * Message lines, written into msgText1 to msgText3 only when showAtLocation runs, so a change
     * after showing takes effect on the next show.
     */
    String firstLine;
    String secondLine;
    String thirdLine;

    ImageView closeIcon;

    /**
     * Share payload, sent unchanged to every platform and to the SMS screen; left as an empty
     * string when the caller never sets it.
     */
    private String shareContent = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareImgUrl = "";

    private OneKeyShareUtil shareHelper;

    private View popupView;
    private EventPresenter eventTracker;


    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public void setSecondLine(String secondLine) {
        this.secondLine = secondLine;
    }

    public void setThirdLine(String thirdLine) {
        this.thirdLine = thirdLine;
    }

    /**
     * The base constructor must run first so that initView can set content, size and background on
     * this window.
     */
    public InviteSharePopupWindow(BaseActivity activity) {
        super(activity);
        initView(activity);
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    @SuppressWarnings("deprecation")
    private void initView(BaseActivity activity) {
        this.activity = activity;
        eventTracker = new EventPresenter(this.activity);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing no parent inflates the view without parent layout params; the window sizes it
        // through setWidth and setHeight below.
        popupView = layoutInflater.inflate(R.layout.invite_popwidow, null);
        sinaLayout = (LinearLayout) popupView.findViewById(R.id.llSina);
        msgLayout = (LinearLayout) popupView.findViewById(R.id.llMsg);
        friendCircleLayout = (LinearLayout) popupView.findViewById(R.id.llFriendCircle);
        weChatFriendLayout = (LinearLayout) popupView.findViewById(R.id.llWeChatFriend);
        tencentLayout = (LinearLayout) popupView.findViewById(R.id.llTencent);

        bgLayout = (LinearLayout) popupView.findViewById(R.id.lLBg);
        popLayout = (LinearLayout) popupView.findViewById(R.id.llPopLayout);
        popLayout.setVisibility(View.INVISIBLE);

        weChatFriendIcon = (ImageView) popupView.findViewById(R.id.ivWeChatFriend);
        friendCircleIcon = (ImageView) popupView.findViewById(R.id.ivFriendCircle);
        tencentIcon = (ImageView) popupView.findViewById(R.id.ivTencent);
        msgIcon = (ImageView) popupView.findViewById(R.id.ivMsg);
        sinaIcon = (ImageView) popupView.findViewById(R.id.imgSina);

        msgText1 = (TextView) popupView.findViewById(R.id.tvMsg1);
        msgText2 = (TextView) popupView.findViewById(R.id.tvMsg2);
        msgText3 = (TextView) popupView.findViewById(R.id.tvMsg3);

        okText = (TextView) popupView.findViewById(R.id.tvOk);

        closeIcon = (ImageView) popupView.findViewById(R.id.imgClose);

        okText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        shareHelper = new OneKeyShareUtil(this.activity);
        weChatFriendLayout.setOnClickListener(this);
        friendCircleLayout.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        tencentLayout.setOnClickListener(this);

        // The icons get their own listeners as well, so taps on either a row or its icon reach
        // onClick; onClick treats both ids of a pair alike.
        weChatFriendIcon.setOnClickListener(this);
        friendCircleIcon.setOnClickListener(this);
        tencentIcon.setOnClickListener(this);
        msgIcon.setOnClickListener(this);
        sinaIcon.setOnClickListener(this);

        // Focusable with outside touches off keeps the popup modal: the back key can dismiss it,
        // but taps beyond the content do not.
        this.setOutsideTouchable(false);
        this.setContentView(popupView);
        this.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Translucent dark fill behind the full-width content, which dims what lies beneath.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // Consumes all touches; a tap above the content area does nothing
        popupView.setOnTouchListener(new View.OnTouchListener() {
                                         public boolean onTouch(View v, MotionEvent event) {
                                             int height = popupView.findViewById(R.id.llPopLayout).getTop();
                                             int y = (int) event.getY();
                                             if (event.getAction() == MotionEvent.ACTION_UP) {
                                                 if (y < height) {
                                                 }
                                             }
                                             return true;
                                         }
                                     }
        );

        // Measures bgLayout with no size limit to learn the width its content wants before the
        // window is laid out.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        bgLayout.measure(w, h);
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) msgText1.getLayoutParams();
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) msgText2.getLayoutParams();
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) msgText3.getLayoutParams();
        bgLayout.getMeasuredHeight();
        lp1.width = bgLayout.getMeasuredWidth() - 120;
        msgText2.setLayoutParams(lp1);
        msgText1.setLayoutParams(lp1);
        msgText3.setLayoutParams(lp1);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        msgText1.setText(this.firstLine);
        msgText2.setText(this.secondLine);
        msgText3.setText(this.thirdLine);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void onClick(View v) {
        // Trace enter and exit wrap the whole dispatch, so every branch must fall through to the
        // exit call rather than return early.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        shareImgUrl = getShareImgUrl();
        shareUrl = getShareUrl();
        shareContent = getShareContent();
        shareTitle = getShareTitle();
        int id = v.getId();
        // Each platform branch logs a click event, starts the share, and closes the popup at once
        // without waiting for the SDK callback.
        if (id == R.id.llWeChatFriend || id == R.id.ivWeChatFriend) {
            eventTracker.saveEventAsync(activity,"click","pageMyQRCode_btnWeChatFriends_investsucess");
            shareToPlatform("Wechat", shareContent);
            dismiss();
        } else if (id == R.id.llFriendCircle || id == R.id.ivFriendCircle) {
            eventTracker.saveEventAsync(activity,"click","pageMyQRCode_btnWeChatCircle_investsucess");
            shareToPlatform("WechatMoments", shareContent);
            dismiss();
        } else if (id == R.id.llTencent || id == R.id.ivTencent) {
            eventTracker.saveEventAsync(activity,"click","pageMyQRCode_btnQQ_investsucess");
            shareToPlatform("QQ", shareContent);
            dismiss();
        } else if (id == R.id.llMsg || id == R.id.ivMsg) {
            eventTracker.saveEventAsync(activity,"click","pageMyQRCode_btnShortMessage_investsucess");
            // SMS goes through the contacts screen, which gets the payload under these bundle keys
            // rather than through the share helper.
            Bundle param = new Bundle();
            param.putString("share_img_url", shareImgUrl);
            param.putString("share_content_sms", shareContent);
            param.putString("share_url", shareUrl);
            param.putString("share_title", shareTitle);
            Router.build("skip://ContactsFriendActivity")
                    .create()
                    .with(param)
                    .navigate(activity);
            dismiss();
        } else if (id == R.id.llSina || id == R.id.imgSina) {
            eventTracker.saveEventAsync(activity,"click","pageMyQRCode_btnSina_investsucess");
            shareToPlatform("SinaWeibo", shareContent);
            dismiss();
        } else if (id == R.id.tvOk) {
            // Reveals the hidden panel but leaves the popup open.
            popLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.imgClose) {
            this.dismiss();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Sends the stored title, URL and image with the given content; the listener turns each SDK
     * outcome into a handler message.
     */
    private void shareToPlatform(String platName, String content) {
        shareHelper.share(platName, content, shareTitle, shareUrl
                , shareImgUrl, new PlatformActionListener() {
                    @Override
                    public void onError(Platform platform, int action, Throwable error) {
                        // Posting to messageHandler puts the toast on that Handler's thread even
                        // if the SDK calls back on another thread.
                        Message msg = new Message();
                        msg.what = 1111;
                        messageHandler.sendMessage(msg);

                    }

                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                        // A ShortMessage result shows no success toast, but the popup is dismissed
                        // in every case.
                        if(!platform.getName().equals("ShortMessage")){
                            Message msg = new Message();
                            msg.what = 1110;
                            messageHandler.sendMessage(msg);
                        }
                        InviteSharePopupWindow.this.dismiss();
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        Message msg = new Message();
                        msg.what = 1112;
                        messageHandler.sendMessage(msg);
                    }
                }
        );
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the popup, since the
     * field is set before the constructor body runs. Codes 1110, 1111 and 1112 map to the success,
     * error and cancelled toasts; any other code is ignored.
     */
    Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1110:
                    activity.showToast(activity.getResources().getString(R.string.common_toast_share_success));
                    break;
                case 1111:
                    activity.showToast(activity.getResources().getString(R.string.common_toast_share_error_retry));
                    break;
                case 1112:
                    activity.showToast(activity.getResources().getString(R.string.common_toast_share_cancelled));
                    break;
                default:
                    break;
            }
        }
    };
}
