/*
 * Binds the clear button, the search field and the contacts list into a ContactsFriendActivity,
 * and nulls them on unbind. Each lookup fails if its id is missing or is of another view type, so
 * the layout must contain all three. The activity's listeners are attached in initData, after
 * these fields are set.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.SearchText;

public class ContactsFriendActivity_ViewBinding<T extends ContactsFriendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsFriendActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cetSearch, "field 'cetSearch'", SearchText.class);
    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.lvContacts, "field 'lvContacts'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearch = null;
    target.cetSearch = null;
    target.lvContacts = null;

    this.target = null;
  }
}
