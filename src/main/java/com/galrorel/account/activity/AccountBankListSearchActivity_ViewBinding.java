/*
 * Butter Knife binding for the keyword bank search screen. The constructor looks up six required
 * views in the source view and assigns them to the activity's fields. No click listener is
 * attached here, because the activity sets up its own. unbind() sets every field to null and then
 * drops the target, so it can run only once.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.CombinedEditText;

public class AccountBankListSearchActivity_ViewBinding<T extends AccountBankListSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountBankListSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    target.lvBank = Utils.findRequiredViewAsType(source, R.id.lvCity, "field 'lvBank'", ListView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.etKeyText, "field 'etText'", CombinedEditText.class);
    // mEmptyView and line are stored as plain View, so they are found without any type cast.
    target.mEmptyView = Utils.findRequiredView(source, R.id.rlEmpty, "field 'mEmptyView'");
    target.lReminn = Utils.findRequiredViewAsType(source, R.id.lReminn, "field 'lReminn'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSearch = null;
    target.lvBank = null;
    target.etText = null;
    target.mEmptyView = null;
    target.lReminn = null;
    target.line = null;

    this.target = null;
  }
}
