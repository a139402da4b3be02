/*
 * Binds SafeQuestionActivity's annotated fields to views in the given source hierarchy and routes
 * clicks on the question row and submit button to the activity's onClick. The constructor looks up
 * each required view by id and keeps the two clickable views in fields so that unbind can later
 * detach their listeners and clear every bound reference.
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

public class SafeQuestionActivity_ViewBinding<T extends SafeQuestionActivity> implements Unbinder {
  protected T target;

  private View questionSelectView;

  private View submitView;

  @UiThread
  public SafeQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the description string in the error
    // message; the same view is both assigned to the field and given a listener.
    view = Utils.findRequiredView(source, R.id.llSafeQuestionSelect, "field 'llQuestionSelect' and method 'onClick'");
    target.llQuestionSelect = Utils.castView(view, R.id.llSafeQuestionSelect, "field 'llQuestionSelect'", LinearLayout.class);
    questionSelectView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click on any such
    // bound view is still being handled, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llSafeQuestionMain, "field 'llMain'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llSafeQuestionCode, "field 'llCode'", LinearLayout.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.etSafeQuestionAnswer, "field 'etAnswer'", CombinedEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etSafeQuestionCode, "field 'etCode'", CombinedEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSafeQuestionSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSafeQuestionSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvSafeQuestion, "field 'tvQuestion'", TextView.class);
    target.vFege = Utils.findRequiredView(source, R.id.vFege, "field 'vFege'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llQuestionSelect = null;
    target.llMain = null;
    target.llCode = null;
    target.etAnswer = null;
    target.etCode = null;
    target.btnSubmit = null;
    target.tvQuestion = null;
    target.vFege = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the anonymous listeners.
    questionSelectView.setOnClickListener(null);
    questionSelectView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
