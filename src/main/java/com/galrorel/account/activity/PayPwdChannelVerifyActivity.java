/*
 * Verifies the user's identity before the pay password is recovered or changed, or before the
 * security question is updated. The "intent_type" extra picks one of five methods (real-name
 * details, bank card, security answer, bank card plus dynamic code, old pay password): it decides
 * which panel initView reveals and which presenter request submit sends. The public methods that
 * take model objects turn request results into screen updates. After a successful check the next
 * screen is opened with request code 20, and a result of 21 or 22 closes this one. When the
 * "mBoolean" extra is "1", the security-question flow opens the question-update screen and logs
 * analytics events.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.model.BankInfo;
import com.galrorel.account.model.PayPwdBankListModel;
import com.renvetor.atourong.model.account.PayPwdBanklist;
import com.galrorel.account.model.PayPwdQuestionModel;
import com.galrorel.account.model.PayPwdVerifyModel;
import com.galrorel.account.presenter.PayPwdChannelVerifyPresenter;
import com.galrorel.account.widget.BankCardListPopupWindow;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.CryptoUtils;
import com.common.utils.display.metrics.density.DensityUtil;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CombinedEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 找回/修改支付密码前的身份校验
 */
@NBSInstrumented
public class PayPwdChannelVerifyActivity extends BaseActivity<PayPwdChannelVerifyPresenter> implements BankCardListPopupWindow.PositionListener, CombinedEditText.OnTextChangedListener, TraceFieldInterface {
  @BindView(R.id.btnDyCode)
  Button btnDyCode;//动态密码
  @BindView(R.id.btnSubmit)
  Button btnSubmit; //下一步
  @BindView(R.id.etDynamicCode)
  CombinedEditText etDynamicCode;

  @BindView(R.id.tvBank)
  TextView tvBank; //开户银行
  @BindView(R.id.etBankcardNumber)
  CombinedEditText etBankcardNumber; //开户银行卡

  @BindView(R.id.etCurrentPwd)
  CombinedEditText etCurrentPwd; //原支付密码--修改支付密码

  @BindView(R.id.llWithdrawalsBank)
  LinearLayout llWithdrawalsBank; //选择银行

  @BindView(R.id.etModifyPwdShow1)
  CombinedEditText etModifyPwdShow1; //姓名--持卡人
  @BindView(R.id.etModifyPwdShow2)
  CombinedEditText etModifyPwdShow2; //身份证

  @BindView(R.id.tvPwdShow)
  TextView tvPwdShow; //设置支付密码 显示文字 --> 验证实名信息和重置支付密码
  @BindView(R.id.etAnswer)
  CombinedEditText etAnswer; // 安全答案
  @BindView(R.id.tvQuestion)
  TextView tvQuestion; // 安全问题显示
  /**
   * Stays "0" when the extra is absent; only the exact string "1" switches on the update flow, its
   * analytics events and the extra margin and title.
   */
  private String updateFlag = "0"; // 为 "1" 时表示更新安全问题

  /**
   * -1 when the extra is missing; then no switch case in initView or submit matches, so no panel
   * is shown and submit sends nothing.
   */
  private int verifyType = -1; //验证类型 ---- 0-实名(身份、手机)  1-银行卡  2-安全答案  3-银行卡及动态码  4-原支付密码
  /**
   * Filled by showSafeQuestion with the default question, or by onActivityResult after the user
   * picks one; submit sends it for type 2, and it is still "" if neither has run.
   */
  private String questionCode = ""; //默认选择的问题code
  private String questionName = ""; //默认选择的问题name
  @BindView(R.id.llModifyPwdShow)
  LinearLayout llModifyPwdShow; //验证实名信息显示
  @BindView(R.id.llModifyPwdByBank)
  LinearLayout llModifyPwdByBank; //验证银行卡显示
  @BindView(R.id.llSafeQuestionSelect)
  LinearLayout llSafeQuestionSelect; // 安全问题选择
  @BindView(R.id.llModifyPwdByCurrentPwd)
  LinearLayout llModifyPwdByCurrentPwd; // 验证原有支付密码显示
  @BindView(R.id.llModifyPwdBySqa)
  LinearLayout llModifyPwdBySqa; //安全问题
  /**
   * A 120-second countdown, started only in onCodeSent and cancelled in onDestroy.
   */
  private ResendTimer resendTimer;
  /**
   * Null until showBankList runs, which is why the dropdown click and onPause check it first.
   */
  private BankCardListPopupWindow bankPopup;
  private List<PayPwdBanklist> bankList; //下拉数据
  private boolean bankDropdownOpen = false; //默认银行下拉框关闭
  /**
   * Indexes into bankList; set only in onPositionSelected, and updateSubmitState treats -1 as no
   * card chosen.
   */
  private int selectedBankIndex = -1; //银行下拉框选择索引（如果为 -1 则代表未选择)
  /**
   * Labels are added in bankList order, so a position chosen in the popup is also the matching
   * bankList index.
   */
  private List<BankInfo> bankInfos = new ArrayList<>();

  private EventPresenter tracker;

  @Override
  public void initData(Bundle b) {
    setTitle(R.string.account_title_find_pay_pwd);
  }

  @Override
  public void initView() {
    // Created first because the home action, the focus listener and onClick all log through it.
    tracker = new EventPresenter(this);
    if(getIntent() != null){
      verifyType = getIntent().getIntExtra("intent_type", -1);
      // The null check keeps the default "0" when the extra is absent.
      if(getIntent().getStringExtra("mBoolean") != null){
        updateFlag = getIntent().getStringExtra("mBoolean");
      }
    }

    getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
      @Override
      public void onAction(View view) {
        // The back event is logged only in the update flow, as in onBackPressed.
        if(updateFlag != null && updateFlag.equals("1")){
          tracker.saveEventAsync(PayPwdChannelVerifyActivity.this, "click", "pageSecurity_btnComeBack");
        }
        PayPwdChannelVerifyActivity.this.finish();
      }
    });

    etDynamicCode.setOnEditTextChangedListener(this);
    etDynamicCode.setFlagInput(false);
    etDynamicCode.setHint(getResources().getString(R.string.common_common_dynamic_code));
    // 120 * 1000 = 120000 ms in total, ticking every 1000 ms, so the button counts down from about
    // 120 seconds.
    resendTimer = new PayPwdChannelVerifyActivity.ResendTimer(120 * 1000, 1 * 1000);

    // The update flow pushes the question selector down by 15 dp and replaces the title.
    if(updateFlag != null && updateFlag.equals("1")){
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.setMargins(0, DensityUtil.dp2px(this, 15.0F), 0, 0);
      llSafeQuestionSelect.setLayoutParams(params);
      setTitle(R.string.account_txt_safe_question_update);
    }

    // Type 3 starts with a grey, disabled submit button; updateSubmitState enables it once a card,
    // a card number and a code are all present.
    if(verifyType == 3){
      btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_bg_corner_press));
      btnSubmit.setEnabled(false);
    }

    // Each case makes one container visible; types 0 and 1 share llModifyPwdShow, and their
    // helpers only relabel its two fields.
    switch (verifyType) {
      case 0: // 验证实名信息
        llModifyPwdShow.setVisibility(View.VISIBLE);
        showIdentityVerify();
        break;
      case 1: // 验证银行卡信息
        llModifyPwdShow.setVisibility(View.VISIBLE);
        showCardVerify();
        break;
      case 2: // 验证安全问题
        llModifyPwdBySqa.setVisibility(View.VISIBLE);
        setupSafeQuestionVerify();
        break;
      case 3: //验证银行卡及动态码
        llModifyPwdByBank.setVisibility(View.VISIBLE);
        initBankCard();
        break;
      case 4: //重置密码-验证原密码
        llModifyPwdByCurrentPwd.setVisibility(View.VISIBLE);
        setTitle(R.string.account_txt_pay_pwd_update);
        showOldPayPwdVerify();
        break;
      default:
        break;
    }
  }

  /**
   * The handling is wrapped in the tracing engine's enter and exit calls; the submit branch logs
   * an analytics event before calling submit.
   */
  @OnClick({
      R.id.btnDyCode,
      R.id.btnSubmit})
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v,this);
    int id = v.getId();
    if (id == R.id.btnGainDn) { //动态密码（验证码）
      sendDynamicCode();
    } else if (id == R.id.btnSubmit) { //下一步
      tracker.saveEventAsync(this, "click", "pageSecurity_btnNext");
      this.submit();
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  /** 验证银行卡时，判断帐号，验证码及银行选择（默认没有选择）是否为空，且都不为空时下一步按钮变绿 */
  private void updateSubmitState() {
    // Only type 3 has the button's state driven by input; other types keep the button as it is.
    if(this.verifyType != 3){
      return;
    }
    String account = this.etBankcardNumber.getText();
    String codeCheck = this.etDynamicCode.getText();

    // 检查条件是否满足
    if (this.selectedBankIndex != -1 && !account.isEmpty() && !codeCheck.isEmpty()) {
      btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.account_btn_bg_corner_three));
      btnSubmit.setEnabled(true);
    } else {
      btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_bg_corner_press));
      btnSubmit.setEnabled(false);
    }
  }

  @Override
  protected void onPause() {
    // The popup is dismissed before pausing so it is not left showing over a paused screen.
    if (bankPopup != null) bankPopup.dismiss();
    super.onPause();
  }

  /** 初始化银行卡 */
  private void initBankCard() {
    //弹出层
    llWithdrawalsBank.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View vv) {
        NBSEventTraceEngine.onClickEventEnter(vv,this);
        if (bankDropdownOpen) bankDropdownOpen = false;
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden so it does not cover the dropdown.
        imm.hideSoftInputFromWindow(PayPwdChannelVerifyActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        //下拉框
        if (bankPopup != null) {
          // The current selection is passed to the popup, -1 when nothing is chosen yet.
          bankPopup.showAnimated(vv, selectedBankIndex);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });

    etBankcardNumber.setHint(getResources().getString(R.string.account_txt_input_card_number));
    etBankcardNumber.setOnEditTextChangedListener(this);

    // The result comes back through showBankList, which builds the popup.
    getP().loadBankList();//查询银行卡列表
  }

  @Override
  public void onTextChanged2() {
    // Both etDynamicCode and etBankcardNumber register this activity, so typing in either
    // re-checks the submit button.
    updateSubmitState();
  }

  /**发送验证码*/
  private void sendDynamicCode(){
    // When the code has been sent, onCodeSent starts the resend countdown.
    getP().loadVerifyInfo();
  }

  /** 验证实名信息显示--手机号、身份证 */
  private void showIdentityVerify() {
    // Types 0 and 1 reuse the same two fields; submit reads them in order as name and ID for type
    // 0, and as card and second value for type 1.
    this.tvPwdShow.setText(R.string.account_txt_input_real_info_to_verify);
    this.etModifyPwdShow1.setHint(getResources().getString(R.string.account_txt_user_name));
    this.etModifyPwdShow2.setHint(getResources().getString(R.string.account_txt_user_card_number));
    this.etModifyPwdShow1.setIcon(R.mipmap.account_et_icon_account_icon);
    this.etModifyPwdShow2.setIcon(R.mipmap.account_et_icon_card_icon);
  }

  /** 银行卡认证显示--手机号、银行卡 */
  private void showCardVerify() {
    this.tvPwdShow.setText(R.string.account_txt_input_card_number_to_verify);
    this.etModifyPwdShow1.setHint(getResources().getString(R.string.account_txt_card_number));
    this.etModifyPwdShow2.setHint(getResources().getString(R.string.account_txt_user_card_number));
    this.etModifyPwdShow1.setIcon(R.mipmap.account_et_icon_bank_card);
    this.etModifyPwdShow2.setIcon(R.mipmap.account_et_icon_card_icon);
  }

  /** 安全问题验证 */
  private void setupSafeQuestionVerify() {
    // Logs analytics events whenever the answer field gains or loses focus.
    etAnswer.setOnEditTextFocusChangedListener(new CombinedEditText.OnFocusChangedListener() {
      @Override
      public void onFocusChanged(View view, boolean hasFocus) {
        if(hasFocus){
          tracker.saveEventAsync(PayPwdChannelVerifyActivity.this, "focus", "pageSecurity_textInputAnswer");
        }else{
          tracker.saveEventAsync(PayPwdChannelVerifyActivity.this, "leave", "pageSecurity_textInputAnswer");
        }
      }
    });
    loadQuestions();
  }

  /** 原支付密码显示 */
  private void showOldPayPwdVerify() {
    this.etCurrentPwd.setHint(getResources().getString(R.string.account_txt_current_pwd));
  }

  /** 获取安全问题 */
  private void loadQuestions() {
    getP().loadSecurityQuestions();
  }

  /** 验证提交 */
  private void submit() {
    // Dispatches on verifyType; a value outside 0 to 4 sends nothing.
    if (this.verifyType == 0) { //验证实名信息
      String name = this.etModifyPwdShow1.getText();
      String uid = this.etModifyPwdShow2.getText();
      getP().verifyPayPwd(name, uid);
    } else if (this.verifyType == 1) { //验证银行卡
      String cardMobile = this.etModifyPwdShow1.getText();
      String cardMobileCode = this.etModifyPwdShow2.getText();
      getP().verifyPayPwdByMobile(cardMobile, cardMobileCode);
    } else if (this.verifyType == 2) { //安全问题
      // The update flow submits the answer with the question code; otherwise the code and answer
      // go to verifyIdentity, and both paths send whatever questionCode holds at that moment.
      if(updateFlag != null && updateFlag.equals("1")){
        getP().submitQuestionAnswers(this.etAnswer.getText(), this.questionCode, this.etAnswer.getText());
      }else{
        getP().verifyIdentity(this.questionCode, this.etAnswer.getText());
      }
    }else if(this.verifyType == 3){ // 银行卡及动态码验证
      String dynamicCode = this.etDynamicCode.getText();
      //验证
      if(tvBank.getText().toString().equals(getString(R.string.account_txt_choose_card_to_verify))){
        showToast(getResources().getString(R.string.account_txt_choose_card));
      }else if(etBankcardNumber.getText().equals("")){
        showToast(getResources().getString(R.string.account_txt_please_input_card_number));
      }else if(dynamicCode.equals("")){
        showToast(getResources().getString(R.string.common_common_please_input_dynamic_number));
      }else{
        // Reaching here means tvBank no longer shows the prompt, and only onPositionSelected
        // changes it after setting selectedBankIndex, so the index is valid.
        getP().verifyBankCardInfo(bankList.get(selectedBankIndex).getId(), etBankcardNumber.getText(), etDynamicCode.getText());
      }
    }else if(this.verifyType == 4){ //重置支付密码 --验证原支付密码
      String currentPwd = etCurrentPwd.getText();
      if(currentPwd.equals("")){
        showToast(getResources().getString(R.string.account_txt_please_input_current_pay_pwd));
      }else{
        //设置原支付密码验证密文
        try {
          // If encryption throws, the error is logged and nothing is sent.
          currentPwd = CryptoUtils.getInstance().encrypt(currentPwd); //加密支付密码
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
        //验证原支付密码
        getP().sendVerifyCode(currentPwd);
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only delegates; key handling is unchanged.
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Request code 20 is used for each next screen opened from here; a result of 21 or 22 from it
   * closes this verification screen too, and request 10 with result 20 carries a chosen security
   * question.
   */
  @Override
  protected void onActivityResult(int requestCode, int rs, Intent data) {
    //设置新支付密码（找回、重置、更新）
    if(requestCode == 20 && rs == 21){
      finish();
    }
    //为了重置支付密码的时候能够返回上一页
    if(requestCode == 20 && rs == 22){
      finish();
    }
    //选择安全问题
    if(requestCode == 10 && rs == 20){
      this.questionCode = data.getStringExtra("select_quetion_code_no"); //获取里面的键值对
      // An empty code leaves the question label and its colour as they were.
      if (!"".equals(this.questionCode)) {
        this.questionName = data.getStringExtra("question_name");
        this.tvQuestion.setText(this.questionName);
        this.tvQuestion.setTextColor(getResources().getColor(R.color.common_txt_black_one));
      }
    }
  }

  /**
   * 显示默认的安全问题
   */
  public void showSafeQuestion(PayPwdQuestionModel paymodel){
    // The default question fills both code and name; the label joins the question-prompt string
    // and the name.
    this.questionCode = paymodel.getData().getCode_no();
    this.questionName = paymodel.getData().getCode_name();
    this.tvQuestion.setText(getResources().getString(R.string.account_txt_safe_question) + questionName);
  }

  public void handleQuestionError(PayPwdQuestionModel mxModel){
        /*
        * 如果绑定返回的是-1，代表需要完成手机绑定
        * */
    if("-1".equals(mxModel.getBoolen())){
      ToastUtils.show(this, getResources().getString(R.string.account_txt_complete_phone_verify));
      finish();
    }
  }

  /**
   * 验证通过
   */
  public void onVerifySuccess(PayPwdVerifyModel model){
    // The update flow goes to SafeQuestionActivity with the answer; every other flow goes to the
    // new pay password screen, tagged with how the user was verified.
    if(updateFlag != null && updateFlag.equals("1")){
      Intent intent = new Intent(this, SafeQuestionActivity.class);
      intent.putExtra("answer", etAnswer.getText());
      intent.putExtra("mBoolean", "1");
      startActivityForResult(intent, 20);
    }else{
      //验证通过跳转到设置支付密码页面
      Intent intent = new Intent(this, UserPayPwdSetNewActivity.class);
      intent.putExtra("from_activity", 2);
      // set_type mapping: 0 gives "identity", 1 and 3 both give "bank", 2 gives "sqa", and 4 gives
      // "oldpasswd" plus the entered old password.
      if (verifyType == 0) { //实名
        intent.putExtra("set_type", "identity");
      } else if(this.verifyType == 1) { //银行卡
        intent.putExtra("set_type", "bank");
      } else if(this.verifyType == 2) { //安全问题
        intent.putExtra("set_type", "sqa");
      }else if(this.verifyType == 3) { //银行卡及动态码
        intent.putExtra("set_type", "bank");
      }else if(this.verifyType == 4){ //重置支付密码-验证原密码
        intent.putExtra("set_type", "oldpasswd");
        intent.putExtra("password_old", etCurrentPwd.getText());
      }
      // Request code 20 matches the checks in onActivityResult.
      startActivityForResult(intent, 20);
    }
  }

  public void handleVerifyError(PayPwdVerifyModel model){
    // Only "-1" is acted on; any other status is ignored here.
    if("-1".equals(model.getBoolen())){
      ToastUtils.show(this, getResources().getString(R.string.account_txt_complete_phone_verify));
      finish();
    }
  }

  /**
   * 验证码发送成功
   */
  public void onCodeSent(BaseModel model){
    String message = getResources().getString(R.string.account_toast_send_success);
    //开启验证码发送计时器
    this.resendTimer.start();
    showToast(message);
  }

  /**
   * 提交安全问题答案后的回调
   */
  public void onSafeQuestionResult(BaseModel model){
    // A security answer result is acted on only when its status is "1" in the update flow;
    // otherwise nothing happens.
    if(model.getBoolen().equals("1") && updateFlag != null && updateFlag.equals("1")){ //验证成功
      Intent intentResult = new Intent(this, SafeQuestionActivity.class);
      intentResult.putExtra("answer", this.etAnswer.getText());
      intentResult.putExtra("mBoolean", "1");
      startActivityForResult(intentResult, 20);
    }
  }

  /**
   * 获取银行卡列表
   */
  public void showBankList(PayPwdBankListModel model){
    //查询银行卡列表
    bankList = model.getData();
    // Each label is the bank name with the card tail in brackets, for example "X Bank" and "1234"
    // give "X Bank(1234)"; with an empty list the popup is still built, holding no entries.
    if(bankList.size() > 0){
      for(int i=0;i<bankList.size();i++){
        BankInfo info = new BankInfo();
        info.account_no = bankList.get(i).getBank_name() + "(" + bankList.get(i).getBank_no_tail() + ")";
        bankInfos.add(info);
      }
    }
    bankPopup = new BankCardListPopupWindow(PayPwdChannelVerifyActivity.this, bankInfos, true);
    // Registering this activity makes onPositionSelected receive the chosen position.
    bankPopup.setSelectListener(this);
  }

  /**
   * 选择银行卡后回调
   */
  @Override
  public void onPositionSelected(int position) {
    // The label uses the same name(tail) format as the popup entries.
    this.selectedBankIndex = position;
    tvBank.setText(bankList.get(position).getBank_name() + "(" + bankList.get(position).getBank_no_tail() + ")");
    this.updateSubmitState();
  }

  /**
   * 校验失败处理
   */
  public void handleSubmitResult(BaseModel model) {
    // "-1" shows the phone-binding prompt and closes the screen; any other status shows the
    // message from the model.
    if("-1".equals(model.getBoolen())){
      showToast(getResources().getString(R.string.account_txt_complete_phone_verify));
      finish();
    }else{
      showToast(model.getMessage());
    }
  }

  @Override
  public void onBackPressed() {
    // Logs the back event in the update flow, then keeps the default back behaviour.
    if(updateFlag != null && updateFlag.equals("1")){
      tracker.saveEventAsync(PayPwdChannelVerifyActivity.this, "click", "pageSecurity_btnComeBack1");
    }
    super.onBackPressed();
  }

  /**
   * Inner class, so it can reach btnDyCode; the null checks skip the updates when the view is no
   * longer bound.
   */
  class ResendTimer extends CountDownTimer {
    public ResendTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    public void onTick(long millisUntilFinished) {
      if (btnDyCode != null) {
        btnDyCode.setClickable(false);
        btnDyCode.setBackgroundResource(R.color.transparent);
        // For example, 45000 ms left gives 45000 / 1000 = 45, followed by the seconds suffix
        // string.
        btnDyCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.common_txt_get_again_after_second));
      }
    }

    /**
     * Restores the send-again text and makes the button clickable again.
     */
    public void onFinish() {
      if (btnDyCode != null) {
        btnDyCode.setText(R.string.account_txt_send_again);
        btnDyCode.setEnabled(true);
        btnDyCode.setClickable(true);
        btnDyCode.setBackgroundResource(R.color.transparent);
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_pay_pwd_channel_verify;
  }

  @Override
  public PayPwdChannelVerifyPresenter newP() {
    return new PayPwdChannelVerifyPresenter();
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops later ticks from touching views of a destroyed activity.
    if (this.resendTimer != null) {
      this.resendTimer.cancel();
      this.resendTimer = null;
    }
    super.onDestroy();
  }

  @Override
  public void onPostCreate(Bundle bundle) {
    // This hook and the start, stop and post-resume hooks below each report the class name to the
    // tracing library before calling super.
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
