/*
 * Runs a return calculator for one finance project. onCreate copies the project's rate, term,
 * amount and detail object from the intent extras, and initViews shows them and wires the
 * listeners. The calculate button sends the typed amount to one of two rate requests, chosen by
 * isXProduct; the answer comes back through onRateCalculated or onRateXCalculated, which show the
 * expected total in resultView and, for X products, write the returned rates back into
 * financeDetail. The invest button either sends an X product back to its caller (through login or
 * a payment-password prompt when needed) or opens the investment page for other products. A
 * ten-option reward picker and its dialogs are wired up alongside.
 */
package com.renvetor.atourong.ui.finance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.DataCallback;
import com.renvetor.atourong.callback.finance.FinanceCallback;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.request.finance.RateCalculatorRequest;
import com.renvetor.atourong.request.finance.RateXCalculatorRequest;
import com.renvetor.atourong.model.finance.CalculatorRateJson;
import com.renvetor.atourong.model.finance.CalculatorRateXData;
import com.renvetor.atourong.model.finance.CalculatorRateXJson;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.RewardChooseInfo;
import com.renvetor.atourong.ui.LoginActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.StringUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.dialog.ConfirmDialog;
import com.renvetor.atourong.widget.dialog.PayPasswordDialog;
import com.renvetor.atourong.widget.dialog.RewardChooseListener;

/**
 * 理财收益计算器页面
 */
@SuppressLint("HandlerLeak")
public class ManageFinanceCalculatorActivity extends BaseActivity2 implements
		View.OnClickListener , FinanceCallback , DataCallback ,TextWatcher,RewardChooseListener{
	TextView rateView; 				//投资利率
	TextView timeLimitNumView; 		//投资期限
	TextView percentView; 			//%
	TextView timeLimitUnitView;     //投资期限单位
	EditText amountInput ;  		//购买金额
	TextView resultView;			//计算结果，预期收益
	TextView calculateButton ;               //计算预期收益按钮
	TextView titleView ;			 //标题
	RelativeLayout investButton;       //投资按钮
	View dividerView ;
	
	/**
	 * Sent with every calculate request; on the X path it is replaced by financeDetail's id when
	 * isLoggedIn is set.
	 */
	private String projectId;				//项目ID
	String status ;					//项目状态
	
	private Dialog loadingDialog ;          //加载

	RateCalculatorRequest rateCalculatorRequest ;
	RateXCalculatorRequest rateXCalculatorRequest ;
	/**
	 * Shown as the rate for non-X products, while totalRate is shown for X products.
	 */
	String yearRate ;
	String totalRate ;
	/**
	 * Passed only to the non-X calculation request, together with the term number and unit.
	 */
	String rate ;
	String timeLimitNum;
	String timeLimitUnit ;
	String timeLimit ;
	String amount ;
	String minAmount;
	boolean isPreSale ;
	/**
	 * Passed to the non-X calculation request; isPreSale is only forwarded to the investment page.
	 */
	boolean isSubscribed ;
	
	String zeroUrl ;
	/**
	 * When non-empty, initViews puts it into the amount field and locks the field; it is also
	 * forwarded to the investment page, as is zeroUrl.
	 */
	String limitMoney ;
	
	
	// 选择面板相关控件
	ImageView backButton ;
	private TextView rewardHeaderView, rewardOption0, rewardOption1,
			rewardOption2, rewardOption3, rewardOption4, rewardOption5,
			rewardOption6, rewardOption7, rewardOption8, rewardOption9;
	int selectedRewardIndex = 0;
	String amountText = "";
	/**
	 * Its reward-choose callback arrives in onRewardChosen, which closes it and hands the choice
	 * to rewardPopup.
	 */
	private PayPasswordDialog rewardChooseDialog;
	
	private ConfirmDialog rewardPopup;
	
	ImageView arrowButton;
	RelativeLayout pickerLayout;
	/**
	 * Filled from the display metrics in initRewardViews, as is screenHeight.
	 */
	public int screenWidth;

	public int screenHeight;
	
	String rewardMoneyRate;
	private boolean isRewardSelected =false;

	/**
	 * Read from the "isLogin" extra, which the login handoff bundle built in onClick sets to true.
	 * It decides whether the X calculation uses financeDetail's id and whether the session keeps
	 * financeDetail on return.
	 */
	private boolean isLoggedIn ;

	EventTracker statsTracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(null);

		rateCalculatorRequest = new RateCalculatorRequest(this , this);
		rateXCalculatorRequest = new RateXCalculatorRequest(this , this);
		statsTracker = new EventTracker(this);
		
		// With no extras, every field keeps its default (null strings, false flags).
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			projectId = bundle.getString("prj_id");
			status = bundle.getString("mStatus");
			amount = bundle.getString("amount");
			minAmount = bundle.getString("min_amount");
			timeLimitNum = bundle.getString("time_limit_num");
			timeLimitUnit = bundle.getString("time_limit_unit");
			isPreSale = bundle.getBoolean("is_pre_sale" , false);
			isSubscribed = bundle.getBoolean("isSu" , false);
			isLoggedIn = bundle.getBoolean("isLogin" , false);
			timeLimit = bundle.getString("time_limit");
			totalRate = bundle.getString("total_rate");
			rate = bundle.getString("rate");
			isXProduct = bundle.getBoolean("isX");
			limitMoney = bundle.getString("limitMoney");
			zeroUrl = bundle.getString("zeroUrl");
			yearRate = bundle.getString("year_rate");
			rewardMoneyRate = bundle.getString("reward_money_rate");
			financeDetail = (FinaceInfoDetailData)bundle.getSerializable("finaceInfodetail");
		}
		
		// The layout is set after the extras are read, because initViews fills the views from
		// those fields.
		setContentView(R.layout.manage_finance_calculator_layout);
		// Below KitKat the header view is hidden.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
			findViewById(R.id.header).setVisibility(View.GONE);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 初始化控件
	 */
	private void initViews(){
		// Finds the views, fills them from the extras, and sets the first enabled state of the
		// invest button. initRewardViews runs before the login check, and the dialogs are built
		// last.
		contentLayout = findViewById(R.id.contentLayout);
		
		investButton = (RelativeLayout) findViewById(R.id.invest);
		investButton.setOnClickListener(this);
		
		dividerView = findViewById(R.id.divider5);
		submitButton = (Button) findViewById(R.id.submit);
		amountInput = (EditText) findViewById(R.id.amount);
		amountInput.addTextChangedListener(this);
		loadingDialog = createLoadingDialog(this, "数据加载中", false);
		backButton = (ImageView) findViewById(R.id.back);
		calculateButton = (TextView) findViewById(R.id.calculate);
		resultView = (TextView) findViewById(R.id.result);
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText("计算器");
		rateView = (TextView) findViewById(R.id.rate);
		percentView = (TextView)findViewById(R.id.percent);
		timeLimitNumView = (TextView)findViewById(R.id.timeLimitNum);
		timeLimitUnitView = (TextView)findViewById(R.id.timeLimitUnit);
		
		// X products show the total rate and other products the yearly rate; a restored
		// financeDetail below can override both.
		if(isXProduct){
			rateView.setText(totalRate);
		} else {
			rateView.setText(yearRate);
		}
		percentView.setText("%");
		timeLimitNumView.setText(timeLimitNum);
		timeLimitUnitView.setText(timeLimitUnit);
		
		// A fixed limit amount makes the amount read-only, so only that value can be calculated or
		// invested.
		if(!StringUtils.isEmpty(limitMoney)){
			amountInput.setText(limitMoney);
			amountInput.setEnabled(false);
			amountInput.setFocusable(false);
		}
		
		// The calculator flag is set in onClick before it sends the user to login. When the page
		// reopens after login, the earlier amount, term, result and rate are restored here instead
		// of the extras.
		if(financeDetail!=null&&financeDetail.isCalcutor()){
			timeLimitNumView.setText(financeDetail.getTime_limit());
			timeLimitUnitView.setText(financeDetail.getTime_limit_unit());
			amountInput.setText(financeDetail.getMoneyInvest());
			resultView.setText(financeDetail.getBenxi());
			if(isXProduct){
				rateView.setText(financeDetail.getTotal_rate());
			} else {
				rateView.setText(financeDetail.getYear_rate());
			}
		}


		
		calculateButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		// The amount is read after the restores above, so the button state matches what the field
		// finally shows. For example, a restored "5000" turns the button green and clickable.
		String amountStr=amountInput.getText().toString();
		amountInput.setSelection(amountInput.getText().length());

		if(!StringUtils.isEmpty(amountStr)){
			investButton.setBackgroundResource(R.drawable.button_green_bg_shape);
			investButton.setClickable(true);
		}else{
			investButton.setBackgroundResource(R.drawable.button_gray_bg_shape);
			investButton.setClickable(false);
		}
		
		initRewardViews();
		// Without a login session the button is grayed again, whatever the amount. A later text
		// change re-enables it when the amount is non-empty.
		if (!AppConfig.session.isLogin){
			investButton.setBackgroundResource(R.drawable.button_gray_bg_shape);
			investButton.setClickable(false);
		}
		
		rewardPopup = new ConfirmDialog(this, this);
		rewardChooseDialog = new PayPasswordDialog(this, this);
		rewardChooseDialog.setOnRewardChooseListener(this);
		
		rewardPopup.adEnabled = isAdEnabled;
		amountInput.setOnFocusChangeListener(new AmountFocusChangeListener(this));

	}
	
	/**
	 * 初始化选择面板相关视图
	 */
	private void initRewardViews() {
    	// Binds the picker views. The picker layout and arrow get index -1, and the ten option
    	// views get indexes 0 to 9, through RewardOptionClickListener.
    	rewardHeaderView = (TextView)findViewById(R.id.button);
    	arrowButton = (ImageView) findViewById(R.id.arrow);
    	pickerLayout = (RelativeLayout) findViewById(R.id.picker_layout);
		rewardOption0 = (TextView)findViewById(R.id.reward_option_0);
		rewardOption1 = (TextView)findViewById(R.id.reward_option_1);
		rewardOption2 = (TextView)findViewById(R.id.reward_option_2);
		rewardOption3 = (TextView)findViewById(R.id.reward_option_3);
		rewardOption4 = (TextView)findViewById(R.id.reward_option_4);
		rewardOption5 = (TextView)findViewById(R.id.reward_option_5);
		rewardOption6 = (TextView)findViewById(R.id.reward_option_6);
		rewardOption7 = (TextView)findViewById(R.id.reward_option_7);
		rewardOption8 = (TextView)findViewById(R.id.reward_option_8);
		rewardOption9 = (TextView)findViewById(R.id.reward_option_9);
		
		pickerLayout.setOnClickListener(new RewardOptionClickListener(this, -1));
		arrowButton.setOnClickListener(new RewardOptionClickListener(this, -1));
		rewardOption0.setOnClickListener(new RewardOptionClickListener(this, 0));
		rewardOption1.setOnClickListener(new RewardOptionClickListener(this, 1));
		rewardOption2.setOnClickListener(new RewardOptionClickListener(this, 2));
		rewardOption3.setOnClickListener(new RewardOptionClickListener(this, 3));
		rewardOption4.setOnClickListener(new RewardOptionClickListener(this, 4));
		rewardOption5.setOnClickListener(new RewardOptionClickListener(this, 5));
		rewardOption6.setOnClickListener(new RewardOptionClickListener(this, 6));
		rewardOption7.setOnClickListener(new RewardOptionClickListener(this, 7));
		rewardOption8.setOnClickListener(new RewardOptionClickListener(this, 8));
		rewardOption9.setOnClickListener(new RewardOptionClickListener(this, 9));

		// 获取屏幕分辨率
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

    	// Replaces the dialog created in initViews, so the later show and dismiss calls use this
    	// one, which stays open on outside touches.
    	loadingDialog = createLoadingDialog(ManageFinanceCalculatorActivity.this, "加载中...", false);
    	loadingDialog.setCanceledOnTouchOutside(false);
    	
		// 如果是中低端分辨率，设置布局属性
		if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH
				&& displayMetrics.densityDpi >= DisplayMetrics.DENSITY_HIGH) {
			// Only for densities from high to xhigh, and only on screens that are exactly 960 by
			// 640 pixels or under 800 pixels high, the options, header and arrow get alternative
			// backgrounds.
			if ((displayMetrics.heightPixels == 960 && displayMetrics.widthPixels == 640)
					|| (displayMetrics.heightPixels < 800)) {
				rewardOption0.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_option_bg));
				rewardOption1.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_option_bg));
				rewardOption2.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_option_bg));
				rewardOption3.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_option_bg));
				rewardOption4.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_option_bg));
				rewardOption5.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_option_bg));
				rewardOption6.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_option_bg));
				rewardOption7.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_option_bg));
				rewardOption8.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_option_bg));
				rewardOption9.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_option_bg));
				rewardHeaderView.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_head_bg));
				arrowButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.picker_head_icon));
			}
		}

    }

	@Override
	public void onClick(View v) {
		// Handles the calculate, back and invest clicks; any other id does nothing.
		switch (v.getId()) {
		case R.id.calculate:
			String amountStr=amountInput.getText().toString();
			// An empty amount sends no request and shows no loading dialog, but the click is still
			// tracked below.
			if(!StringUtils.isEmpty(amountStr)){
				loadingDialog.show();
				if(isXProduct){
					if(isLoggedIn){
						// For a user who arrived through login, the project id comes from
						// financeDetail rather than the "prj_id" extra.
						projectId =financeDetail.getId();
					}
					rateXCalculatorRequest.calculate(projectId, amountStr);
				} else {
					rateCalculatorRequest.calculate(projectId, amountStr, isSubscribed, timeLimitNum, timeLimitUnit, rate);
				}
			}
			statsTracker.trackEvent(this, "click", "pageProjectDetailsCalculator_btncalculate");

			break;
		case R.id.title_left:
		// The title-left view and the back view both just close the page.
		case R.id.back:
			finish();
			break;
		case R.id.invest:
			statsTracker.trackEvent(this, "click", "pageProjectDetailsCalculator_btnInvestment");
			//收起键盘
			InputMethodManager mInputKeyBoard = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden before the page may leave.
			if(mInputKeyBoard.isActive()){
				mInputKeyBoard.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			
			if(isXProduct){
				String amontStr = amountInput.getText().toString();
				// Not logged in: the state needed to rebuild this page is stored in the session's
				// loginBundle, with isX and isLogin set. financeDetail is marked as calculator
				// state so initViews restores it, and the login page is opened with this class as
				// goClass.
				if(!AppConfig.session.isLogin){
					Intent loginIntent = new Intent(this,LoginActivity.class);
					loginIntent.putExtra("goClass", ManageFinanceCalculatorActivity.class.getName());
					
					Bundle loginBundle = new Bundle();
					loginBundle.putBoolean("isX", true);
					loginBundle.putBoolean("isLogin", true);
					loginBundle.putString("mStatus", status);
					loginBundle.putString("amount", amount);
					
					financeDetail.setMoneyInvest(amontStr);
					financeDetail.setCalcutor(true);
					loginBundle.putString("time_limit_num", timeLimitNum);
					loginBundle.putString("time_limit_unit", timeLimitUnit);
					loginBundle.putSerializable("finaceInfodetail", financeDetail);
					
					AppConfig.session.loginBundle = loginBundle;
					this.startActivity(loginIntent);
				} else {
					// Without a payment password set (a flag other than "1"), the prompt is shown
					// and the method returns before finish, so the user stays on this page.
					if(!"1".equals(AppConfig.session.userInfo.payPasswordFlag)){
						pendingGoClassName = ManageFinanceInfoActivity2.class.getName();
						dialogPopupWindow.setGoClass(pendingGoClassName, "pwd");
						dialogPopupWindow.showMessage("6位支付密码是您在投资或提现时必须要输入的", "0");
						return;
					} else {
						// Only a non-empty amount produces result code 1002 carrying
						// financeDetail. An empty amount still reaches finish with no result set.
						if(!StringUtils.isEmpty(amontStr)){
							Intent intent = new Intent();
							financeDetail.setMoneyInvest(amontStr);
							// After a login handoff, the updated detail is also stored in the
							// session and flagged as updated; otherwise the session copy is
							// cleared.
							if(isLoggedIn){
								AppConfig.session.financeDetailUpdated = true;
								AppConfig.session.financeDetail = financeDetail;
							} else {
								AppConfig.session.financeDetail = null;
							}
							intent.putExtra("finaceInfodetail", financeDetail);
							setResult(1002, intent);
						}
					}
				}
				// Reached by both the login branch and the result branch; the password branch
				// returned earlier.
				finish();
			} else {
				// Non-X products go on to the investment page with the project id, the typed
				// amount and the sale flags, and this page closes.
				Intent intent = new Intent(this, ManageFinanceInfoInvestActivity.class);
				intent.putExtra("prj_id", projectId);
				String moneyCalculate=amountInput.getText().toString();
				intent.putExtra("is_pre_sale", isPreSale);
				intent.putExtra("limitMoney", limitMoney);
				intent.putExtra("zeroUrl", zeroUrl);
				intent.putExtra("moneyCalculate", moneyCalculate);
				startActivity(intent);
				finish();
			}
			break;
		}
	}
	
	// 组件
	private Button submitButton;
	View contentLayout;
	boolean isXProduct ;
	FinaceInfoDetailData financeDetail;
	boolean isAdEnabled;
	
	private String pendingGoClassName = "";

	@Override
	public void onRateCalculated(CalculatorRateJson object) {
		// A null response only closes the loading dialog.
		if (object == null) {
			loadingDialog.dismiss();
			return;
		}
		
		try {
			String isSuccess = object.getBoolen();
			String message = object.getMessage();
			if (object != null) {
				// A flag of "1" means success, and the data string is shown as the expected
				// return; any other flag shows the server message as a toast. An exception is
				// printed, and finally always closes the dialog.
				if (isSuccess.equals("1")) {
					String benxiMoney = object.getData();
					resultView.setText(benxiMoney);
		        } else {
		        	ToastUtils.show(this, message);
		        }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			loadingDialog.dismiss();
		}
		
	}

	@Override
	public void onRateXCalculated(CalculatorRateXJson object) {
		if (object == null) {
			loadingDialog.dismiss();
			return;
		}
		
		try {
			String isSuccess = object.getBoolen();
			String message = object.getMessage();
			if (object != null) {
				// On success the benxi value is shown, and every rate, the benxi and the current
				// amount are copied into financeDetail. That object is what the invest button
				// later returns or stores in the session.
				if (isSuccess.equals("1")) {
					CalculatorRateXData calculatorRateXData  = object.getData();
					String base_rate = calculatorRateXData.getBase_rate();
					String award_rate = calculatorRateXData.getAward_rate();
					String addon_rate = calculatorRateXData.getAddon_rate();
					String year_rate = calculatorRateXData.getYear_rate();
					String total_rate = calculatorRateXData.getTotal_rate();
					String benxi = calculatorRateXData.getBenxi();
					
					resultView.setText(benxi);
					
					financeDetail.setBase_rate(base_rate);
					financeDetail.setAward_rate(award_rate);
					financeDetail.setAddon_rate(addon_rate);
					financeDetail.setYear_rate(year_rate);
					financeDetail.setTotal_rate(total_rate);
					financeDetail.setBenxi(benxi);
					financeDetail.setMoneyInvest(amountInput.getText().toString());
		        } else {
		        	ToastUtils.show(this, message);
		        }
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onPayResult(FinancePayResultData object) {
		
	}
	
	@Override
	public void onRewardChosen(RewardChooseInfo object) {
		// The choose dialog closes before the reward popup is shown over the root layout, using
		// the current isRewardSelected value.
		rewardChooseDialog.dismiss();
		rewardPopup.showReward(projectId, findViewById(R.id.root_layout), object,
				isRewardSelected,
				false);
	};

	@Override
	public void onFlagChanged(boolean object) {
	}

	@Override
	public void onBuyCheckResult(boolean isChecked,
			FinanceInvestPBuyCheckData detail) {
	}

	@Override
	public void onEmptyResult() {
		
	}

	@Override
	public void dismissLoading() {
		loadingDialog.dismiss();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Each edit sets the invest button state again: green and clickable for a non-empty
		// amount, gray otherwise. This can re-enable a button that initViews grayed for a missing
		// login.
		String amountStr=amountInput.getText().toString();
		if(!StringUtils.isEmpty(amountStr)){
			investButton.setBackgroundResource(R.drawable.button_green_bg_shape);
			investButton.setClickable(true);
		}else{
			investButton.setBackgroundResource(R.drawable.button_gray_bg_shape);
			investButton.setClickable(false);
		}
		
		// Keeps the cursor at the end of the text after every change.
		amountInput.setSelection(amountStr.length());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
