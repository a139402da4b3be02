/*
 * Binds the question ListView of SafeQuestionSelectActivity and clears it on unbind, which throws
 * IllegalStateException if called a second time.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class SafeQuestionSelectActivity_ViewBinding<T extends SafeQuestionSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SafeQuestionSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a ListView, naming the field in
    // the message.
    target.lvQuestion = Utils.findRequiredViewAsType(source, R.id.lvQuestion, "field 'lvQuestion'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvQuestion = null;

    this.target = null;
  }
}
