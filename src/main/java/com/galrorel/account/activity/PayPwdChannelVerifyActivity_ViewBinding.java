/*
 * Binds the payment-password verification screen's views into fields of the target activity and
 * sends clicks on the dynamic-code and submit buttons to its onClick(View). The constructor looks
 * up each view in the given source by id, and Utils fails if a view is absent or of the wrong
 * type. It keeps the two clickable views in its own fields so unbind can detach their listeners.
 * unbind is meant to run once: it nulls every bound field, removes both listeners and clears
 * target, and a second call throws.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.CombinedEditText;

/**
 * T is bounded by the activity, so a subclass of PayPwdChannelVerifyActivity can be bound with the
 * same code.
 */
public class PayPwdChannelVerifyActivity_ViewBinding<T extends PayPwdChannelVerifyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnDyCode because unbind nulls that field before it detaches the
   * listener.
   */
  private View btnDyCodeView;

  private View btnSubmitView;

  @UiThread
  public PayPwdChannelVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalsItemValueBank, "field 'tvBank'", TextView.class);
    // The view is found once and then cast, because the same view supplies both the field and the
    // click listener; the description string is used in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnGainDn, "field 'btnDyCode' and method 'onClick'");
    target.btnDyCode = Utils.castView(view, R.id.btnGainDn, "field 'btnDyCode'", Button.class);
    btnDyCodeView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the earlier one
    // has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same onClick(v), so the activity has to tell them apart by v's id.
        target.onClick(v);
      }
    });
    target.llModifyPwdShow = Utils.findRequiredViewAsType(source, R.id.llModifyPwdShow, "field 'llModifyPwdShow'", LinearLayout.class);
    target.llModifyPwdBySqa = Utils.findRequiredViewAsType(source, R.id.llModifyPwdBySqa, "field 'llModifyPwdBySqa'", LinearLayout.class);
    target.llModifyPwdByBank = Utils.findRequiredViewAsType(source, R.id.llModifyPwdByBank, "field 'llModifyPwdByBank'", LinearLayout.class);
    target.llModifyPwdByCurrentPwd = Utils.findRequiredViewAsType(source, R.id.llModifyPwdByCurrentPwd, "field 'llModifyPwdByCurrentPwd'", LinearLayout.class);
    target.llWithdrawalsBank = Utils.findRequiredViewAsType(source, R.id.llWithdrawalsBank, "field 'llWithdrawalsBank'", LinearLayout.class);
    target.llSafeQuestionSelect = Utils.findRequiredViewAsType(source, R.id.llSafeQuestionSelect, "field 'llSafeQuestionSelect'", LinearLayout.class);
    target.etModifyPwdShow1 = Utils.findRequiredViewAsType(source, R.id.etModifyPwdShow1, "field 'etModifyPwdShow1'", CombinedEditText.class);
    target.etModifyPwdShow2 = Utils.findRequiredViewAsType(source, R.id.etModifyPwdShow2, "field 'etModifyPwdShow2'", CombinedEditText.class);
    target.etCurrentPwd = Utils.findRequiredViewAsType(source, R.id.etCurrentPwd, "field 'etCurrentPwd'", CombinedEditText.class);
    // Field and id names differ here, so renaming the id in the layout means changing only
    // R.id.tvForgetPwdChannelVerityAnswer, not the field.
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.etForgetPwdChannelVerityAnswer, "field 'etAnswer'", CombinedEditText.class);
    target.etBankcardNumber = Utils.findRequiredViewAsType(source, R.id.etWithdrawalsBankCardNumber, "field 'etBankcardNumber'", CombinedEditText.class);
    target.etDynamicCode = Utils.findRequiredViewAsType(source, R.id.etDynamicCode, "field 'etDynamicCode'", CombinedEditText.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvSafeQuestion, "field 'tvQuestion'", TextView.class);
    target.tvPwdShow = Utils.findRequiredViewAsType(source, R.id.tvPwdShow, "field 'tvPwdShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the exception stops a double unbind from touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBank = null;
    target.btnDyCode = null;
    target.llModifyPwdShow = null;
    target.llModifyPwdBySqa = null;
    target.llModifyPwdByBank = null;
    target.llModifyPwdByCurrentPwd = null;
    target.llWithdrawalsBank = null;
    target.llSafeQuestionSelect = null;
    target.etModifyPwdShow1 = null;
    target.etModifyPwdShow2 = null;
    target.etCurrentPwd = null;
    target.etAnswer = null;
    target.etBankcardNumber = null;
    target.etDynamicCode = null;
    target.tvQuestion = null;
    target.tvPwdShow = null;
    target.btnSubmit = null;

    // The saved View references are used because the matching target fields were set to null just
    // above.
    btnDyCodeView.setOnClickListener(null);
    btnDyCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Clearing target last is what makes the guard above trip on the next call.
    this.target = null;
  }
}
