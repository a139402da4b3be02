/*
 * Wires ManageFinanceInfoSecondFragment's fields to the views of its inflated layout and sends
 * clicks on five row containers to the fragment's onClick. The constructor looks up each view by
 * id in source and assigns it to the target's field. For the clickable rows it also keeps the view
 * in a private field, so that unbind can detach the listener later. unbind reverses all of this:
 * it nulls every bound field on the target, clears the five listeners and drops the target, after
 * which a second call throws. Both construction and unbind are annotated for the UI thread.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

/**
 * T lets one binding serve subclasses of the fragment; target is the instance whose fields are
 * filled here and cleared in unbind.
 */
public class ManageFinanceInfoSecondFragment_ViewBinding<T extends ManageFinanceInfoSecondFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the project-detail row; the other
   * four View fields below serve the same purpose for their rows.
   */
  private View prjDetailView;

  private View securityInfoView;

  private View prjJinDuView;

  private View repaymentPlanView;

  private View investRecordView;

  @UiThread
  public ManageFinanceInfoSecondFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, naming the field in its message, so a layout missing any of these views fails
    // here rather than later with a null.
    target.tvRongziLeft = Utils.findRequiredViewAsType(source, R.id.tvRongziLeft, "field 'tvRongziLeft'", TextView.class);
    target.tvRongzight = Utils.findRequiredViewAsType(source, R.id.tvRongzight, "field 'tvRongzight'", TextView.class);
    target.tvSafeGuardLeft = Utils.findRequiredViewAsType(source, R.id.tvSafeGuardLeft, "field 'tvSafeGuardLeft'", TextView.class);
    target.tvSafeGuardRight = Utils.findRequiredViewAsType(source, R.id.tvSafeGuardRight, "field 'tvSafeGuardRight'", TextView.class);
    target.tvRemindLeft = Utils.findRequiredViewAsType(source, R.id.tvRemindLeft, "field 'tvRemindLeft'", TextView.class);
    target.tvRemindRight = Utils.findRequiredViewAsType(source, R.id.tvRemindRight, "field 'tvRemindRight'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.lLRongzi = Utils.findRequiredViewAsType(source, R.id.lLRongzi, "field 'lLRongzi'", LinearLayout.class);
    target.lLRemind = Utils.findRequiredViewAsType(source, R.id.lLRemind, "field 'lLRemind'", LinearLayout.class);
    // These are bound as plain View, so no class check is made on them.
    target.lineRemind = Utils.findRequiredView(source, R.id.lineRemind, "field 'lineRemind'");
    target.lineRong = Utils.findRequiredView(source, R.id.lineRong, "field 'lineRong'");
    target.tvPrjDetail = Utils.findRequiredViewAsType(source, R.id.tvPrjDetail, "field 'tvPrjDetail'", TextView.class);
    // Clickable rows are first looked up as View, then castView checks that they are
    // RelativeLayout before storing them. The description names both the field and the method, so
    // a lookup failure reports both uses of the id.
    view = Utils.findRequiredView(source, R.id.rLPrjDetail, "field 'rLPrjDetail' and method 'onClick'");
    target.rLPrjDetail = Utils.castView(view, R.id.rLPrjDetail, "field 'rLPrjDetail'", RelativeLayout.class);
    prjDetailView = view;
    // DebouncingOnClickListener passes a click to doClick and then ignores clicks on every view
    // using it until a reset posted to the main thread runs, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five rows share the fragment's single onClick, which must tell them apart by v, for
        // instance by its id.
        target.onClick(v);
      }
    });
    target.tvSecurityInfo = Utils.findRequiredViewAsType(source, R.id.tvSecurityInfo, "field 'tvSecurityInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rLSecurityInfo, "field 'rLSecurityInfo' and method 'onClick'");
    target.rLSecurityInfo = Utils.castView(view, R.id.rLSecurityInfo, "field 'rLSecurityInfo'", RelativeLayout.class);
    securityInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPrjJinDu = Utils.findRequiredViewAsType(source, R.id.tvPrjJinDu, "field 'tvPrjJinDu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rLPrjJinDu, "field 'rLPrjJinDu' and method 'onClick'");
    target.rLPrjJinDu = Utils.castView(view, R.id.rLPrjJinDu, "field 'rLPrjJinDu'", RelativeLayout.class);
    prjJinDuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRepaymentPlan = Utils.findRequiredViewAsType(source, R.id.tvRepaymentPlan, "field 'tvRepaymentPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rLRepaymentPlan, "field 'rLRepaymentPlan' and method 'onClick'");
    target.rLRepaymentPlan = Utils.castView(view, R.id.rLRepaymentPlan, "field 'rLRepaymentPlan'", RelativeLayout.class);
    repaymentPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tvInvestRecord = Utils.findRequiredViewAsType(source, R.id.tvInvestRecord, "field 'tvInvestRecord'", TextView.class);
    target.tvInvestRecordCount = Utils.findRequiredViewAsType(source, R.id.tvInvestRecordCount, "field 'tvInvestRecordCount'", TextView.class);
    // The investment-record row is bound from id InvestRecord rather than the rL prefix used by
    // the other rows; its field name matches that id.
    view = Utils.findRequiredView(source, R.id.InvestRecord, "field 'InvestRecord' and method 'onClick'");
    target.InvestRecord = Utils.castView(view, R.id.InvestRecord, "field 'InvestRecord'", RelativeLayout.class);
    investRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linePrjJinDu = Utils.findRequiredView(source, R.id.linePrjJinDu, "field 'linePrjJinDu'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a repeated unbind fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRongziLeft = null;
    target.tvRongzight = null;
    target.tvSafeGuardLeft = null;
    target.tvSafeGuardRight = null;
    target.tvRemindLeft = null;
    target.tvRemindRight = null;
    target.llBottom = null;
    target.lLRongzi = null;
    target.lLRemind = null;
    target.lineRemind = null;
    target.lineRong = null;
    target.tvPrjDetail = null;
    target.rLPrjDetail = null;
    target.tvSecurityInfo = null;
    target.rLSecurityInfo = null;
    target.tvPrjJinDu = null;
    target.rLPrjJinDu = null;
    target.tvRepaymentPlan = null;
    target.rLRepaymentPlan = null;
    target.vLine = null;
    target.tvInvestRecord = null;
    target.tvInvestRecordCount = null;
    target.InvestRecord = null;
    target.linePrjJinDu = null;

    // Listeners are removed through the saved views because the target's fields were just nulled;
    // without this the views would keep the anonymous listeners and, through them, the fragment.
    prjDetailView.setOnClickListener(null);
    prjDetailView = null;
    securityInfoView.setOnClickListener(null);
    securityInfoView = null;
    prjJinDuView.setOnClickListener(null);
    prjJinDuView = null;
    repaymentPlanView.setOnClickListener(null);
    repaymentPlanView = null;
    investRecordView.setOnClickListener(null);
    investRecordView = null;

    // Clearing target last is what marks the binding as spent for the check at the top.
    this.target = null;
  }
}
