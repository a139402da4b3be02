/*
 * Binds AccountBankListFragment to its inflated layout. The constructor looks up five required
 * views, stores them in the fragment's fields and routes clicks on three of them to the fragment's
 * onClick; unbind undoes all of it. It must be built on the UI thread after inflation, and unbind
 * may run only once.
 */
package com.galrorel.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class AccountBankListFragment_ViewBinding<T extends AccountBankListFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also kept here, so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View rlAddBankView;

  private View lLModifyView;

  private View tvServiceView;

  @UiThread
  public AccountBankListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout lacks the id; castView then fails the same
    // way on a wrong view type.
    view = Utils.findRequiredView(source, R.id.rlAddBank, "field 'rlAddBank' and method 'onClick'");
    target.rlAddBank = Utils.castView(view, R.id.rlAddBank, "field 'rlAddBank'", LinearLayout.class);
    rlAddBankView = view;
    // DebouncingOnClickListener ignores clicks that arrive before handling of the previous click
    // is re-enabled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lvRecord, "field 'lvRecord'", ListView.class);
    target.rLListView = Utils.findRequiredViewAsType(source, R.id.rLListView, "field 'rLListView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lLModify, "field 'lLModify' and method 'onClick'");
    target.lLModify = Utils.castView(view, R.id.lLModify, "field 'lLModify'", LinearLayout.class);
    lLModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tvService, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlAddBank = null;
    target.lvRecord = null;
    target.rLListView = null;
    target.lLModify = null;
    target.tvService = null;

    rlAddBankView.setOnClickListener(null);
    rlAddBankView = null;
    lLModifyView.setOnClickListener(null);
    lLModifyView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;

    this.target = null;
  }
}
