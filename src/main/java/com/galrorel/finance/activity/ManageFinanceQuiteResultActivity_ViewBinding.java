/*
 * Binds the result screen's labels and its two buttons into ManageFinanceQuiteResultActivity, and
 * routes clicks on both buttons to the activity's single onClick. Each button's view is also kept
 * in a private field so unbind can detach its listener. unbind then nulls the bound fields and the
 * target, and a second call throws. vTop is not bound here, because initView finds it by id.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class ManageFinanceQuiteResultActivity_ViewBinding<T extends ManageFinanceQuiteResultActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener. The activity's own btnListInfo field is
   * cleared separately.
   */
  private View viewBtnListInfo;

  private View viewBtnOption;

  @UiThread
  public ManageFinanceQuiteResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvDateIncoming0 = Utils.findRequiredViewAsType(source, R.id.tvDateIncoming0, "field 'tvDateIncoming0'", TextView.class);
    target.tvDateIncoming = Utils.findRequiredViewAsType(source, R.id.tvDateIncoming, "field 'tvDateIncoming'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tvContent3, "field 'tvContent3'", TextView.class);
    // Found once and used both for the field cast and for the listener, so this id must resolve to
    // a Button or castView fails.
    view = Utils.findRequiredView(source, R.id.btnListInfo, "field 'btnListInfo' and method 'onClick'");
    target.btnListInfo = Utils.castView(view, R.id.btnListInfo, "field 'btnListInfo'", Button.class);
    viewBtnListInfo = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons reach the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    target.tvDateFirstRepayment = Utils.findRequiredViewAsType(source, R.id.tvDateFirstRepayment, "field 'tvDateFirstRepayment'", TextView.class);
    target.tvFreeWithdrawal = Utils.findRequiredViewAsType(source, R.id.tvFreeWithdrawal, "field 'tvFreeWithdrawal'", TextView.class);
    target.tvSuccessInfo = Utils.findRequiredViewAsType(source, R.id.tvSuccessInfo, "field 'tvSuccessInfo'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
    target.tvDianZi = Utils.findRequiredViewAsType(source, R.id.tvDianZi, "field 'tvDianZi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOption, "field 'btnOption' and method 'onClick'");
    target.btnOption = Utils.castView(view, R.id.btnOption, "field 'btnOption'", Button.class);
    viewBtnOption = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent1 = null;
    target.tvDateIncoming0 = null;
    target.tvDateIncoming = null;
    target.tvContent3 = null;
    target.btnListInfo = null;
    target.tvDateFirstRepayment = null;
    target.tvFreeWithdrawal = null;
    target.tvSuccessInfo = null;
    target.tvContent2 = null;
    target.tvDianZi = null;
    target.btnOption = null;

    // Clearing the listeners drops the anonymous classes' hold on the target, which they captured
    // as a final parameter.
    viewBtnListInfo.setOnClickListener(null);
    viewBtnListInfo = null;
    viewBtnOption.setOnClickListener(null);
    viewBtnOption = null;

    // Makes any later unbind fail at the null check above.
    this.target = null;
  }
}
