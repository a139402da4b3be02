/*
 * Butter Knife binding that fills the activity's three view fields from the inflated source view
 * by id, and clears them again on unbind.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class EquipmentManagerActivity_ViewBinding<T extends EquipmentManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EquipmentManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field from the description string in the error.
    target.equipmentList = Utils.findRequiredViewAsType(source, R.id.equipmentList, "field 'equipmentList'", ListView.class);
    target.tvDeviceNull = Utils.findRequiredViewAsType(source, R.id.tvDeviceNull, "field 'tvDeviceNull'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.equipmentList = null;
    target.tvDeviceNull = null;
    target.ivEmpty = null;

    this.target = null;
  }
}
