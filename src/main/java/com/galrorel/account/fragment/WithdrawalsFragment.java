/*
 * Shows a withdrawal screen in one of two modes picked by currentType: "1" (TYPE_COMMON) works
 * with the user's list of bound cards, and any other value gets the depository layout, which uses
 * one bank record from the server. onWithdrawalsLoaded and onDepositoryLoaded take the loaded
 * models and fill both the views and the amount fields that the submit checks read later. A submit
 * that passes its checks opens confirmPopup. Its onConfirm then opens the password popup in common
 * mode, or asks the presenter for an SMS code in depository mode, and the answer to that request
 * opens smsPopup. The popups call back through this fragment's listener interfaces, which forward
 * each call to the presenter, and the public result methods pass the outcomes back to the right
 * popup. inputMoney, submitView, selectedIndex and the branch fields are shared across these
 * steps, so a submit must set them before the confirm stage reads them.
 */
package com.galrorel.account.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.callback.CashOutSubmitCallback;
import com.galrorel.account.callback.ConfirmListener;
import com.galrorel.account.callback.FinanceCallback;
import com.galrorel.account.callback.InputChangeListener;
import com.galrorel.account.callback.InputConfirmListener;
import com.galrorel.account.callback.InputListener;
import com.galrorel.account.callback.RefreshListener;
import com.galrorel.account.callback.ResetListener;
import com.galrorel.account.callback.SubmitListener;
import com.galrorel.account.activity.CityListActivity;
import com.galrorel.account.activity.DepositWithdrawalsActivity;
import com.galrorel.account.activity.WithdrawalsCashOutResultActivity;
import com.galrorel.account.presenter.WithdrawalsPresenter;
import com.galrorel.account.model.BankData;
import com.galrorel.account.model.BankInfo;
import com.galrorel.account.model.FinanceApplyCashOutModel;
import com.galrorel.account.model.FinanceWithdrawalsMoneyModel;
import com.galrorel.account.model.TiXianSendCodeModel;
import com.galrorel.account.model.WithdrawalsCard;
import com.galrorel.account.model.WithdrawalsList;
import com.galrorel.account.model.WithdrawalsModel;
import com.galrorel.account.model.WithdrawalsVipClubData;
import com.galrorel.account.model.ZsCashOutModel;
import com.galrorel.account.widget.BankCardListPopupWindow;
import com.galrorel.account.widget.OneButtonDialog;
import com.galrorel.account.widget.PayPasswordPopup;
import com.galrorel.account.widget.WithdrawCodePopup;
import com.galrorel.account.widget.WithdrawalConfirmPopupWindow;
import com.galrorel.common.callback.FinancePayCallback;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.FinancePayResultData;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CombinedEditText;
import com.galrorel.common.widget.NewSwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listeners of all three popups and of the amount field, so every popup step comes
 * back here and is passed on to the presenter.
 */
@NBSInstrumented
public class WithdrawalsFragment extends BaseFragment<WithdrawalsPresenter> implements ResetListener, RefreshListener, SubmitListener, ConfirmListener, InputConfirmListener, InputListener, CashOutSubmitCallback, FinanceCallback, WithdrawalConfirmPopupWindow.ConfirmListener, BankCardListPopupWindow.CloseListener, BankCardListPopupWindow.PositionListener, FinancePayCallback, CombinedEditText.OnTextChangedListener, CombinedEditText.OnFocusChangedListener {
    @BindView(R.id.btnWithdrawalsSubmit)
    Button btnSubmit;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.llWithdrawalsBank)
    LinearLayout llWithdrawalsBank;
    @BindView(R.id.llCommon)
    RelativeLayout llCommon;
    @BindView(R.id.etWithdrawalsMoney)
    CombinedEditText etMoney;
    @BindView(R.id.tvWithdrawalsItemValueYuE)
    TextView tvYuE;
    @BindView(R.id.tvDepositoryValueYuE)
    TextView tvDepositoryValueYuE;
    @BindView(R.id.tvDepositoryYuE)
    TextView tvDepositoryYuE;
    @BindView(R.id.tvPrompt)
    TextView tvPrompt;
    @BindView(R.id.tvWithdrawalsFreeTime)
    TextView tvFreeTime;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvWithdrawalsFree)
    TextView tvWithdrawalsFreeTime;
    @BindView(R.id.tvWithdrawalsItemValueKaiHuHang)
    TextView tvKaiHuHang;
    @BindView(R.id.tvWithdrawalsFreeEdu)
    TextView tvFreeEdu;
    @BindView(R.id.tvAllWithdrawals)
    TextView tvAllWithdrawals;
    @BindView(R.id.ivBankicon)
    ImageView ivBankIcon;
    @BindView(R.id.ivVipLevel)
    ImageView ivVipLevel;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvWithdrawalsItemValueBank)
    TextView tvBank;
    @BindView(R.id.tvWithdrawalsItemValueBankNo)
    TextView tvBankNo;
    @BindView(R.id.tvWithdrawalsItemCashOutAmountTotal)
    TextView tvCashOutAmountTotal;
    @BindView(R.id.tvWithdrawalsItemKeyYuE)
    TextView tvWithdrawalsItemKeyYuE;
    @BindView(R.id.tvCgTag)
    TextView tvCgTag;
    @BindView(R.id.imgHelp)
    ImageView imgHelp;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;

    @BindView(R.id.lLFreeTime)
    LinearLayout lLFreeTime;
    @BindView(R.id.lLHelp)
    LinearLayout lLHelp;
    @BindView(R.id.lLWuWan)
    LinearLayout lLWuWan;
    @BindView(R.id.llWithdrawalsKaiHuHang)
    LinearLayout llKaiHuHang;
    @BindView(R.id.rLDepository)
    RelativeLayout rLDepository;
    @BindView(R.id.rlCarryCash)
    RelativeLayout rlCarryCash;

    @BindView(R.id.cbUseSwitch)
    NewSwitchButton cbUseSwitch;

    @BindView(R.id.vTop)
    View vTop;
    @BindView(R.id.vWithdrawalsLineBank)
    View vLineBank;

    /**
     * Shows the amount with its fees before the user commits. It is the first popup after a submit
     * passes its checks.
     */
    private WithdrawalConfirmPopupWindow confirmPopup;
    /**
     * Password step for common-mode withdrawals, opened from onConfirm.
     */
    private PayPasswordPopup cashOutPopup;
    /**
     * SMS-code step for depository-mode withdrawals, opened from onSendCodeLoaded.
     */
    private WithdrawCodePopup smsPopup;
    private OneButtonDialog helpDialog;
    /**
     * Created anew on each onWithdrawalsLoaded from the current card list, so it is null until the
     * first common-mode load.
     */
    private BankCardListPopupWindow bankCardPopup;
    /**
     * Compared with currentType by equals. These fields are not final, so changing them changes
     * which mode every check selects.
     */
    public static String TYPE_COMMON = "1";
    public static String TYPE_DEPOSITORY = "2";
    /**
     * Withdrawable amount from onDepositoryLoaded, as formatted text. checkDepositorySubmit and
     * "withdraw all" strip its commas before use.
     */
    String depositoryCanMoney;
    /**
     * Upper limit from the depository bank record. checkDepositorySubmit rejects any amount above
     * it, and a limit of zero blocks every depository submit.
     */
    String depositoryLimitMoney;
    private EventPresenter tracker;
    /**
     * Available balance text from the server, such as "1,234.50元". checkAndSubmit strips the
     * commas and the trailing 元 before it parses the value.
     */
    private String amountUseView;
    /**
     * Cards built in onWithdrawalsLoaded. That method only appends, so every reload path clears
     * this list first or the cards would appear twice.
     */
    private List<BankInfo> bankInfoList;
    /**
     * Branch picked by the user for the selected card. When these four are empty, onConfirm falls
     * back to the card's stored values.
     */
    private String bankBranchName;
    private String bankBranchId;
    private String cityCode;
    private String provinceCode;
    /**
     * Anchor view for the popups. It is stored on submit and reused when the password or SMS popup
     * opens later.
     */
    private View submitView;
    /**
     * Trimmed amount text captured at submit. onConfirm and onSendCodeLoaded pass it on, so it
     * keeps the value from the moment of submit even if the field changes afterwards.
     */
    private String inputMoney;
    /**
     * Shown in the branch row while a card has no sub-branch. updateSubmitButton and
     * checkAndSubmit compare the row text with this exact string to detect the missing branch.
     */
    private final String firstBindHint = "该卡首次提现需完善分支行信息";
    /**
     * Defaults to "0". That value matches neither mode, so initView shows the depository layout
     * and loadAccountData loads nothing until a mode is set.
     */
    public String currentType = "0";
    private boolean popupShown = false;
    /**
     * This is set to 1 once a branch is picked through onBranchSelected or result 25. In onConfirm
     * it becomes type "1". onPositionSelected sets it back to 0.
     */
    private int branchSelected = 0;
    /**
     * "1" when the server reports a bound card. It decides whether submit goes through card
     * validation and how updateSubmitButton enables the button.
     */
    private String isHasBank = "0";
    /**
     * Depository bank record from onDepositoryLoaded. onSendCodeLoaded opens the SMS popup only
     * while this is set.
     */
    BankData bankData;
    Dialog depositoryDialog;
    Dialog closeRemindDialog;
    /**
     * Index into bankInfoList. It is used without a bounds check, so it must stay below the list
     * size whenever a card is read.
     */
    private int selectedIndex = 0;
    /**
     * Server maximum, used by checkAndSubmit when the selected card has no cashoutAmount of its
     * own.
     */
    private String freeCashout = "";
    /**
     * Comes from the "isOpenCg" argument. When it is "1" and there is no bound card,
     * updateSubmitButton enables submit only once an amount is entered.
     */
    private String isOpenCg = "0";
    /**
     * Comes from the "mCurrentFragment" argument. "1" or "2" makes loadDataIfVisible skip the
     * visibility checks.
     */
    String currentFragment = "";

    public WithdrawalsFragment() {
    }

    /**
     * The screen that shows this fragment; keyboard handling needs it before the fragment is
     * attached.
     */
    public void setHostActivity(Activity activity) {
        // Sets the inherited context field. hideKeyboard casts that field to Activity, so it must
        // hold an Activity by the time a click hides the keyboard.
        this.context = activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The tracker records the click and focus events in the handlers below, so it has to exist
        // before the user can interact.
        tracker = new EventPresenter(getActivity());

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawals;
    }

    @Override
    public void initView() {
        // Arguments are optional. Without them isOpenCg keeps "0" and currentFragment stays empty,
        // which leaves loading to the visibility path.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isOpenCg = bundle.getString("isOpenCg");
            currentFragment = bundle.getString("mCurrentFragment");
        }

        bankInfoList = new ArrayList<>();
        // The fee query uses the "zheshang" channel only when the popup reports type "1"; any
        // other type, null or empty included, queries with an empty channel.
        confirmPopup = new WithdrawalConfirmPopupWindow(getActivity(), new InputChangeListener() {
            @Override
            public void onInputChange(String input, String type) {
                if (!StringUtils.isEmpty(type) && type.equals("1")) {
                    getP().queryWithdrawalsMoney(input, "zheshang");
                } else {
                    getP().queryWithdrawalsMoney(input, "");
                }
            }
        });
        confirmPopup.setConfirmListener(this);
        cashOutPopup = new PayPasswordPopup(getActivity(), this);

        // The same fragment is registered for all four SMS popup listeners, so every code, apply,
        // cash-out and withdraw action from that popup arrives here.
        smsPopup = new WithdrawCodePopup(getActivity(), this);
        smsPopup.setApplyListener(this);
        smsPopup.setCashOutListener(this);
        smsPopup.setWithdrawListener(this);
        smsPopup.setCodeListener(this);

        cashOutPopup.setPayCallback(this);
        cashOutPopup.setSubmitCallback(this);
        cashOutPopup.setSmsCallback(this);
        cashOutPopup.setResendCallback(this);
        // The layout is chosen once, here. Changing currentType after initView does not swap the
        // visible sections.
        if (currentType.equals(TYPE_COMMON)) {
            llCommon.setVisibility(View.VISIBLE);
            rLDepository.setVisibility(View.GONE);
            tvWithdrawalsItemKeyYuE.setText(R.string.account_txt_common_account_amount_no_yuan);
            tvTip.setText(getResources().getText(R.string.account_txt_return_reminder));
        } else {
            llCommon.setVisibility(View.GONE);
            rLDepository.setVisibility(View.VISIBLE);
            tvTip.setText(getResources().getText(R.string.account_txt_return_reminder_cg));
        }

        etMoney.setOnEditTextChangedListener(this);
        etMoney.setOnEditTextFocusChangedListener(this);
        // The balance label depends on the app-wide isCg flag and not on currentType.
        if (AppUtils.isCg()) {
            tvCgTag.setText(R.string.accoun_can_use_money);
        } else {
            tvCgTag.setText(R.string.account_txt_depository_account_amount_no_yuan);
        }
        // The dialogs are only built here. The 50000 check in checkDepositorySubmit and other code
        // call show on them later.
        showDepositoryDialog(getActivity().getResources().getString(R.string.account_txt_despository_remind)
                , getActivity().getResources().getString(R.string.account_txt_despository_remind2));
        showCloseRemindDialog();
        scrollview.setFocusable(true);
        // Set last, so loadDataIfVisible only loads after every popup and view above has been set
        // up.
        viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads on resume. For the default arguments the loaded flags in loadAccountData
        // stop a second request while the view lives.
        loadDataIfVisible();
    }

    /**
     * Lifecycle flags for loading. onDestroyView clears them so a recreated view loads again.
     */
    boolean viewCreated = false;
    boolean commonLoaded;
    boolean depositoryLoaded;
    boolean userVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager can call this before the view exists. loadDataIfVisible then waits for
        // viewCreated before it loads through the last branch.
        this.userVisible = isVisibleToUser;
        loadDataIfVisible();
    }

    private void loadDataIfVisible() {
        // When the arguments carry mCurrentFragment "1" or "2", loading starts on every resume and
        // on every visibility change. For "1" it waits until the view exists and empties the card
        // list first; the visible and already-loaded checks apply only in the last branch.
        if (!StringUtils.isEmpty(currentFragment) && currentFragment.equals("1")) {
            if (viewCreated) {
                bankInfoList.clear();
                getP().loadWithdrawalInfo();
            }
        } else if (!StringUtils.isEmpty(currentFragment) && currentFragment.equals("2")) {
            getP().loadWithdrawalRecords();
        } else if (viewCreated && userVisible) {
            loadAccountData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the loaded flags makes the next visible resume fetch fresh data for the new
        // view.
        viewCreated = false;
        depositoryLoaded = false;
        commonLoaded = false;
    }

    /**
     * The confirm button does not submit. It dismisses the dialog and puts the cursor at the end
     * of the amount so the user can lower it, for example from 60000 to below the 50000 threshold
     * in checkDepositorySubmit.
     */
    private void showDepositoryDialog(String drawreal_content, String drawreal_content2) {
        depositoryDialog = createDialog(getActivity(),
                "",
                drawreal_content,
                drawreal_content2,
                getActivity().getResources().getString(R.string.account_txt_despository_remind_submit),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        tracker.trackEvent(getActivity(), "click", "pageWithDrawal_btnCunGuanAccountChangeMoney");
                        depositoryDialog.dismiss();
                        etMoney.setFocusable(true);
                        etMoney.requestFocus();
                        String pri = etMoney.getEdtText();
                        if (!StringUtils.isEmpty(pri)) {
                            etMoney.setEdtSelection(pri.length());
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                },
                getActivity().getResources().getString(R.string.common_txt_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        depositoryDialog.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
    }

    /**
     * Built once with a single close button that records the close click and dismisses.
     */
    private void showCloseRemindDialog() {
        closeRemindDialog = createDialog(getActivity(),
                getActivity().getResources().getString(R.string.account_txt_kind_reminder_title),
                getActivity().getResources().getString(R.string.account_txt_kind_reminder_help2),
                getActivity().getResources().getString(R.string.common_txt_close_remind),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        tracker.trackEvent(getActivity(), "click", "pageWithDrawal_btnWithdrawalAccountClose");

                        closeRemindDialog.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
    }

    @Override
    public void onPause() {
        // Dismisses the card list so it is not left on screen over a paused fragment.
        if (bankCardPopup != null) {
            bankCardPopup.dismiss();
        }
        if (popupShown) {
            popupShown = false;
        }
        super.onPause();
    }

    @Override
    public void onPositionSelected(int position) {
        // The amount is cleared only when a different card is picked. Picking the same card again
        // keeps what was typed.
        if (selectedIndex != position) {
            etMoney.setText("");
        }
        selectedIndex = position;
        tracker.trackEvent(getActivity(), "click", "pageWithDrawal_btnConfirmCard");
        // Any branch picked for the previous card is dropped, so onConfirm falls back to the new
        // card's own sub_bank values unless the user picks again.
        bankBranchName = "";
        bankBranchId = "";
        cityCode = "";
        provinceCode = "";
        branchSelected = 0;
        // Only entries with type "1" update the views. onWithdrawalsLoaded gives every card that
        // type.
        if (!StringUtils.isEmpty(bankInfoList.get(position).type) && bankInfoList.get(position).type.equals("1")) {
            // The amounts are strings with thousands separators. For example, "1,200.00" becomes
            // "1200.00" before parseFloat; onWithdrawalsLoaded stores "0" for missing values so
            // the parse has a number.
            String mcashoutAmount = bankInfoList.get(position).mcashoutAmount.replaceAll(",", "");
            String freeze_cashout_amount = bankInfoList.get(position).freeze_cashout_amount.replaceAll(",", "");

            if (Float.parseFloat(mcashoutAmount) <= 0 && "0".equals(freeze_cashout_amount)) {
                tvBank.setText(bankInfoList.get(position).name);
                tvBankNo.setText(bankInfoList.get(position).short_account_no);

                // A sub_bank_id that is set and not "0" means the card already has a branch, so
                // the branch row is hidden. Otherwise the row shows the picked branch or the
                // first-bind hint, and the hint keeps submit disabled.
                if (!TextUtils.isEmpty(bankInfoList.get(position).sub_bank_id) && !"0".equals(bankInfoList.get(position).sub_bank_id)) {
                    tvKaiHuHang.setText(bankInfoList.get(position).sub_bank);
                    vLineBank.setVisibility(View.GONE);
                    llKaiHuHang.setVisibility(View.GONE);
                } else {
                    if (bankBranchName != null && !"".equals(bankBranchName)) {
                        tvKaiHuHang.setText(bankBranchName);
                    } else {
                        tvKaiHuHang.setText(firstBindHint);
                    }
                    vLineBank.setVisibility(View.VISIBLE);
                    llKaiHuHang.setVisibility(View.VISIBLE);
                }

            } else {
                tvBank.setText(bankInfoList.get(position).name);
                tvBankNo.setText(bankInfoList.get(position).short_account_no);

                if (!TextUtils.isEmpty(bankInfoList.get(position).sub_bank_id) && !"0".equals(bankInfoList.get(position).sub_bank_id)) {

                    tvKaiHuHang.setText(bankInfoList.get(position).sub_bank);
                    vLineBank.setVisibility(View.GONE);
                    llKaiHuHang.setVisibility(View.GONE);
                } else {
                    if (bankBranchName != null && !"".equals(bankBranchName)) {
                        tvKaiHuHang.setText(bankBranchName);
                    } else {
                        tvKaiHuHang.setText(firstBindHint);
                    }
                    vLineBank.setVisibility(View.VISIBLE);
                    llKaiHuHang.setVisibility(View.VISIBLE);
                }
            }

            // Re-evaluated because the branch row text may now be the hint, which disables submit.
            updateSubmitButton();
            tvCashOutAmountTotal.setText(getResources().getString(R.string.account_txt_limit) + bankInfoList.get(position).cashoutAmountTotal + getResources().getString(R.string.account_txt_yuan));

            String tipsTxt = getResources().getString(R.string.account_txt_for_safe_max_withdraw) + bankInfoList.get(position).cashoutAmountTotal;
            SpannableString stringBuilder = new SpannableString(tipsTxt);
            // The color spans use fixed character offsets (11 to 15, and 26 to the end), so they
            // only line up while the resource text keeps its current length.
            stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_txt_orange_one)), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_txt_orange_one)), 26, tipsTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrompt.setText(stringBuilder);

            etMoney.setHint(getResources().getString(R.string.account_txt_input_withdraw_amount));
            etMoney.setHintTextColor(getResources().getColor(R.color.common_common_gray_two));

            if (bankInfoList.get(position).logo_url != null) {
                cn.droidlover.xdroidmvp.b.b_2.a().a(ivBankIcon, bankInfoList.get(position).logo_url, new cn.droidlover.xdroidmvp.b.c.a_2(R.mipmap.img_tran, 0));
            } else {
                // When there is no logo URL, the default card image is set as the background.
                ivBankIcon.setBackgroundResource(R.mipmap.account_iv_src_bankcard_default);
            }
        }
    }

    @OnClick({R.id.llWithdrawalsBank,
            R.id.llWithdrawalsKaiHuHang, R.id.btnWithdrawalsSubmit, R.id.lLHelp})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        // The card list exists only after a common-mode load. Before that, tapping this row does
        // nothing.
        if (id == R.id.llWithdrawalsBank) {
            if (bankCardPopup != null) {
                tracker.trackEvent(getActivity(), "click", "pageWithDrawal_btnChooseCard");
                if (popupShown) {
                    popupShown = false;
                }
                hideKeyboard(context);
                bankCardPopup.showAnimated(v, selectedIndex);
            }
        } else if (id == R.id.llWithdrawalsKaiHuHang) {
            // Branch selection needs a card on screen first. CityListActivity gets the card's bank
            // code, and its answer comes back in onActivityResult as result 25.
            if (!tvBank.getText().toString().equals("")) {
                if (!TextUtils.isEmpty(bankInfoList.get(selectedIndex).code)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CityListActivity.class);
                    intent.putExtra("intent_flag", -1);
                    intent.putExtra("mCode", bankInfoList.get(selectedIndex).code);
                    startActivityForResult(intent, 20);
                }
            } else {
                ToastUtils.show(getActivity(), getResources().getString(R.string.account_txt_please_choose_bank_first));
            }
        } else if (id == R.id.btnWithdrawalsSubmit) {
            // Parsing in the checks can throw NumberFormatException on malformed server or input
            // text. The catch keeps the click from crashing and the tracking call below still
            // runs.
            try {
                hideKeyboard(context);
                if (currentType.equals(TYPE_COMMON)) {
                    // 判断是否有绑卡提现
                    if ("1".equals(isHasBank)) {
                        this.submitView = v;
                        checkAndSubmit(v);
                    } else {
                        // Without a bound card, users of type "2" are sent to
                        // DepositWithdrawalsActivity. Everyone else goes through checkAndSubmit,
                        // which opens the card list when there are no cards.
                        if (GlobalState.current.userInfo != null && "2".equals(AppUtils.getUserType())) {
                            startActivity(new Intent(getActivity(), DepositWithdrawalsActivity.class));
                        } else {
                            this.submitView = v;
                            checkAndSubmit(v);
                        }
                    }
                } else {
                    this.submitView = v;
                    checkDepositorySubmit(v);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tracker.trackEvent(getActivity(), "click", "pageWithDrawal_btnDetermine");
        } else if (id == R.id.lLHelp) {
            tracker.trackEvent(getActivity(), "click", "pageWithDrawal_btnTariffDeScription");
            // The help text depends on the app-wide isCg flag.
            String helpText = AppUtils.isCg() ? getResources().getString(R.string.account_txt_kind_reminder_cg_help3) : getResources().getString(R.string.account_txt_kind_reminder_help3);
            helpDialog = new OneButtonDialog(getActivity(),
                    getResources().getString(R.string.account_txt_despository),
                    getResources().getString(R.string.account_txt_kind_reminder_help1),
                    "", helpText);
            helpDialog.show(vTop);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Checks run in this order: some balance, a branch set, a nonzero amount, amount not above the
     * balance, amount not above the card limit. Each failure shows one toast and stops. For
     * example, a balance of "1,234.50元" gives 1234.50, so an input of 2000 shows the
     * balance-lacking toast.
     */
    private void checkAndSubmit(View v) throws Exception {
        inputMoney = etMoney.getText().trim();


        // With no cards loaded there is nothing to check, so the card list opens instead, if it
        // has been created.
        if (bankInfoList.size() > 0) {
            String cashout = "";
            if (!TextUtils.isEmpty(amountUseView)) {
                cashout = amountUseView.replaceAll(",", "");
            }
            if (!StringUtils.isEmpty(cashout)) {
                // Keeps only the part before 元. For example, "1234.50元" becomes "1234.50".
                if (cashout.contains("元")) {
                    cashout = cashout.split("元")[0];
                }
            }
            // The TextUtils check protects the parse. An empty balance text skips it and goes to
            // the funds-not-enough toast.
            if (!TextUtils.isEmpty(amountUseView) && Float.parseFloat(cashout) != 0) {
                if ("该卡首次提现需完善分支行信息".equals(tvKaiHuHang.getText().toString()) ||
                        TextUtils.isEmpty(tvKaiHuHang.getText().toString())) {
                    ToastUtils.show(getActivity(), getResources().getString(R.string.account_txt_please_choose_bank));

                } else {
                    if (!TextUtils.isEmpty(inputMoney) && Float.parseFloat(inputMoney) != 0) {
                        String cashoutAmount = "";
                        // A card with no cashoutAmount of its own is limited by the server-wide
                        // freeCashout.
                        if (TextUtils.isEmpty(bankInfoList.get(selectedIndex).cashoutAmount)) {
                            cashoutAmount = freeCashout;
                        } else {
                            cashoutAmount = bankInfoList.get(selectedIndex).cashoutAmount;
                        }
                        cashoutAmount = cashoutAmount.replaceAll(",", "");
                        if (Float.parseFloat(inputMoney) > Float.parseFloat(cashout)) {
                            ToastUtils.show(getActivity(), getResources().getString(R.string.common_txt_account_balance_lack));
                        } else if (Float.parseFloat(inputMoney) > Float.parseFloat(cashoutAmount)) {
                            ToastUtils.show(getActivity(), getResources().getString(R.string.account_txt_input_money_greater_than_max_limit));
                        } else {
                            // Mode flag 1 and the last boolean false mark this as a common
                            // withdrawal for the confirm popup. Its onConfirm then continues in
                            // the common branch.
                            confirmPopup.setFreeTixianStatus(TYPE_COMMON);
                            confirmPopup.showWithMoney(inputMoney, v, 2, "", false, false);
                        }
                    } else {
                        ToastUtils.show(getActivity(), getResources().getString(R.string.account_txt_please_input_correct_money));
                    }
                }
            } else {
                ToastUtils.show(getActivity(), getResources().getString(R.string.account_txt_account_fund_not_enough));
            }
        } else if (bankCardPopup != null) {
            if (popupShown) {
                popupShown = false;
            }
            hideKeyboard(context);
            bankCardPopup.showAnimated(v, selectedIndex);
        }
    }

    /**
     * Same shape as checkAndSubmit but measured against the depository limit and withdrawable
     * amount. Amounts of 50000 or more open the reminder dialog instead of the confirm popup. For
     * example, with a limit of "80,000" and a withdrawable amount of "70,000", an input of 60000
     * passes both checks and shows the dialog.
     */
    private void checkDepositorySubmit(View v) throws Exception {

        inputMoney = etMoney.getText().trim();
        String limit = "";
        if (!TextUtils.isEmpty(depositoryLimitMoney)) {
            limit = depositoryLimitMoney.replaceAll(",", "");
        }
        if (!StringUtils.isEmpty(limit)) {
            if (limit.contains("元")) {
                limit = limit.split("元")[0];
            }
        }
        if (!TextUtils.isEmpty(depositoryLimitMoney) && Float.parseFloat(limit) != 0) {
            if (!TextUtils.isEmpty(inputMoney) && Float.parseFloat(inputMoney) != 0) {
                // depositoryCanMoney is set only in onDepositoryLoaded, together with
                // depositoryLimitMoney, so this line is reached only after that load.
                String cashoutAmount = depositoryCanMoney.replaceAll(",", "");
                if (Float.parseFloat(inputMoney) > Float.parseFloat(limit)) {
                    ToastUtils.show(getActivity(), getResources().getString(R.string.common_txt_account_balance_lack_1));
                } else if (Float.parseFloat(inputMoney) > Float.parseFloat(cashoutAmount)) {
                    ToastUtils.show(getActivity(), getResources().getString(R.string.account_txt_input_money_greater_than_max_limit));
                } else {
                    // The 50000 threshold is compared as a float, so 50000.00 also counts.
                    if (Float.parseFloat(inputMoney) >= Float.parseFloat("50000")) {
                        depositoryDialog.show();
                    } else {
                        confirmPopup.setFreeTixianStatus(TYPE_DEPOSITORY);
                        confirmPopup.showWithMoney(inputMoney, v, 2, "", false, true);
                    }
                }
            } else {
                ToastUtils.show(getActivity(), getResources().getString(R.string.account_txt_please_input_correct_money));
            }
        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.account_txt_max_withdraw_yue));
        }

    }

    @Override
    public void onTextChanged2() {
        // Every text change re-evaluates submit. This is what enables the button in depository
        // mode, which onDepositoryLoaded starts disabled.
        updateSubmitButton();
    }

    /**
     * Public entry for a branch picked outside onActivityResult. It has the same effect as result
     * 25: it stores the four values, marks the branch as picked and refreshes the button.
     */
    public void onBranchSelected(String bankBranchId, String branchBankName, String cityCode, String provinceCode) {
        this.bankBranchId = bankBranchId;
        this.bankBranchName = branchBankName;
        this.cityCode = cityCode;
        this.provinceCode = provinceCode;
        tvKaiHuHang.setText(branchBankName);
        branchSelected = 1;
        updateSubmitButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 25 is accepted whatever the requestCode, and its extras are read without a null
        // check on data.
        if (resultCode == 25) {
            bankBranchId = data.getStringExtra("sid");
            bankBranchName = data.getStringExtra("khh_name");
            cityCode = data.getStringExtra("city_code");
            provinceCode = data.getStringExtra("province_code");
            tvKaiHuHang.setText(bankBranchName);
            branchSelected = 1;
            updateSubmitButton();
        }
        // After a card is bound, the list is emptied before reloading, because onWithdrawalsLoaded
        // appends. loadAccountData still skips the request while commonLoaded is true.
        if (requestCode == 101 && resultCode == 102) {
            ToastUtils.show(getActivity(), getResources().getString(R.string.account_txt_bind_card_success));
            bankInfoList.clear();
            loadAccountData();
        }
    }

    private void loadAccountData() {
        // Does nothing for any currentType other than "1" or "2", or once that mode's data has
        // loaded in the current view.
        if (currentType.equals(TYPE_COMMON) && !commonLoaded) {
            getP().loadWithdrawalInfo();
        } else if (currentType.equals(TYPE_DEPOSITORY) && !depositoryLoaded) {
            getP().loadWithdrawalRecords();
        }
    }

    /**
     * Levels "0" through "5" each map to an icon. Any other value leaves the image unchanged.
     */
    private void setVipLevelIcon(String level, ImageView ivVipLevel) {
        if ("0".equals(level)) {
            ivVipLevel.setImageResource(R.mipmap.account_iv_src_vip_v0);
        } else if ("1".equals(level)) {
            ivVipLevel.setImageResource(R.mipmap.account_iv_src_vip_v1);
        } else if ("2".equals(level)) {
            ivVipLevel.setImageResource(R.mipmap.account_iv_src_vip_v2);
        } else if ("3".equals(level)) {
            ivVipLevel.setImageResource(R.mipmap.account_iv_src_vip_v3);
        } else if ("4".equals(level)) {
            ivVipLevel.setImageResource(R.mipmap.account_iv_src_vip_v4);
        } else if ("5".equals(level)) {
            ivVipLevel.setImageResource(R.mipmap.account_iv_src_vip_v5);
        }
    }

    /**
     * Reads the shared fields for both modes, but builds cards and views only in common mode. It
     * appends to bankInfoList, so callers must clear the list before a reload.
     */
    public void onWithdrawalsLoaded(WithdrawalsModel model) {
        WithdrawalsModel.WithdrawalsData data = model.getData();
        isHasBank = data.getIs_has_bank();
        amountUseView = data.getAmount_use_view();
        freeCashout = data.getFreeCashout();
        String freeEdu = data.getFree_money();
        String freeTime = data.getFree_tixian_times();
        List<WithdrawalsList> list = data.getData();
        if (currentType.equals(TYPE_COMMON)) {
            commonLoaded = true;
            for (int i = 0; i < list.size(); i++) {

                BankInfo bankInfo = new BankInfo();
                WithdrawalsList model2 = list.get(i);

                bankInfo.type = "1";
                WithdrawalsCard dataObj = model2.getCardObjdata();
                bankInfo.bank_card_id = dataObj.getBank_card_id();
                bankInfo.account_no = dataObj.getAccount_no();
                bankInfo.channel = dataObj.getChannel();
                bankInfo.code = dataObj.getCode();
                bankInfo.name = dataObj.getName();
                bankInfo.sub_bank = dataObj.getSub_bank();
                bankInfo.sub_bank_id = dataObj.getSub_bank_id();
                bankInfo.bank_province = dataObj.getBank_province();
                bankInfo.bank_city = dataObj.getBank_city();
                bankInfo.cashoutAmount = dataObj.getCashoutAmount();
                bankInfo.cashoutAmountTotal = dataObj.getCashoutAmountTotal();
                bankInfo.bankCashoutAmountTotal = dataObj.getBankCashoutAmountTotal();
                bankInfo.short_account_no = dataObj.getShort_account_no();
                bankInfo.logo_url = dataObj.getLogo_url();
                // Missing amount strings become "0", so onPositionSelected can parse them and
                // compare freeze_cashout_amount with "0".
                if (dataObj.getMcashoutAmount() != null && !"".equals(dataObj.getMcashoutAmount())) {
                    bankInfo.mcashoutAmount = dataObj.getMcashoutAmount();
                } else {
                    bankInfo.mcashoutAmount = "0";
                }

                if (dataObj.getFreeze_cashout_amount() != null && !"".equals(dataObj.getFreeze_cashout_amount())) {
                    bankInfo.freeze_cashout_amount = dataObj.getFreeze_cashout_amount();
                } else {
                    bankInfo.freeze_cashout_amount = "0";
                }
                bankInfoList.add(bankInfo);
            }
            if (currentType.equals(TYPE_DEPOSITORY)) {
                rlCarryCash.setVisibility(View.GONE);
            } else {
                rlCarryCash.setVisibility(View.VISIBLE);
            }
            // User type "2" hides the coupon row. Other users see their VIP icon, and the coupon
            // switch is on and usable only when coupon_status is "1".
            if ("2".equals(AppUtils.getUserType())) {
                rlCarryCash.setVisibility(View.GONE);
            } else {
                rlCarryCash.setVisibility(View.VISIBLE);
                WithdrawalsVipClubData vipClubData = data.getVipClubData();
                if (vipClubData != null) {
                    setVipLevelIcon(vipClubData.getVip(), ivVipLevel);
                    if ("1".equals(vipClubData.getCoupon_status())) {
                        cbUseSwitch.setEnabled(true);
                        cbUseSwitch.setChecked(true);
                    } else {
                        cbUseSwitch.setEnabled(false);
                        cbUseSwitch.setChecked(false);
                    }

                    if (!"".equals(vipClubData.getWords()) && vipClubData.getWords() != null) {
                        tvLabel.setText(vipClubData.getWords());
                    } else {
                        tvLabel.setText("");
                    }
                }
            }
            // A new popup is built for each load so it holds the fresh list and the current
            // selection.
            boolean hasCard = bankInfoList != null && bankInfoList.size() > 0;
            bankCardPopup = new BankCardListPopupWindow(getActivity(), bankInfoList, false, selectedIndex, hasCard);

            bankCardPopup.setSelectListener(this);
            bankCardPopup.setListener(this);
            tvYuE.setText(this.amountUseView + getResources().getString(R.string.account_txt_yuan));
            tvFreeEdu.setText(freeEdu + getResources().getString(R.string.account_txt_yuan));
            tvFreeTime.setText(freeTime + getResources().getString(R.string.common_txt_number_of_time));
            tvWithdrawalsFreeTime.setVisibility(View.GONE);
            lLWuWan.setVisibility(View.GONE);
            // This branch reads bankInfoList.get(selectedIndex), so a "1" here relies on the
            // server sending at least one card.
            if ("1".equals(isHasBank)) {
                llWithdrawalsBank.setEnabled(true);
                imgArrow.setVisibility(View.VISIBLE);
                tvBank.setText(bankInfoList.get(selectedIndex).name);
                String account = bankInfoList.get(selectedIndex).short_account_no;
                tvBankNo.setText(account);
                tvAllWithdrawals.setVisibility(View.VISIBLE);

                if (bankInfoList.get(selectedIndex).logo_url != null) {
                    cn.droidlover.xdroidmvp.b.b_2.a().a(ivBankIcon, bankInfoList.get(selectedIndex).logo_url, new cn.droidlover.xdroidmvp.b.c.a_2(R.mipmap.account_iv_src_bankcard_default, 0));
                } else {
                    ivBankIcon.setBackgroundResource(R.mipmap.account_iv_src_bankcard_default);
                }


                if (!TextUtils.isEmpty(bankInfoList.get(selectedIndex).sub_bank_id) && !"0".equals(bankInfoList.get(selectedIndex).sub_bank_id)) {
                    tvKaiHuHang.setText(bankInfoList.get(selectedIndex).sub_bank);
                    vLineBank.setVisibility(View.GONE);
                    llKaiHuHang.setVisibility(View.GONE);
                } else {
                    if (bankBranchName != null && !"".equals(bankBranchName)) {
                        tvKaiHuHang.setText(bankBranchName);
                    } else {
                        tvKaiHuHang.setText(firstBindHint);
                    }
                    vLineBank.setVisibility(View.VISIBLE);
                    llKaiHuHang.setVisibility(View.VISIBLE);
                }

                tvCashOutAmountTotal.setText(getResources().getString(R.string.account_txt_limit) + bankInfoList.get(selectedIndex).cashoutAmountTotal + getResources().getString(R.string.account_txt_yuan));
                String tipsTxt = getResources().getString(R.string.account_txt_max_withdraw) + bankInfoList.get(selectedIndex).cashoutAmount + getResources().getString(R.string.account_txt_yuan);
                SpannableString stringBuilder = new SpannableString(tipsTxt);
                stringBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                String tipsTxt1 = getResources().getString(R.string.account_txt_for_safe_max_withdraw) + bankInfoList.get(selectedIndex).cashoutAmountTotal;
                SpannableString stringBuilder1 = new SpannableString(tipsTxt1);
                stringBuilder1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_txt_orange_one)), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_txt_orange_one)), 26, tipsTxt1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPrompt.setText(stringBuilder1);

                tvPrompt.setVisibility(View.VISIBLE);
                lLFreeTime.setVisibility(View.VISIBLE);
                llWithdrawalsBank.setVisibility(View.VISIBLE);
                updateSubmitButton();
                etMoney.setHint(getResources().getString(R.string.account_txt_input_withdraw_amount));
                etMoney.setHintTextColor(getResources().getColor(R.color.common_common_gray_two));
                btnSubmit.setText(R.string.common_txt_next_step);
                tvAllWithdrawals.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        tracker.trackEvent(getActivity(), "click", "pageWithDrawal_btnAllWithdrawals");
                        // Fills in the smaller of the card's total and current limits, printed as
                        // a double. For example, total "5,000" and current "3,000.5" give
                        // "3000.5", and a round value such as 3000 prints as "3000.0".
                        if (Double.parseDouble(bankInfoList.get(selectedIndex).cashoutAmountTotal.replace(",", "")) > Double.parseDouble(bankInfoList.get(selectedIndex).cashoutAmount.replace(",", ""))) {
                            etMoney.setText("" + Double.parseDouble(bankInfoList.get(selectedIndex).cashoutAmount.replace(",", "")));
                        } else {
                            etMoney.setText("" + Double.parseDouble(bankInfoList.get(selectedIndex).cashoutAmountTotal.replace(",", "")));
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            } else {
                tvAllWithdrawals.setVisibility(View.GONE);
                String tipsTxt = getResources().getString(R.string.account_txt_max_withdraw) + freeCashout + getResources().getString(R.string.account_txt_yuan);
                SpannableString stringBuilder = new SpannableString(tipsTxt);
                stringBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                etMoney.setHint(getResources().getString(R.string.account_txt_input_withdraw_amount));
                etMoney.setHintTextColor(getResources().getColor(R.color.common_common_gray_two));

                vLineBank.setVisibility(View.GONE);
                llKaiHuHang.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.GONE);
                llWithdrawalsBank.setVisibility(View.GONE);
                btnSubmit.setText(R.string.account_txt_bind_bank_card);
            }
        }
        // Lets the scroll view take focus rather than the amount field after the content changes.
        scrollview.setFocusable(true);
    }

    @Override
    public void onConfirm() {
        confirmPopup.dismiss();
        if (currentType.equals(TYPE_COMMON)) {
            // A picked branch takes priority. When nothing was picked, the card's own branch name,
            // city, province and branch id are used.
            String branchBankName = TextUtils.isEmpty(bankBranchName) ? bankInfoList.get(selectedIndex).sub_bank : bankBranchName;
            String branchAccount = bankInfoList.get(selectedIndex).account_no;
            String cityCode1 = TextUtils.isEmpty(cityCode) ? bankInfoList.get(selectedIndex).bank_city : cityCode;
            String provinceCode1 = TextUtils.isEmpty(provinceCode) ? bankInfoList.get(selectedIndex).bank_province : provinceCode;
            String branchCode = TextUtils.isEmpty(bankBranchId) ? bankInfoList.get(selectedIndex).sub_bank_id : bankBranchId;
            // Tells the password popup whether the branch came from the user ("1") or from the
            // card record ("0").
            String type = branchSelected == 1 ? "1" : "0";
            String couponStatus = cbUseSwitch.isChecked() ? "1" : "0";

            cashOutPopup.setCashOutInfo(branchSelected, inputMoney,
                    bankInfoList.get(selectedIndex).code,
                    branchBankName, branchAccount,
                    bankInfoList.get(selectedIndex).bank_card_id,
                    cityCode1,
                    provinceCode1,
                    bankInfoList.get(selectedIndex).name, branchCode, type, couponStatus);

            // Reuses submitView and inputMoney from the submit that opened confirmPopup.
            cashOutPopup.show(inputMoney, submitView, 2, "", false);
        } else {
            // Depository mode continues by requesting an SMS code. onSendCodeLoaded then opens the
            // code popup.
            getP().requestSendCode();
        }
    }

    @Override
    public void onPayFinished(boolean needInput) {

    }

    public void onFinancePayResult(FinancePayResultData payResultData) {
        // isDep "1" marks a depository result for the result screen. Any mode other than common
        // counts as depository.
        Intent intent = new Intent(getContext(), WithdrawalsCashOutResultActivity.class);
        intent.putExtra("financePayResultData", payResultData);
        if (currentType.equals(TYPE_COMMON)) {
            intent.putExtra("isDep", "0");
        } else {
            intent.putExtra("isDep", "1");
        }
        startActivity(intent);
    }

    /**
     * With a bound card, submit is enabled only when the branch row does not show the first-bind
     * hint and an amount is entered. Without one, the amount is required only when isOpenCg is
     * "1"; otherwise the button stays enabled so it can lead to card binding.
     */
    private void updateSubmitButton() {
        if ("1".equals(isHasBank)) {
            String branchCode = tvKaiHuHang.getText().toString();
            String money = etMoney.getText();
            if ("该卡首次提现需完善分支行信息".equals(branchCode) || money.length() == 0) {
                btnSubmit.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                btnSubmit.setClickable(false);
            } else {
                btnSubmit.setBackgroundResource(R.drawable.account_btn_bg_corner_three);
                btnSubmit.setClickable(true);
            }
        } else {
            if (!StringUtils.isEmpty(isOpenCg) && isOpenCg.equals("1")) {
                String money = etMoney.getText();
                if (money.length() == 0) {
                    btnSubmit.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                    btnSubmit.setClickable(false);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.account_btn_bg_corner_three);
                    btnSubmit.setClickable(true);
                }
            } else {
                btnSubmit.setBackgroundResource(R.drawable.account_btn_bg_corner_three);
                btnSubmit.setClickable(true);
            }
        }
    }

    /**
     * The password-step results below go to cashOutPopup, and the SMS-step results go to smsPopup
     * further down.
     */
    public void onCashOutBaseNetError() {
        cashOutPopup.onNetworkError();
    }

    public void onCashOutBaseError() {
        cashOutPopup.onWrongPassword();
    }

    /**
     * An apply error is passed to the popup's onApplyCashOutSuccess with its model, and that popup
     * handles the response from there.
     */
    public void onFinanceApplyError(FinanceApplyCashOutModel model) {
        cashOutPopup.onApplyCashOutSuccess(model);
    }

    public void onFinanceApplyNetError() {
        cashOutPopup.onError();
    }

    public void onZsCashOutSuccess(ZsCashOutModel model) {
        cashOutPopup.onZsCashOutSuccess(model);
    }

    public void onZsCashOutFailure(ZsCashOutModel model) {
        cashOutPopup.onZsCashOutFailed(model);
    }

    public void onZsCashOutAgainNetError() {
        cashOutPopup.resetLoading();
    }

    @Override
    public WithdrawalsPresenter newP() {
        return new WithdrawalsPresenter();
    }

    /**
     * The password popup's input and confirm-again calls go straight to the presenter's base-info
     * queries.
     */
    @Override
    public void onInput(String pay, String isThree) {
        getP().queryBaseInfo(pay, isThree);
    }

    @Override
    public void onInputConfirm(String pay, String isThree) {
        getP().requestBaseInfoAgain(pay, isThree);
    }

    /**
     * Direct cash-out submission from the popups, forwarded with all its arguments unchanged.
     */
    @Override
    public void confirm(String amount, String bankCode, String bankBranch, String bankAccount, String bankCardId, String isCitic) {
        getP().submitZsCashOut(amount, bankCode, bankBranch, bankAccount, bankCardId, isCitic);
    }

    @Override
    public void cashOut(String amount, String pwd, String bankCode, String bankBranchName, String bankAccount, String bankCardId, String cityCode, String provinceCode, String bankName, String bankBranchId, String isBankInfoInputed, String couponStatus, String user_id, String deposit, String fin_bank_id, String smstype) {
        getP().submitCashOutApply(amount, pwd, bankCode, bankBranchName, bankAccount, bankCardId, cityCode, provinceCode, bankName, bankBranchId, isBankInfoInputed, couponStatus, user_id, deposit, fin_bank_id, smstype);
    }

    @Override
    public void refresh() {
        getP().loadCashOutSendCode();
    }

    @Override
    public void submitCashOut(String amount, String pwd, String bankCode, String bankBranchName, String bankAccount, String bankCardId, String cityCode, String provinceCode, String bankName, String bankBranchId, String isBankInfoInputed, String couponStatus, String user_id, String deposit, String fin_bank_id, String smstype) {
        getP().submitCashOutApplyAgain(amount, pwd, bankCode, bankBranchName, bankAccount, bankCardId, cityCode, provinceCode, bankName, bankBranchId, isBankInfoInputed, couponStatus, user_id, deposit, fin_bank_id, smstype);
    }

    @Override
    public void submit(String amount, String bankCode, String bankSub, String account_no, String id, String deptype) {
        getP().submitZsCashOutAgain(amount, bankCode, bankSub, account_no, id, deptype);
    }

    @Override
    public void reset() {
        getP().requestSendCodeAgain();
    }

    /**
     * Only records the close click. Dismissing is left to the popup.
     */
    @Override
    public void onDismissRequested() {
        tracker.trackEvent(getActivity(), "click", "pageWithDrawal_btnCloseCardWindow");
    }

    public void onCashOutBaseResult(BaseModel model) {
        cashOutPopup.onVerifySuccess(model);
    }

    public void onFinanceApplyResult(FinanceApplyCashOutModel model) {
        smsPopup.onCashOutSuccess(model);
    }

    public void onFinanceMoneyResult(FinanceWithdrawalsMoneyModel moneyModel) {
        confirmPopup.updateFees(moneyModel);
    }

    /**
     * The request id is the task id from the response, or empty when the response has no data.
     * Without bankData from a depository load the code popup does not open.
     */
    public void onSendCodeLoaded(TiXianSendCodeModel model, String countDown, String assetName) {
        String requestId = "";
        TiXianSendCodeModel.TiXianSendCodeData data = model.getData();
        if (data != null) {
            requestId = data.getTaskId();
        }

        if (bankData != null) {
            // The code popup gets the depository bank's code, sub-bank and account, plus the
            // amount captured at submit.
            smsPopup.showCodeInput(branchSelected, inputMoney, bankData.getBank_code(), bankData.getSub_bank(), bankData.getOut_account_no(), bankData.getOut_account_id(), assetName, requestId, true, countDown);
            smsPopup.show(inputMoney, submitView, 2, "", false);
            smsPopup.setFocusable(true);
        }
    }

    public void onTiXianCodeResult(TiXianSendCodeModel model) {
        smsPopup.onSendCodeSuccess(model);
    }

    public void onTiXianCodeError(TiXianSendCodeModel model) {
        smsPopup.onSendCodeFailure(model);
    }

    public void onTiXianCodeNetError() {
        smsPopup.cancelCountdown();
    }

    /**
     * Marks depository data as loaded even when currentType is not depository, in which case none
     * of the views below change.
     */
    public void onDepositoryLoaded(WithdrawalsModel model) {
        depositoryLoaded = true;
        WithdrawalsModel.WithdrawalsData data = model.getData();
        isHasBank = data.getIs_has_bank();
        amountUseView = data.getAmount_use_view();
        freeCashout = data.getFreeCashout();
        String zsFreeCashout = data.getZs_free_money();
        if (currentType.equals(TYPE_DEPOSITORY)) {
            tvWithdrawalsFreeTime.setVisibility(View.VISIBLE);
            lLWuWan.setVisibility(View.VISIBLE);
            lLFreeTime.setVisibility(View.GONE);
            tvAllWithdrawals.setVisibility(View.GONE);
            imgArrow.setVisibility(View.GONE);
            llWithdrawalsBank.setEnabled(false);
            // The depository limit, withdrawable amount and bankData are set only when the bank
            // record is present. Without it, checkDepositorySubmit finds no limit and shows its
            // toast.
            bankData = data.getBank();
            if (bankData != null) {
                String tipsTxt = getResources().getString(R.string.account_txt_for_safe_max_withdraw_cg) + bankData.getLimit_money();
                depositoryLimitMoney = bankData.getLimit_money();
                SpannableString stringBuilder = new SpannableString(tipsTxt);
                stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_txt_orange_one)), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Same fixed-offset coloring as common mode, but the second span starts at 24 to
                // match the depository text.
                stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_txt_orange_one)), 24, tipsTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPrompt.setText(stringBuilder);
                tvPrompt.setVisibility(View.VISIBLE);

                tvFreeEdu.setText(zsFreeCashout + getResources().getString(R.string.account_txt_yuan));
                tvDepositoryYuE.setText(data.getTotal_money() + getResources().getString(R.string.account_txt_yuan));
                depositoryCanMoney = data.getCan_money();
                tvDepositoryValueYuE.setText(depositoryCanMoney + getResources().getString(R.string.account_txt_yuan));

                tvBank.setText(bankData.getBank_name());
                tvBankNo.setText(bankData.getBank_no());

                if (bankData.getBank_logo() != null) {
                    cn.droidlover.xdroidmvp.b.b_2.a().a(ivBankIcon, bankData.getBank_logo(), new cn.droidlover.xdroidmvp.b.c.a_2(R.mipmap.account_iv_src_bankcard_default, 0));
                } else {
                    ivBankIcon.setBackgroundResource(R.mipmap.account_iv_src_bankcard_default);
                }
                llWithdrawalsBank.setVisibility(View.VISIBLE);
                // Starts disabled. onTextChanged2 enables the button once an amount is typed.
                btnSubmit.setBackgroundResource(R.drawable.common_btn_bg_corner_press);
                btnSubmit.setClickable(false);
                etMoney.setHint(getResources().getString(R.string.account_txt_input_withdraw_amount));
                etMoney.setHintTextColor(getResources().getColor(R.color.common_common_gray_two));
                btnSubmit.setText(R.string.common_txt_next_step);
                tvAllWithdrawals.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // "Withdraw all" in depository mode fills in the server's withdrawable
                        // amount as received, with commas removed.
                        etMoney.setText(String.valueOf(depositoryCanMoney).replace(",", ""));
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }
        scrollview.setFocusable(true);

    }

    public void onZsCashOutResult(ZsCashOutModel model) {
        smsPopup.onZsCashOutSuccess(model);
    }

    public void onZsCashOutError(ZsCashOutModel model) {
        smsPopup.onZsCashOutFailure(model);
    }

    public void onZsCashOutNetError() {
        smsPopup.onRefreshFailure();
    }

    public void onBaseResult(BaseModel model) {
        // A "1" flag means the password was accepted and the withdrawal proceeds. Any other value
        // shows the error in the code popup.
        if ("1".equals(model.getBoolen())) {
            smsPopup.confirmWithdraw();
        } else {
            smsPopup.showPasswordError(model);
        }


    }

    public void onTiXianSendSuccess(TiXianSendCodeModel model) {
        cashOutPopup.onSmsSent(model);
    }

    public void onTiXianSendError() {
        cashOutPopup.showResendButton();
    }

    public void onTiXianSendNetError() {
        cashOutPopup.cancelCountDown();
    }

    @Override
    public void onFocusChanged(View v, boolean hasFocus) {
        // Records entering and leaving the amount field as "focus" and "leave" events.
        String data = hasFocus ? "focus" : "leave";
        tracker.trackEvent(getActivity(), data, "pageWithDrawal_textInputWithdrawalMoney");

    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. Only a focused view
     * lets the keyboard be hidden, and the soft input mode is then set to hidden so it stays
     * closed for the window.
     */
    public void hideKeyboard(final Context context) {
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity
                                    .getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    activity.getWindow()
                            .setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
    }
}
