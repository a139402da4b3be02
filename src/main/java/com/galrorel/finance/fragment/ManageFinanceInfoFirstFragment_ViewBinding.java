/*
 * Binds the views of a ManageFinanceInfoFirstFragment layout into the fragment's fields and later
 * releases them. The constructor looks up each id under the given root view and writes the typed
 * result straight into the matching field on the target, so those fields are usable only once the
 * binding has been built. unbind reverses this by nulling the same fields and then the stored
 * target, which makes each binding single-use: a second unbind throws.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

/**
 * Generic over T so a subclass of the fragment can reuse this binding and still get its fields
 * assigned; every field written here must be non-private on the fragment type, because this class
 * assigns them directly.
 */
public class ManageFinanceInfoFirstFragment_ViewBinding<T extends ManageFinanceInfoFirstFragment> implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; non-null means the bindings are live, null
   * means they have already been cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, as the annotation declares. source is the root view searched for
   * every id. Each lookup throws an exception naming the quoted field if the id is absent or the
   * view has another type, so one missing view aborts binding with the earlier fields already set.
   */
  @UiThread
  public ManageFinanceInfoFirstFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups go in layout groups: base and added rate, reward figures, time limit and period,
    // then the progress bar with its remaining-amount and progress labels.
    target.tvBaseRate = Utils.findRequiredViewAsType(source, R.id.tvBaseRate, "field 'tvBaseRate'", TextView.class);
    target.tvBaseRatePercent = Utils.findRequiredViewAsType(source, R.id.tvBaseRatePercent, "field 'tvBaseRatePercent'", TextView.class);
    target.tvAdditionRate = Utils.findRequiredViewAsType(source, R.id.tvAdditionRate, "field 'tvAdditionRate'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
    target.tvRewardInv = Utils.findRequiredViewAsType(source, R.id.tvRewardInv, "field 'tvRewardInv'", TextView.class);
    target.tvRewardPercent = Utils.findRequiredViewAsType(source, R.id.tvRewardPercent, "field 'tvRewardPercent'", TextView.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.llReward, "field 'llReward'", LinearLayout.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimit, "field 'tvTimeLimit'", TextView.class);
    target.tvTimeLimitUnit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimitUnit, "field 'tvTimeLimitUnit'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.llReward2 = Utils.findRequiredViewAsType(source, R.id.llReward2, "field 'llReward2'", LinearLayout.class);
    target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tvTimeUnit, "field 'tvTimeUnit'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvRemainingAmountLeft = Utils.findRequiredViewAsType(source, R.id.tvRemainingAmountLeft, "field 'tvRemainingAmountLeft'", TextView.class);
    target.tvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tvRemainingAmount, "field 'tvRemainingAmount'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvProgressData = Utils.findRequiredViewAsType(source, R.id.tvProgressData, "field 'tvProgressData'", TextView.class);
    target.llTopWeight = Utils.findRequiredViewAsType(source, R.id.llTopWeight, "field 'llTopWeight'", LinearLayout.class);

    // Reminder row: its text and the RelativeLayout that contains it.
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.rRRemind = Utils.findRequiredViewAsType(source, R.id.rRRemind, "field 'rRRemind'", RelativeLayout.class);

    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tvBegin, "field 'tvBegin'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);

    // The three dot views are cast to ImageButton despite their tv prefix, and the two connecting
    // line views to TextView; the fragment's field types must accept these exact classes.
    target.tvDotBegin = Utils.findRequiredViewAsType(source, R.id.tvDotBegin, "field 'tvDotBegin'", ImageButton.class);
    target.tvDotCenter = Utils.findRequiredViewAsType(source, R.id.tvDotCenter, "field 'tvDotCenter'", ImageButton.class);
    target.tvBeginLine = Utils.findRequiredViewAsType(source, R.id.tvBeginLine, "field 'tvBeginLine'", TextView.class);
    target.tvDotEnd = Utils.findRequiredViewAsType(source, R.id.tvDotEnd, "field 'tvDotEnd'", ImageButton.class);
    target.tvEndLine = Utils.findRequiredViewAsType(source, R.id.tvEndLine, "field 'tvEndLine'", TextView.class);

    // Time labels under the begin, center and end markers.
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tvBeginTime, "field 'tvBeginTime'", TextView.class);
    target.tvCenterTime = Utils.findRequiredViewAsType(source, R.id.tvCenterTime, "field 'tvCenterTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);

    // rRTime is cast to LinearLayout, so the view with this id in the layout must be a
    // LinearLayout or a subclass, or the lookup throws.
    target.rRTime = Utils.findRequiredViewAsType(source, R.id.rRTime, "field 'rRTime'", LinearLayout.class);

    // Left/right label pairs for the reward, project status, the QiTou row and finish time; each
    // side is its own TextView.
    target.tvRewardLeft = Utils.findRequiredViewAsType(source, R.id.tvRewardLeft, "field 'tvRewardLeft'", TextView.class);
    target.tvRewardRight = Utils.findRequiredViewAsType(source, R.id.tvRewardRight, "field 'tvRewardRight'", TextView.class);

    target.tvPrjStatusLeft = Utils.findRequiredViewAsType(source, R.id.tvPrjStatusLeft, "field 'tvPrjStatusLeft'", TextView.class);
    target.tvPrjStatusRight = Utils.findRequiredViewAsType(source, R.id.tvPrjStatusRight, "field 'tvPrjStatusRight'", TextView.class);

    target.tvQiTouLeft = Utils.findRequiredViewAsType(source, R.id.tvQiTouLeft, "field 'tvQiTouLeft'", TextView.class);
    target.tvQiTouRight = Utils.findRequiredViewAsType(source, R.id.tvQiTouRight, "field 'tvQiTouRight'", TextView.class);

    target.tvFinishTimeLeft = Utils.findRequiredViewAsType(source, R.id.tvFinishTimeLeft, "field 'tvFinishTimeLeft'", TextView.class);
    target.tvFinishTimeRight = Utils.findRequiredViewAsType(source, R.id.tvFinishTimeRight, "field 'tvFinishTimeRight'", TextView.class);

    // Bottom area: its container, the arrow image and the slide hint text.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'imgDown'", ImageView.class);
    target.tvSlide = Utils.findRequiredViewAsType(source, R.id.tvSlide, "field 'tvSlide'", TextView.class);

    target.rlBottomWeight = Utils.findRequiredViewAsType(source, R.id.rlBottomWeight, "field 'rlBottomWeight'", RelativeLayout.class);

    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
    target.llFinishTime=Utils.findRequiredViewAsType(source, R.id.llFinishTime, "field 'llFinishTime'", LinearLayout.class);
    // The only lookup without a type cast: lineFinishTime is stored as a plain View, so any view
    // class with this id is accepted.
    target.lineFinishTime=Utils.findRequiredView(source, R.id.lineFinishTime, "field 'lineFinishTime'");
  }

  /**
   * CallSuper obliges subclass overrides to call this method, so the fields are still cleared when
   * a subclass adds its own cleanup.
   */
  @Override @CallSuper public void unbind() {
    // Copied into a local so the null check and all the clearing below act on the same reference.
    T target = this.target;
    // Guard against a repeated call: after the first unbind this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so the fragment keeps no references to the old view
    // tree; any use of these fields after this point sees null.
    target.tvBaseRate = null;
    target.tvBaseRatePercent = null;
    target.tvAdditionRate = null;
    target.tvReward = null;
    target.tvRewardInv = null;
    target.tvRewardPercent = null;
    target.llReward = null;
    target.tvTimeLimit = null;
    target.tvTimeLimitUnit = null;
    target.tvPeriod = null;
    target.llReward2 = null;
    target.tvTimeUnit = null;
    target.progressBar = null;
    target.tvRemainingAmountLeft = null;
    target.tvRemainingAmount = null;
    target.tvProgress = null;
    target.tvProgressData = null;
    target.llTopWeight = null;

    target.tvRemind = null;
    target.rRRemind = null;

    target.tvBegin = null;
    target.tvCenter = null;
    target.tvEnd = null;

    target.tvDotBegin = null;
    target.tvDotCenter = null;
    target.tvBeginLine = null;
    target.tvDotEnd = null;
    target.tvEndLine = null;
    target.tvBeginTime = null;
    target.tvCenterTime = null;
    target.tvEndTime = null;
    target.rRTime = null;

    target.tvRewardLeft = null;
    target.tvRewardRight = null;

    target.tvPrjStatusLeft = null;
    target.tvPrjStatusRight = null;

    target.tvQiTouLeft = null;
    target.tvQiTouRight = null;

    target.tvFinishTimeLeft = null;
    target.tvFinishTimeRight = null;

    target.llBottom = null;
    target.imgDown = null;
    target.tvSlide=null;

    target.rlBottomWeight = null;

    target.mainView = null;
    target.llFinishTime=null;
    target.lineFinishTime=null;
    // Cleared last, after the fields, so the guard above rejects any later unbind.
    this.target = null;
  }
}
