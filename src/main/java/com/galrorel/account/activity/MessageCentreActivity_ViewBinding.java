/*
 * Connects the activity's eleven bound fields to views found by id. It routes clicks on the back,
 * type-selector and empty layouts to the activity's onClick through debouncing listeners. The
 * three clickable views are also kept here so unbind can detach their listeners after nulling the
 * fields. unbind may run once; a second call throws.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.xlvfresh.XListView;

public class MessageCentreActivity_ViewBinding<T extends MessageCentreActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View rlBackView;

  private View rlTypeSelectView;

  private View rlEmptyView;

  /**
   * Must run on the UI thread; any missing or mistyped view stops binding with an error that names
   * the field.
   */
  @UiThread
  public MessageCentreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tvStatusBar, "field 'tvStatusBar'", TextView.class);
    target.tvTypeSelect = Utils.findRequiredViewAsType(source, R.id.tvTypeSelect, "field 'tvTypeSelect'", TextView.class);
    target.ivTypeSelect = Utils.findRequiredViewAsType(source, R.id.ivTypeSelect, "field 'ivTypeSelect'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    // Each clickable view is looked up once, cast into its field, remembered for unbind and given
    // a listener; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which forwards
    // the view to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTypeSelect, "field 'rlTypeSelect' and method 'onClick'");
    target.rlTypeSelect = Utils.castView(view, R.id.rlTypeSelect, "field 'rlTypeSelect'", RelativeLayout.class);
    rlTypeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    // The field lvMessage binds to the view with id lvHelpCenterHelplist; the description string
    // uses the field's name.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lvHelpCenterHelplist, "field 'lvMessage'", XListView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty' and method 'onClick'");
    target.rlEmpty = Utils.castView(view, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    rlEmptyView = view;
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
    // Fields are released first, then the click listeners, then the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvStatusBar = null;
    target.tvTypeSelect = null;
    target.ivTypeSelect = null;
    target.btnBack = null;
    target.rlBack = null;
    target.rlTypeSelect = null;
    target.rlActionBar = null;
    target.lvMessage = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;

    // Removing the listeners stops these views from reaching the activity through them after
    // unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlTypeSelectView.setOnClickListener(null);
    rlTypeSelectView = null;
    rlEmptyView.setOnClickListener(null);
    rlEmptyView = null;

    this.target = null;
  }
}
