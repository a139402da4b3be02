/*
 * Binds the fragment's view fields to views found in an inflated root, and routes clicks on three
 * of those views to the fragment's onView method. The constructor looks up each view by id and
 * stores it on the target, so the layout must contain every id listed. It also keeps its own
 * references to the three clickable views. unbind then clears the target's fields, removes the
 * three click listeners and drops the target, in that order. A second unbind call fails because
 * target is already null.
 */
package com.renvetor.atourong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.baseutilslibary.widget.VerticalRollingTextView;
import com.galrorel.common.widget.MyExpandableListView;
import com.renvetor.atourong.widget.MyGridView;
import com.galrorel.common.widget.recycleview.SuperSwipeRefreshLayout;
import com.galrorel.common.widget.video.CustomMediaController;
import com.galrorel.common.widget.video.CustomVideoView;
import com.renvetor.atourong.R;
import com.renvetor.atourong.widget.CardViewPager;
import com.renvetor.atourong.widget.FadingScrollView;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses a null value here to detect that
   * the bindings were already cleared.
   */
  protected T target;

  /**
   * Held apart from target.VideoCard so that unbind can still detach this view's click listener
   * after it has nulled the target's fields.
   */
  private View videoCardView;

  private View tvActivityAView;

  private View tvActivityBView;

  @UiThread
  public RecommendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class. The quoted string names the field in that error message.
    target.llCustomBar = Utils.findRequiredViewAsType(source, R.id.llCustomBar, "field 'llCustomBar'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", CardViewPager.class);
    target.errorBanner = Utils.findRequiredViewAsType(source, R.id.errorBanner, "field 'errorBanner'", ImageView.class);
    target.layoutSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'layoutSwipeRefresh'", SuperSwipeRefreshLayout.class);
    target.mVerticalRollingView = Utils.findRequiredViewAsType(source, R.id.verticalRollingView, "field 'mVerticalRollingView'", VerticalRollingTextView.class);
    target.rlRollAd = Utils.findRequiredViewAsType(source, R.id.rlRollAd, "field 'rlRollAd'", RelativeLayout.class);
    target.recommendGrid = Utils.findRequiredViewAsType(source, R.id.recommendGrid, "field 'recommendGrid'", MyGridView.class);
    target.projectList = Utils.findRequiredViewAsType(source, R.id.projectList, "field 'projectList'", MyExpandableListView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", CustomMediaController.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", FrameLayout.class);
    // The view is fetched untyped first because it is used twice: once cast into the target's
    // field and once kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.videoCard, "field 'VideoCard' and method 'onView'");
    target.VideoCard = Utils.castView(view, R.id.videoCard, "field 'VideoCard'", CardView.class);
    videoCardView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous debounced
    // click is still being handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same handler, so onView has to tell them apart by the
        // view it receives, for example by its id.
        target.onView(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", FadingScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvActivityA, "field 'tvActivityA' and method 'onView'");
    target.tvActivityA = Utils.castView(view, R.id.tvActivityA, "field 'tvActivityA'", ImageView.class);
    tvActivityAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActivityB, "field 'tvActivityB' and method 'onView'");
    target.tvActivityB = Utils.castView(view, R.id.tvActivityB, "field 'tvActivityB'", ImageView.class);
    tvActivityBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onView(v);
      }
    });
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.llActivity, "field 'llActivity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the null check and the clearing below both work on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCustomBar = null;
    target.tvTitle = null;
    target.bannerView = null;
    target.errorBanner = null;
    target.layoutSwipeRefresh = null;
    target.mVerticalRollingView = null;
    target.rlRollAd = null;
    target.recommendGrid = null;
    target.projectList = null;
    target.mVideoView = null;
    target.mMediaController = null;
    target.mVideoLayout = null;
    target.VideoCard = null;
    target.scrollView = null;
    target.tvActivityA = null;
    target.tvActivityB = null;
    target.llActivity = null;

    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from its views after unbind.
    videoCardView.setOnClickListener(null);
    videoCardView = null;
    tvActivityAView.setOnClickListener(null);
    tvActivityAView = null;
    tvActivityBView.setOnClickListener(null);
    tvActivityBView = null;

    // Cleared last; from here on a second unbind throws IllegalStateException.
    this.target = null;
  }
}
