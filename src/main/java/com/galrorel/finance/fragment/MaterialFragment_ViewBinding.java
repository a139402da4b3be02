/*
 * Binds MaterialFragment's gallery, empty-state and caption views from the inflated layout and
 * clears them again on unbind. The constructor fails at once when any required id is missing or
 * has the wrong view class. unbind nulls all six fields and then the target, so calling it twice
 * throws IllegalStateException.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;
import com.galrorel.finance.widget.tabstrip.touchgallery.galleryWidget.GalleryViewPager;

public class MaterialFragment_ViewBinding<T extends MaterialFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field viewPager is bound from id vp, so renaming either the field or the id must keep
    // this pairing.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", GalleryViewPager.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.tvNumPage = Utils.findRequiredViewAsType(source, R.id.tvNumPage, "field 'tvNumPage'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
    target.tvNumPage = null;
    target.tvContent = null;

    this.target = null;
  }
}
