/*
 * Shows an invite page with a square QR image, a description, a bold recommend code and five share
 * buttons. initData sizes the QR view, creates the share helper and asks the presenter to load the
 * invite. bindInviteData fills the views and the share strings that the click handlers later read;
 * until it runs, those strings stay empty. Share callbacks only post a message to shareHandler,
 * which turns it into a toast. Back from the action bar or the hardware key logs an event and,
 * when sourceCode is 22, sets result code 23 before finishing.
 */
package com.galrorel.account.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.presenter.InvitePresenter;
import com.galrorel.account.model.InviteModel;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.OneKeyShareUtil;
import com.galrorel.router.routerlib.Router;

import java.util.HashMap;

public class InviteActivity extends BaseActivity<InvitePresenter> {

    @BindView(R2.id.ivQRCode)
    ImageView ivQRCode;
    @BindView(R2.id.tvCodeInfo)
    TextView tvCodeInfo;
    @BindView(R2.id.tvDesc)
    TextView tvDesc;
    @BindView(R2.id.ivWeChatFriend)
    ImageView ivWeChatFriend;
    @BindView(R2.id.llWeChatFriend)
    LinearLayout llWeChatFriend;
    @BindView(R2.id.ivFriendCircle)
    ImageView ivFriendCircle;
    @BindView(R2.id.llFriendCircle)
    LinearLayout llFriendCircle;
    @BindView(R2.id.llMsg)
    LinearLayout llMsg;
    @BindView(R2.id.llSina)
    LinearLayout llSina;
    @BindView(R2.id.ivTencent)
    ImageView ivTencent;
    @BindView(R2.id.llTencent)
    LinearLayout llTencent;
    @BindView(R2.id.svInvite)
    ScrollView svInvite;
    /**
     * Compared with 22 on both back paths; any other value, including the initial 0, leaves the
     * result code untouched.
     */
    private int sourceCode = 0;

    private OneKeyShareUtil shareHelper;
    //二维码图片
    private String qrCodeUrl = "";
    private String iconUrl = "";
    /**
     * All share fields start empty and are filled only in bindInviteData, so a share tapped before
     * it runs sends an empty title, text, URL and icon.
     */
    private String shareContent = "", shareUrl = "", shareTitle = "", shareSmsContent = "";

    /**
     * 分享结果消息定义
     */
    private final static int SHARE_SUCCESS = 1110;
    private final static int SHARE_ERROR = 1111;
    private final static int SHARE_CANCEL = 1112;

    @Override
    public void initView() {
        super.initView();
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                mDatabaseDao.saveEvent(InviteActivity.this, "click", "pageMyQRCode_btnComeBack");
                // Result code 23 is set only for sourceCode 22; the activity finishes either way.
                if (sourceCode == 22) {
                    setResult(23);
                }
                finish();
            }
        });
        setTitle(R.string.recommend_txt_qrcode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Posted so the scroll runs after the ScrollView has been laid out; it moves the page down
        // 150 px.
        svInvite.post(() -> {
            svInvite.scrollTo(0, 150);
        });

        int width = ScreenUtils.getScreenWidth((Context) this);
        // The cast requires ivQRCode's parent to be a LinearLayout. Width and height both take
        // half the screen width, so on a 1080 px wide screen the QR image is 540 x 540.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivQRCode.getLayoutParams();
        lp.width = (int) (width * 0.5);
        lp.height = (int) (width * 0.5);
        ivQRCode.setLayoutParams(lp);

        // share() relies on this helper, so it must be created here before any share button is
        // handled.
        shareHelper = new OneKeyShareUtil(this);
        getP().loadInvite();
    }

    @Override
    public InvitePresenter newP() {
        return new InvitePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @OnClick({R2.id.llWeChatFriend, R2.id.llFriendCircle, R2.id.llMsg, R2.id.llSina, R2.id.llTencent})
    public void onClick(View view) {
        int id = view.getId();
        // Each branch logs a click event first. WeChat, Moments and QQ send shareContent, Sina
        // sends shareSmsContent, and the message button opens the contacts screen with the SMS
        // text, URL, title and icon in a bundle.
        if (id == R.id.llWeChatFriend) {
            mDatabaseDao.saveEvent(this, "click", "pageMyQRCode_btnWeChatFriends");
            share("Wechat", shareContent);
        } else if (id == R.id.llFriendCircle) {
            mDatabaseDao.saveEvent(this, "click", "pageMyQRCode_btnWeChatCircle");
            share("WechatMoments", shareContent);
        } else if (id == R.id.llMsg) {
            mDatabaseDao.saveEvent(this, "click", "pageMyQRCode_btnShortMessage");
            Bundle bundle = new Bundle();
            bundle.putString("share_img_url", iconUrl);
            bundle.putString("share_content_sms", shareSmsContent);
            bundle.putString("share_url", shareUrl);
            bundle.putString("share_title", shareTitle);
            Router.build("skip://ContactsFriendActivity").request().withExtras(bundle).navigate(this);
        } else if (id == R.id.llSina) {
            mDatabaseDao.saveEvent(this, "click", "pageMyQRCode_btnSina");
            share("SinaWeibo", shareSmsContent);
        } else if (id == R.id.llTencent) {
            mDatabaseDao.saveEvent(this, "click", "pageMyQRCode_btnQQ");
            share("QQ", shareContent);
        }
    }

    private void share(String platform, String text) {
        // All share platforms use this same listener; its callbacks only post a message, and
        // shareHandler shows the toast on the activity's thread.
        shareHelper.showShare(platform, text, shareTitle, shareUrl, iconUrl, new PlatformActionListener() {
            @Override
            public void onError(Platform sharePlatform, int action, Throwable throwable) {
                Message message = new Message();
                message.what = SHARE_ERROR;
                shareHandler.sendMessage(message);
            }

            @Override
            public void onComplete(Platform sharePlatform, int action, HashMap<String, Object> result) {
                // A completed share on the platform named ShortMessage produces no success toast;
                // error and cancel still toast for every platform.
                if (!sharePlatform.getName().equals("ShortMessage")) {
                    Message message = new Message();
                    message.what = SHARE_SUCCESS;
                    shareHandler.sendMessage(message);
                }
            }

            @Override
            public void onCancel(Platform sharePlatform, int action) {
                Message message = new Message();
                message.what = SHARE_CANCEL;
                shareHandler.sendMessage(message);
            }
        });
    }

    public void bindInviteData(InviteModel response) {
        // Only the recommend code is checked for null; the other fields are used as returned.
        InviteModel.InviteData data = response.getData();
        qrCodeUrl = data.getQrcode();
        iconUrl = data.getIcon();
        shareContent = data.getContent();
        shareSmsContent = data.getContent_sms();
        String desc = data.getDesc();
        tvDesc.setText(desc);
        // append, not setText, adds the label, a full-width colon, two spaces and the code after
        // whatever tvCodeInfo already holds, so a second call repeats them.
        if (data.getRecommend_code() != null) {
            SpannableString codeStr = new SpannableString(data.getRecommend_code());
            // The true flag makes 30 a dip size. Both spans cover only the code string, so the
            // label before it keeps its normal size and weight.
            AbsoluteSizeSpan size = new AbsoluteSizeSpan(30, true);
            codeStr.setSpan(size, 0, data.getRecommend_code().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            codeStr.setSpan(new StyleSpan(Typeface.BOLD), 0, data.getRecommend_code().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCodeInfo.append(getResources().getString(R.string.recommend_common_invite_code) + "：  ");
            tvCodeInfo.append(codeStr);
        }
        shareTitle = data.getTitle();
        shareUrl = data.getUr();
        cn.droidlover.xdroidmvp.b.b_2.a().a(ivQRCode, qrCodeUrl);
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it
     * handles messages on that thread's looper. A message code other than the three constants
     * falls through the switch with no toast.
     */
    Handler shareHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHARE_ERROR:
                    showToast(getResources().getString(R.string.common_toast_share_error_retry));
                    break;
                case SHARE_SUCCESS:
                    showToast(getResources().getString(R.string.common_toast_share_success));
                    break;
                case SHARE_CANCEL:
                    showToast(getResources().getString(R.string.common_toast_share_cancelled));
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press counts, so holding the key does not log again.
        // The event is logged on every such press; the key is consumed here only for sourceCode
        // 22, otherwise super handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mDatabaseDao.saveEvent(this, "click", "pageMyQRCode_btnComeBack1");
            if (sourceCode == 22) {
                setResult(23);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
