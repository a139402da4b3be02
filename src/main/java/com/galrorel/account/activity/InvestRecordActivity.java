/*
 * Shows the investment records in two title-bar tabs, and each tab swaps a new fragment into
 * fragment_container. A calendar icon opens RepaymentActivity with the latest return date.
 * initView picks the starting tab from the isSuccess extra by calling onClick with that tab's
 * button. Each onResume asks the presenter to load repayment data, and onRepayModelLoaded keeps
 * its return date for the icon. A guide dialog pointing at the icon may open when the project tab
 * is selected or when the window focus changes, and a shared flag limits it to one showing per
 * activity instance.
 */
package com.galrorel.account.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.a.a_2;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.presenter.InvestRecordPresenter;
import com.galrorel.account.fragment.InvestRecordCommonFragment;
import com.galrorel.account.fragment.InvestRecordSMXXFragment;
import com.galrorel.account.model.AccountRepayModel;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.GuidePosition;
import com.galrorel.common.db.EventPresenter;
import com.common.utils.display.metrics.density.DensityUtil;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.router.routerlib.Router;

@NBSInstrumented
public class InvestRecordActivity extends BaseActivity<InvestRecordPresenter> implements TraceFieldInterface{
    @BindView(R.id.ivOptionRightTop)
    ImageView ivOptionRightTop;
    @BindView(R.id.rlMoreTip)
    RelativeLayout rlMoreTip;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.rlActionBar)
    RelativeLayout rlCustomBar;
    @BindView(R.id.tvLeft)
    Button btnTitleLeft;
    @BindView(R.id.btnCenter)
    Button btnTitleCenter;
    @BindView(R.id.tvRight)
    Button btnTitleRight;
    /**
     * Each tab click creates a new fragment, so these references are replaced every time.
     */
    private InvestRecordCommonFragment commonFragment;
    private InvestRecordSMXXFragment smxxFragment;
    /**
     * Stays true when the extra is absent; it decides the starting tab and whether the focus path
     * may show the guide.
     */
    private boolean showBidRecord = true;

    private EventPresenter eventTracker;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before finishing so that the next opening of this screen is not closed
        // as well; the load below still runs.
        if (GlobalState.current.finishInvestRecord) {
            GlobalState.current.finishInvestRecord = false;
            finish();
        }
        getP().loadAccountRepay();
    }

    @Override
    public void initView() {
        // getExtras returns null when the intent carries no extras, and then the default of true
        // is kept.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            showBidRecord = bundle.getBoolean("isSuccess", true);
        }
        eventTracker = new EventPresenter(this);
        ScreenUtils.fitStatusBar((TextView) findViewById(R.id.tvStatusBar));
        ScreenUtils.fitTitleBar(rlCustomBar);
        rlMoreTip.setVisibility(View.VISIBLE);
        ivOptionRightTop.setVisibility(View.VISIBLE);
        ivOptionRightTop.setImageResource(R.mipmap.account_iv_src_top_right_calendar);
        btnTitleLeft.setText(R.string.common_text_smxx_title);
        btnTitleCenter.setVisibility(View.GONE);
        btnTitleRight.setText(R.string.account_title_invest_project);
        // Calling onClick directly selects the tab just as a tap would, including the title-bar
        // styling and, for the project tab, the guide check.
        if (showBidRecord) {
            eventTracker.saveEventAsync(this, "click", "pageFinancialRecord_btnBidRecord");
            onClick(btnTitleRight);
        } else {
            eventTracker.saveEventAsync(this, "click", "pageFinancialRecord_btnSiMaXiaoXin");
            onClick(btnTitleLeft);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is logged under its own event name before the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            eventTracker.saveEventAsync(this, "click", "pageFinancialRecord_btnComeBack1");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showCommonFragment() {
        // commit() throws IllegalStateException if it runs after the activity's state has been
        // saved; the SMXX tab uses commitAllowingStateLoss, which does not throw.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, (commonFragment = new InvestRecordCommonFragment()))
                .commit();
        showCalendarGuide();
    }

    private void showSmxxFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, (smxxFragment = new InvestRecordSMXXFragment()))
                .commitAllowingStateLoss();
    }

    @OnClick({R.id.btnBack, R.id.tvLeft, R.id.tvRight, R.id.ivOptionRightTop})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btnBack:
                eventTracker.saveEventAsync(this, "click", "pageFinancialRecord_btnComeBack");
                // finish() does not end this method, so leftInvestRecord is still set.
                finish();
                GlobalState.current.leftInvestRecord = true;
                break;
            case R.id.tvLeft:
                btnTitleLeft.setBackgroundResource(R.mipmap.common_common_bg_button_left_press);
                btnTitleLeft.setTextColor(getResources().getColor(R.color.common_common_app_theme_blue_two));
                btnTitleRight.setBackgroundResource(R.mipmap.common_common_bg_button_right);
                btnTitleRight.setTextColor(getResources().getColor(R.color.white));
                showSmxxFragment();
                break;
            case R.id.tvRight:
                btnTitleLeft.setBackgroundResource(R.mipmap.common_common_bg_button_left);
                btnTitleLeft.setTextColor(getResources().getColor(R.color.white));
                btnTitleRight.setBackgroundResource(R.mipmap.account_btn_bg_right_press);
                btnTitleRight.setTextColor(getResources().getColor(R.color.common_common_app_theme_blue_two));
                showCommonFragment();
                break;
            case R.id.ivOptionRightTop:
                Bundle bundle = new Bundle();
                // returnDate is null until onRepayModelLoaded has seen a non-empty date, and after
                // that it holds the last non-empty one.
                bundle.putString("returnDate", returnDate);
                Router.build("skip://RepaymentActivity").request().with(bundle).go(this);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public InvestRecordPresenter newP() {
        return new InvestRecordPresenter();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs when focus is gained and also when it is lost; calendarGuideShown stops the
        // guide from opening a second time.
        showCalendarGuideOnFocus();
    }



    private String returnDate;
    private Dialog calendarGuide;
    /**
     * Starts as true and becomes false once the guide is shown, and nothing sets it back, so each
     * activity instance shows the guide at most once across both paths.
     */
    private boolean calendarGuideShown = true;

    private void showCalendarGuideOnFocus() {
        // Unlike showCalendarGuide, this path also needs showBidRecord, so a screen that opens on
        // the SMXX tab shows no guide on focus.
        if (a_2.a(this).a("is_calendar_guide", true) && calendarGuideShown && showBidRecord) {
            if (calendarGuide == null) {
                calendarGuide = createCalendarGuide();
                calendarGuide.show();
                calendarGuideShown = false;
            } else {
                if (!calendarGuide.isShowing()) {
                    calendarGuide.show();
                    calendarGuideShown = false;
                }
            }
        }

    }

    private void showCalendarGuide() {
        if (a_2.a(this).a("is_calendar_guide", true) && calendarGuideShown) {
            if (calendarGuide == null) {
                calendarGuide = createCalendarGuide();
                calendarGuide.show();
                calendarGuideShown = false;
            } else {
                if (!calendarGuide.isShowing()) {
                    calendarGuide.show();
                    calendarGuideShown = false;
                }
            }
        }
    }

    private Dialog createCalendarGuide() {
        int[] n = new int[2];
        // getLocationInWindow fills n with the icon's x and y in window pixels, and the offsets
        // below move them 6 dp left and 30 dp up; e.g. if dip2px gives 12 and 60 px, an icon at
        // (600, 80) gives (588, 20).
        ivOptionRightTop.getLocationInWindow(n);
        GuidePosition position = new GuidePosition();
        position.positionX = n[0] - DensityUtil.dip2px(this, 6.0F);
        position.positionY = n[1] - DensityUtil.dip2px(this, 30.0F);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_calendar_guide, null);

        ImageView ivCalendarRead = (ImageView) contentView.findViewById(R.id.ivCalendarRead);
        final Dialog dialog = new Dialog(this, R.style.style_loading_dialog);
        dialog.setContentView(contentView);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Widens the guide window to the full screen width.
        params.width = ScreenUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(params);
        ivCalendarRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Back on key-down closes the guide; because true is returned for every key, no
                // key reaches the activity while the guide is open.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                return true;
            }
        });
        // Runs on every dismiss that still has this listener, whether from the read image or from
        // back.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // boxed so that the storing overload is chosen, not the boolean lookup
                a_2.a(InvestRecordActivity.this).a("is_calendar_guide", Boolean.valueOf(false));
            }
        });

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_record;
    }

    public void onRepayModelLoaded(AccountRepayModel model) {
        // A response with no data or an empty date keeps the previous returnDate instead of
        // clearing it.
        if (model.getData() != null && !StringUtils.isEmpty(model.getData().getReturnDate())) {
            returnDate = model.getData().getReturnDate();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (calendarGuide != null && calendarGuide.isShowing()) {
            // Closing the window here is not the user closing the guide, so the stored flag stays.
            calendarGuide.setOnDismissListener(null);
            // The guide is closed before super.onDestroy so its window does not outlive the
            // activity.
            calendarGuide.dismiss();
        }
        super.onDestroy();
    }
}
