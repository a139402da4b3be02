/*
 * Binds detailList and tvOption into an EquipmentDetailActivity and routes tvOption clicks to the
 * activity's onClick. On unbind it detaches that listener and nulls both fields. Each lookup fails
 * if its id is missing or has the wrong view type.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.MyListView;

public class EquipmentDetailActivity_ViewBinding<T extends EquipmentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are nulled.
   */
  private View tvOptionView;

  @UiThread
  public EquipmentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.detailList = Utils.findRequiredViewAsType(source, R.id.detailList, "field 'detailList'", MyListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvOption, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tvOption, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    // The debouncing listener drops clicks that arrive too close together, so rapid taps do not
    // send repeated requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailList = null;
    target.tvOption = null;

    // Removing the listener stops later clicks from calling the released activity.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;

    this.target = null;
  }
}
