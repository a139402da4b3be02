/*
 * Invite screen that loads the user's invite data through InvitePresenter and offers it for
 * sharing. onCreate builds the views, shows a loading dialog and then calls presenter.load.
 * onInviteLoaded stores the returned texts and URLs, fills the description and invite-code views,
 * and starts loading the QR image. The stored fields feed every share click. Four entries go
 * through OneKeyShareUtil with ShareCallback, while the message entry passes the fields to
 * ContactsFriendActivity instead. Clicks and back presses are logged through EventTracker.
 */
package com.renvetor.atourong.ui.more;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.contract.more.InviteView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.more.InviteData;
import com.renvetor.atourong.model.more.InviteJson;
import com.renvetor.atourong.presenter.more.InvitePresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.DensityUtil;
import com.renvetor.atourong.utils.OneKeyShareUtil;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.widget.cacheiv.ImageLoadCallback;
import com.renvetor.atourong.widget.cacheiv.ImageLoader;

public class InviteActivity extends BaseActivity2 implements View.OnClickListener,InviteView,ImageLoadCallback{
	private Button rightButton;
	private TextView titleView;
	private Button shareButton;
	private TextView inviteCodeView;
	private TextView descView;
	private TextView subtitleView;
	private ImageView qrCodeView;
	private LinearLayout wechatFriendLayout;
	private LinearLayout wechatMomentsLayout;
	private LinearLayout sinaLayout;
	private LinearLayout qqLayout;
	private LinearLayout smsLayout;
	private Dialog loadingDialog;
	InvitePresenter presenter;
	private ImageView wechatFriendIcon;
	private ImageView wechatMomentsIcon;
	private ImageView qqIcon;
	private OneKeyShareUtil shareHelper;
	
	/**
	 * The share fields start empty and change only in a successful onInviteLoaded, so shares made
	 * before data arrives use empty strings.
	 */
	private String qrcodeUrl = "";
	private String iconUrl = "";
	private String shareContent = "";
	private String shareUrl = "";
	private String shareTitle = "";
	private String smsContent = "";
	/**
	 * Compared with 22 when leaving. When it matches, result code 23 is set before finishing.
	 */
	private int requestCode = 0;
	
	EventTracker tracker;
	ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker = new EventTracker(this);
		initViews();
		// initViews runs first so that the views onInviteLoaded writes into already exist when
		// load is requested.
		presenter = new InvitePresenter(this,this);
		loadInviteData();
	}
	private Context context;
	private RelativeLayout titleBar;
	private void initViews()
	{	
		context = this;
		// Must precede every findViewById below, or each lookup returns null.
		setContentView(R.layout.invite_of_friends_view);
		
		TextView t = (TextView)findViewById(R.id.user_tv);
		TitleBarUtils.applyTitleStyle(t);
		
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		TitleBarUtils.applyBarStyle(titleBar);
		RelativeLayout back_layout = (RelativeLayout) findViewById(R.id.back_layout);
		back_layout.setOnClickListener(this);
		
		rightButton = (Button)findViewById(R.id.title_right_button);
        rightButton.setBackgroundColor(0x00000000);//透明
        // Right padding of 10 dp, converted to pixels for this screen's density.
        rightButton.setPadding(0, 0, DensityUtil.dpToPx(context, 10.0F), 0);//设置button内部的字体距离右边框的距离
        rightButton.setText("邀请记录");
        // The right title button is turned into a transparent text button whose taps
        // InviteRecordClickListener handles.
        rightButton.setOnClickListener(new InviteRecordClickListener(this));

        scrollView = (ScrollView)findViewById(R.id.scrollView1);
        // Posting defers the runnable until after the view has been laid out.
        scrollView.post(new ScrollToTopRunnable(this));

		titleView = (TextView)findViewById(R.id.title_text);
		titleView.setText(getResources().getString(R.string.yr_invite_text));
		
		shareButton = (Button)findViewById(R.id.invite_respond);
		inviteCodeView = (TextView)findViewById(R.id.invite_code);
		subtitleView = (TextView)findViewById(R.id.invite_subtitle);
		descView = (TextView)findViewById(R.id.invite_desc);
		qrCodeView = (ImageView)findViewById(R.id.invite_qr_code);
		wechatFriendLayout =(LinearLayout)findViewById(R.id.wechat_friend_layout);
		wechatMomentsLayout = (LinearLayout)findViewById(R.id.wechat_moment_layout);
		smsLayout = (LinearLayout)findViewById(R.id.sms_layout);
		wechatFriendIcon = (ImageView)findViewById(R.id.wechat_friend_icon);
		wechatMomentsIcon = (ImageView)findViewById(R.id.wechat_moment_icon);
		sinaLayout = (LinearLayout)findViewById(R.id.sina_layout);
		qqLayout = (LinearLayout)findViewById(R.id.qq_layout);
		qqIcon = (ImageView)findViewById(R.id.qq_icon);
		wechatFriendLayout.setOnClickListener(this);
		wechatMomentsLayout.setOnClickListener(this);
		smsLayout.setOnClickListener(this);
		sinaLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		wechatFriendIcon.setOnClickListener(this);
		wechatMomentsIcon.setOnClickListener(this);
		qqIcon.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		// Made unclickable after the listener is set. The share button stays unclickable until
		// onFinishedImageLoader re-enables it.
		shareButton.setClickable(false);
		
		DisplayMetrics d = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(d);
		int displayWidth = d.widthPixels;	
		// The cast requires the QR view's parent in the layout to be a LinearLayout. Otherwise it
		// throws ClassCastException.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)qrCodeView.getLayoutParams();
		//二维码宽高都设为屏幕宽度的一半
		layoutParams.width=(int)(displayWidth*0.5);
		// Example: a 1080 px wide display gives a 540 x 540 px QR view.
		layoutParams.height=(int)(displayWidth*0.5);
		qrCodeView.setLayoutParams(layoutParams); 
		shareHelper = new OneKeyShareUtil(context);
		loadingDialog = createLoadingDialog(context, getResources().getString(R.string.data_loading),true);
		// Shown immediately. hideLoading, onInviteLoaded or onFinishedImageLoader dismisses it,
		// each only if it is still showing.
		loadingDialog.show();
	}
	
	private void loadInviteData() {
		presenter.load();
		
	}
	
	/**
	 * Passes the platform name and the chosen text, then the stored title, URL and icon URL, with
	 * ShareCallback receiving the outcome.
	 */
	private void shareByPlatform(String platform,String title) {
		shareHelper.share(platform, title,shareTitle,shareUrl,iconUrl,new ShareCallback(this));		
	}
	

	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			tracker.track(this, "click", "pageMyQRCode_btnComeBack");
			// Result code 23 is set only when requestCode is 22. The screen finishes either way.
			if(requestCode == 22)
				setResult(23);
			finish();
			break;
		// The layout and its icon share one case, so tapping either starts the same share and logs
		// the same event.
		case R.id.wechat_friend_layout:
		case R.id.wechat_friend_icon:
			tracker.track(this, "click", "pageMyQRCode_btnWeChatFriends");
			shareByPlatform("Wechat",shareContent);
			break;
		case R.id.wechat_moment_layout:
		case R.id.wechat_moment_icon:
			tracker.track(this, "click", "pageMyQRCode_btnWeChatCircle");
			shareByPlatform("WechatMoments",shareContent);
			break;
		case R.id.sina_layout:
			tracker.track(this, "click", "pageMyQRCode_btnSina");
			// This entry sends smsContent, while the other three platform entries send
			// shareContent.
			shareByPlatform("SinaWeibo",smsContent);
			break;
		case R.id.qq_layout:
		case R.id.qq_icon:
			tracker.track(this, "click", "pageMyQRCode_btnQQ");
			shareByPlatform("QQ",shareContent);
			break;
		case R.id.sms_layout:
			tracker.track(this, "click", "pageMyQRCode_btnShortMessage");
			// The message entry does not share directly. It passes the icon URL, message text, URL
			// and title to ContactsFriendActivity as extras under these keys.
			Intent intent = new Intent(InviteActivity.this,ContactsFriendActivity.class);
			intent.putExtra("share_img_url", iconUrl);
			intent.putExtra("share_content_sms", smsContent);
			intent.putExtra("share_url", shareUrl);
			intent.putExtra("share_title", shareTitle);
			startActivity(intent);
			break;	
		}
		
	}

	@Override
	public void onProgressImageLoader(ImageView view, int progress, int out_of) {
		
	}

	@Override
	public void onFinishedImageLoader(ImageView view, Bitmap bmp) {
		// A finished QR image enables the share button and closes the loading dialog if it is
		// still open.
		shareButton.setClickable(true);
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	@Override
	public void hideLoading() {
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onInviteLoaded(InviteJson data) {
		try {
			// Only a non-null response whose getBoolen is "1" updates the screen. In every case
			// the finally block dismisses the loading dialog.
			if(data!=null && "1".equals(data.getBoolen())){
				InviteData inviteData = data.getData();
				qrcodeUrl = inviteData.getQrcode();
				iconUrl = inviteData.getIcon();
				shareContent = inviteData.getContent();
				smsContent = inviteData.getContent_sms();
				String desText = inviteData.getDesc();
				descView.setText(desText);
				if(inviteData.getRecommend_code()!=null){
					SpannableString fontSpan = new SpannableString(inviteData.getRecommend_code());
					// The whole code is set to 30 density-independent pixels and bold. It is
					// appended after the label, keeping any text already in the view.
					fontSpan.setSpan(new AbsoluteSizeSpan(30, true), 0 ,inviteData.getRecommend_code().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  
					fontSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0 ,inviteData.getRecommend_code().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  
				
					inviteCodeView.append("邀请码:   ");
					inviteCodeView.append(fontSpan);
				}
				shareTitle = inviteData.getTitle();
				shareUrl = inviteData.getUr();
				// Loads the QR image into qrCodeView with this activity as the callback, which
				// leads to onFinishedImageLoader.
				ImageLoader.getInstance().display(qrcodeUrl, qrCodeView, this);
			}
		} catch (Exception e) {
			// Exceptions from the update, such as a null getData result being dereferenced, are
			// printed and swallowed.
			e.printStackTrace();
		}finally{
			if(loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Only the first back event (repeat count 0) is logged. It is consumed here only when
		// requestCode is 22; otherwise the superclass handles it.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			tracker.track(this, "click", "pageMyQRCode_btnComeBack1");
			if(requestCode == 22){
				setResult(23);
				finish();
				return true;
			}
		}
			return super.onKeyDown(keyCode, event);
		
	}
	
}
