/*
 * Confirms a bank-card change. The user enters a six-digit pay password, a six-digit SMS code and,
 * when the picture-code row is shown, a four-digit picture code, and the result is submitted
 * through the presenter. initView reads the extras set by the calling screen, caps each input, and
 * sets listeners so submit is clickable only when the required fields are filled. It then asks the
 * presenter to load the check info. handleBankCheck, onCodeSent and showPicCodeIfNeeded take
 * result models and update the form. The visibility of rl_codePic is the shared state that decides
 * whether the picture code is required, both in the listeners and in onClick. The home action and
 * the back key pick the screen to reopen from the flags isBankInfo, isModify and isBankListSame,
 * tested in that order.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.b.b_2;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.model.AccountBankCheckModel;
import com.galrorel.account.model.BankInfo;
import com.galrorel.account.presenter.AccountBankCheckPresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.CryptoUtils;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CombinedEditText;

import java.util.ArrayList;

@NBSInstrumented
public class AccountBanInfoCheckActivity extends BaseActivity<AccountBankCheckPresenter> implements TraceFieldInterface {

    /**
     * Created in initView for 120 s with 1 s ticks, started by onCodeSent, and cancelled and
     * cleared in onDestroy.
     */
    private SmsCountDownTimer countDownTimer;
    private int pendingCount = 0;
    /**
     * Read from the intent extras and used only to choose where back navigation goes;
     * isFromOutActivity defaults to false when the extra is absent.
     */
    boolean isBankInfo, isBankListSame, isModify,isFromOutActivity = false;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;//提交按钮
    @BindView(R.id.btnGainDn)
    Button btnDyCode;//获取动态验证码
    @BindView(R.id.btnPic)
    Button btnPic;
    @BindView(R.id.tvRemain)
    TextView tvRemain;
    @BindView(R.id.etCode)
    CombinedEditText etCode;
    @BindView(R.id.etPsd)
    CombinedEditText etPsd;
    @BindView(R.id.edit_dynamic_code)
    CombinedEditText edit_dynamic_code;
    @BindView(R.id.rl_codePic)
    LinearLayout rl_codePic;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    BankInfo bankInfo;
    /**
     * Values received in the extras and handed back unchanged when the home action reopens the
     * bank-info screen.
     */
    String isOpenCg,code, pCode, cCode;
    String cityName;
    String bankName;

    /**
     * List received as mItems and passed back to the modify screen on back navigation.
     */
    private ArrayList<BankInfo> items;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_info_check;
    }

    @Override
    public AccountBankCheckPresenter newP() {
        return new AccountBankCheckPresenter();
    }

    @Override
    public void initView() {
        // Without extras every field keeps its default (null or false), so back navigation then
        // just finishes this screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankInfo = (BankInfo) bundle.getSerializable("bankInfo");
            isBankListSame = bundle.getBoolean("isBankListSame");
            isBankInfo = bundle.getBoolean("isBankInfo");
            isModify = bundle.getBoolean("isModify");
            bankName = bundle.getString("bankName");
            cityName = bundle.getString("cityName");
            isOpenCg = bundle.getString("isOpenCg");

            code = bundle.getString("code");
            pCode = bundle.getString("pCode");
            cCode = bundle.getString("cCode");
            items = (ArrayList<BankInfo>) bundle.getSerializable("mItems");
            isFromOutActivity = bundle.getBoolean("isFromOutActivity",false);
        }
        edit_dynamic_code.setHint(getResources().getString(R.string.account_txt_please_input_yanzheng));
        edit_dynamic_code.setTextColor(getResources().getColor(R.color.common_txt_black_one));
        etPsd.setHint(getResources().getString(R.string.account_txt_please_input_phone_pay_pwd_number_check));
        etPsd.setTextColor(getResources().getColor(R.color.common_txt_black_one));
        etCode.setTextColor(getResources().getColor(R.color.common_txt_black_one));

        etCode.setHint(getResources().getString(R.string.account_txt_please_input_phone_pay_pwd_number_check_code));
        etCode.setInputTypeCode(3);
        // isBankInfo wins over isModify, which wins over isBankListSame; with none set no screen
        // is started. finish runs in every case, so this screen always leaves the stack.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                if (isBankInfo) {
                    Intent intent = new Intent(AccountBanInfoCheckActivity.this, AccountBankInfoActivity.class);
                    if (isBankListSame) {
                        intent.putExtra("isBankListSame", true);
                    }
                    intent.putExtra("isBankInfo", true);
                    intent.putExtra("code", code);
                    intent.putExtra("pCode", pCode);
                    intent.putExtra("bankInfo", bankInfo);
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("bankName", bankName);
                    intent.putExtra("isOpenCg",isOpenCg);


                    intent.putExtra("bankInfo", bankInfo);
                    intent.putExtra("cCode", cCode);
                    startActivity(intent);
                }else if (isModify) {
                    Intent intent = new Intent(AccountBanInfoCheckActivity.this, AccountBankListModifyActivity.class);
                    intent.putExtra("mItems", items);
                    intent.putExtra("isFromOutActivity", isFromOutActivity);
                    startActivity(intent);
                } else if (isBankListSame) {
                    Intent intent = new Intent(AccountBanInfoCheckActivity.this, AccountBankListActivity.class);
                    intent.putExtra("isBankListSame", true);
                    startActivity(intent);
                }
                finish();
            }
        });

        setTitle(R.string.account_txt_check);
        // Submit starts disabled with the pressed-style background until a listener sees the
        // required fields filled.
        btnSubmit.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
        btnSubmit.setClickable(false);
        // 120000 ms total in 1000 ms steps, so the button counts down about 120 seconds,
        // relabelled once per second.
        countDownTimer = new SmsCountDownTimer(120000, 1000);
        // Password and SMS code are capped at 6 characters, the picture code at 4.
        etPsd.setEtInputLengh(6);
        etCode.setEtInputLengh(6);
        edit_dynamic_code.setEtInputLengh(4);
        // When the picture-code row is visible, all three fields must be non-empty; otherwise only
        // password and SMS code count. For example, password "123456", SMS code "654321", empty
        // picture code and a visible row keep submit disabled; with the row gone it becomes
        // clickable.
        etPsd.setOnEditTextChangedListener(new CombinedEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged2() {
                String psd = etPsd.getText().toString();
                String phoneCode = etCode.getText().toString();
                String codeStr = edit_dynamic_code.getText().toString();
                if (rl_codePic.getVisibility() == View.VISIBLE) {
                    if (StringUtils.isEmpty(psd) || StringUtils.isEmpty(phoneCode) || StringUtils.isEmpty(codeStr)) {
                        btnSubmit.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                        btnSubmit.setClickable(false);
                    } else {

                        btnSubmit.setBackgroundResource(R.drawable.account_btn_bg_corner_three);
                        btnSubmit.setClickable(true);
                    }
                } else {

                    if (!StringUtils.isEmpty(psd) && !StringUtils.isEmpty(phoneCode)) {
                        btnSubmit.setBackgroundResource(R.drawable.account_btn_bg_corner_three);
                        btnSubmit.setClickable(true);
                    } else {
                        btnSubmit.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                        btnSubmit.setClickable(false);
                    }
                }

            }
        });
        // Same rule as the password listener, so editing either field recomputes the button from
        // all current values.
        etCode.setOnEditTextChangedListener(new CombinedEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged2() {
                String psd = etPsd.getText().toString();
                String phoneCode = etCode.getText().toString();
                String codeStr = edit_dynamic_code.getText().toString();
                if (rl_codePic.getVisibility() == View.VISIBLE) {
                    if (StringUtils.isEmpty(psd) || StringUtils.isEmpty(phoneCode) || StringUtils.isEmpty(codeStr)) {
                        btnSubmit.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                        btnSubmit.setClickable(false);
                    } else {

                        btnSubmit.setBackgroundResource(R.drawable.account_btn_bg_corner_three);
                        btnSubmit.setClickable(true);
                    }
                } else {

                    if (!StringUtils.isEmpty(psd) && !StringUtils.isEmpty(phoneCode)) {
                        btnSubmit.setBackgroundResource(R.drawable.account_btn_bg_corner_three);
                        btnSubmit.setClickable(true);
                    } else {
                        btnSubmit.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                        btnSubmit.setClickable(false);
                    }
                }

            }
        });
        // Unlike the other two listeners, this one requires all three fields whatever the row
        // visibility is.
        edit_dynamic_code.setOnEditTextChangedListener(new CombinedEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged2() {
                String psd = etPsd.getText().toString();
                String phoneCode = etCode.getText().toString();
                String codeStr = edit_dynamic_code.getText().toString();


                if (StringUtils.isEmpty(psd) || StringUtils.isEmpty(phoneCode) || StringUtils.isEmpty(codeStr)) {
                    btnSubmit.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                    btnSubmit.setClickable(false);
                } else {

                    btnSubmit.setBackgroundResource(R.drawable.account_btn_bg_corner_three);
                    btnSubmit.setClickable(true);
                }


            }
        });
        // Runs after all views and listeners are set up, so any result can safely update the form.
        getP().loadBankCheckInfo();
    }

    /**
     * The back key repeats the home-action choice of screen, but the bank-info screen gets only
     * the isBankListSame and isBankInfo flags. Returning true consumes the key; other keys go to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBankInfo) {
                Intent intent = new Intent(AccountBanInfoCheckActivity.this, AccountBankInfoActivity.class);
                if (isBankListSame) {
                    intent.putExtra("isBankListSame", true);
                }
                intent.putExtra("isBankInfo", true);
                startActivity(intent);
            }else if (isModify) {
                Intent intent = new Intent(AccountBanInfoCheckActivity.this, AccountBankListModifyActivity.class);
                intent.putExtra("mItems", items);
                intent.putExtra("isFromOutActivity", isFromOutActivity);
                startActivity(intent);
            } else if (isBankListSame) {
                Intent intent = new Intent(AccountBanInfoCheckActivity.this, AccountBankListActivity.class);
                intent.putExtra("isBankListSame", true);
                startActivity(intent);
            }
            finish();
            flag = true;
        } else if (super.onKeyDown(keyCode, event)) {
            flag = true;
        }
        return flag;
    }


    /**
     * btnGainDn triggers the presenter's loadBankCheckResult; the countdown starts only when
     * onCodeSent is later called.
     */
    private void requestDynamicCode() {
        getP().loadBankCheckResult();
    }

    /**
     * Every early return calls onClickEventExit first, so each onClickEventEnter is paired with
     * exactly one exit.
     */
    @OnClick({R.id.btnSubmit, R.id.btnGainDn, R.id.btnPic})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int viewId = view.getId();
        // Checks run in this order: picture code (only when its row is visible), then password,
        // then SMS code. The first empty one shows its toast and stops without a request.
        if (viewId == R.id.btnSubmit) {//提交按钮
            String edit_dynamic_code_content = edit_dynamic_code.getText().toString();
            if (rl_codePic.getVisibility() == View.VISIBLE && StringUtils.isEmpty(edit_dynamic_code_content)) {
                ToastUtils.show(this, getResources().getString(R.string.account_txt_pic_code));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            String psdContent = etPsd.getText().toString();
            if (StringUtils.isEmpty(psdContent)) {
                ToastUtils.show(this, getResources().getString(R.string.account_txt_please_input_phone_pay_pwd_number_check));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // This local holds the SMS code and shadows the field code, which is not used in this
            // branch.
            String code = etCode.getText().toString();
            if (StringUtils.isEmpty(code)) {
                ToastUtils.show(this, getResources().getString(R.string.common_common_please_input_dynamic_number));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // When no bankInfo came in the extras, both ids are sent as empty strings.
            String subBankId = "";
            String bankId = "";
            if (bankInfo != null) {
                subBankId = bankInfo.getSubBankId();
                bankId = bankInfo.getId();
            }


            // The password is sent only in encrypted form; if encryption throws, the click ends
            // and nothing is submitted.
            try {
                psdContent = CryptoUtils.getInstance().encrypt(psdContent);
            } catch (Exception e) {
                e.printStackTrace();
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // Both branches send the picture code, using an empty string when none was entered.
            if (!StringUtils.isEmpty(edit_dynamic_code_content)) {
                getP().submitBankCheck(subBankId, code, bankId, psdContent, edit_dynamic_code_content);
            } else {
                getP().submitBankCheck(subBankId, code, bankId, psdContent, "");
            }


        } else if (viewId == R.id.btnGainDn) {
            requestDynamicCode();

        } else if (viewId == R.id.btnPic) {
            // Repeats, with iv_test and the current session, the same call that handleBankCheck
            // and showPicCodeIfNeeded make when they reveal the picture-code row.
            b_2.a().a(iv_test, "https://www.lender.example/Mobile2/BankCard/getPicCode", new cn.droidlover.xdroidmvp.b.c.a_2(BaseAtrApplication.getSessionStore().getSession()));
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 校验结果：成功则跳转到银行卡列表，否则按需显示图片验证码
     *
     * @param model
     */
    public void handleBankCheck(AccountBankCheckModel model) {
        // A boolen of "1" opens the bank list with isOpenCg and isFromOutActivity set to true and
        // finishes this screen. Any other value leaves the form open.
        String boolen = model.getBoolen();
        String message = model.getMessage();
        AccountBankCheckModel.AccountBankCheckData d = model.getData();
        if (boolen.equals("1")) {
            Intent i = new Intent();
            i.putExtra("isOpenCg", isOpenCg);
            i.setClass(AccountBanInfoCheckActivity.this, AccountBankListActivity.class);
            i.putExtra("isFromOutActivity", true);
            startActivity(i);
            finish();
        } else {
            if (d != null) {
                // Here any non-empty showPicCode reveals the row, and this path never hides it;
                // null data leaves the row unchanged.
                if (!StringUtils.isEmpty(d.getShowPicCode())) {
                    rl_codePic.setVisibility(View.VISIBLE);
                    b_2.a().a(iv_test, "https://www.lender.example/Mobile2/BankCard/getPicCode", new cn.droidlover.xdroidmvp.b.c.a_2(BaseAtrApplication.getSessionStore().getSession()));
                }
            }
        }
        // The server message is shown for success and failure alike.
        showToast(message);
    }

    /**
     * 动态验证码已发送：开始倒计时并显示提示
     *
     * @param model
     */
    public void onCodeSent(BaseModel model) {
        // Starts the countdown that locks btnDyCode and puts the server message in tvRemain.
        String message = model.getMessage();
        countDownTimer.start();
        tvRemain.setText(message);
    }

    /**
     * An inner class, so it reaches btnDyCode; the null checks skip updates once the view field
     * has been cleared.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When time runs out, the button is unlocked and relabelled so the user can request a
            // new code.
            if (btnDyCode != null) {
                btnDyCode.setText(R.string.common_txt_get_again);
                btnDyCode.setEnabled(true);
                btnDyCode.setClickable(true);
                btnDyCode.setBackgroundResource(R.color.transparent);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Keeps the button unclickable on every tick. The label uses whole seconds by integer
            // division, so 59400 ms left shows "59" followed by the seconds suffix.
            if (btnDyCode != null) {
                btnDyCode.setClickable(false);
                btnDyCode.setBackgroundResource(R.color.transparent);
                btnDyCode.setText((millisUntilFinished / 1000) + AccountBanInfoCheckActivity.this.getResources().getString(R.string.recommend_txt_second));
            }

        }
    }

    /***
     * 如果需要用到图片验证码，强制用户输入，并显示验证码
     *
     * @param model
     */
    public void showPicCodeIfNeeded(AccountBankCheckModel model) {
        // Only an exact "1" shows the row and reloads the image; any other value, including empty,
        // hides it. Null data leaves the row as it was. The submit button is not recomputed here,
        // only on the next text change.
        AccountBankCheckModel.AccountBankCheckData mAccountBankCheckData = model.getData();
        if (mAccountBankCheckData != null) {
            String showPicCode = mAccountBankCheckData.getShowPicCode();
            if (!StringUtils.isEmpty(showPicCode) && showPicCode.equals("1")) {
                rl_codePic.setVisibility(View.VISIBLE);
                b_2.a().a(iv_test, "https://www.lender.example/Mobile2/BankCard/getPicCode", new cn.droidlover.xdroidmvp.b.c.a_2(BaseAtrApplication.getSessionStore().getSession()));
            } else {
                rl_codePic.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks after the activity is gone; nulling it keeps a second destroy
        // from cancelling again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Reports the event to the NBS trace engine before the superclass runs; the hooks below do the
     * same for resume, start and stop.
     */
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
