/*
 * Runs the investment screen for one project, from entering an amount to handing off to the
 * confirm or success page. onCreate reads the caller's extras, builds the presenters and views,
 * then calls loadInvestInfo. Presenter callbacks such as onProjectDetailResult and
 * onMaxInvestMoneyResult fill the labels, protocol links, reward text and prefilled amount, and
 * each dismisses the shared loading dialog. The invest button checks that a pay password is set
 * and that the amount fits the remaining quota, then opens the pay dialog. The buy-check and pay
 * callbacks pass projectDetail, the reward info and the caller's limitMoney and zeroUrl on to the
 * next activity and finish this one.
 */
package com.renvetor.atourong.ui.finance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.DataCallback;
import com.renvetor.atourong.callback.ProjectDetailView;
import com.renvetor.atourong.callback.TipView;
import com.renvetor.atourong.callback.finance.InvestBuyCheckView;
import com.renvetor.atourong.callback.finance.InvestMoneyView;
import com.renvetor.atourong.callback.finance.InvestPayView;
import com.renvetor.atourong.callback.finance.InvestRewardView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.Loading.TestLogin2Data;
import com.renvetor.atourong.model.Loading.TestLogin2Json;
import com.renvetor.atourong.model.finance.FinaceInfoData;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinaceInfoPayPrjDetailData;
import com.renvetor.atourong.model.finance.FinaceInfoPayPrjDetailJson;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.renvetor.atourong.model.finance.FinanaceMaxInvestMoneyData;
import com.renvetor.atourong.model.finance.FinanaceMaxInvestMoneyJson;
import com.renvetor.atourong.model.finance.FinanceMaxInvestMoneyJson;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.model.finance.ProtocolKVItem;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckJson;
import com.renvetor.atourong.model.finance.reward.InvestRewardChooseModel;
import com.renvetor.atourong.model.finance.reward.RateTicket;
import com.renvetor.atourong.model.finance.reward.RecomRewardModel;
import com.renvetor.atourong.model.finance.reward.RewardChooseInfo;
import com.renvetor.atourong.presenter.TopUpPresenter;
import com.renvetor.atourong.presenter.finance.BidPresenter;
import com.renvetor.atourong.presenter.finance.CardPresenter;
import com.renvetor.atourong.presenter.finance.DetailPresenter;
import com.renvetor.atourong.presenter.finance.LoginPresenter;
import com.renvetor.atourong.ui.AgreementActivity;
import com.renvetor.atourong.ui.MainWebActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.DensityUtil;
import com.renvetor.atourong.utils.MoneyInputFilter;
import com.renvetor.atourong.utils.StringUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.ChangeLineLinearlayout;
import com.renvetor.atourong.widget.popup.BankPopup;
import com.renvetor.atourong.widget.popup.CardSelectListener;
import com.renvetor.atourong.widget.popup.ConfirmDialog;
import com.renvetor.atourong.widget.popup.PayPasswordDialog;
import com.renvetor.atourong.widget.popup.RewardChooseListener;
import com.renvetor.atourong.widget.popup.RewardChoosePopup;
import com.renvetor.atourong.widget.popup.RewardPopupCallback;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 投资Act
 */
@SuppressLint("HandlerLeak")
public class ManageFinanceInfoInvestActivity extends BaseActivity2 
		implements View.OnClickListener, ProjectDetailView,
		InvestBuyCheckView, InvestPayView, InvestMoneyView,
		InvestRewardView, DataCallback, TipView, CardSelectListener,
		RewardChooseListener, RewardPopupCallback {
	/**
	 * Presenters are built in onCreate before initViews and loadInvestInfo, because loadInvestInfo
	 * calls them at once; each one reports back through the view interfaces this class implements.
	 */
	LoginPresenter loginPresenter;
	BidPresenter bidPresenter;
	CardPresenter cardPresenter;
	DetailPresenter detailPresenter;
	TopUpPresenter rechargePresenter;
	
	EventTracker tracker;

	/**
	 * isLimited and allowExit, together with pageState, decide in doFinish whether a gesture may
	 * close the page; with these defaults it may.
	 */
	boolean isLimited = false;
	boolean allowExit = true;
	/**
	 * Starts at 101, the only value for which doFinish lets the page close.
	 */
	private int pageState = 101;
	String projectId;
	String yearRate;
	String minBidAmount;
	String protocolId;
	String protocolName;
	String remainingAmount;
	String topAmountView;
	/**
	 * Set to true wherever code, not typing, fills the amount field: from moneyCalculate, from
	 * maxMoney, or by the max-amount button.
	 */
	boolean inputPrefilled;
	
	boolean isRegister = false;
	boolean isPreSale;
	boolean defaultRewardFlag = false;
	
	/**
	 * Type of the recommended reward. When it is "0", onMaxInvestMoneyResult builds no "used"
	 * reward text and the max button hides the ticket row.
	 */
	String rewardType = "0";
	/**
	 * Maximum investable amount as returned by the server. If it is empty or "0", the max button
	 * stays hidden, and a click on it only hides the ticket row.
	 */
	String maxMoney = "";
	/**
	 * Amount passed in by the caller; every project detail result writes it back into the input,
	 * whether the load succeeded or not.
	 */
	String moneyCalculate;
	
	int minAmount = 1000;
	float maxInvestMoney;

	TextView typeText;
	TextView nameText;
	TextView timeLimitText;//期限
	TextView baseRateText;//年利率
	TextView rewardRateText;//奖励利率
	TextView remainingText;
	TextView balanceText;
	TextView topAmountText;
	
	TextView infoText;
	TextView extraText;
	RelativeLayout investButtonLayout;
    RelativeLayout rewardLayout;
    LinearLayout rewardChooseLayout;
    //充值信息
    TextView rechargeText ;
    ImageView iconView ;
	//协议
    private TextView agreementText;
    private TextView maxAmountText;
    LinearLayout ticketLayout;
    TextView rewardUsedText;
	EditText amountInput;
	EditText investEdit;
	
    /**
     * When non-empty, the amount is fixed: loadInvestInfo writes it into the input, locks the
     * field and calls bidPresenter instead of detailPresenter.
     */
    public String limitMoney;
    public String zeroUrl;
    
    public String canInvest;
	
	FinaceInfoData financeInfo;
    private FinaceSmxxRecommendRewardCountData rewardCount;
    private RecomRewardModel recommendReward;
	private Dialog loadingDialog;
	FinaceInfoPayPrjDetailData projectDetail;
	/**
	 * Selection state shared with RewardChoosePopup; the reward click handler overwrites its type
	 * and id before each popup opens.
	 */
	RewardChooseInfo rewardChoice = new RewardChooseInfo();
	
	private ImageView closeButton;
	private LinearLayout headerLayout;
	private LinearLayout footerLayout;
	LinearLayout bottomLayout;
	private View anchorView;
	private View rewardRow;
	
	private BankPopup passwordDialog;
	private ConfirmDialog rewardChooser;
	private PayPasswordDialog investConfirmDialog;
	
	/**
	 * Starts as the caller's is_jjs extra and is replaced by the value in the detail response. A
	 * value of "1" swaps the single agreement link for a list of protocol files; the value is also
	 * forwarded to the confirm page.
	 */
	private String passwordTag;
	private LinearLayout protocolLayout;
	private ChangeLineLinearlayout protocolContainer;
	private ArrayList<ProtocolKVItem> protocolItems;
    
    private String sourceClassName = "";

	/**
	 * Concatenation of every 《name》 protocol label. It is forwarded to the confirm page, and each
	 * detail load appends to the current text.
	 */
	private String protocolStr = "";
	RefreshTimer refreshTimer;
	
	private Button presetAmountButton1;
	private Button presetAmountButton2;
	private Button presetAmountButton3;
	private Button presetAmountButton4;
	private Button presetAmountButton5;
	private Button presetAmountButton6;
	private Button presetAmountButton7;
	private Button presetAmountButton8;
	private Button presetAmountButton9;
	private Button presetAmountButton0;
	private Button presetAmountButton10;
	private Button presetAmountButton111;
	private View presetAmountView11;
	private View presetAmountView12;
	private View presetAmountView13;
	private View extraOptionView1;
	private View extraOptionView2;
	
	/**
	 * Callbacks with empty bodies satisfy the listener interfaces; these events do nothing on this
	 * page.
	 */
	@Override
	public void onRewardModelChosen(InvestRewardChooseModel model) {

	}
	
	/*奖励选择结果*/
	@Override
	public void onRewardChosen(RewardChooseInfo info) {
		// The pay dialog is closed before the reward confirm dialog opens on the same anchor, so
		// the two never show at once; the chosen info and the pre-sale flag go with it.
		investConfirmDialog.dismiss();
		rewardChooser.show(this.projectId, findViewById(R.id.main_layout_anchor), info, isPreSale, false);
	}

	@Override
	public void onMessage(String message) {
		
	}

	@Override
	public void onToggle(boolean flag) {
		
	}
	
	/**
	 * Binds the views and listeners and creates the dialogs. It must run before loadInvestInfo,
	 * which uses loadingDialog and amountInput.
	 */
	private void initViews() {
		
		anchorView = findViewById(R.id.main_layout_anchor);
		// The same BankPopup serves as the pay-password setup tip, the balance tip and the
		// buy-check tip, each picked by the code passed to showTip.
		passwordDialog = new BankPopup(this,anchorView,this);
		
		balanceText = (TextView) findViewById(R.id.borrow_balance_text);
		typeText = (TextView)findViewById(R.id.borrow_detail_name);
		nameText = (TextView) findViewById(R.id.borrow_detail_title);
		timeLimitText = (TextView) findViewById(R.id.borrow_yield_time);
		baseRateText = (TextView) findViewById(R.id.borrow_yield_rate);
		rewardRateText = (TextView) findViewById(R.id.borrow_yield_extra);
		ticketLayout = (LinearLayout) findViewById(R.id.reward_not_used_text_layout);
		rewardUsedText = (TextView) findViewById(R.id.reward_not_used_text);
		remainingText = (TextView) findViewById(R.id.borrow_yield_amount);
		topAmountText = (TextView) findViewById(R.id.invest_top_amount);
		
		infoText = (TextView) findViewById(R.id.borrow_tips_text);
		extraText = (TextView) findViewById(R.id.borrow_detail_extra);
		rechargeText = (TextView) findViewById(R.id.borrow_name_text);
		rechargeText.setOnClickListener(this);

	    rewardChooseLayout = (LinearLayout) findViewById(R.id.finance_info_invest_has_reward_package);
		rewardChooseLayout.setOnClickListener(this);
		iconView = (ImageView) findViewById(R.id.bid_reward_right_icon);
		
		rewardLayout = (RelativeLayout) findViewById(R.id.finance_info_invest_reward_length);
		rewardLayout.setOnClickListener(this);
		
		investButtonLayout = (RelativeLayout) findViewById(R.id.finance_info_invest_button);
		// The invest button starts with the disabled background and is not clickable; nothing in
		// this class turns it back on, so its listener fires only after other code enables it.
		investButtonLayout.setBackgroundResource(R.drawable.xxj_reward_package_disabled_bg);
		investButtonLayout.setClickable(false);
		investButtonLayout.setOnClickListener(this);
		
		//头设置
		((TextView) findViewById(R.id.header_text)).setText("投资");
		
		maxAmountText = (TextView) findViewById(R.id.finance_info_max_invest_money);
		maxAmountText.setOnClickListener(this);
		agreementText = (TextView) findViewById(R.id.protocol_text);
		agreementText.setText("协议");
        protocolLayout = (LinearLayout) findViewById(R.id.protocol_layout);
        protocolContainer = (ChangeLineLinearlayout) findViewById(R.id.changelinearlayout_id);
		agreementText.setOnClickListener(this);
		amountInput = (EditText) findViewById(R.id.finance_info_invest_input_money);
		
		// The money filter, text watcher, key listener and focus listener all act on the one
		// amount field; the loading dialog created below is the one every callback dismisses.
		InputFilter[] filters = { new MoneyInputFilter() };  
		amountInput.setFilters(filters); 
		 
		amountInput.addTextChangedListener(new AmountTextWatcher(this));
		amountInput.setOnKeyListener(new AmountKeyListener(this));
		amountInput.setOnFocusChangeListener(new AmountFocusChangeListener(this));
		loadingDialog = createLoadingDialog(this, "数据加载中", true);
		
		closeButton = (ImageView) findViewById(R.id.common_backarrow_id);
		closeButton.setOnClickListener(new BackClickListener(this));
		
		rewardRow = findViewById(R.id.bid_row_reward);
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
        footerLayout = (LinearLayout) findViewById(R.id.footer_root);
        bottomLayout = (LinearLayout) findViewById(R.id.bid_bottom_bar);
		// makeMeasureSpec(0, UNSPECIFIED) equals 0, so passing 0 as the width and w as the height
		// measures both bars unconstrained. This gives their content heights before layout.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		headerLayout.measure(0, w);
		footerLayout.measure(0, w);
		
		rewardRow.setOnClickListener(new RewardRowClickListener(this));
		
		/* 键盘 */
		initPresetButtons();
		
		rewardChooser = new ConfirmDialog(this, this);
		investConfirmDialog = new PayPasswordDialog(this, this);
		investConfirmDialog.setListener(this);
		// Copies this page's default-reward flag, false unless changed first, into the reward
		// confirm dialog.
		rewardChooser.defaultFlag = defaultRewardFlag;
		flag = true;
	}
	
	/**
	 * Shows the loading dialog, which the presenter callbacks dismiss. A fixed limitMoney locks
	 * the input and goes straight to bidPresenter; otherwise the project detail is fetched first.
	 */
	private void loadInvestInfo() {
		loadingDialog.show();
		if (!StringUtils.isEmpty(limitMoney)) {
			amountInput.setText(limitMoney);
			amountInput.setEnabled(false);
			amountInput.setFocusable(false);
			
			bidPresenter.request(projectId);
		} else {
			detailPresenter.request(projectId);
		}
	}

	/**
	 * 初始化点击事件
	 */
	private void initPresetButtons() {
		// Each keypad view gets its own PresetOnClickListener with a code. The digit keys pass
		// their own value, the point key passes 10, backspace 11, header back 12, clear-input 13,
		// and the clears button 111.
		presetAmountButton1 = (Button) findViewById(R.id.invest_one);
		presetAmountButton1.setOnClickListener(new PresetOnClickListener(this, 1));

		presetAmountButton2 = (Button) findViewById(R.id.invest_two);
		presetAmountButton2.setOnClickListener(new PresetOnClickListener(this, 2));

		presetAmountButton3 = (Button) findViewById(R.id.invest_tree);
		presetAmountButton3.setOnClickListener(new PresetOnClickListener(this, 3));

		presetAmountButton4 = (Button) findViewById(R.id.invest_four);
		presetAmountButton4.setOnClickListener(new PresetOnClickListener(this, 4));

		presetAmountButton5 = (Button) findViewById(R.id.invest_five);
		presetAmountButton5.setOnClickListener(new PresetOnClickListener(this, 5));

		presetAmountButton6 = (Button) findViewById(R.id.invest_six);
		presetAmountButton6.setOnClickListener(new PresetOnClickListener(this, 6));

		presetAmountButton7 = (Button) findViewById(R.id.invest_seven);
		presetAmountButton7.setOnClickListener(new PresetOnClickListener(this, 7));

		presetAmountButton8 = (Button) findViewById(R.id.invest_eight);
		presetAmountButton8.setOnClickListener(new PresetOnClickListener(this, 8));

		presetAmountButton9 = (Button) findViewById(R.id.invest_nine);
		presetAmountButton9.setOnClickListener(new PresetOnClickListener(this, 9));

		presetAmountButton0 = (Button) findViewById(R.id.invest_zero);
		presetAmountButton0.setOnClickListener(new PresetOnClickListener(this, 0));

		presetAmountButton10 = (Button) findViewById(R.id.invest_point);
		presetAmountButton10.setOnClickListener(new PresetOnClickListener(this, 10));
		
		presetAmountButton111 = (Button) findViewById(R.id.invest_clears);
		presetAmountButton111.setOnClickListener(new PresetOnClickListener(this, 111));

		presetAmountView11 = findViewById(R.id.invest_backspace);
		presetAmountView11.setOnClickListener(new PresetOnClickListener(this, 11));

		presetAmountView12 = findViewById(R.id.header_backbtn);
		presetAmountView12.setOnClickListener(new PresetOnClickListener(this, 12));

		presetAmountView13 = findViewById(R.id.invest_clear_input);
		presetAmountView13.setOnClickListener(new PresetOnClickListener(this, 13));

		// The confirm and hide views get separate listeners rather than keypad codes.
		extraOptionView1 = findViewById(R.id.header_sure);
		extraOptionView2 = findViewById(R.id.invest_hide);
		extraOptionView2.setOnClickListener(new InvestHideClickListener(this));
		extraOptionView1.setOnClickListener(new HeaderSureClickListener(this));
	}

	
	@Override
	public void onNoData() {

	}

	@Override
	public void onBankCheckResult(TestLogin2Json response) {
		// Each step runs only if the previous one succeeded: a non-null response, a flag of "1",
		// then non-null data. Any failure leaves the page as it is.
		if (response != null) {
			String success = response.getBoolen();
			if (success != null && success.equals("1")) {
				TestLogin2Data resultData = response.getData();
				if (resultData != null) {
					String user = resultData.getIsbankck();
					// Stores the bank-check flag on the global user info, so later code sees the
					// fresh value without asking the server again.
					AppConfig.instance.userInfo.isbankck = user;

					Intent intent = new Intent();
					// A flag of "1" opens the recharge web route; any other value, empty included,
					// opens the add-bank route marked as coming from recharge.
					if (!StringUtils.isEmpty(user) && user.equals("1")) {
						intent.putExtra("web_url", "https://m.finance.example/#!/recharge");
					} else {
						intent.putExtra("web_url", "https://m.finance.example/#!/addBank?fromRecharge=1");
					}
					tracker.track(this, "click","pageProjectDetails_btnRechargeWindowToRecharge");
					intent.setClass(this, MainWebActivity.class);
					startActivity(intent);
				}
			}
		}
	}
	
	
	
	@Override
	public void onFinanceInfoLoaded(FinaceInfoData response) {
		
	}

	@Override
	public void onDetailClicked(FinaceInfoDetailData data, View item, boolean move2Bottom) {
		
	}

	// ----------------------------接口实现---------------------------------
	// 根据项目ID查询项目信息接口
	@Override
	public void onProjectDetailResult(FinaceInfoPayPrjDetailJson response) {
        
	    //为空直接展示之前保存的value，然后隐藏提示框
		if (response == null) {
            // With no response, the caller's moneyCalculate is restored and the cursor is placed
            // at its end. If there is neither that nor a fixed limitMoney, the field is cleared; a
            // fixed amount is left untouched.
            if (!StringUtils.isEmpty(moneyCalculate)) {
			    inputPrefilled = true;
			    amountInput.setText(moneyCalculate);
			    amountInput.setSelection(moneyCalculate.length());
            } else if (StringUtils.isEmpty(limitMoney)) {
                amountInput.setText("");
            }
			
		}else{
		// Any exception in parsing is logged, and the finally block still restores the amount. For
		// example, a null success flag throws on equals and skips all the label updates.
		try {
				String success = response.getBoolen();
				String message = response.getMessage();
				if(response!=null){
					if(success.equals("1")){//请求成功
						FinaceInfoPayPrjDetailData resultData = response.getData();
						
						
						projectDetail = resultData;
						
						// The raw minimum and the remaining amount are kept in fields.
						// remainingAmount is what the invest click later compares against.
						minBidAmount = projectDetail.getMin_bid_amount_raw();
						remainingAmount = projectDetail.getRemaining_amount();
						
						String nameStr = resultData.getPrj_name();//项目名称
						String typeStr = resultData.getPrj_type_display();//项目类型display
						typeText.setText(typeStr);
						nameText.setText(nameStr);
						String limitStr = resultData.getTime_limit();//期限
						timeLimitText.setText(limitStr);
						String yearRateStr =resultData.getBase_rate();//年利率
						baseRateText.setText(yearRateStr+"%");
						
						String rewardYieldStr = resultData.getReward_money_rate();//奖励利率
						if (!StringUtils.isEmpty(rewardYieldStr)) {
							rewardRateText.setText("+"+rewardYieldStr+"%");
						}
						
						topAmountView = resultData.getTop_amount_view();
						remainingAmount = resultData.getRemaining_amount();//剩余金额
						remainingText.setText(remainingAmount);
						topAmountText.setText(topAmountView);
						
						protocolId = resultData.getProtocol_id();//协议id
						protocolName = resultData.getProtocol_name();//协议title
						
                        resultData.getIs_balance_less();
                        
                        // Replaces the is_jjs value from the caller with the server's value, which
                        // decides the protocol layout below.
                        passwordTag =  resultData.getIs_jjs();
						
                        protocolItems = resultData.getJJSFilelist();
						// When the flag is "1", the single agreement link is hidden and one
						// orange, clickable TextView is added per protocol file. The layout is
						// shown only if the list is non-empty.
						if ("1".equals(passwordTag)) {
							agreementText.setVisibility(View.GONE);
							if (protocolItems != null && protocolItems.size() > 0) {
								for (int i = 0; i < protocolItems.size(); i++) {
									ProtocolKVItem protocolKVItem =	protocolItems.get(i);
									TextView protocolText = new TextView(this);
									// For an item whose key is K, the label and the appended part
									// of protocolStr are both "《K》".
									String str = "《" + protocolKVItem.getK() + "》";
									protocolText.setText(str);
									protocolStr = protocolStr + str;
									protocolText.setTextColor(getResources().getColor(R.color.common_orange_light));
									protocolText.setOnClickListener(new ProtocolItemClickListener(this, protocolKVItem));
									protocolContainer.addView(protocolText);
								}
								protocolLayout.setVisibility(View.VISIBLE);
							}
						} else {
							agreementText.setVisibility(View.VISIBLE);
							protocolLayout.setVisibility(View.GONE);
						}
					}
					else {
						ToastUtils.show(ManageFinanceInfoInvestActivity.this, message);
						}
					
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
                // Runs on success, on server failure and on exception alike, so the prefilled
                // amount always survives the reload.
                if (!StringUtils.isEmpty(moneyCalculate)) {
				    inputPrefilled = true;
				    amountInput.setText(moneyCalculate);
				    amountInput.setSelection(moneyCalculate.length());
                } else if (StringUtils.isEmpty(limitMoney)) {
                    amountInput.setText("");
                }
			}
		}
		// Reached on every path, null response included, so the dialog from loadInvestInfo is
		// always closed here.
		loadingDialog.dismiss();
	}
	
	@Override
	public void onIndexSelected(final int i) {
		// Every index falls to default and returns, so a selection has no effect on this page.
		switch (i) {
		default:
			return;
		}
	}

	/**
	 * 获取最大可投资金接口
	 */
	@Override
	public void onMaxInvestMoneyResult(FinanaceMaxInvestMoneyJson response) {
		// Only a non-null response with flag "1" and data updates the max amount and the reward
		// state. A max of "0" or empty keeps the max button hidden.
		if (response != null) {
			String success = response.getBoolen();
			if (success != null && success.equals("1")) {
				FinanaceMaxInvestMoneyData resultData = response.getData();
				inputPrefilled = true;
				if (resultData != null) {
					maxMoney = resultData.getMoney();//最大可投资金额
					if (!StringUtils.isEmpty(maxMoney) && !maxMoney.equals("0")) {
						maxAmountText.setVisibility(View.VISIBLE);
					}
					if (resultData.getRewardInfo() != null) {
						recommendReward = resultData.getRewardInfo().getRecommand_reward();
						rewardCount = resultData.getRewardInfo().getReward_count();
					}

					if (resultData.getRewardInfo() != null && resultData.getRewardInfo().getRecommand_reward() != null) {
						rewardType = resultData.getRewardInfo().getRecommand_reward().getReward_type();
					}
					// An empty or non-"0" reward type means a recommended reward may be in use, so
					// its "used" text is built.
					if (StringUtils.isEmpty(rewardType) || !rewardType.equals("0")) {
						RateTicket ticket = null;
						if (recommendReward != null) {
							try {
								// 查找推荐奖励对应的加息券
								if (resultData.getRewardInfo() != null && recommendReward.getJiaXiTicketModel() != null) {
									// Searches the rate-ticket list for the ticket whose reward_id
									// matches the recommended reward. Without a match the ticket
									// stays null, and a type-3 reward then yields an empty label.
									Iterator<RateTicket> iterator = recommendReward.getJiaXiTicketModel().getRateTicketList()
											.iterator();
									while (iterator.hasNext()) {
										RateTicket item = iterator.next();
										if (item.getReward_id().equals(recommendReward.getReward_id())) {
											ticket = item;
											break;
										}
									}
								}
								// Worked cases: type "1" with amount 10 gives "已使用10元红包 ", and
								// type "2" with amount 5 gives "已使用5元满减券 ". A null nested model
								// throws; the exception is printed and the text is left as it was.
								String usedText = "";
								if (recommendReward.getReward_type().equals("1")) {
									usedText = recommendReward.getHongbao().getAmount() + "元红包 ";
								} else if (recommendReward.getReward_type().equals("2")) {
									usedText = recommendReward.getManjianTicket().getAmount() + "元满减券 ";
								} else if (recommendReward.getReward_type().equals("3") && ticket != null) {
									usedText = ticket.getReward_name() + "加息券";
								}
								rewardUsedText.setText("已使用" + usedText);
							} catch (Exception e) {
								System.out.println("" + e);
							}
						}
						if (!StringUtils.isEmpty(moneyCalculate)) {
							inputPrefilled = true;
						} else if (!StringUtils.isEmpty(maxMoney)) {
							inputPrefilled = true;
						}
					}
				}
			}
		}
		// Runs on every path, even for a null or failed response, so bidPresenter is always asked
		// next after this callback.
		bidPresenter.request(projectId);
	}
	
	@Override
	public void onInvestMoneyResult(FinanceMaxInvestMoneyJson response) {
		if (response != null){
			String boolen = response.getBoolen();
			
			if (boolen != null && boolen.equals("1")) {
				// Only numeric data is parsed. For example, "2000" becomes 2000.0, which is
				// written as "2000.0" into investEdit when that field exists.
				if (response.getData() != null && StringUtils.isNumber(response.getData())) {
					maxInvestMoney = Float.parseFloat(response.getData());
					if (investEdit != null)
						investEdit.setText(""+maxInvestMoney);
				}

			} else if (response.getMessage() != null) {
				// Failure messages that mention insufficient balance are not toasted; every other
				// message is.
				if (response.getMessage().indexOf("余额不足") == -1)
					ToastUtils.show(ManageFinanceInfoInvestActivity.this, response.getMessage());
			}
		}
		
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	// 立即投资支付返回
	@Override
	public void onPayResult(FinancePayResultData response) {
			// Passes the pay result and the caller's limit and zero-URL extras to the success
			// page. Finishing here means back navigation skips this page.
			Intent intent = new Intent();
			intent.putExtra("FinancePayResultData", response);
			intent.putExtra("is_pre_sale", isPreSale);
			intent.putExtra("prj_id", projectId);
			intent.putExtra("limitMoney", limitMoney);
			intent.putExtra("zeroUrl", zeroUrl);
			intent.setClass(this, ManageFinanceBidSuccessNewActivity.class);
			startActivity(intent);
			finish();
	}


	@Override
	public void onBuyCheckFailed(FinanceInvestPBuyCheckJson response, String pwd, String used_rid, boolean is_fenrun_pwd, String receiver) {
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	@Override
	public void onRequestDone() {
		loadingDialog.dismiss();
	}

	@Override
	public void onLoadFailed() {
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	@Override
	public void onHideLoading() {
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}
	
	@Override
	public void onNoAction() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores the request and result codes and reloads the page data on any return.
		loadInvestInfo();
	}
	
	// 购买前检查状态 返回
	@Override
	public void onBuyCheckResult(boolean success, FinanceInvestPBuyCheckData response) {
		// On success, the recharge link is hidden. A repay response then hands its server protocol
		// to the reward confirm dialog before the tip-or-continue choice.
		loadingDialog.dismiss();
		if (success) {
			String isTips = response.getIs_tips();


			rechargeText.setVisibility(View.GONE);
			
			if (isLimited && !allowExit) {
			}


			if (response.isRepay()) {
				rewardChooser.serverProtocol = response.getServer_protocol();//协议
			}
			// A tip flag of "1" shows the server's error text through BankPopup with code "7" and
			// stays on this page.
			if (!StringUtils.isEmpty(isTips) && isTips.equals("1")) {
				passwordDialog.showTip(response.getTips_error(), "7");
			} else {
				String income = "";
				if (response != null) {
					income = response.getIncome();
				}
				
				// Builds the confirm page intent. projectDetail, set by onProjectDetailResult,
				// gets the typed amount and the expected income before being sent with the reward
				// info and protocol data.
				Intent intent = new Intent(this,
						ManageFinanceConfirmActivity.class);
				String investMoney = amountInput.getText().toString();
				recommendReward = response.getRewardInfo();
				rewardCount = recommendReward.getReward_count();
				
				projectDetail.setInvestMoney(investMoney);
				projectDetail.setPossible_yield(income);
				intent.putExtra("rewardInfo", recommendReward);
				intent.putExtra("rewardCount", rewardCount);
				intent.putExtra("finaceInfodetail", projectDetail);
				intent.putExtra("FinanceInvestPBuyCheckData", response);
				intent.putExtra("prj_id", projectId);
				intent.putExtra("limitMoney", limitMoney);
				intent.putExtra("zeroUrl", zeroUrl);
				intent.putExtra("protocolStr", protocolStr);//协议
				intent.putExtra("is_jjs", passwordTag);
				// The confirm page is started with request code 222, and this activity finishes
				// right after.
				startActivityForResult(intent, 222);
				finish();
			}
		} else if (response != null) {
			String message = response.getMessage();
			if (!StringUtils.isEmpty(message) && message.indexOf("余额不足") != -1) {
				rechargeText.setVisibility(View.VISIBLE);
			}
		}
	}
	
	// 防手势返回
	@Override
	public void doFinish() {
		// Closes only when pageState is 101 and either the page is not limited or exit is allowed;
		// in every other case the gesture is ignored.
		if ((!this.isLimited || allowExit) && pageState != 103
				&& pageState == 101) {
			super.doFinish();
		}
	}

	@Override
	protected void doGestureEnd() {
		super.doGestureEnd();
		if (pageState == 101) {
			
		}
	}
	
	// home键屏蔽处理
	@Override
	protected void doReceive(Context context, Intent intent) {
		// The named action with the login home-hook reason clears homeHooked and stops here,
		// without calling super. A null action or extra throws, the exception is swallowed, and
		// the broadcast falls through to super.
		try {
			if (intent.getAction().equals("com.renvetor.atourong.action.MyAction")
					&& intent.getStringExtra("com.renvetor.atourong.action.MyReson").equals("HOME_HOOK_HOME_LOGIN")) {
				AppConfig.instance.homeHooked = false;
				boolean isLogin = AppConfig.instance.isLogin;
				return;
			}
		} catch (Exception e) {
		}
		super.doReceive(context, intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {// 常用
			case R.id.protocol_text:
				if (!StringUtils.isEmpty(protocolId)) {
					tracker.track(this, "click","pageInvestment_btnAgreement");
					Intent intent = new Intent(this, AgreementActivity.class);
						intent.putExtra("title", protocolName);
						// Builds a relative agreement URL. For example, protocolId "5" and
						// projectId "88" give "Index/Protocol/view?id=5&prj_id=88".
						intent.putExtra("url", "Index/Protocol/view?id=" + protocolId + "&prj_id="+projectId);
					startActivity(intent);
				}
				break;
			case R.id.finance_info_max_invest_money:
				// The max button writes maxMoney into the field and puts the cursor at its end. It
				// shows the ticket row only when a non-"0" reward type is set and hides it when
				// the type is "0".
				if (!StringUtils.isEmpty(maxMoney) && !maxMoney.equals("0")) {
					if (!StringUtils.isEmpty(rewardType) && !rewardType.equals("0")) {
						ticketLayout.setVisibility(View.VISIBLE);
					} else if ("0".equals(rewardType)) {
						ticketLayout.setVisibility(View.GONE);
					}
					int len = maxMoney.length();
					amountInput.setText(maxMoney);
					inputPrefilled = true;
					if (len > 0 && !StringUtils.isEmpty(maxMoney) && !maxMoney.equals("0")) {
						try {
							amountInput.setSelection(len);
						} catch (Exception e) {
						}
					}
					break;
				}
				// Reached only when maxMoney is empty or "0"; the ticket row is hidden and the
				// field is left as it was.
				ticketLayout.setVisibility(View.GONE);
				break;
			case R.id.finance_info_invest_reward_length:
			case R.id.finance_info_invest_has_reward_package://奖励红包
			    // The popup gets a fresh, empty reward model, and its type and id are copied into
			    // rewardChoice before the popup opens centred on the anchor.
			    FinanceInvestPBuyCheckData itemsDetail = new FinanceInvestPBuyCheckData();
                itemsDetail.setRewardInfo(new RecomRewardModel());
			    if (itemsDetail.getRewardInfo() != null) {
			        rewardChoice.rewardType = itemsDetail.getRewardInfo().getReward_type();    
			        rewardChoice.rewardId = itemsDetail.getRewardInfo().getReward_id();
			    }
				new RewardChoosePopup(this, itemsDetail.getRewardInfo(),
						rewardChoice, this).showAtLocation(anchorView, Gravity.CENTER, 0,
						DensityUtil.getPopupOffset(this));
				break;
			
			case R.id.finance_info_invest_button:// 下一步
				tracker.track(this, "click","pageInvestment_btnImmediateInvestment");
				String investMoney = amountInput.getText().toString();
				
				// Without a pay password set to "1", only the password setup tip is shown, tagged
				// with this class name, and the invest flow stops.
				if (!"1".equals(AppConfig.instance.userInfo.payPasswordSet)) {
					sourceClassName = ManageFinanceInfoInvestActivity.class.getName();
					passwordDialog.setSource(sourceClassName, "pwd");
					passwordDialog.showTip("6位手机支付密码是您在投资或提现时必须要输入的", "0");
					break;
				}
				
				// An empty amount does nothing. Otherwise commas are stripped from both the amount
				// and the remaining quota before they are compared as doubles.
				if (!StringUtils.isEmpty(investMoney)) {
					if (investMoney.contains(",")) {
						investMoney = investMoney.replaceAll(",", "");
					}
					
					String noComma = remainingAmount;
					if (!StringUtils.isEmpty(noComma)) {
						if (noComma.contains(",")) {
							noComma = noComma.replaceAll(",", "");
						}
					}
					// If the remaining quota is empty, remaining stays 0, so any positive amount
					// is rejected.
					double remaining = 0;
					if (!StringUtils.isEmpty(noComma))
						remaining = Double.valueOf(noComma);
					
					// Example: "1,500.00" against a remaining "1,000.00" compares 1500.0 with
					// 1000.0, which shows the toast with the original "1,000.00" and stops.
					double input = Double.valueOf(investMoney);
					if (input > remaining) {
						if (!StringUtils.isEmpty(remainingAmount))
							ToastUtils.show(ManageFinanceInfoInvestActivity.this,"投资金额不能大于剩余可投金额"+remainingAmount);
						break;
					}
					// An amount within the quota opens the pay dialog with the caller's year rate
					// and a "%" appended.
					investConfirmDialog.open(investMoney,projectId, isPreSale,yearRate+"%");
				}
				break;
			case R.id.borrow_name_text://充值信息
				tracker.track(this, "click","pageInvestment_btnRecharge");
				// The bank check result comes back in onBankCheckResult, which opens the recharge
				// or add-bank web page.
				rechargePresenter.checkBank();
                break;
			default:
				break;
            }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// null is passed instead of savedInstanceState, so the superclass restores no saved state;
		// the page always rebuilds from the intent extras and a fresh load.
		super.onCreate(null);
        loginPresenter = new LoginPresenter(this, this);
        bidPresenter = new BidPresenter(this, this);
        detailPresenter = new DetailPresenter(this,this);
        tracker = new EventTracker(this);
        cardPresenter = new CardPresenter(this, this);
        rechargePresenter = new TopUpPresenter(this, this);
        
        // Without extras, every caller value stays null, so projectId is null for the requests
        // made below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getString("prj_id");
            //是否注册
            isRegister = bundle.getBoolean("isReg", false);
            isPreSale = bundle.getBoolean("is_pre_sale", false);
            limitMoney = bundle.getString("limitMoney");
            zeroUrl = bundle.getString("zeroUrl");
            
            canInvest = bundle.getString("canInvest");
            
            yearRate =  bundle.getString("year_rate");

            moneyCalculate  = bundle.getString("moneyCalculate");
			passwordTag = bundle.getString("is_jjs");
        }
		setContentView(R.layout.activity_bidding_space);
        	
		View titleBar = this.findViewById(R.id.main_layout_statusbar);
		// The status bar spacer is shown only on KitKat and later.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			titleBar.setVisibility(View.GONE);
		} else {
			titleBar.setVisibility(View.VISIBLE);
		}
       
//		初始化显示内容
		initViews();
		
		// Runs after initViews because it needs the loading dialog and the amount field created
		// there.
		loadInvestInfo();
	}
	
	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog window from outliving the activity. homeHooked is
		// reset, and any running refresh timer is stopped and cancelled.
		if (loadingDialog != null)
			loadingDialog.dismiss();
		AppConfig.instance.homeHooked = false;
		if (refreshTimer != null) {
			refreshTimer.stopped = true;
			refreshTimer.cancel();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Clears the global refresh request each time the page comes to the front.
		AppConfig.instance.needRefresh = false;
	}

	@Override
	public void onBackPressed() {
		// The back press is tracked before the default back handling runs.
		tracker.track(this, "click","pageInvestment_btnComeBack1");
		super.onBackPressed();
	}
}
