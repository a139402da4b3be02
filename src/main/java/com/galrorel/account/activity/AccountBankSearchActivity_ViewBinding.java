/*
 * Butter Knife binding for the bank search screen. The constructor finds the required button,
 * list, input field and empty view, and routes taps on the button to target.onClick() through a
 * debouncing listener. unbind() clears the fields and the listener, then drops the target, so a
 * second call throws.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.CombinedEditText;

public class AccountBankSearchActivity_ViewBinding<T extends AccountBankSearchActivity> implements Unbinder {
  protected T target;

  private View btnSearchView;

  @UiThread
  public AccountBankSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same found view fills the field after a type cast and is also kept in btnSearchView. The
    // binding keeps its own reference so the listener can be removed after the field is cleared.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // The debouncing listener filters out rapid repeat taps before onClick() starts another
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.lvBank = Utils.findRequiredViewAsType(source, R.id.lvCity, "field 'lvBank'", ListView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.etKeyText, "field 'etText'", CombinedEditText.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.rlEmpty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSearch = null;
    target.lvBank = null;
    target.etText = null;
    target.mEmptyView = null;

    // Removing the listener lets the button stop holding the activity through the anonymous class.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
