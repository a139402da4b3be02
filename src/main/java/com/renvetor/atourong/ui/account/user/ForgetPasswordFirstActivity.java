/*
 * Runs the first step of a forgotten-password flow: the user enters a phone number and a dynamic
 * code, then moves on to ForgetPasswordGeneralActivity. verifyPhoneAndCaptcha checks the number
 * locally before starting a GtFirstCheck. The send-code callbacks disable the send button, start
 * the countdown built in onCreate and hide the keyboard. The presenters are created in onCreate
 * with this activity as their view, so their results come back through the overridden callbacks. A
 * captcha image is requested on creation and drawn into img_gt_captcha when its bytes arrive, and
 * the static instance field tracks the live activity until onDestroy clears it.
 */
package com.renvetor.atourong.ui.account.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.account.AccountCallback;
import com.renvetor.atourong.view.account.CaptchaView;
import com.renvetor.atourong.view.account.CheckPwdView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenter.account.BannerImageLoader;
import com.renvetor.atourong.presenter.account.CheckPwdPresenter;
import com.renvetor.atourong.presenter.account.VerifyCodePresenter;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.account.CheckPwdMobileCodeData;
import com.renvetor.atourong.model.account.CheckPwdMobileCodeJson;
import com.renvetor.atourong.model.account.GainCodeJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppActivityManager;
import com.renvetor.atourong.utils.ButtonEnabler;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.utils.geetest.GtFirstCheck;
import com.renvetor.atourong.utils.geetest.GtFirstCheck$OnSuccessListener;
import com.renvetor.atourong.widget.popup.BankPopup;
import com.renvetor.atourong.widget.text.CustomEditTextBottomLine;
import com.renvetor.atourong.widget.text.CustomEditTextLineRightTx;

import java.util.regex.Pattern;

public class ForgetPasswordFirstActivity extends BaseActivity2 implements
		CheckPwdView,AccountCallback,CaptchaView,GtFirstCheck$OnSuccessListener {

	CheckPwdPresenter checkPwdPresenter;

	VerifyCodePresenter verifyCodePresenter;

	BannerImageLoader captchaPresenter;

	/**
	 * Set to the newest instance in onCreate, and cleared in onDestroy only while it still refers
	 * to that same instance.
	 */
	public static BaseActivity2 instance = null;

	private TextView titleText;
	private View divider;
	private BankPopup titleBarHelper;//titileBar处理类
	private View titleBar;
	private RelativeLayout titleLayout;
	
	CustomEditTextBottomLine phoneInput;
	
	CustomEditTextLineRightTx codeInput;
	private Button nextButton;
	Button sendCodeButton;
	
	/**
	 * Created in onCreate and cancelled in onDestroy; it is started whenever a send-code response
	 * reports success.
	 */
	private SendCodeCountDown countDown;
	EventTracker dbHelper;


	@Override
	public void onRequestStart() {
		
	}

	/**
	 * 跳转到下一步
	 */
	@Override
	public void onCheckPwdMobileCode(CheckPwdMobileCodeJson object) {
		// Any exception here, such as a null getBoolen value, is printed and the screen stays as
		// it is.
		try {
			if(object!=null){
				// Only the string "1" counts as success; any other value shows the server message
				// instead of moving on.
				if(object.getBoolen().equals("1")){
					CheckPwdMobileCodeData data=object.getData();
					data.getIs_id_auth();
					data.getIs_sqa();
					data.getIs_binding_bank();

					Intent intent = new Intent();
					intent.setClass(this,ForgetPasswordGeneralActivity.class);
					// The "direct" marker makes the next step skip its result code 22, both after
					// a successful reset and on back press.
					intent.putExtra("set_type", "direct");
					startActivity(intent);
					
				}else{
					ToastUtils.show(this, object.getMessage());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//验证手机号跟验证码
	public void verifyPhoneAndCaptcha(){
		// An empty number stops here with a prompt, and nothing is sent.
		if(phoneInput.getEdtText().equals("")){
			ToastUtils.show(this, "请输入手机号");
			return;
		}else{
			// Accepts an optional 0, 86 or 17951 prefix, then 13x, 14x, 15x, 17x or 18x and eight
			// more digits. For example, 8613812345678 passes as 86 + 138 + 12345678, while a
			// number starting 16 or 19 fails.
			Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[0-9]|18[0-9]|14[0-9]|17[0-9])[0-9]{8}$");
			if (!p.matcher(phoneInput.getEdtText()).matches()){//不是有效的中国手机号时提示格式错误
				ToastUtils.show(this, "手机号码格式错误");
				return;
			}else{
				int mobileBack=0;
				// The check only starts once the number has passed both tests above; the last two
				// arguments pass whether the device runs API 14 or later, and the raw SDK level.
				GtFirstCheck check=new GtFirstCheck(this, 2, phoneInput.getEdtText(),
						mobileBack, Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH,Build.VERSION.SDK_INT);
				check.doFirstCheck();
				check.setCodeListener(this);
			}
		}
	}

	//验证验证码
	public void submitMobileCode(){
		// Sends the current phone and code text as they are, with no local validation.
		verifyCodePresenter.verifyMobileCode(phoneInput.getEdtText(), codeInput.getEdtText());
	}

	@Override
	public void doSuccessCode(String token, BaseJson object) {
		// A token of "1" locks the send button and starts the countdown; either way the keyboard
		// is hidden through the decor view's window token.
		if(token.equals("1")){
			sendCodeButton.setEnabled(false);
			countDown.start();
			ToastUtils.showSuccess(this, "动态码已发送");
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}else{
			ToastUtils.show(this, object.getMessage());
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void gainGainCodefail() {

	}

	@Override
	public void gainGainCodesuccess(GainCodeJson object) {
	}

	@Override
	public void gainUserRegisterSendcodefail() {
	}

	@Override
	public void gainUserRegisterSendcodesuccess(BaseJson object) {
		if(object!=null){
			try {
				// Same handling as doSuccessCode, except that the keyboard is closed through the
				// currently focused view's token.
				if(object.getBoolen().equals("1")){
					sendCodeButton.setEnabled(false);
					countDown.start();
					ToastUtils.showSuccess(this, "动态码已发送");
					//关闭键盘
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}else{
					ToastUtils.show(this, object.getMessage());
					//关闭键盘
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void gainBitmapDatafail() {
		
	}

	@Override
	public void gainBitmapDatasuccess(byte[] bytes, String first, String second, String third, String fourth) {
		// BitmapFactory returns null for bytes it cannot decode, which leaves the captcha view
		// empty.
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		((ImageView)findViewById(R.id.img_gt_captcha)).setImageBitmap(bitmap);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password_first);
		instance = this;
		dbHelper = new EventTracker(ForgetPasswordFirstActivity.this);
		verifyCodePresenter = new VerifyCodePresenter(this,this);
		checkPwdPresenter = new CheckPwdPresenter(this, this);
		captchaPresenter = new BannerImageLoader(this,this);
		titleBar = findViewById(R.id.title_bar);
		titleBarHelper = new BankPopup(this, titleBar, null);
		phoneInput = (CustomEditTextBottomLine)findViewById(R.id.cet_login_pwd);
		codeInput = (CustomEditTextLineRightTx)findViewById(R.id.cet_login_code);
		nextButton = (Button) findViewById(R.id.btn_login_confirm);
		// The next button starts disabled and grey; its later state is left to the ButtonEnabler
		// bound to both input fields.
		nextButton.setEnabled(false);
		nextButton.setTextColor(Color.parseColor("#999999"));
		sendCodeButton = codeInput.getBtn_text_Dycode();
		TitleBarUtils.initRightText((TextView) findViewById(R.id.txtview_title_bar_right_text));
		titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
		// Alpha 0 makes the title layout background fully transparent.
		titleLayout.getBackground().setAlpha(0);
		divider = findViewById(R.id.divider);
		titleText = (TextView) findViewById(R.id.title_bar_text);
		titleText.setTextColor(Color.parseColor("#cccccc"));
		divider.setVisibility(View.INVISIBLE);
		phoneInput.setHint("手机号");
		phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setHint("动态码");
		// 2*60*1000 = 120000, which is two minutes with a 1000 step if both values are in
		// milliseconds.
		countDown = new SendCodeCountDown(ForgetPasswordFirstActivity.this, 2*60*1000, 1000);
		titleText.setText("忘记密码");
		new ButtonEnabler(nextButton).bindInputs(phoneInput.getET(),codeInput.getET());
		phoneInput.getET().setOnFocusChangeListener(new PhoneFocusListener(this));
		phoneInput.getDeleteBT().setOnClickListener(new PhoneDeleteClickListener(this));
		codeInput.getET().setOnFocusChangeListener(new CodeFocusListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));
		Button help = ((Button) findViewById(R.id.title_bar_help));
		help.setBackgroundResource(R.drawable.contact_us_icon);
		help.setOnClickListener(new HelpClickListener(this));
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		// Requests the first captcha image right away; the image view's click listener is set just
		// after.
		captchaPresenter.loadBitmap("Mobile2/Public/verify",false,"","","");
		findViewById(R.id.img_gt_captcha).setOnClickListener(new CaptchaClickListener(this));
	}

	@Override
	protected void onDestroy() {
		try {
			if (countDown != null) {
				countDown.cancel();
			}
			// A newer instance may already have replaced the static reference, so it is cleared
			// only if it is still this one.
			if (instance == this) {
				instance = null;
			}
			AppActivityManager.getInstance().removeActivity(this);
		} catch (Exception e) {
		e.printStackTrace();
		}
		// Runs after the try block, so the base cleanup happens even if the steps above throw.
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}



}
