/*
 * Shows the account's username, mobile number, email, real name and avatar, and reloads them each
 * time the screen resumes. Loading goes through AccountSettingPresenter, which answers through
 * onAccountInfoLoaded and the LoadingCallback methods. The progress view is shown before each
 * request and hidden when the answer arrives. onCreate measures the screen width first, because
 * the avatar size is chosen from it later. The username, email, avatar and real-name rows each get
 * their own click listener.
 */
package com.renvetor.atourong.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.LoadingCallback;
import com.renvetor.atourong.callback.account.AccountSettingCallback;
import com.renvetor.atourong.db.EventRecorder;
import com.renvetor.atourong.model.account.AccountSettingData;
import com.renvetor.atourong.model.account.AccountSettingImg;
import com.renvetor.atourong.model.account.AccountSettingJson;
import com.renvetor.atourong.presenter.account.AccountSettingPresenter;
import com.renvetor.atourong.ui.base.BaseActivity;
import com.renvetor.atourong.utils.TextFormatUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.utils.UserInfoHelper;
import com.renvetor.atourong.widget.CircularImage;
import com.renvetor.atourong.widget.cacheiv.CacheImageLoader;
import com.renvetor.atourong.widget.dialog.ImagePickerDialog;

public class AccountInfoActivity extends BaseActivity implements AccountSettingCallback,  LoadingCallback{
	private TextView titleView;
	private TextView unameView;
	private CircularImage avatarView; 
	private TextView mobileView; 
	private TextView emailView;
	private TextView realNameView;
	AccountSettingPresenter presenter; 
	private Button actionButton;
	private View progressView;
 
	private Context context;
	Bitmap bitmap_user = null;
	/**
	 * Verification flags from the loaded settings; only the value "1" is treated as set or
	 * verified.
	 */
	String unameSet = "", emailAuth = "", mobileAuth = ""; 
	String idAuth = "";
	String mobile = "";
   
	private ImagePickerDialog imagePicker;
	

	EventRecorder tracker;

    /**
     * Width in pixels of the default display, read once in onCreate and used to pick the avatar
     * image size.
     */
    private int screenWidth;  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_my_info_table);
	 	//抓取屏幕宽度
	 	DisplayMetrics dm=  new DisplayMetrics();   

		getWindowManager().getDefaultDisplay().getMetrics(dm);   

		screenWidth=dm.widthPixels; 

		context = this;
		  
		 			
		initViews(); 		
		userInfoHelper = UserInfoHelper.getInstance(this);
		// The presenter is created here, after initViews. onResume runs after onCreate, so
		// loadAccountInfo has both the presenter and the progress view ready.
		presenter = new AccountSettingPresenter( this, this);	
        
 
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the data each time the screen returns to
		// the foreground, not only on first start.
		loadAccountInfo();
	}


	private void initViews() {
 
		tracker = new EventRecorder(this);
		
		TitleBarUtils.initTitleText((TextView) findViewById(R.id.common_title_status_text));
		TitleBarUtils.initTitleBar((RelativeLayout) findViewById(R.id.common_title_rl));
		RelativeLayout goback= (RelativeLayout) findViewById(R.id.common_title_back_a1);
		goback.setOnClickListener(new TitleBackClickListener(this));
		
		titleView = (TextView) findViewById(R.id.common_title_text);
		titleView.setText("个人信息");
		actionButton = (Button) findViewById(R.id.common_title_action_btn);
		actionButton.setVisibility(View.INVISIBLE);
		 
		progressView = findViewById(R.id.fpc_tv_loading);
		progressView.setVisibility(View.GONE);

		avatarRow =(LinearLayout) findViewById(R.id.avatar_row);
		avatarView =(CircularImage) findViewById(R.id.account_avatar_img);

		realNameRow = (LinearLayout) findViewById(R.id.realname_row);

		unameView =(TextView) findViewById(R.id.account_uname);
		mobileView =(TextView) findViewById(R.id.account_mobile);
		realNameView =(TextView) findViewById(R.id.account_realname);
		emailView =(TextView) findViewById(R.id.account_email);

		unameRow =(LinearLayout) findViewById(R.id.uname_row);
		emailRow =(LinearLayout) findViewById(R.id.email_row);
		arrowView = (ImageView) findViewById(R.id.account_bottom_img);

		unameRow.setOnClickListener(new UnameClickListener(this));
		emailRow.setOnClickListener(new EmailClickListener(this));
  
		avatarRow.setOnClickListener(new AvatarClickListener(this));
		realNameRow.setOnClickListener(new RealNameClickListener(this));
	}
 
	@Override
	public void onBackPressed() {
		// Records the back-key event before the default handling closes the activity.
		tracker.onEvent(this, "click", "pageAccountInfo_btnComeBack1");
		super.onBackPressed();
	}

	private void loadAccountInfo() {
		progressView.setVisibility(View.VISIBLE);
		// Asks for the settings with an empty string argument; the progress view stays up until
		// onAccountInfoLoaded or hideLoading runs.
		presenter.loadSetting("");  
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results reach the image picker, and any exception it throws is ignored.
		if(resultCode==RESULT_OK){
			try {
				imagePicker.handleResult(requestCode,resultCode,data,false);
			}catch (Exception e){}
		}

	}
	
	
	@Override
	public void showLoading() {
		
		// A showLoading call starts a fresh load, which shows the progress view itself.
		loadAccountInfo();		 
	}
	
	@Override
	public void onAccountInfoLoaded(AccountSettingJson mJson) {
		try {
			
			progressView.setVisibility(View.GONE);
		if(mJson!=null){ 
			String mBoolen = mJson.getBoolen();
			if(mJson!=null){
				// Only the flag "1" fills the views; any other value leaves the previous text. An
				// exception, such as a null data object, is caught below.
				if(mBoolen.equals("1")){
					

					AccountSettingData mData = mJson.getData();

					unameSet = mData.getIs_set_uname();
					emailAuth = mData.getIs_email_auth();
					mobileAuth = mData.getIs_mobile_auth();
					idAuth = mData.getIs_id_auth();
					mobile = mData.getMobile();//手机号码
					// The mobile number is shown as returned, whatever the mobile verification
					// flag says.
					mobileView.setText(mobile);//显示手机号码 
					String uname = "";
					
					AccountSettingImg ava = mData.getAva();
					
					String avaUrl = "";
					
				 
					// Screens under 720 pixels wide get the small image: a 480-pixel screen loads
					// url_s100, while 720 or 1080 loads url_s300.
					if(screenWidth < 720){ 
						//小图
						avaUrl = ava.getUrl_s100();
					}else{ 
					    avaUrl = ava.getUrl_s300();
					} 
					
	 
					// Each row shows placeholder text unless its flag is exactly "1"; a set
					// username first passes through TextFormatUtils.formatUname.
					if(!unameSet.equals("1")){
						unameView.setText("未设置");
					}else{
						uname = TextFormatUtils.formatUname(mData.getUname());
						unameView.setText(uname); 
					}
					if(!emailAuth.equals("1")){
						emailView.setText("未认证");
					}else{
						emailView.setText(mData.getEmail());
					}
					if(!idAuth.equals("1")){
						realNameView.setText("未认证");
					}else{
						realNameView.setText(mData.getReal_name());
					}
					// The avatar loads only after every text row is filled, so an exception
					// anywhere above skips it.
					CacheImageLoader.getInstance().display(avaUrl, avatarView);
				}
			} 
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 

	@Override
	public void hideLoading() {
		// Only hides the progress view; the rows keep whatever they last showed.
		progressView.setVisibility(View.GONE);
		
	}  

	private UserInfoHelper userInfoHelper;

	private LinearLayout unameRow,emailRow,avatarRow, realNameRow;
	private ImageView arrowView;  
}
