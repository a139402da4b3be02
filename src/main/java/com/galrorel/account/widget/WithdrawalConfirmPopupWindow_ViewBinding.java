/*
 * Connects the confirm popup's layout views to its annotated fields and routes clicks on the close
 * row and the submit button to its onClick. unbind reverses all of this.
 */
package com.galrorel.account.widget;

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

public class WithdrawalConfirmPopupWindow_ViewBinding<T extends WithdrawalConfirmPopupWindow> implements Unbinder {
  protected T target;

  private View llCloseView;

  private View btnSubmitView;

  /**
   * Every view is looked up in source. A view that is missing or of the wrong type fails with the
   * description string passed to ButterKnife's Utils.
   */
  @UiThread
  public WithdrawalConfirmPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llClose, "field 'llClose' and method 'onClick'");
    target.llClose = Utils.castView(view, R.id.llClose, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    // A DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so onClick
    // is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalMoney, "field 'tvWithdrawalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    // Both clickable views are kept so that unbind can remove their listeners after the target's
    // fields are cleared.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWithdrawalActualMoney = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalActualMoney, "field 'tvWithdrawalActualMoney'", TextView.class);
    target.tvWithdrawalFee = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalFee, "field 'tvWithdrawalFee'", TextView.class);
    target.tvWithdrawalTransferFee = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalTransferFee, "field 'tvWithdrawalTransferFee'", TextView.class);
    target.lLWithdrawalFee = Utils.findRequiredViewAsType(source, R.id.lLWithdrawalFee, "field 'lLWithdrawalFee'", LinearLayout.class);
    target.lLFreeTixian = Utils.findRequiredViewAsType(source, R.id.lLFreeTixian, "field 'lLFreeTixian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llClose = null;
    target.tvWithdrawalMoney = null;
    target.btnSubmit = null;
    target.tvWithdrawalActualMoney = null;
    target.tvWithdrawalFee = null;
    target.tvWithdrawalTransferFee = null;
    target.lLWithdrawalFee = null;
    target.lLFreeTixian = null;

    // Removing the listeners stops later clicks from reaching a target whose fields are now null.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
